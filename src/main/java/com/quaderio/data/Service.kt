/*
 * Wraps a Parse "Servicos" record, exposing its "nome" field and deriving a service kind and bike
 * flag from the nested "tipo" JSON object. The companion queries run on the IO dispatcher and by
 * default fetch "tipo". A caller who passes select keys without "tipo" gets CLASSIC and no bike.
 */
package com.quaderio.data

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ParseQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

@ParseClassName("Servicos")
class Service : ParseObject() {
    /**
     * Maps the stored "tipo" string to a kind; e.g. "entrega" gives DELIVERY.
     */
    enum class ServiceType(val type: String) {
        TAXIMETER("taximeter"),
        CLASSIC("transporte"),
        DELIVERY("entrega"),
        DELIVERY_COMPANIES("delivery-empresas");

        companion object {
            // Unknown values fall back to CLASSIC
            fun from(value: String): ServiceType {
                ServiceType.values().forEach {
                    if(it.type == value) {
                        return it
                    }
                }
                return CLASSIC
            }
        }
    }

    private fun getConfig(): JSONObject? {
        return getJSONObject("tipo")
    }

    val name: String
        get() {
            return getString("nome") ?: ""
        }

    val type: ServiceType
        get() {
            return try {
                // A missing config yields "" and so CLASSIC; a config without a "tipo" key makes
                // JSONObject.getString throw, which is caught below and also gives CLASSIC.
                ServiceType.from(this.getConfig()?.getString("tipo") ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                ServiceType.CLASSIC
            }
        }

    val isBike: Boolean
        get() {
            return try {
                // True only when the nested "veiculo" equals "bicicleta"; a missing key throws and
                // is caught as false.
                return this.getConfig()?.getString("veiculo") == "bicicleta"
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

    val isDelivery: Boolean
        get() {
            // Covers both delivery kinds, so this is also true whenever isDeliveryCompanies is.
            return this.type == ServiceType.DELIVERY || this.type == ServiceType.DELIVERY_COMPANIES
        }

    val isDeliveryCompanies: Boolean
        get() {
            return this.type == ServiceType.DELIVERY_COMPANIES
        }

    companion object {
        suspend fun getAllActives(): List<Service> {
            return withContext(Dispatchers.IO) {
                ParseQuery.getQuery<Service>("Servicos")
                    .selectKeys(listOf("nome", "tipo"))
                    .whereEqualTo("ativo", true)
                    .orderByAscending("nome")
                    .find()
            }
        }

        suspend fun getById(id: String, selectKeys: List<String>? = listOf("objectId", "nome", "tipo")): Service {
            return withContext(Dispatchers.IO) {
                ParseQuery.getQuery<Service>("Servicos")
                    .selectKeys(selectKeys)
                    .whereEqualTo("objectId", id)
                    .getFirst()
            }
        }

        suspend fun getManyById(ids: ArrayList<String>, selectKeys: List<String>? = listOf("objectId", "nome", "tipo")): List<Service> {
            return withContext(Dispatchers.IO) {
                ParseQuery.getQuery<Service>("Servicos")
                    .selectKeys(selectKeys)
                    .whereContainedIn("objectId", ids)
                    .find()
            }
        }
    }
}
