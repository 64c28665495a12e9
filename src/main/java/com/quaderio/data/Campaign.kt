/*
 * Maps the Parse class "DriverCampaign" to typed read-only properties and offers suspending
 * queries for it. Each property reads one field from the underlying ParseObject. Where the type is
 * non-null, a missing field falls back to an empty string or the current time. The companion
 * queries run the blocking Parse calls on the IO dispatcher and filter by a pointer to a "Cidade"
 * object built from the city id. They also leave out records whose trash flag is true.
 */
package com.quaderio.data

import com.quaderio.utils.TimeUtils
import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ParseQuery
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

@ParseClassName("DriverCampaign")
class Campaign : ParseObject() {
    val name: String
        get() {
            return getString("name") ?: ""
        }

    val criteria: JSONObject?
        get() {
            return getJSONObject("criteria")
        }

    val reward: String?
        get() {
            return getString("reward")
        }

    /**
     * A missing date reads as the moment of the call, so an unset start or end looks like now.
     */
    val startDate: Date
        get() {
            return getDate("startDate") ?: Date()
        }

    val endDate: Date
        get() {
            return getDate("endDate") ?: Date()
        }

    val description: String?
        get() {
            return getString("description")
        }

    companion object {
        /**
         * Active means endDate is later than the current time cut to whole seconds by
         * TimeUtils.utcTime. Records with trash null or false are kept, oldest first.
         */
        suspend fun findAllActiveByCity(cityId: String?): List<Campaign> =
            withContext(Dispatchers.IO) {
                ParseQuery.getQuery<Campaign>("DriverCampaign").whereEqualTo(
                    "city",
                    ParseObject.createWithoutData("Cidade", cityId)
                )
                    .whereContainedIn("trash", listOf(null, false))
                    .whereGreaterThan("endDate", TimeUtils.utcTime(Calendar.getInstance().time))
                    .orderByAscending("createdAt")
                    .find()
            }

        /**
         * Uses the same city and trash filters as the active query but has no end-date check, so
         * expired campaigns are included.
         */
        suspend fun findAllByCity(cityId: String?): List<Campaign> =
            withContext(Dispatchers.IO) {
                ParseQuery.getQuery<Campaign>("DriverCampaign").whereEqualTo(
                    "city",
                    ParseObject.createWithoutData("Cidade", cityId)
                )
                    .whereContainedIn("trash", listOf(null, false))
                    .orderByAscending("createdAt")
                    .find()
            }

        suspend fun get(id: String): Campaign =
            withContext(Dispatchers.IO) {
                ParseQuery.getQuery<Campaign>("DriverCampaign")
                    .whereEqualTo("objectId", id)
                    .first
            }
    }
}
