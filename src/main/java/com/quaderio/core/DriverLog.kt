/*
 * Keeps a per-day record of the signed-in driver's rides and working time as one Parse object of
 * class DriverLog, held in the instance field and pinned locally under the same name. initialize,
 * or getInstance on first use, loads today's record from the pin or the server, or creates a new
 * one, before any update runs. Public entry points such as updateRidesStatus, onStopWorking and
 * onNewTaximeterRide launch IO coroutines that change this shared record and pin it; only some of
 * those paths also save it to the server. A separate weekly sync pins the last seven days of
 * records and unpins older local ones, and a date kept in LocalStore limits that sync to once a
 * day.
 */
package com.quaderio.core

import android.util.Log
import com.parse.ParseACL
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

object DriverLog {

    private const val TAG = "DriverLog"

    /**
     * Today's log, shared by every method. It stays uninitialized when there is no current user or
     * the driver is not active, so readers check isInitialized or run inside a try block.
     */
    private lateinit var instance: ParseObject

    /**
     * Key of the embedded JSON object that holds the seven ride counters named by the keys below;
     * acceptedRides and rejectedRides are also used as array fields directly on the log.
     */
    private const val JSON_RIDES_COUNT_KEY = "quantidade_corridas"
    private const val DAILY_LOG_KEY = "dailyLog"
    private const val TAXIMETER_RIDES_KEY = "taximeterRides"
    private const val FINISHED_RIDES_KEY = "finishedRides"
    private const val CANCELED_RIDES_KEY = "canceledRides"
    private const val EXPIRED_RIDES_KEY = "expiredRides"
    private const val REJECTED_RIDES_KEY = "rejectedRides"
    private const val ACCEPTED_RIDES_KEY = "acceptedRides"
    private const val RIDES_KEY = "rides"
    private const val WORKING_TIME_KEY = "tempo_total_dia"
    private const val DRIVER_KEY = "taxista"
    private const val DATE_KEY = "data"
    private const val CREATED_AT_KEY = "createdAt"
    private const val STATUS_KEY = "status"
    private const val LAST_PRICE_KEY = "lastPrice"
    private const val REASON_KEY = "reason"

    /**
     * Must run in a coroutine because the driver fetch suspends. With no user, or an inactive
     * driver, it returns and leaves instance as it was. verifyJSONIntegrity then fills in any
     * missing counter keys before counters are updated.
     */
    suspend fun initialize() {
        Log.d(TAG, "initialize: ")
        if (ParseUser.getCurrentUser() == null) return
        if (ParseDriver.fetch().isActive) {
            instance = getLog()
            verifyJSONIntegrity()
        }
    }

    /**
     * Runs the weekly sync at most once per calendar day. The yyyy-MM-dd string that
     * getDriverLogWeek stores is compared with today's; a null, blank or different value triggers
     * the sync.
     */
    fun checkDriverLogLocal() {
        Log.d(TAG, "checkDriverLogLocal: ")
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val calendar = Calendar.getInstance()
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val todayDate = sdf.format(calendar.time)
                val localDate = LocalStore.getInstance().getDriverLogDate()
                if (localDate == null || localDate.isBlank() || localDate != todayDate) {
                    getDriverLogWeek()
                }
            } catch (e: java.lang.Exception) {
                Log.d(TAG, "checkDriverLogLocal error:${e.message} ")
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores the session start in epoch milliseconds; onStopWorking turns this timestamp into
     * elapsed time.
     */
    fun onStartWorking() {
        Log.d(TAG, "onStartWorking: ")
        val localDataStore = LocalStore.getInstance()
        localDataStore.setStartWorkingTime(Date().time)
        localDataStore.setWorkingSessionTotal(0f)
    }

    /**
     * Adds the closed session's length to the day's working time and saves it. Example: a start at
     * 1,000 ms and a stop at 61,000 ms add 60,000 ms.
     */
    fun onStopWorking() {
        Log.d(TAG, "onStopWorking:")
        CoroutineScope(Dispatchers.IO).launch {
            try {
                getInstance()
                val localDataStore = LocalStore.getInstance()
                val startWorkingTime = localDataStore.getStartWorkingTime()
                Log.d(TAG, "onStopWorking: startWorkingTime=$startWorkingTime")
                // A start of zero or less means no session is open, so a second stop without a new
                // start adds nothing.
                if (startWorkingTime > 0) {
                    val workingTime = Date().time - startWorkingTime
                    Log.d(TAG, "onStopWorking: workingTime=$workingTime")
                    // increment adds to the stored total instead of replacing it, so several
                    // sessions in one day accumulate.
                    instance.increment(WORKING_TIME_KEY, workingTime)
                    instance.pin(TAG)
                    instance.save()
                    // Reached only after save returns; if the save throws, the start time is kept.
                    localDataStore.setStartWorkingTime(-1)
                }
            } catch (e: java.lang.Exception) {
                Log.d(TAG, "onStopWorking error:${e.message} ")
                e.printStackTrace()
            }
        }
    }

    /**
     * Ride outcomes and check results. The id string is the value appended to each ride's status
     * array in the daily log.
     */
    enum class Status(val id: String) {
        ARRIVED("arrived"),
        ARRIVED_SHOWED("arrivedShowed"),
        ARRIVED_NOT_SHOWED("arrivedNotShowed"),
        ARRIVED_DISTANT("arrivedDistant"),
        ACCEPTED("accepted"),
        REJECTED("rejected"),
        EXPIRED("expired"),
        CANCELED_BY_DRIVER("canceledByDriver"),
        CANCELED_BY_PASSENGER("canceledByPassenger"),
        FINISHED("finished"),
        EXCEPTION("exception"),
        RIDE_WAS_REJECTED("rideWasRejectedBefore"),
        APP_VERSION_OLD("AppVersionIsOld"),
        STATUS_DRIVER_INVALID("StatusDriverIsNotAvailable"),
        HAS_SECOND_RIDE("HasSecondRide"),
        SECOND_RIDE_INVALID("FirstRideStatusNotValidForSecondRide"),
        SECOND_RIDE_NOT_AVAILABLE("SecondRideNotAvailable"),
        RIDE_EQUALS_CURRENT("RideEqualsCurrent"),
        TAXIMETER_IN_PROGRESS("TaximeterRideInProgress"),
        REQUEST_IN_PROGRESS("RequestInProgress"),
        REQUEST_IS_EQUALS("CurrentRequestIsEquals"),
        NONE(""),
    }

    /**
     * Appends a status to the history of each given ride in the dailyLog JSON, then updates the
     * matching counter. Returns at once while the work runs on IO. The record is pinned here; only
     * the cancel and finish paths also save it to the server. A ridePrice of -1.0 means no price
     * is recorded.
     */
    fun updateRidesStatus(
        status: Status,
        vararg ridesIds: String,
        reason: String? = null,
        ridePrice: Double? = -1.0
    ) {
        Log.d(TAG, "onNewRideStatus: rideIds -> $ridesIds, status -> $status")
        CoroutineScope(Dispatchers.IO).launch {
            try {
                getInstance()
                verifyJSONIntegrity()
                //The JSON structure is { "rideId" : { "status": ["status1", ...], "reason": ..., "lastPrice": ... } }
                val dailyLog = instance.getJSONObject(DAILY_LOG_KEY) ?: JSONObject()
                // An existing ride keeps its earlier statuses in order, and a repeated status is
                // appended again. A non-null reason replaces any previous one.
                for (rideId in ridesIds) {
                    if (dailyLog.has(rideId)) {
                        val rideStatus = dailyLog.getJSONObject(rideId)
                        val statusArray = rideStatus.getJSONArray(STATUS_KEY)
                        statusArray.put(status.id)
                        rideStatus.put(STATUS_KEY, statusArray)
                        if (reason != null) {
                            rideStatus.put(REASON_KEY, reason)
                        }
                        // lastPrice is written only for REJECTED; rideWasRejectedBefore compares
                        // later offers against it.
                        if (status.id == Status.REJECTED.id && ridePrice != -1.0) {
                            rideStatus.put(LAST_PRICE_KEY, ridePrice)
                        }
                        dailyLog.put(rideId, rideStatus)
                    } else {
                        val rideStatus = JSONObject()
                        val statusArray = JSONArray()
                        statusArray.put(status.id)
                        rideStatus.put(STATUS_KEY, statusArray)
                        if (reason != null) {
                            rideStatus.put(REASON_KEY, reason)
                        }
                        if (status.id == Status.REJECTED.id && ridePrice != -1.0) {
                            rideStatus.put(LAST_PRICE_KEY, ridePrice)
                        }
                        dailyLog.put(rideId, rideStatus)
                    }
                }
                instance.put(DAILY_LOG_KEY, dailyLog)
                // The log is pinned before the counter helpers run, so the ride history is stored
                // locally even if a counter update throws.
                instance.pin(TAG)
                // Counters grow at different rates. ACCEPTED, REJECTED, EXPIRED and ARRIVED_SHOWED
                // add one per ride id; both cancel statuses and FINISHED add exactly one per call.
                // Example: ACCEPTED with two ids adds 2. Other statuses only extend the history.
                when (status) {
                    Status.ACCEPTED -> onNewRideAccepted(*ridesIds)
                    Status.ARRIVED_SHOWED -> onNewRideRequest(ridesIds.size)
                    Status.REJECTED -> onNewRideRejected(*ridesIds)
                    Status.EXPIRED -> onNewRideExpired(*ridesIds)
                    Status.CANCELED_BY_DRIVER -> onRideCanceled()
                    Status.CANCELED_BY_PASSENGER -> onRideCanceled()
                    Status.FINISHED -> onRideFinished()
                    else -> {}
                }
            } catch (e: java.lang.Exception) {
                Log.d(TAG, "onNewRideStatus error:${e.message} ")
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns true when the ride already has a REJECTED entry today and the new price is not above
     * the price recorded at that rejection. If no price was recorded, any earlier rejection
     * counts. Example: after a rejection at 20.0, an offer of 18.0 or 20.0 returns true and 25.0
     * returns false. There is no try block here, so exceptions thrown while loading the log reach
     * the caller.
     */
    suspend fun rideWasRejectedBefore(rideId: String, price: Double): Boolean {
        Log.d(TAG, "rideWasRejectedBefore: rideId: $rideId")
        getInstance()
        // getInstance leaves instance unset when there is no user or the driver is inactive; in
        // that case the ride counts as not rejected.
        if (!this::instance.isInitialized) return false
        val dailyLog = instance.getJSONObject(DAILY_LOG_KEY)
        if (dailyLog != null && dailyLog.has(rideId)) {
            val rideStatusObject = dailyLog.getJSONObject(rideId)
            if (rideStatusObject.has(STATUS_KEY)) {
                val rideStatusArray = rideStatusObject.getJSONArray(STATUS_KEY)
                val len = rideStatusArray.length()
                if (len > 0) {
                    var index = 0
                    do {
                        // The scan stops at the first REJECTED entry, so later statuses in the
                        // array do not undo it.
                        if (Status.REJECTED.id == rideStatusArray[index].toString()) {
                            return if (rideStatusObject.has(LAST_PRICE_KEY)) {
                                val lastPrice = rideStatusObject.getDouble(LAST_PRICE_KEY)
                                price <= lastPrice
                            } else true
                        }
                        index++
                    } while (index < len)
                }
            }
        }
        // Returns false with no log, no daily log, no entry for the ride, or no REJECTED status.
        return false
    }

    /**
     * A log is valid only if its date falls after the start of the current local day. A log with
     * no date, or one dated on an earlier day, is treated as stale and replaced by getLog.
     */
    private fun isValidLog(checkedInstance: ParseObject): Boolean {
        Log.d(TAG, "isValidLog:")
        val calendar = Calendar.getInstance()
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        val logDate = checkedInstance.getDate(DATE_KEY)
        return (logDate != null) && (logDate.after(Date(calendar.timeInMillis)))
    }

    /**
     * Unpins local logs created before the start of the day seven days ago. Errors are logged here
     * and not rethrown, so the caller's sync carries on.
     */
    private suspend fun deleteDriverLogOld() {
        withContext(Dispatchers.IO) {
            Log.d(TAG, "deleteDriverLogOld: ")
            try {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, -7)
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
                val driverLogQuery = ParseQuery.getQuery<ParseObject>(TAG).orderByDescending(CREATED_AT_KEY).whereLessThan(CREATED_AT_KEY, calendar.time).fromLocalDatastore()
                val driverLogList = driverLogQuery.find()
                if (driverLogList != null && driverLogList.isNotEmpty()) {
                    ParseObject.unpinAll(driverLogList)
                }
            } catch (e: Exception) {
                Log.d(TAG, "deleteDriverLogOld error:${e.message} ")
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetches from the server every log of this driver created since the start of the day seven
     * days ago, newest first. It then removes older local copies, records today's date for
     * checkDriverLogLocal, and pins the fetched logs in the default pin.
     */
    private suspend fun getDriverLogWeek() {
        withContext(Dispatchers.IO) {
            Log.d(TAG, "getDriverLogWeek: ")
            try {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, -7)
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
                val driverLogQuery = ParseQuery.getQuery<ParseObject>(TAG).orderByDescending(CREATED_AT_KEY).whereEqualTo(DRIVER_KEY, ParseDriver.parseObject).whereGreaterThanOrEqualTo(CREATED_AT_KEY, calendar.time)
                val driverLogList = driverLogQuery.find()
                deleteDriverLogOld()
                val now = Calendar.getInstance()
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val formattedDate = simpleDateFormat.format(now.time)
                // The date is stored even when the server returns no logs, so an empty week is not
                // fetched again until the next day. If find throws, no date is stored and the next
                // check retries.
                LocalStore.getInstance().setDriverLogDate(formattedDate)
                if (driverLogList != null && driverLogList.isNotEmpty()) ParseObject.pinAll(driverLogList)
            } catch (e: Exception) {
                Log.d(TAG, "getDriverLogWeek error:${e.message} ")
                e.printStackTrace()
            }
        }
    }

    /**
     * Tries the log pinned under TAG first, then the newest server log of this driver. first
     * throws when no row matches, so each attempt is wrapped and a miss leaves null. The result
     * may be from an earlier day; getLog checks its date.
     */
    private fun loadLog(): ParseObject? {
        Log.d(TAG, "loading log:")
        var log: ParseObject? = null

        try {
            log = ParseQuery.getQuery<ParseObject>(TAG).fromPin(TAG).first
            Log.d(TAG, "loading log: loaded locally")
        } catch (e: Exception) {
            Log.d(TAG, "loading log: not saved locally")
        }

        if (log == null) {
            try {
                log = ParseQuery.getQuery<ParseObject>(TAG).whereEqualTo(DRIVER_KEY, ParseDriver.parseObject).orderByDescending(CREATED_AT_KEY).first
                Log.d(TAG, "loading log: loaded from remote server")
            } catch (e: Exception) {
                Log.d(TAG, "loading log: not saved remotely")
            }
        }

        return log
    }

    /**
     * Starts a new day's log that only the current user can read and write, with zero working
     * time, today's date and all seven counters at zero. It is saved synchronously and then pinned
     * under TAG so that loadLog finds it first.
     */
    private fun createNewLog(): ParseObject {
        Log.d(TAG, "createNewLog:")
        val log = ParseObject(TAG)
        log.setACL(ParseACL(ParseUser.getCurrentUser()))
        log.put(WORKING_TIME_KEY, 0)
        log.put(DATE_KEY, Date())
        log.put(DRIVER_KEY, ParseDriver.parseObject)
        log.put(JSON_RIDES_COUNT_KEY, JSONObject("{ \"$RIDES_KEY\": 0, \"$ACCEPTED_RIDES_KEY\": 0, \"$REJECTED_RIDES_KEY\": 0, \"$EXPIRED_RIDES_KEY\": 0, \"$FINISHED_RIDES_KEY\": 0, \"$CANCELED_RIDES_KEY\": 0, \"$TAXIMETER_RIDES_KEY\": 0 }"))
        log.save()
        log.pin(TAG)
        return log
    }

    /**
     * A missing counter object or key reads as 0; verifyJSONIntegrity relies on this when it
     * rebuilds the counters.
     */
    private fun getFieldValue(field: String): Int {
        val ridesCount = instance.getJSONObject(JSON_RIDES_COUNT_KEY)
        return if (ridesCount != null && ridesCount.has(field)) ridesCount.getInt(field)
        else 0
    }

    @Suppress("unused")
    private fun getTaximeterRides(): Int {
        return getFieldValue(TAXIMETER_RIDES_KEY)
    }

    @Suppress("unused")
    private fun getTotalAcceptedRides(): Int {
        return getFieldValue(ACCEPTED_RIDES_KEY)
    }

    @Suppress("unused")
    private fun getTotalCanceledRides(): Int {
        return getFieldValue(CANCELED_RIDES_KEY)
    }

    @Suppress("unused")
    private fun getTotalExpiredRides(): Int {
        return getFieldValue(EXPIRED_RIDES_KEY)
    }

    @Suppress("unused")
    private fun getTotalFinishedRides(): Int {
        return getFieldValue(FINISHED_RIDES_KEY)
    }

    @Suppress("unused")
    private fun getTotalRejectedRides(): Int {
        return getFieldValue(REJECTED_RIDES_KEY)
    }

    @Suppress("unused")
    private fun getTotalRides(): Int {
        return getFieldValue(RIDES_KEY)
    }

    /**
     * Returns the day's accumulated working milliseconds, or 0 before a log is loaded. An open
     * session is not included until onStopWorking adds it.
     */
    @Suppress("unused")
    fun getWorkingTime(): Long {
        return if (this::instance.isInitialized) instance.getLong(WORKING_TIME_KEY) else 0
    }

    /**
     * Runs initialize once on the IO dispatcher. Callers then use instance directly, so a log that
     * is still unset shows up as an exception caught by the try blocks of the launching methods.
     */
    private suspend fun getInstance() {
        withContext(Dispatchers.IO) {
            Log.d(TAG, "getInstance:")
            if (!this@DriverLog::instance.isInitialized) {
                initialize()
            }
        }
    }

    /**
     * A stale log is moved from the TAG pin to the default pin. loadLog then no longer returns it,
     * but it stays in the local store with the week's history that deleteDriverLogOld prunes.
     */
    private fun getLog(): ParseObject {
        var log = loadLog()
        if (log == null || !isValidLog(log)) {
            log?.unpin(TAG)
            log?.pin()
            log = createNewLog()
        }
        return log
    }

    /**
     * The counter grows by the number of ids passed, while addUnique keeps each id only once in
     * the acceptedRides array. Accepting the same ride twice therefore raises the count but not
     * the array length.
     */
    private fun onNewRideAccepted(vararg ridesIds: String) {
        Log.d(TAG, "onNewRideAccepted: ")
        val ridesCount = instance.getJSONObject(JSON_RIDES_COUNT_KEY)
        if (ridesCount != null) {
            val currentAcceptedRides = getTotalAcceptedRides()
            ridesCount.put(ACCEPTED_RIDES_KEY, (currentAcceptedRides + ridesIds.size))
            instance.put(JSON_RIDES_COUNT_KEY, ridesCount)
            for (ride in ridesIds) {
                instance.addUnique(ACCEPTED_RIDES_KEY, ride)
            }
            instance.pin(TAG)
        }
    }

    /**
     * Only the counter changes; expired ride ids are kept just in the daily log history.
     */
    private fun onNewRideExpired(vararg ridesIds: String) {
        Log.d(TAG, "onNewRideExpired: ")
        val ridesCount = instance.getJSONObject(JSON_RIDES_COUNT_KEY)
        if (ridesCount != null) {
            val currentExpiredRides = getTotalExpiredRides()
            ridesCount.put(EXPIRED_RIDES_KEY, (currentExpiredRides + ridesIds.size))
            instance.put(JSON_RIDES_COUNT_KEY, ridesCount)
            instance.pin(TAG)
        }
    }

    /**
     * Same counting rule as onNewRideAccepted: the counter goes up by the number of ids, and the
     * rejectedRides array holds each id once.
     */
    private fun onNewRideRejected(vararg ridesIds: String) {
        Log.d(TAG, "onNewRideRejected: ")
        val ridesCount = instance.getJSONObject(JSON_RIDES_COUNT_KEY)
        if (ridesCount != null) {
            val currentRejectedRides = getTotalRejectedRides()
            ridesCount.put(REJECTED_RIDES_KEY, (currentRejectedRides + ridesIds.size))
            instance.put(JSON_RIDES_COUNT_KEY, ridesCount)
            for (ride in ridesIds) {
                instance.addUnique(REJECTED_RIDES_KEY, ride)
            }
            instance.pin(TAG)
        }
    }

    /**
     * Called for ARRIVED_SHOWED with the number of rides shown, so this counts requests seen, not
     * rides accepted.
     */
    private fun onNewRideRequest(numOfRides: Int = 1) {
        Log.d(TAG, "onNewRideRequest: ")
        val ridesCount = instance.getJSONObject(JSON_RIDES_COUNT_KEY)
        if (ridesCount != null) {
            val currentRides = getTotalRides()
            ridesCount.put(RIDES_KEY, (currentRides + numOfRides))
            instance.put(JSON_RIDES_COUNT_KEY, ridesCount)
            instance.pin(TAG)
        }
    }

    /**
     * Counts a taximeter ride independently of updateRidesStatus. It only pins, so the server copy
     * is updated by the next save from another path.
     */
    fun onNewTaximeterRide() {
        Log.d(TAG, "onNewTaximeterRide: ")
        CoroutineScope(Dispatchers.IO).launch {
            try {
                getInstance()
                val ridesCount = instance.getJSONObject(JSON_RIDES_COUNT_KEY)
                if (ridesCount != null) {
                    val currentTaximeterRides = getTaximeterRides()
                    ridesCount.put(TAXIMETER_RIDES_KEY, (currentTaximeterRides + 1))
                    instance.put(JSON_RIDES_COUNT_KEY, ridesCount)
                    instance.pin(TAG)
                }
            } catch (e: Exception) {
                Log.d(TAG, "onNewTaximeterRide error:${e.message} ")
                e.printStackTrace()
            }
        }
    }

    /**
     * Adds one cancellation per call, whatever the number of ids, and sends the record to the
     * server without waiting. A save error is only logged.
     */
    private fun onRideCanceled() {
        Log.d(TAG, "onRideCanceled: ")
        val ridesCount = instance.getJSONObject(JSON_RIDES_COUNT_KEY)
        if (ridesCount != null) {
            val currentCanceledRides = getTotalCanceledRides()
            ridesCount.put(CANCELED_RIDES_KEY, (currentCanceledRides + 1))
            instance.put(JSON_RIDES_COUNT_KEY, ridesCount)
            instance.pin(TAG)
            instance.saveInBackground {
                if (it != null) Log.d(TAG, "onRideCanceled error:${it.message} ")
            }
        }
    }

    /**
     * Adds one finished ride per call and saves in the background the same way as onRideCanceled.
     */
    private fun onRideFinished() {
        Log.d(TAG, "onRideFinished: ")
        val ridesCount = instance.getJSONObject(JSON_RIDES_COUNT_KEY)
        if (ridesCount != null) {
            val finishedRides = getTotalFinishedRides()
            ridesCount.put(FINISHED_RIDES_KEY, (finishedRides + 1))
            instance.put(JSON_RIDES_COUNT_KEY, ridesCount)
            instance.pin(TAG)
            instance.saveInBackground {
                if (it != null) Log.d(TAG, "onRideFinished error:${it.message} ")
            }
        }
    }

    /**
     * Rebuilds the counter object when any of the seven keys is missing, keeping values that exist
     * and setting absent ones to 0 through getFieldValue. Example: an object holding only rides =
     * 3 becomes rides 3 with the other six counters at 0. A null counter object is left as it is,
     * and the counter helpers then skip their updates.
     */
    private fun verifyJSONIntegrity() {
        Log.d(TAG, "verifyJSONIntegrity:")
        val ridesCount = instance.getJSONObject(JSON_RIDES_COUNT_KEY)
        if (ridesCount != null && (!ridesCount.has(RIDES_KEY) ||
                !ridesCount.has(ACCEPTED_RIDES_KEY) ||
                !ridesCount.has(REJECTED_RIDES_KEY) ||
                !ridesCount.has(EXPIRED_RIDES_KEY) ||
                !ridesCount.has(FINISHED_RIDES_KEY) ||
                !ridesCount.has(CANCELED_RIDES_KEY) ||
                !ridesCount.has(TAXIMETER_RIDES_KEY))) {
            instance.put(JSON_RIDES_COUNT_KEY, JSONObject("{ \"$RIDES_KEY\": ${getTotalRides()}, \"$ACCEPTED_RIDES_KEY\": ${getTotalAcceptedRides()}, \"$EXPIRED_RIDES_KEY\": ${getTotalExpiredRides()}, \"$REJECTED_RIDES_KEY\": ${getTotalRejectedRides()}, \"$FINISHED_RIDES_KEY\": ${getTotalFinishedRides()}, \"$CANCELED_RIDES_KEY\": ${getTotalCanceledRides()}, \"$TAXIMETER_RIDES_KEY\": ${getTaximeterRides()} }"))
            // Saves and pins right away so the repaired counters reach both the server and the
            // local copy.
            instance.save()
            instance.pin(TAG)
        }
    }
}
