package com.quaderio.core

import android.util.Log
import com.quaderio.data.Service
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import org.json.JSONObject
import java.util.Calendar

object ParseDriver {

    suspend fun fetch(): ParseObject? {
        return currentDriver()?.fetch()
    }

    suspend fun getCreditsUsageLog(): List<CreditLog> {
        val query = ParseQuery.getQuery<ParseObject>("LogCreditos").also {
            it.orderByDescending("createdAt")
            it.whereEqualTo("condutor", driverId())
            it.limit = 100
        }

        // Only the newest 100 entries are returned. Missing relations become empty ids.
        return query.find().map { item ->
            CreditLog(
                objectId = item.objectId,
                log = item.getJSONObject("log") ?: JSONObject(),
                createdAt = item.createdAt,
                statusId = item.getParseObject("status_credito")?.objectId ?: "",
                corridaId = item.getParseObject("corrida")?.objectId ?: "",
                corridaOfflineId = item.getParseObject("corrida_offline")?.objectId ?: ""
            )
        }
    }

    suspend fun getFirstYear() {
        Log.d("ParseDriver", "getFirstYear: ")
        val query = ParseQuery.getQuery<ParseObject>("Corrida").also {
            it.orderByAscending("createdAt")
            it.whereEqualTo("taxista", driverId())
            it.selectKeys(listOf("createdAt"))
        }

        AppConfig2.LocalRideStoreCompanion.getInstance().setFirstRideTime(
            try {
                // Parse's first throws OBJECT_NOT_FOUND when the driver has no rides. That case
                // and a null createdAt both fall back to the current time, so "first year" becomes
                // this year. Any other Parse error propagates.
                query.first?.createdAt?.time ?: Calendar.getInstance().timeInMillis
            } catch (ex: ParseException) {
                if (ex.code == ParseException.OBJECT_NOT_FOUND) {
                    Calendar.getInstance().timeInMillis
                } else {
                    throw ex
                }
            }
        )
    }

    suspend fun initialize() {
        Log.d("ParseDriver", "initialize: ")

        val driver = currentDriver()
        // The cached driver is reused only when it is linked to the logged-in user. Otherwise the
        // driver row is looked up again, and first throws if that user has none.
        if (driver != null && driver.containsKey("user") && driver.getParseUser("user") == ParseUser.getCurrentUser()) {
            driver.fetch()
        } else {
            ParseQuery.getQuery<ParseObject>("Taxista").whereEqualTo("user", ParseUser.getCurrentUser()).first.let {
                setCurrentDriver(it)
            }
        }

        DriverLog.initialize()

        // The cached token is saved only once a driver is set, then cleared so it is not saved
        // again.
        cachedToken()?.let {
            Log.d("ParseDriver", "initialize: saving cached token")
            saveToken(it)
            setCachedToken(null)
        }
    }

    suspend fun isOnlyBike(): Boolean {
        Log.d("ParseDriver", "isOnlyBike")
        // True only when exactly one service is set. A failed lookup counts as false.
        if (serviceIds().length() != 1)
            return false

        return try {
            Service.getById(serviceIds().getString(0)).isBike
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    suspend fun isOnlyDeliveryMan(): Boolean {
        Log.d("ParseDriver", "isOnlyDeliveryMan")
        if (serviceIds().length() != 1)
            return false

        return try {
            Service.getById(serviceIds().getString(0)).isDeliveryCompanies
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    suspend fun logOut(): Boolean {
        setState(DriverState.Logout())
        clearData()
        ParseUser.logOut()
        return true
    }

    suspend fun save(): SaveResult {
        try {
            // The save time is recorded before saving, so it is updated even when the save fails.
            // A missing driver throws here and yields ERROR.
            setLastSave(System.currentTimeMillis())
            currentDriver()!!.save()
            return SaveResult.SUCCESS
        } catch (ex: Exception) {
            ex.printStackTrace()
            return when {
                ex is ParseException && ex.code == 268 -> {
                    SaveResult.ERROR_INVALID_REFERRER
                }

                else -> SaveResult.ERROR
            }
        }
    }


}
