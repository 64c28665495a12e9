/*
 * Keeps one driver row of the Parse class Taxista in memory. Getters read it through parseObject,
 * which creates an empty row when none is loaded, and setters change it only through put. fetch or
 * initialize load the row of the current Parse user, or refresh it when it is already saved, and
 * then write out a push token cached before loading. Work state is stored only as the "online"
 * boolean: setState writes it, currentState reads it back, and toggleStatus and logOut combine
 * setState with save in a fixed order. Nothing reaches the server until save, saveLocation or a
 * saveInBackground call.
 */
package com.quaderio.core

import android.util.Log
import com.quaderio.data.Service
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import org.json.JSONObject
import java.util.Calendar
import com.google.gson.Gson
import com.mobapps.driver.rubbex.BuildConfig
import com.parse.ParseCloud
import com.parse.ParseGeoPoint
import com.quaderio.core.AppLocationManager.LocationInfo
import com.quaderio.data.BankAccount
import com.quaderio.data.RidePreference
import com.quaderio.data.WalletLog
import com.quaderio.utils.DocumentsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.util.Date

/**
 * The logged-in driver: its row of the Parse class Taxista and what is done with it. Callers use the
 * object itself as the driver, as it is, or through fetch() (suspend), which loads it for the current
 * user or refreshes it from the server. Setters change the row in memory; save() stores it.
 */
object ParseDriver {
    /**
     * These states are only used through type checks. setState maps Working, Idle and
     * RideStateEvent to online true, and Stopped and Logout to false. currentState can only give
     * back Working or Stopped, since the row keeps just that boolean.
     */
    sealed class DriverState {
        class Working : DriverState()
        class Stopped : DriverState()
        class Logout : DriverState()
        class Idle : DriverState()
        class RideStateEvent : DriverState()
    }

    /**
     * setTaximeterState stores only whether the state is InTaximeter, as the boolean
     * "inTaximeter".
     */
    sealed class TaximeterState {
        class InTaximeter : TaximeterState()
        class Available : TaximeterState()
    }

    /**
     * save returns SUCCESS, ERROR or ERROR_INVALID_REFERRER, and validateSession returns SUCCESS,
     * INVALID_SESSION_TOKEN or ERROR.
     */
    enum class SaveResult {
        SUCCESS, ERROR, ERROR_INVALID_REFERRER, INVALID_SESSION_TOKEN
    }

    /**
     * Built by getCreditsUsageLog. A missing pointer becomes "" in the three id fields and a
     * missing log becomes an empty JSONObject, so callers should test for "" rather than null.
     */
    data class CreditLog(val objectId: String?, val log: JSONObject, val createdAt: Date?, val statusId: String, val corridaId: String, val corridaOfflineId: String)

    /** One entry of the Parse class WalletLog, as the wallet detail reads it. */
    class LogDetails(private val log: ParseObject) {
        /**
         * Each getter reads the wrapped WalletLog object on every call, so nothing is copied when
         * LogDetails is built.
         */
        val rideId: String? get() = log.getParseObject("ride")?.objectId
        val value get() = log.getDouble("value")
        val createdAt: Date get() = log.createdAt
        val info: WalletLog.LogInfo? get() = null
        fun has(key: String) = log.has(key)
    }

    /**
     * Null until a driver is loaded or parseObject creates a new row. setCurrentDriver replaces it
     * and also drops the cached ridePreference.
     */
    private var taxista: ParseObject? = null
    /**
     * Push token held here when saveToken runs before the row has an objectId; initialize writes
     * it out and then clears it.
     */
    private var token: String? = null
    /** Labels of the gender codes "1".."4". */
    private val genders = listOf("Masculino", "Feminino", "Outro", "Prefiro não informar")

    /** The driver's row; a new one (sign-up) when none is loaded. */
    val parseObject: ParseObject get() = taxista ?: ParseObject("Taxista").also { taxista = it }
    /**
     * A null value removes the key instead of storing null, so clearing a field through a setter
     * deletes it from the row on the next save.
     */
    private fun put(key: String, value: Any?) { if (value == null) parseObject.remove(key) else parseObject.put(key, value) }
    /**
     * Resetting ridePreference makes its getter parse the new row's JSON on the next read instead
     * of returning the previous driver's preference.
     */
    private fun setCurrentDriver(driver: ParseObject?) { taxista = driver; ridePreference = null }
    private fun cachedToken() = token
    private fun setCachedToken(value: String?) { token = value }
    /**
     * Does nothing when no row is loaded.
     */
    private fun setLastSave(time: Long) { taxista?.put("lastSave", time) }
    fun clearData() = setCurrentDriver(null)

    /**
     * Gives "" rather than null when no saved row is loaded, so the queries below filter on an
     * empty id in that case.
     */
    fun driverId(): String = taxista?.objectId ?: ""
    val user get() = parseObject.getParseUser("user")
    fun setUser(user: ParseUser) = put("user", user)
    val isActive get() = parseObject.getBoolean("ativo")
    /**
     * All three conditions must hold: a Parse session user, a row with an objectId, and "ativo"
     * true on that row. A new unsaved row from parseObject fails the objectId check.
     */
    fun isLoggedIn() = ParseUser.getCurrentUser() != null && taxista?.objectId != null && isActive
    val name get() = parseObject.getString("nome")
    val surname get() = parseObject.getString("sobrenome")
    val email get() = parseObject.getString("email")
    val phone get() = parseObject.getString("telefone")
    val cpf get() = parseObject.getString("cpf")
    val plate get() = parseObject.getString("placa")
    val vehicleModel get() = parseObject.getString("modelo")
    val vehicleYear get() = parseObject.getInt("ano")
    val vehicleColor: String? get() = parseObject.getString("cor")
    val gender: String? get() = parseObject.getString("genero")
    val licenseNumber get() = parseObject.getString("numero_cnh")
    val category get() = parseObject.getString("category")
    val city: ParseObject? get() = parseObject.getParseObject("cidade")
    val cityId: String? get() = city?.objectId
    val balance get() = parseObject.getDouble("creditos")
    fun setName(name: String?) = put("nome", name)
    fun setPhone(phone: String?) = put("telefone", phone)
    fun setCpf(cpf: String?) = put("cpf", cpf)
    fun setEmail(email: String?) = put("email", email)
    fun setRg(rg: String?) = put("rg", rg)
    fun setBirthDate(date: Date) = put("data_nascimento", date)
    fun setCity(city: ParseObject?) = put("cidade", city)
    fun setGovLicence(licence: String?) = put("numero_cnh", licence)
    fun setVehicleModel(model: String?) = put("modelo", model)
    fun setVehicleYear(year: Int) = put("ano", year)
    fun setRenavam(renavam: String?) = put("renavam", renavam)
    fun setLicensePlate(plate: String?) = put("placa", plate)
    fun setVehicleColor(color: String?) = put("cor", color)
    fun setGender(code: String?) = put("genero", code)
    fun setModified(modified: Boolean) = put("modified", modified)
    fun setReferrer(referrer: JSONObject) = put("referrer", referrer)
    fun getDescription(): String? = parseObject.getString("descricao")
    fun setDescription(description: String?) = put("descricao", description)
    fun getGenderList() = genders
    /**
     * Codes are 1-based: "2" gives index 1, which is "Feminino". A non-number or "0" gives index
     * -1 and "5" gives index 4, both out of range, so the result is "".
     */
    fun genderLabel(code: String) = genders.getOrElse((code.toIntOrNull() ?: 0) - 1) { "" }
    /**
     * Inverse of genderLabel: "Outro" gives "3", while a label not in the list gives indexOf -1
     * and so "0".
     */
    fun genderCode(label: String) = (genders.indexOf(label) + 1).toString()
    fun statistics(): JSONObject? = parseObject.getJSONObject("statistics")
    /**
     * Keeps only the documents whose key, built from the upper-cased name, is not yet present on
     * the row.
     */
    fun filterDocuments(docs: ArrayList<String>) = ArrayList(docs.filter { !parseObject.containsKey(DocumentsUtils.getKeyDocument(it.uppercase())) })

    val termsData: JSONObject? get() = parseObject.getJSONObject("terms")
    /**
     * A read never returns null: a missing key gives a new empty object, which is not stored
     * unless it is assigned back through the setter.
     */
    var terms: JSONObject
        get() = termsData ?: JSONObject()
        set(value) = put("terms", value)
    var services: JSONArray
        get() = parseObject.getJSONArray("servicos_prestados") ?: JSONArray()
        set(value) = put("servicos_prestados", value)
    var availableServices: JSONArray
        get() = parseObject.getJSONArray("availableServices") ?: JSONArray()
        set(value) = put("availableServices", value)
    val paymentMethods: JSONObject get() = parseObject.getJSONObject("paymentMethods") ?: JSONObject()
    fun updatePaymentMethods(methods: JSONObject) = put("paymentMethods", methods)
    val pixKey: String? get() = parseObject.getString("pixKey")
    fun updatePixKey(key: String) = put("pixKey", key)
    fun setTaximeterState(state: TaximeterState) = put("inTaximeter", state is TaximeterState.InTaximeter)
    fun setCurrentRideId(rideId: String?) = put("currentRideId", rideId)

    /** Kept in memory once read, so changes made to it survive a refresh until it is saved. */
    var ridePreference: RidePreference? = null
        get() = field ?: parseObject.getJSONObject("ridePreference")?.let { Gson().fromJson(it.toString(), RidePreference::class.java) }.also { field = it }
    /**
     * The default argument is the cached preference, so a call without arguments writes back
     * whatever was changed on it. Gson turns it into a JSONObject, the same form the getter
     * parses, and passing null removes the key.
     */
    suspend fun saveRidePreference(preference: RidePreference? = ridePreference): SaveResult {
        ridePreference = preference
        put("ridePreference", preference?.let { JSONObject(Gson().toJson(it)) })
        return save()
    }

    // Bank account and pay-in-app wallet
    var bankAccounts: JSONArray?
        get() = parseObject.getJSONArray("bankAccounts")
        set(value) = put("bankAccounts", value)
    /**
     * True only when the "bankAccounts" array exists and has at least one entry.
     */
    fun checkBankData() = (bankAccounts?.length() ?: 0) > 0
    suspend fun getBankAccount() = BankAccount().getFirstAccount()
    val players: JSONObject get() = parseObject.getJSONObject("players") ?: JSONObject()
    val payinAppId: String? get() = parseObject.getString("payinAppId")
    var isPayInEnabled: Boolean
        get() = parseObject.getBoolean("payInEnabled")
        set(value) = put("payInEnabled", value)
    fun getSplitterId(): String? = parseObject.getString("splitterId")
    val countValue get() = parseObject.getDouble("countValue")
    val amount get() = parseObject.getDouble("amount")
    val walletMinValue get() = parseObject.getDouble("walletMinValue")
    val lastWithdrawalAmount get() = parseObject.getDouble("lastWithdrawalAmount")
    val lastWithdrawalAt: Date? get() = parseObject.getDate("lastWithdrawalAt")
    suspend fun driverStatement(page: Int) = PaymentService.getDriverStatement(driverId(), getSplitterId(), page)
    /**
     * Runs the blocking get on the IO dispatcher. Any failure, including an unknown id, gives null
     * instead of throwing.
     */
    suspend fun logDetails(logId: String) = withContext(Dispatchers.IO) {
        runCatching { LogDetails(ParseQuery.getQuery<ParseObject>("WalletLog").get(logId)) }.getOrNull()
    }

    // Session, local copy (sign-up draft) and device token
    /** Checks the cached user's session with the server; the answer comes on the main thread. */
    fun validateSession(done: (SaveResult) -> Unit) {
        // Any error code other than an invalid session token maps to ERROR.
        ParseUser.getCurrentUser().fetchInBackground<ParseUser> { _, e ->
            done(when (e?.code) { null -> SaveResult.SUCCESS; ParseException.INVALID_SESSION_TOKEN -> SaveResult.INVALID_SESSION_TOKEN; else -> SaveResult.ERROR })
        }
    }
    /**
     * Pins the row in the local datastore so that restoreLocal can read it back.
     */
    fun saveLocal() { parseObject.pinInBackground() }
    fun restoreLocal(done: () -> Unit) {
        // Takes the first pinned Taxista. When there is none or an error occurs, done is never
        // called and the loaded driver stays as it was.
        ParseQuery.getQuery<ParseObject>("Taxista").fromPin().getFirstInBackground { driver, _ -> driver?.let { setCurrentDriver(it); done() } }
    }
    /**
     * Removes everything pinned under the default pin, including the copy stored by saveLocal.
     */
    fun clearLocalData() { ParseObject.unpinAll() }
    /** Stores the push token on the driver; without a loaded driver it waits for initialize(). */
    fun saveToken(token: String? = cachedToken()) {
        if (token == null) return
        // Before a saved row is loaded, the token is only cached. initialize calls this again with
        // that token once the row has an objectId.
        if (taxista?.objectId == null) return setCachedToken(token)
        put("deviceToken", token)
        // Saved in the background without waiting and without setting lastSave, unlike save().
        parseObject.saveInBackground()
    }
    fun updateAppInfo() {
        put("appVersion", BuildConfig.VERSION_NAME)
        parseObject.saveInBackground()
    }

    // Working state
    fun isOnline() = currentState() is DriverState.Working
    /**
     * Available means no current ride id is set. setCurrentRideId(null) and setState with Idle or
     * RideStateEvent both remove the key through put.
     */
    fun isAvailable() = parseObject.getString("currentRideId") == null
    /**
     * Sets the point and saves the whole row, so any other pending setter changes are sent with
     * it.
     */
    suspend fun saveLocation(location: LocationInfo) = withContext(Dispatchers.IO) {
        setLocation(ParseGeoPoint(location.latitude, location.longitude))
        save()
    }

    suspend fun fetch(): ParseDriver {
        // With no saved row, initialize looks up the current user's driver. Otherwise only the
        // loaded row is refreshed, which keeps the cached ridePreference.
        if (taxista?.objectId == null) initialize() else taxista!!.fetch<ParseObject>()
        return this
    }

    suspend fun getCreditsUsageLog(): List<CreditLog> {
        // Newest first, at most 100 entries, matching the "condutor" field against the driver id
        // string.
        val query = ParseQuery.getQuery<ParseObject>("LogCreditos").also {
            it.orderByDescending("createdAt")
            it.whereEqualTo("condutor", driverId())
            it.limit = 100
        }

        // find() is blocking and this function does not switch dispatcher, so it runs on the
        // caller's thread.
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
            // Only createdAt is fetched, because only the time of the oldest ride is stored.
            it.selectKeys(listOf("createdAt"))
        }

        LocalStore.getInstance().setFirstRideTime(
            try {
                // A driver without rides makes first throw OBJECT_NOT_FOUND, and both that case
                // and a null createdAt fall back to the current time. Any other Parse error
                // propagates and nothing is stored.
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

        val driver = taxista
        // Reuses the loaded row only when it points at the current session's user. A row of
        // another user, or a new row without "user", is replaced by the query.
        if (driver != null && driver.containsKey("user") && driver.getParseUser("user") == ParseUser.getCurrentUser()) {
            driver.fetch()
        } else {
            // first throws when no Taxista row has this user, so the exception leaves the loaded
            // row and the cached token untouched.
            ParseQuery.getQuery<ParseObject>("Taxista").whereEqualTo("user", ParseUser.getCurrentUser()).first.let {
                setCurrentDriver(it)
            }
        }

        DriverLog.initialize()

        // The cached token can be written now that the row has an objectId. It is cleared
        // afterwards so that a later initialize does not write it again.
        cachedToken()?.let {
            Log.d("ParseDriver", "initialize: saving cached token")
            saveToken(it)
            setCachedToken(null)
        }
    }

    suspend fun isOnlyBike(): Boolean {
        Log.d("ParseDriver", "isOnlyBike")
        // Only a driver offering exactly one service can be only-bike; zero or several services
        // give false without a lookup.
        if (services.length() != 1)
            return false

        return try {
            // A failed service lookup counts as not bike.
            Service.getById(services.getString(0)).isBike
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    suspend fun isOnlyDeliveryMan(): Boolean {
        Log.d("ParseDriver", "isOnlyDeliveryMan")
        // Same rule as isOnlyBike, checked against isDeliveryCompanies.
        if (services.length() != 1)
            return false

        return try {
            Service.getById(services.getString(0)).isDeliveryCompanies
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    suspend fun logOut(): Boolean {
        // The Logout state (online false) is saved while the row and session still exist; only
        // then is the row dropped and the Parse session ended. The save result is ignored, so
        // logout goes ahead even when the save fails.
        setState(DriverState.Logout())
        save()
        clearData()
        ParseUser.logOut()
        return true
    }

    suspend fun save(): SaveResult {
        try {
            // The timestamp is put first so that it goes to the server in the same save.
            setLastSave(System.currentTimeMillis())
            taxista!!.save()
            return SaveResult.SUCCESS
        } catch (ex: Exception) {
            ex.printStackTrace()
            return when {
                // A ParseException with code 268 maps to ERROR_INVALID_REFERRER; every other
                // failure, Parse or not, maps to ERROR.
                ex is ParseException && ex.code == 268 -> {
                    SaveResult.ERROR_INVALID_REFERRER
                }

                else -> SaveResult.ERROR
            }
        }
    }

    suspend fun saveBankAccount(bankAccountData: HashMap<String, Any?>): Boolean = withContext(Dispatchers.IO) {
        // Runs the cloud function on the IO dispatcher; a failure throws rather than returning
        // false.
        ParseCloud.callFunction<Boolean>("saveBankAccount", bankAccountData)
    }

    suspend fun toggleStatus() {
        withContext(Dispatchers.IO) {
            Log.d("ParseDriver", "toggleStatus:")
            // Decided from the row's "online" boolean: when it is false, the driver starts
            // working.
            if (currentState() !is DriverState.Working) {
                // start working
                val lastLocation = AppLocationManager.getLastLocation() ?: throw Exception("invalid location")
                DriverLog.onStartWorking()
                setState(DriverState.Working())
                val myPoint = ParseGeoPoint(lastLocation.latitude, lastLocation.longitude)
                setLocation(myPoint)
                // Only ERROR throws, so ERROR_INVALID_REFERRER passes here. After a failed save,
                // the new state stays in memory.
                if (save() == SaveResult.ERROR) {
                    throw Exception()
                }
            } else {
                // change state to not working
                DriverLog.onStopWorking()
                setState(DriverState.Stopped())
                if (save() == SaveResult.ERROR) {
                    throw Exception()
                }
            }
        }
    }

    fun setLocation(myPoint: ParseGeoPoint) {
        put("location", myPoint)
    }

    /** "online" is what the server reads; the states after a ride also clear the current ride. */
    fun setState(toggledState: DriverState) {
        // Example: Idle gives online true and removes currentRideId, so isAvailable becomes true,
        // while Stopped gives online false and keeps the ride id.
        put("online", toggledState !is DriverState.Stopped && toggledState !is DriverState.Logout)
        if (toggledState is DriverState.Idle || toggledState is DriverState.RideStateEvent) put("currentRideId", null)
    }

    fun currentState(): DriverState {
        // Returns a new instance on each call, so callers compare the result with is rather than
        // ==.
        return if (parseObject.getBoolean("online")) DriverState.Working() else DriverState.Stopped()
    }
}
