/*
 * Holds one process-wide AppConfig, built from the first "ConfiguracoesApp" Parse object and
 * optionally overlaid with JSON settings from the stored city. requireConfig loads the base config
 * and then the city overrides on first use, while initialize loads only the base config on the IO
 * dispatcher. The two cloud-function loaders then write integration and pay-in-app values into the
 * cached config. If no config has been loaded yet, they change nothing in it.
 */
package com.quaderio.core

import android.util.Log
import com.quaderio.data.AppConfig
import com.quaderio.data.City
import com.parse.ParseCloud
import com.parse.ParseObject
import com.parse.ParseQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object AppConfigManager {
    private const val TAG = "AppConfigManager"
    private var config: AppConfig? = null
    /**
     * Set once a cloud call succeeds so later calls skip the request, and cleared on any exception
     * so a later call can retry.
     */
    private var isLoadIntegrations = false

    private fun requestConfig() {
        // The query runs synchronously on the calling thread, and only the first matching row is
        // kept.
        this.config = AppConfig(ParseQuery<ParseObject>("ConfiguracoesApp").first)
    }

    private fun requestConfigByCity() {
        val driverConfigs: JSONObject?
        val generalConfigs: JSONObject?

        val preferences = LocalStore.getInstance()
        val cityId = preferences.cityId

        if (cityId != null) {
            // A non-null result counts as success. The city is then read from City.city, and the
            // returned string replaces the stored cityId below.
            val cityState: String? = City.getCityById(cityId, null, null, arrayListOf("objectId", "nome", "servicos", "configsDriver", "configGeneral"))
            if (cityState != null) {
                val cityObject = City.city;
                if(cityObject != null){
                    driverConfigs = cityObject.getJSONObject("configsDriver")
                    generalConfigs = cityObject.getJSONObject("configGeneral")

                    if (driverConfigs != null) {
                        // Both JSON objects are merged into the same cached config, with the
                        // general settings applied after the driver settings.
                        requireConfig().destructuringJsonConfig(driverConfigs)
                    }

                    if (generalConfigs != null) {
                        requireConfig().destructuringJsonConfig(generalConfigs)
                    }

                    preferences.cityId = cityState
                    preferences.cityServices = cityObject.getJSONArray("servicos")?.toString()

                }

            }
        }

    }

    fun requireConfig(): AppConfig {
        if (config == null) {
            requestConfig()
            // City overrides run only after the base config is assigned, so the requireConfig()
            // calls inside them return the cached object instead of re-entering this branch.
            requestConfigByCity()
        }
        return config!!
    }

    /**
     * Loads only the base config. After this, config is non-null, so a later requireConfig()
     * applies no city overrides.
     */
    suspend fun initialize() = withContext(Dispatchers.IO) {
        Log.d(TAG, "initialize: ")
        if (config == null) {
            requestConfig()
        }

        Log.d(TAG, "initialize: config=$config")
    }

    suspend fun loadIntegrationsConfig(sha1: String?) = withContext(Dispatchers.IO) {
        Log.d(TAG, "loadIntegrationsConfig: sha1:$sha1")
        // A blank hash or an earlier successful load returns at once, without a network call.
        if (sha1.isNullOrBlank() || isLoadIntegrations) return@withContext

        val params = mapOf("pacote" to "com.example.driver", "hashkey" to sha1)

        try {
            val hashMap: HashMap<*, *>? =
                ParseCloud.callFunction<HashMap<*, *>>("getIntegrationsConfig", params)
            // The flag is set before the response is parsed, so a failed cast below lands in the
            // catch, which clears the flag again.
            isLoadIntegrations = true

            if (hashMap != null) {
                if (hashMap.containsKey("smsAPI")) {
                    val sms = hashMap["smsAPI"] as HashMap<*, *>
                    // A missing "smsAPI" entry or a missing "active" key both store false.
                    val active = if (sms.containsKey("active")) sms["active"] as Boolean else false
                    LocalStore.getInstance().setSmsApiActive(active)
                } else {
                    LocalStore.getInstance().setSmsApiActive(false)
                }

                if (hashMap.containsKey("integrations")) {
                    val integrations = hashMap["integrations"] as HashMap<*, *>
                    if (integrations.containsKey("facebook")) {
                        val facebook = integrations["facebook"] as HashMap<*, *>?
                        if (facebook != null && facebook.containsKey("facebookApiKey") && facebook["facebookApiKey"] != null) {
                            // Written through config?., so nothing is kept when no config has been
                            // loaded yet.
                            config?.facebookApiKey = facebook["facebookApiKey"].toString()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            isLoadIntegrations = false
            e.printStackTrace()
        }
    }

    /**
     * Call cloud function to load pay-in-app settings (payIn + split) from backend.
     * Sets payinAppEnabled from splitEnabled and payinAppPlayer.
     */
    suspend fun loadPayInAppConfig(): Boolean = withContext(Dispatchers.IO) {
        try {
            val hashMap = ParseCloud.callFunction<HashMap<*, *>>("getPayAppConfig", emptyMap<String, Any>())
            // If "splitEnabled" is absent, casting null to Boolean throws. The catch then returns
            // false before any field is written.
            config?.isPayInAppEnabled = hashMap["splitEnabled"] as Boolean
            config?.splitGeneral = (
                if (hashMap.containsKey("splitGeneral")) hashMap["splitGeneral"] as Boolean else false
            )
            // A missing "player" key stores the string "null", because toString is called on null.
            config?.payinAppPlayer = hashMap["player"].toString()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
