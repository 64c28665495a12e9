/*
 * Drives the home screen: it fetches the driver record with ParseDriver.fetch, reads the app
 * configuration, calls Parse cloud functions and pushes the results to HomeViewable. Most work
 * runs in coroutines started with launch, and view calls made from them go through
 * runOnMainThread. Driver counts, heat map data and ads are cached in fields, so later calls show
 * the stored values instead of asking the server again. init is the main entry point: it starts
 * the driver checks in a coroutine and then, without waiting for them, loads ads and checks
 * campaigns.
 */
package com.quaderio.home

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.quaderio.core.PaymentService
import com.quaderio.core.AppConfigManager
import com.quaderio.core.ParseDriver
import com.quaderio.core.RideManager
import com.quaderio.core.LocalStore
import com.quaderio.core.base.Presenter
import com.quaderio.data.Campaign
import com.quaderio.data.Publicity
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.utils.MapUtils
import com.quaderio.utils.TimeUtils
import com.quaderio.utils.runOnMainThread
import com.parse.ParseCloud
import com.parse.ParseException
import kotlinx.coroutines.launch
import org.json.JSONArray
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Synchronous paths such as loadAdsPopup, checkCampaignAlertToLater and the cached branch of
 * loadDriversOnline call the view directly on the caller's thread.
 */
class HomePresenter(private val view: HomeViewable, private val sessionManager: LocalStore) : Presenter() {

    /**
     * Image URIs shown as popups while this presenter lives; loadAdsPopup checks it together with
     * the persisted list in sessionManager.adsShown().
     */
    private val adsShownList = mutableListOf<String>()

    /**
     * -1 means not loaded yet; once a count arrives it is reused for the rest of this presenter's
     * life, since nothing here resets it.
     */
    private var driversOnline = -1

    /**
     * Plain heat points, meaning entries with dynamicFee exactly 1.0; null until loadHeatMapData
     * parses a result or after the driver turns out to have no services.
     */
    private var heatMapData: ArrayList<LatLng>? = null

    /**
     * Circles whose fee is above 1.0 and whose radius is non-zero, filled in the same pass as
     * heatMapData.
     */
    private var dynamicMapData: ArrayList<MapUtils.Dynamic>? = null

    /**
     * The last "allCity" entry with a fee above 1.0 wins; it is reset to null before each parse.
     */
    private var dynamicCity: MapUtils.DynamicCity? = null

    /**
     * loadAds checks isInitialized before reading this; it is replaced with new lists rather than
     * changed in place.
     */
    private lateinit var listAds: CopyOnWriteArrayList<Publicity>

    /**
     * Any failure, whether in the fetch or elsewhere, shows the error view instead of the block
     * state.
     */
    fun checkTemporaryBlock(offlineRace : Boolean = false) {
        Log.d(TAG, "checkTemporaryBlock:")
        launch {
            try {
                val driver = ParseDriver.fetch()
                runOnMainThread { view.showTemporaryBlock(driver, offlineRace) }
            } catch (e : Exception) {
                e.printStackTrace()
                runOnMainThread { view.showTemporaryBlockError() }
            }
        }
    }

    /**
     * Compares the term ids in the config with the ids the driver accepted. Example: config
     * termsUse {id:"2", link:L} and driver.terms {use:"1"} give termsUseLink = L. A driver with no
     * "use" key is always prompted; if the config has no "id", a driver who already has a "use"
     * key is not prompted. A missing "link" throws and ends in showTermsError.
     */
    private suspend fun checkUseTerms(driver: ParseDriver) {
        try {
            var termsUseLink: String? = null
            var termsPrivacyLink: String? = null
            val config = AppConfigManager.requireConfig()
            val termsUse = config.termsUse
            if(termsUse != null && (!driver.terms.has("use") ||
                    (termsUse.has("id") && termsUse.getString("id") != driver.terms.getString("use")))){
                termsUseLink = termsUse.getString("link")
            }
            val termsPrivacy = config.termsPrivacy
            if(termsPrivacy != null && (!driver.terms.has("privacy") ||
                    (termsPrivacy.has("id") && termsPrivacy.getString("id") != driver.terms.getString("privacy")))){
                termsPrivacyLink = termsPrivacy.getString("link")
            }

            // The view gets null for whichever link is not due.
            if(!termsUseLink.isNullOrBlank() || !termsPrivacyLink.isNullOrBlank()) {
                runOnMainThread {
                    view.showTerms(termsUseLink, termsPrivacyLink)
                }
            }
        } catch (e: Exception){
            runOnMainThread { view.showTermsError() }
            e.printStackTrace()
        }
    }

    /**
     * Builds the union of both service arrays, so duplicates collapse. Example: services ["a","b"]
     * and available ["b"] give {"a","b"}, size 2. A LinkedHashSet keeps insertion order.
     */
    private fun getAllIdServices(driver: ParseDriver): MutableSet<String> {
        val services = mutableSetOf<String>()

        var i = 0
        if (driver.services.length() > 0) {
            while (i < driver.services.length()) {
                services.add(driver.services.getString(i))
                i++
            }
        }

        i = 0
        if (driver.availableServices.length() > 0) {
            while (i < driver.availableServices.length()) {
                services.add(driver.availableServices.getString(i))
                i++
            }
        }

        return services
    }

    /**
     * The config is read before the try, so only ParseException from the fetch or query is caught
     * here.
     */
    private fun loadAds(){
        launch {
            val config = AppConfigManager.requireConfig()
            // A non-empty cached list is shown again without querying. An empty result still
            // initializes listAds, so the next call queries again.
            if(this@HomePresenter::listAds.isInitialized && listAds.isNotEmpty()){
                runOnMainThread { view.showAds(listAds) }
                return@launch
            }
            try {
                val driver = ParseDriver.fetch()
                // A driver without a city ends the load silently, with no view call.
                val city = driver.cityId ?: return@launch
                listAds = CopyOnWriteArrayList(Publicity().findAllPublicityByCity(city))
                if(listAds.isNotEmpty()){
                    // Without random banners, ads are shown oldest first, by createdAt ascending.
                    if(!config.isBannerRandomico){
                        listAds = CopyOnWriteArrayList(listAds.sortedBy { it.createdAt })
                    }
                    runOnMainThread { view.showAds(listAds) }
                }
            } catch (e: ParseException){
                e.printStackTrace()
            }
        }
    }

    /**
     * Failures are only logged; the view is not told.
     */
    private fun loadBankInformation() {
        Log.d(TAG, "loadBankInformation:")
        launch {
            try {
                val list = PaymentService.getBanks()
                runOnMainThread { view.showBanks(list) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun loadDriversOnline() {
        Log.d(TAG, "loadDriversOnline:")
        // The cached count is delivered directly on the caller's thread.
        if(driversOnline != -1) {
            view.setDriversOnline(driversOnline)
        } else {
            launch {
                try {
                    val driver = ParseDriver.fetch()
                    // The count is parsed from its string form: 12 gives "12" and then 12. A value
                    // sent as 12.0 gives "12.0", which parseInt rejects, so the catch runs and
                    // driversOnline stays -1.
                    @Suppress("UNCHECKED_CAST") val result =
                        ParseCloud.callFunction<Any>(
                            "getDriversOnline",
                            mapOf("cityId" to driver.cityId)
                        ) as HashMap<String, Any>
                    if(result.containsKey("count")) {
                        driversOnline = Integer.parseInt(result["count"].toString())
                        runOnMainThread { view.setDriversOnline(driversOnline) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Cached data skips the request only when something was actually shown. Example: hideHeatMap
     * is true, heatMapData is cached and dynamicMapData is null, so nothing counts as shown and
     * the server is asked again. A cached dynamicCity alone is shown but does not stop the fetch.
     */
    private fun loadHeatMapData(hideHeatMap: Boolean) {
        Log.d(TAG, "loadHeatMapData: ")
        // Data already loaded is shown without asking the server again
        var cachedShown = false
        if(dynamicMapData != null){
            view.showDynamicMapData(dynamicMapData!!)
            cachedShown = true
        }
        if(heatMapData != null && !hideHeatMap){
            view.showHeatMapData(heatMapData!!)
            cachedShown = true
        }

        if(dynamicCity != null){
            view.showDynamicCity(dynamicCity!!)
        }

        if(cachedShown) return

        launch {
            try {
                val driver = ParseDriver.fetch()
                // A driver with no services clears all three caches and returns before
                // showHeatMapState, so the view's heat map state is not updated.
                if(driver.services.length() == 0){
                    dynamicCity = null
                    heatMapData = null
                    dynamicMapData = null
                    return@launch
                }

                // Only the first service id is sent, so the heat map reflects that one service.
                val result: ArrayList<HashMap<String, Any?>> = ParseCloud.callFunction(
                    "getHeatmap",
                    mapOf("serviceId" to driver.services.get(0), "cityId" to driver.cityId)
                )
                Log.d(TAG, "loadHeatMapData: $result")
                // The lists are reset before parsing. If an entry throws midway, the partly filled
                // lists stay cached and later calls serve them.
                heatMapData = ArrayList()
                dynamicMapData = ArrayList()
                dynamicCity = null
                // Each entry is sorted by its fee. Point with radius 500 and fee 1.5 goes to
                // dynamicMapData. Point with fee 1.0 goes to heatMapData, whatever its radius. Fee
                // 0.8 goes to neither. An entry can set dynamicCity as well as add a circle.
                for (entry in result) {
                    var point: LatLng? = null
                    var dynamicFee = 1.0
                    var radius = 0.0
                    var type = ""
                    var serviceName = ""
                    for (key in entry.keys) {
                        when (key) {
                            "point" -> {
                                // The entry is read as [lat, lng]. Both values must arrive as
                                // Double; any other runtime type throws and ends the whole loop
                                // through the catch.
                                val dataGeoPoint = entry[key] as ArrayList<*>
                                Log.d(TAG, "point:")
                                point = LatLng((dataGeoPoint[0] as Double), dataGeoPoint[1] as Double)
                            }
                            "dynamicFee" -> {
                                Log.d(TAG, "dynamicFee:")
                                dynamicFee = entry[key].toString().toDouble()
                            }
                            "radius" -> {
                                Log.d(TAG, "radius:")
                                radius = entry[key].toString().toDouble()
                            }
                            "type" -> {
                                type = entry[key].toString()
                            }
                            "serviceName" -> {
                                serviceName = entry[key].toString()
                            }
                        }
                    }

                    if (point != null && radius != 0.0 && dynamicFee > 1.0) {
                        dynamicMapData?.add(MapUtils.Dynamic(point, dynamicFee, radius))
                    }

                    if (point != null && dynamicFee == 1.0) {
                        heatMapData?.add(point)
                    }

                    if (type == "allCity" && serviceName.isNotBlank() && dynamicFee > 1.0) {
                        dynamicCity = MapUtils.DynamicCity(serviceName, dynamicFee)
                    }
                }
            } catch (e : Exception) {
                Log.d(TAG, "loadHeatMapData error: ${e.message}")
                e.printStackTrace()
            }
            // Runs after success or after the catch, but not after the no-services return.
            runOnMainThread { view.showHeatMapState(hideHeatMap) }
        }
    }

    /**
     * startHour and endHour are passed to Date as epoch milliseconds and converted with
     * TimeUtils.toLocal. Once the start has passed, the preference is marked used and count is
     * reset to 0. Once the end has passed, it is marked used again. The driver is saved once at
     * the end only if either branch ran.
     */
    private suspend fun checkRidePreference() {
        Log.d(TAG, "checkRidePreference:")
        try {
            val driver = ParseDriver.fetch()
            val ridePreference = driver.ridePreference

            if(ridePreference == null) return

            val startTime: Date = TimeUtils.toLocal(Date(ridePreference.startHour))
            val now = Calendar.getInstance()
            val calendarPreference = Calendar.getInstance()
            calendarPreference.time = startTime
            Log.d(TAG, "checkRidePreference: after:${now.after(calendarPreference)}")
            var changed = false

            if (now.after(calendarPreference)) {
                changed = true
                ridePreference.used = true
                ridePreference.count = 0
                driver.saveRidePreference(ridePreference)
            }

            val endTime = TimeUtils.toLocal(Date(ridePreference.endHour))
            val currentTime = Date()

            if (currentTime.after(endTime)) {
                changed = true
                ridePreference.used = true
                driver.saveRidePreference(ridePreference)
            }

            if(changed)
                driver.save()
        } catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Only online drivers are checked, and the accepted count takes priority. Example: accepted 2
     * with not accepted 5 shows only the accepted alert; accepted 1 with not accepted 3 shows the
     * not-accepted alert. toggleStatus resets both counters.
     */
    fun handlesNumberOfNotAcceptedRides() {
        launch {
            val driver = ParseDriver.fetch()
            if (driver.isOnline()) {
                if (LocalStore.getInstance().acceptedRideCount() > 1) {
                    runOnMainThread { view.showAcceptedRidesAlert() }
                } else if (LocalStore.getInstance().notAcceptedRideCount() > 2) {
                    runOnMainThread { view.showNotAcceptedRidesAlert() }
                }
            }
        }
    }

    /**
     * The bank check uses its own fetch; a second fetch supplies the driver for the remaining
     * checks. loadAds and checkCampaigns start right after launch, so they can run before these
     * checks finish.
     */
    fun init() {
        Log.d(TAG, "init: ")
        launch {
            try {
                val config = AppConfigManager.requireConfig()
                val bankData = ParseDriver.fetch().checkBankData()

                runOnMainThread { view.showBankRegistration(config, bankData) }

                val driver = ParseDriver.fetch()
                // toggleStatus is called here only for a driver that is both available and online.
                if (driver.isAvailable() && driver.isOnline()) {
                    driver.toggleStatus()
                }

                runOnMainThread { view.showDriver(driver) }

                if (driver.termsData != null) {
                    checkUseTerms(driver)
                }

                // Balance 0.0 gives the no-balance alert, 3.2 the low-balance alert, and 5.0 or
                // more neither. Negative balances fall into the low-balance branch.
                if (driver.balance == 0.0) {
                    runOnMainThread { view.showNoBalanceAlert() }
                } else if (driver.balance < 5.0) {
                    runOnMainThread { view.showLowBalanceAlert() }
                }

                if (driver.cpf.isNullOrEmpty() || driver.licenseNumber.isNullOrEmpty()) {
                    runOnMainThread { view.showIncompleteRegistration() }
                }

                // Banks are loaded only when registration is forced, the driver has no accounts
                // and the category is not "DRIVERDEFAULT". An online driver is toggled first.
                if (AppConfigManager.requireConfig().forceBankRegistration &&
                    (driver.bankAccounts == null || driver.bankAccounts?.length() == 0) &&
                    driver.category != "DRIVERDEFAULT") {
                    if (driver.isOnline()) {
                        driver.toggleStatus()
                    }
                    loadBankInformation()
                }

                // When one service list is empty, it is filled from the other. When both are
                // filled, availableServices is replaced by the union only if the union is larger.
                // Example: services [a,c] and available [a,b] give {a,c,b}, size 3 > 2, so
                // available becomes [a,c,b] while services stays the same. Two empty lists change
                // nothing.
                if (driver.availableServices.length() <= 0 && driver.services.length() > 0) {
                    driver.availableServices = driver.services
                    val result = driver.save()
                    Log.d(TAG, "result isSuccess:${result == ParseDriver.SaveResult.SUCCESS}")
                } else if (driver.services.length() <= 0 && driver.availableServices.length() > 0) {
                    driver.services = driver.availableServices
                    val result = driver.save()
                    Log.d(TAG, "result isSuccess:${result == ParseDriver.SaveResult.SUCCESS}")
                } else {
                    val services = getAllIdServices(driver)
                    if (services.size > driver.availableServices.length()) {
                        driver.availableServices = JSONArray(services)
                        val result = driver.save()
                        Log.d(TAG, "result isSuccess:${result == ParseDriver.SaveResult.SUCCESS}")
                    }
                }

                checkRidePreference()
            } catch (e : Exception){
                e.printStackTrace()
                runOnMainThread { view.showInitError() }
            }
        }
        loadAds()
        checkCampaigns()
    }

    /**
     * A stored key of "MULTI_CAMPAIGNS_KEY" sends an empty list, any other key a one-item list,
     * and a null key makes no view call.
     */
    private fun checkCampaignAlertToLater() {
        Log.d(TAG, "checkCampaignAlertToLater:")
        val campaignsKey = LocalStore.getInstance().campaignsKey()

        campaignsKey?.let {
            val list = if (campaignsKey == "MULTI_CAMPAIGNS_KEY")
                emptyList()
            else
                listOf(campaignsKey)
            view.showCampaigns(ArrayList(list))
        }
    }

    /**
     * The popup is offered at most once per calendar day. The date is stored before the query
     * runs, so a failed query is not retried that day. Locale.ENGLISH keeps the yyyy-MM-dd digits
     * fixed whatever the device language.
     */
    private fun checkCampaigns(){
        checkCampaignAlertToLater()
        Log.d(TAG, "checkCampaigns:")
        val formatData = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val currentDate = formatData.format(Date())
        if(sessionManager.campaignDate() == currentDate) {
            return
        }

        sessionManager.setCampaignDate(currentDate)
        launch {
            try {
                val driver = ParseDriver.fetch()
                val listCampaigns = Campaign.findAllActiveByCity(driver.cityId)
                if(listCampaigns.isNotEmpty()) {
                    runOnMainThread { view.showCampaignsPopup() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each image URI is shown as a popup at most once, tracked in memory and in the session store.
     * Nothing is shown while adsDialogStatus is true.
     */
    fun loadAdsPopup(ad: Publicity, adsDialogStatus: Boolean) {
        if (!adsDialogStatus && !adsShownList.contains(ad.imagesUri) && !sessionManager.adsShown().contains(ad.imagesUri)) {
            view.showAdsPopup(ad)
            adsShownList.add(ad.imagesUri)
            sessionManager.addAdsShown(ad.imagesUri)
        }
    }

    /**
     * Three menu flags come from the config and are sent with the driver in a single view call.
     */
    fun loadMenu() {
        launch {
            try {
                val showPartnerSession = AppConfigManager.requireConfig().showPartnerSession
                val showSpecificDestination = AppConfigManager.requireConfig().showSpecificDestination
                val reportIncidentMessage = AppConfigManager.requireConfig().reportIncidentMessage
                val driver = ParseDriver.fetch()
                runOnMainThread { view.showMenu(showPartnerSession, showSpecificDestination, reportIncidentMessage, driver) }
            } catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    fun loadTodayEarningHideState() {
        launch {
            try {
                val skipRidePrice = AppConfigManager.requireConfig().skipRidePrice
                // This local value shadows the constructor's sessionManager, so the view receives
                // the LocalStore singleton.
                val sessionManager = LocalStore.getInstance()
                runOnMainThread { view.showTodayEarning(sessionManager, skipRidePrice) }
            } catch (e : Exception){
                runOnMainThread { view.showTodayEarningError() }
                e.printStackTrace()
            }
        }
    }

    /**
     * A driver who is active but not online has ride state reset: RideManager is reinitialized,
     * local rides are cleared and every Room table is emptied before the view drops its rides. The
     * view's state is refreshed in either case.
     */
    fun onResume() {
        Log.d(TAG, "onResume: ")
        launch {
            try {
                val driver = ParseDriver.fetch()
                if (!driver.isOnline() && driver.isActive) {
                    RideManager.initialize()
                    LocalStore.clearLocalRides()
                    AppRoomDatabase.get().clearAllTables()
                    runOnMainThread { view.clearRides() }
                }
                val sessionManager = LocalStore.getInstance()
                runOnMainThread { view.showState(sessionManager) }
            } catch (e : Exception) {
                runOnMainThread { view.showResumeError() }
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes the current config ids as accepted, so checkUseTerms stops prompting for them. Only
     * terms present in the config are written. A config entry without "id" throws and shows the
     * confirmation error before anything is saved.
     */
    fun setTermsConfirmation() {
        launch {
            try {
                val driver = ParseDriver.fetch()
                val config = AppConfigManager.requireConfig()
                config.termsPrivacy?.let {
                    // org.json put returns the same object, so terms gets driver.terms with the
                    // new id. Both updates go out in the single save below.
                    driver.terms = driver.terms.put("privacy", it.getString("id"))
                }
                config.termsUse?.let {
                    driver.terms = driver.terms.put("use", it.getString("id"))
                }
                driver.save()
            } catch (e: Exception) {
                runOnMainThread { view.showTermsConfirmationError() }
                e.printStackTrace()
            }
        }
    }

    /**
     * Both ride counters go to zero on every switch, so handlesNumberOfNotAcceptedRides counts
     * only from the latest toggle.
     */
    fun toggleStatus() {
        Log.d(TAG, "toggleStatus")
        launch {
            try {
                val driver = ParseDriver.fetch()
                driver.toggleStatus()
                val sessionManager = LocalStore.getInstance()
                sessionManager.setAcceptedRideCount(0)
                sessionManager.setNotAcceptedRideCount(0)
                runOnMainThread { view.showStatus(driver) }
            } catch (e : Exception) {
                e.printStackTrace()
                runOnMainThread { view.showStatusError(e) }
            }
        }
    }

    /**
     * Only the enabled flag reaches the view; isHighAccuracyMode goes only to the base class.
     */
    override fun onLocationModeChanged(isEnabled: Boolean, isHighAccuracyMode: Boolean) {
        super.onLocationModeChanged(isEnabled, isHighAccuracyMode)
        view.showLocationMode(isEnabled)
    }

    companion object {
        private const val TAG = "HomePresenter"
    }
}
