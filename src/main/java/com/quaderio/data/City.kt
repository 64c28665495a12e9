/*
 * Maps the Parse class "Cidade" to City and reads the driver document list from its configsDriver
 * JSON. The companion caches the last resolved city id, the City object, a force flag and the last
 * queried location, shared by two synchronized lookups. getCityById queries by id, optionally
 * limited to a point inside the city's shape polygon, and falls back to getCityIdByLocation on
 * failure. Either lookup queries again only when nothing is cached, force is set, or the point
 * moved more than 15 km; otherwise it returns the cached id.
 */
package com.quaderio.data

import android.util.Log
import com.parse.ParseClassName
import com.parse.ParseException
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ParseQuery
import org.json.JSONObject
import java.util.Locale

@ParseClassName(City.PARSE_CLASS_NAME)
class City : ParseObject() {

    val configsDriver: JSONObject
        get() = getJSONObject("configsDriver") ?: JSONObject()

    /**
     * Rebuilt on each access: ["cnh", "rg"] under "documentos_motorista" yields ["CNH", "RG"], and
     * a missing key yields an empty list.
     */
    val documents: ArrayList<String>
        get() {
            val list = ArrayList<String>()
            if (configsDriver.has("documentos_motorista")) {
                val array = configsDriver.getJSONArray("documentos_motorista")
                var index = 0
                val length: Int = array.length()
                // A do-while runs its body once, so this guard keeps an empty array from calling
                // getString(0).
                if (length > 0) {
                    do {
                        val nextIndex = index + 1
                        list.add(array.getString(index).uppercase(Locale.getDefault()))
                        index = nextIndex
                    } while (nextIndex < length)
                }
            }
            return list
        }

    companion object {
        const val TAG: String = "City"
        private var cityId: String? = null
        var force: Boolean = false
        var city: City? = null
        private const val PARSE_CLASS_NAME = "Cidade"
        private var lastLocation: ParseGeoPoint? = null

        @Synchronized
        fun getCityById(
            id: String,
            lat: Double? = null,
            lng: Double? = null,
            keys: ArrayList<String>? = null
        ): String? {
            Log.d(TAG, "getCityById:")
            // With no earlier location the distance is 0, so the first call depends only on the id
            // and force checks. A missing lat or lng counts as 0.0.
            val distance: Double =
                if (lastLocation == null) 0.0
                else lastLocation!!.distanceInKilometersTo(ParseGeoPoint(lat ?: 0.0, lng ?: 0.0))

            if ((cityId == null || cityId != id || force) || distance > 15) {
                // Set before the query, so a failed lookup still moves the 15 km reference point.
                lastLocation = ParseGeoPoint(lat ?: 0.0, lng ?: 0.0)
                try {
                    val query: ParseQuery<City> = ParseQuery.getQuery<City>(PARSE_CLASS_NAME)
                    query.whereEqualTo("objectId", id)

                    if (lat != null && lng != null) {
                        query.wherePolygonContains("shape", ParseGeoPoint(lat, lng))
                    }

                    query.selectKeys(keys ?: listOf("objectId", "nome"))

                    // A miss or a network error throws into the catch block below.
                    city = query.first

                    force = false
                    cityId = city?.objectId
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The cached id belongs to the previous city, so it is dropped and the location
                    // lookup below queries again.
                    cityId = null
                    if (lat != null && lng != null) {
                        // lastLocation was just set to this point, so the distance there is 0; the
                        // query runs only because cityId was cleared.
                        cityId = getCityIdByLocation(lat, lng)
                    }
                }
            }
            Log.d(TAG, "CityId:$cityId")
            return cityId
        }

        @Synchronized
        fun getCityIdByLocation(lat: Double, lng: Double): String? {
            Log.d(TAG, "getCityIdByLocation:")
            val distance: Double = if (lastLocation == null) {
                0.0
            } else lastLocation!!.distanceInKilometersTo(ParseGeoPoint(lat, lng))

            // No id comparison here: a cached id from either method is reused until it is cleared,
            // forced, or the point moves past 15 km.
            if (cityId == null || force || distance > 15) {
                lastLocation = ParseGeoPoint(lat, lng)
                try {
                    val query: ParseQuery<City> = ParseQuery.getQuery<City>(PARSE_CLASS_NAME)
                    query.wherePolygonContains("shape", ParseGeoPoint(lat, lng))
                    query.whereEqualTo("status", true)
                    query.selectKeys(listOf("objectId", "nome"))
                    // Only this local is set, so the shared city field keeps its previous value.
                    val city = query.first
                    force = false
                    cityId = city?.objectId
                } catch (e: java.lang.Exception) {
                    if (e is ParseException && e.code == ParseException.CONNECTION_FAILED) {
                        // The empty string is not null, so later calls skip the query until force
                        // is set or the point moves past 15 km. Other errors keep the previous id.
                        cityId = ""
                    }
                    e.printStackTrace()
                }
            }
            Log.d(TAG, "CityId:$cityId")
            return cityId
        }
    }
}
