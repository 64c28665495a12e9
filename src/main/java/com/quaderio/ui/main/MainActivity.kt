package com.quaderio.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.maps.android.heatmaps.HeatmapTileProvider
import com.mobapps.driver.rubbex.R
import com.quaderio.core.AppConfig2
import com.quaderio.core.AppLocationManager
import com.quaderio.core.CapabilityManager
import com.quaderio.core.ParseDriver
import com.quaderio.data.AppConfig
import com.quaderio.data.Bank
import com.quaderio.data.Publicity
import com.quaderio.home.HomePresenter
import com.quaderio.home.HomeViewable
import com.quaderio.ui.base.BaseActivity
import com.quaderio.ui.splash.showUpdateDialog
import com.quaderio.utils.MapUtils
import com.quaderio.utils.gone
import com.quaderio.utils.visible

/**
 * The home screen: the driver's status with the online/offline switch, today's earnings, the alerts
 * HomePresenter raises and the menu of the other screens. Other screens and notifications open it
 * through the intents below; [EXTRA_OPEN] says what they want shown.
 */
class MainActivity : BaseActivity(), HomeViewable {

    companion object {
        private const val TAG = "MainActivity"
        const val EXTRA_OPEN = "open"
        const val OPEN_RIDE_REQUEST = "rideRequest"
        const val OPEN_RIDE_CANCELLED = "rideCancelled"
        const val OPEN_FORCE_UPDATE = "forceUpdate"
        const val OPEN_CHAT = "chat"
        const val OPEN_TAXIMETER = "taximeter"

        fun newIntent(context: Context) = Intent(context, MainActivity::class.java)

        /** Opened from services and notifications too, so it starts a task when there is none. */
        private fun openIntent(context: Context, open: String) = newIntent(context).putExtra(EXTRA_OPEN, open)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        fun newRideRequestIntent(context: Context) = openIntent(context, OPEN_RIDE_REQUEST)
        fun newRideCancellationIntent(context: Context) = openIntent(context, OPEN_RIDE_CANCELLED)
        fun getForceUpdateIntent(context: Context) = openIntent(context, OPEN_FORCE_UPDATE)
        fun newChatIntent(context: Context) = openIntent(context, OPEN_CHAT)
    }

    private val presenter by lazy { HomePresenter(this, AppConfig2.getInstance()) }
    private var map: GoogleMap? = null
    private var heatMapOverlay: TileOverlay? = null
    private var adsDialog: AlertDialog? = null
    private var showPartnerSession = false
    private var showReportIncident = false

    /** Menu entries and the screens (under com.quaderio.ui) they open. */
    private val menuScreens = mapOf(
        R.id.menuProfile to "profile.ProfileActivity",
        R.id.menuBalance to "balance.BalanceActivity",
        R.id.menuNotifications to "allnotifications.AllNotificationsActivity",
        R.id.menuCampaigns to "campaigns.CampaignsActivity",
        R.id.menuDriverPayment to "driverpayment.DriverPaymentActivity",
        R.id.menuPartnerSession to "partnersession.PartnerSessionActivity",
        R.id.menuReportIncident to "reportincident.ReportIncidentActivity",
        R.id.menuSettings to "settings.SettingsActivity",
        R.id.menuDiagnostic to "diagnostic.DiagnosticActivity"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<Button>(R.id.homeToggleStatus).setOnClickListener { presenter.toggleStatus() }
        (supportFragmentManager.findFragmentById(R.id.homeMap) as SupportMapFragment?)?.getMapAsync { map = it }
        // Going online needs the driver's last location.
        AppLocationManager.getManager(this)
        CapabilityManager.registerObserver(presenter)
        presenter.init()
        presenter.loadMenu()
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        presenter.loadTodayEarningHideState()
    }

    override fun onDestroy() {
        CapabilityManager.unregisterObserver(presenter)
        super.onDestroy()
    }

    /** The ride request, ride cancelled, chat and taximeter screens are hosted here by the issues that bring them. */
    private fun handleIntent(intent: Intent?) {
        Log.d(TAG, "handleIntent: ${intent?.getStringExtra(EXTRA_OPEN)}")
        if (intent?.getStringExtra(EXTRA_OPEN) == OPEN_FORCE_UPDATE) {
            showUpdateDialog(this, AppConfig2.getInstance().getUpdateMode() == "force")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menuPartnerSession).isVisible = showPartnerSession
        menu.findItem(R.id.menuReportIncident).isVisible = showReportIncident
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        open(menuScreens[item.itemId] ?: return super.onOptionsItemSelected(item))
        return true
    }

    private fun open(screen: String) = startActivity(Intent().setClassName(this, "com.quaderio.ui.$screen"))

    //region HomeViewable

    override fun showTemporaryBlock(driver: ParseDriver, offlineRace: Boolean) {
        if (!driver.isActive) showAlertMessage(R.string.home_blocked_message)
    }

    override fun showTemporaryBlockError() = showMessage(R.string.home_load_error)

    override fun showTerms(termsUseLink: String?, termsPrivacyLink: String?) {
        AlertDialog.Builder(this).setTitle(R.string.home_terms_title)
            .setMessage(listOfNotNull(termsUseLink, termsPrivacyLink).joinToString("\n"))
            .setCancelable(false)
            .setPositiveButton(R.string.home_terms_accept) { _, _ -> presenter.setTermsConfirmation() }
            .show()
    }

    override fun showTermsError() = showMessage(R.string.home_load_error)

    override fun showAds(ads: List<Publicity>) {
        ads.forEach { presenter.loadAdsPopup(it, adsDialog?.isShowing == true) }
    }

    override fun showAdsPopup(ad: Publicity) {
        val image = ImageView(this)
        Glide.with(this).load(ad.imagesUri).into(image)
        adsDialog = AlertDialog.Builder(this).setView(image).setPositiveButton(android.R.string.ok, null).show()
    }

    /** The bank form (BankAccountFragment) is hosted here by the issue that brings it in. */
    override fun showBanks(banks: ArrayList<Bank>) {
        Log.d(TAG, "showBanks: ${banks.size}")
    }

    override fun setDriversOnline(count: Int) {
        findViewById<TextView>(R.id.homeInfo).text = getString(R.string.home_drivers_online, count)
    }

    override fun showDynamicMapData(dynamicMapData: ArrayList<MapUtils.Dynamic>) {
        dynamicMapData.forEach { map?.addCircle(CircleOptions().center(it.point).radius(it.radius)) }
    }

    override fun showHeatMapData(heatMapData: ArrayList<LatLng>) {
        if (heatMapData.isEmpty()) return
        heatMapOverlay = map?.addTileOverlay(TileOverlayOptions().tileProvider(HeatmapTileProvider.Builder().data(heatMapData).build()))
    }

    override fun showDynamicCity(dynamicCity: MapUtils.DynamicCity) {
        findViewById<TextView>(R.id.homeInfo).text = getString(R.string.home_dynamic_city, dynamicCity.serviceName, dynamicCity.dynamicFee)
    }

    override fun showHeatMapState(hideHeatMap: Boolean) {
        heatMapOverlay?.isVisible = !hideHeatMap
    }

    override fun showAcceptedRidesAlert() = showAlertMessage(R.string.home_accepted_rides_alert)

    override fun showNotAcceptedRidesAlert() = showAlertMessage(R.string.home_not_accepted_rides_alert)

    override fun showBankRegistration(config: AppConfig, bankData: Boolean) {
        if (config.forceBankRegistration && !bankData) showAlertMessage(R.string.home_bank_registration)
    }

    override fun showDriver(driver: ParseDriver) {
        findViewById<TextView>(R.id.homeDriverName).text = driver.name
        showStatus(driver)
    }

    override fun showNoBalanceAlert() = showAlertMessage(R.string.home_no_balance_alert)

    override fun showLowBalanceAlert() = showAlertMessage(R.string.home_low_balance_alert)

    override fun showIncompleteRegistration() = showAlertMessage(R.string.home_incomplete_registration)

    override fun showInitError() = showMessage(R.string.home_load_error)

    override fun showCampaigns(campaignIds: ArrayList<String>) = open("campaigns.CampaignsActivity")

    override fun showCampaignsPopup() {
        AlertDialog.Builder(this).setMessage(R.string.home_campaigns_popup)
            .setPositiveButton(R.string.home_campaigns_see) { _, _ -> showCampaigns(ArrayList()) }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    override fun showMenu(showPartnerSession: Boolean, showSpecificDestination: Boolean, reportIncidentMessage: String, driver: ParseDriver) {
        this.showPartnerSession = showPartnerSession
        showReportIncident = reportIncidentMessage.isNotBlank()
        invalidateOptionsMenu()
    }

    override fun showTodayEarning(sessionManager: AppConfig2, skipRidePrice: Boolean) {
        findViewById<TextView>(R.id.homeTodayEarning).apply { if (skipRidePrice) gone() else visible() }
    }

    override fun showTodayEarningError() = showMessage(R.string.home_load_error)

    override fun clearRides() {
        findViewById<TextView>(R.id.homeRide).gone()
    }

    override fun showState(sessionManager: AppConfig2) {
        val ride = sessionManager.getRide("currentRide") ?: sessionManager.getRide("currentTaximeterRide")
        findViewById<TextView>(R.id.homeRide).apply { if (ride == null) gone() else visible() }
    }

    override fun showResumeError() = showMessage(R.string.home_load_error)

    override fun showTermsConfirmationError() = showMessage(R.string.home_load_error)

    override fun showStatus(driver: ParseDriver) {
        val online = driver.isOnline()
        findViewById<TextView>(R.id.homeStatus).setText(if (online) R.string.home_status_online else R.string.home_status_offline)
        findViewById<Button>(R.id.homeToggleStatus).setText(if (online) R.string.home_go_offline else R.string.home_go_online)
    }

    override fun showStatusError(e: Exception) = showMessage(R.string.home_status_error)

    override fun showLocationMode(isEnabled: Boolean) {
        findViewById<TextView>(R.id.homeLocationOff).apply { if (isEnabled) gone() else visible() }
    }

    //endregion
}
