/*
 * HomePresenter feeds this activity through the HomeViewable callbacks. The activity hosts the
 * working driver's screens as fragments added over android.R.id.content: the taximeter, the ride
 * request, the ride in progress or delivery, the bank form and the chat. Intents carrying
 * EXTRA_OPEN reach handleIntent from onCreate or onNewIntent and open one of those screens. The
 * status button runs the permission chain before presenter.toggleStatus, and the online state
 * starts or stops ForegroundService and, when the activity stops, BubbleService. Menu entries open
 * other activities by class name.
 */
package com.quaderio.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.maps.android.heatmaps.HeatmapTileProvider
import com.mobapps.driver.rubbex.R
import com.quaderio.chat.ChatFragment
import com.quaderio.core.LocalStore
import com.quaderio.core.AppLocationManager
import com.quaderio.core.AppNotificationManager
import com.quaderio.core.CapabilityManager
import com.quaderio.core.ParseDriver
import com.quaderio.core.PermissionManager
import com.quaderio.core.RideManager
import com.quaderio.core.AppConfigManager
import com.quaderio.data.AppConfig
import com.quaderio.data.Bank
import com.quaderio.data.Place
import com.quaderio.data.Publicity
import com.quaderio.data.Service
import com.quaderio.home.HomePresenter
import com.quaderio.home.HomeViewable
import com.quaderio.presenter.ridedelivery.DeliveryFragment
import com.quaderio.ridecancel.RideCancelActivity
import com.quaderio.services.BubbleService
import com.quaderio.services.ForegroundService
import com.quaderio.taximeter.TaximeterFragment
import com.quaderio.ui.bankaccount.BankAccountFragment
import com.quaderio.ui.campaignsdetails.CampaignDetailsActivity
import com.quaderio.ui.base.BaseActivity
import com.quaderio.ui.rideinprogress.RideInProgressBaseFragment
import com.quaderio.ui.rideinprogress.RideInProgressFragment
import com.quaderio.ui.riderequest.RideRequestFragment
import com.quaderio.ui.permissions.PermissionActivity
import com.quaderio.ui.search.SimpleSearchActivity
import com.quaderio.ui.splash.showUpdateDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.NumberFormat
import com.quaderio.utils.MapUtils
import com.quaderio.utils.gone
import com.quaderio.utils.hasPermissions
import com.quaderio.utils.runOnMainThread
import com.quaderio.utils.visible

/**
 * The home screen: the driver's status with the online/offline switch, today's earnings, the alerts
 * HomePresenter raises and the menu of the other screens. Other screens and notifications open it
 * through the intents below; [EXTRA_OPEN] says what they want shown.
 */
class MainActivity : BaseActivity(), HomeViewable, TaximeterFragment.InteractionListener,
    RideInProgressBaseFragment.Listener, RideRequestFragment.Listener, BankAccountFragment.InteractionListener {

    companion object {
        private const val TAG = "MainActivity"
        /**
         * The value under EXTRA_OPEN is one of the OPEN_ constants below; any other value opens
         * nothing.
         */
        const val EXTRA_OPEN = "open"
        const val OPEN_RIDE_REQUEST = "rideRequest"
        const val OPEN_RIDE_CANCELLED = "rideCancelled"
        const val OPEN_FORCE_UPDATE = "forceUpdate"
        const val OPEN_CHAT = "chat"
        /**
         * Unlike the other values, OPEN_TAXIMETER has no intent builder below.
         */
        const val OPEN_TAXIMETER = "taximeter"

        fun newIntent(context: Context) = Intent(context, MainActivity::class.java)

        /** Opened from services and notifications too, so it starts a task when there is none. */
        private fun openIntent(context: Context, open: String) = newIntent(context).putExtra(EXTRA_OPEN, open)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        /**
         * With CLEAR_TOP and SINGLE_TOP, a running MainActivity on top receives these through
         * onNewIntent rather than as a new instance, which is why handleIntent runs from both
         * places.
         */
        fun newRideRequestIntent(context: Context) = openIntent(context, OPEN_RIDE_REQUEST)
        fun newRideCancellationIntent(context: Context) = openIntent(context, OPEN_RIDE_CANCELLED)
        fun getForceUpdateIntent(context: Context) = openIntent(context, OPEN_FORCE_UPDATE)
        fun newChatIntent(context: Context) = openIntent(context, OPEN_CHAT)
    }

    /**
     * Created on first use; onCreate, the permission callbacks and the terms dialog all share this
     * one instance.
     */
    private val presenter by lazy { HomePresenter(this, LocalStore.getInstance()) }
    private var map: GoogleMap? = null
    /**
     * Set only when heat-map data arrives; showHeatMapState does nothing before then.
     */
    private var heatMapOverlay: TileOverlay? = null
    /**
     * The latest ads popup; showAds tells the presenter, for each ad, whether it is still showing.
     */
    private var adsDialog: AlertDialog? = null
    /**
     * These four menu flags are written by showMenu and read in onPrepareOptionsMenu. They start
     * false, so those entries stay hidden until the presenter calls showMenu.
     */
    private var showPartnerSession = false
    private var showReportIncident = false
    private var showSpecificDestination = false
    private var showTaximeter = false
    /**
     * The caller of the latest address search; a second openSearch before the first result
     * replaces it.
     */
    private var searchListener: SimpleSearchActivity.InteractionListener? = null
    // Going online asks for the foreground location, then (PermissionActivity) the background one; once granted the driver goes online.
    private val foregroundLocation = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // The whole required set is checked again rather than the result map, so denying any one
        // permission ends with the status error.
        if (hasPermissions(this, PermissionActivity.PERMISSIONS_REQUIRED)) {
            AppLocationManager.getManager(this)
            locationPermission.launch(Intent(this, PermissionActivity::class.java))
        } else showMessage(R.string.home_status_error)
    }
    private val locationPermission = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code leaves the driver's status as it was.
        if (it.resultCode == RESULT_OK) presenter.toggleStatus()
    }
    /** The address search answers with RESULT_OK and the Place under "address"; it goes to whoever asked. */
    private val search = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<Place>("address")?.takeIf { result.resultCode == RESULT_OK }?.let { searchListener?.passValue(it) }
    }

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
        R.id.menuDiagnostic to "diagnostic.DiagnosticActivity",
        R.id.menuRidePreference to "ridepreference.RidePreferenceActivity",
        R.id.menuShare to "share.ShareActivity"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The cases run in order. With foreground permissions missing, the system dialog comes
        // first and then PermissionActivity. With only the background location missing,
        // PermissionActivity opens directly. With everything granted, the status toggles at once.
        findViewById<Button>(R.id.homeToggleStatus).setOnClickListener {
            if (!hasPermissions(this, PermissionActivity.PERMISSIONS_REQUIRED)) foregroundLocation.launch(PermissionActivity.PERMISSIONS_REQUIRED)
            else if (PermissionManager(this).locationIsMissing()) locationPermission.launch(Intent(this, PermissionActivity::class.java))
            else presenter.toggleStatus()
        }
        // The ride loads on the IO dispatcher, then showRide runs on the main thread; if
        // RideManager still has no current ride, nothing opens.
        findViewById<TextView>(R.id.homeRide).setOnClickListener { CoroutineScope(Dispatchers.IO).launch { RideManager.load(); runOnMainThread(::showRide) } }
        (supportFragmentManager.findFragmentById(R.id.homeMap) as SupportMapFragment?)?.getMapAsync { map = it }
        // Going online needs the driver's last location.
        AppLocationManager.getManager(this)
        // Paired with unregisterObserver in onDestroy, so the presenter hears capability changes
        // for the whole life of the activity.
        CapabilityManager.registerObserver(presenter)
        // init and loadMenu are called before handleIntent, so the opening intent is handled after
        // the presenter's loading has begun.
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
        // Home's resume clears the local rides and tracks of an offline driver: not during a street ride
        if (supportFragmentManager.findFragmentByTag(TaximeterFragment.TAG) == null) presenter.onResume()
        // Runs on every resume, with or without a taximeter open.
        presenter.loadTodayEarningHideState()
    }

    override fun onDestroy() {
        // Stops the capability observer from holding the presenter, and through it this activity,
        // after destruction.
        CapabilityManager.unregisterObserver(presenter)
        super.onDestroy()
    }

    /** Opens what EXTRA_OPEN asks for: the update prompt, the chat, the taximeter, the ride request or the ride-cancelled alert. */
    private fun handleIntent(intent: Intent?) {
        // Each value is compared on its own, but an intent carries only one EXTRA_OPEN value, so
        // at most one branch acts.
        Log.d(TAG, "handleIntent: ${intent?.getStringExtra(EXTRA_OPEN)}")
        if (intent?.getStringExtra(EXTRA_OPEN) == OPEN_FORCE_UPDATE) {
            // The second argument is true only when the stored update mode is "force".
            showUpdateDialog(this, LocalStore.getInstance().getUpdateMode() == "force")
        }
        if (intent?.getStringExtra(EXTRA_OPEN) == OPEN_CHAT) openChat()
        if (intent?.getStringExtra(EXTRA_OPEN) == OPEN_TAXIMETER) openTaximeter()
        if (intent?.getStringExtra(EXTRA_OPEN) == OPEN_RIDE_REQUEST) openRideRequest()
        if (intent?.getStringExtra(EXTRA_OPEN) == OPEN_RIDE_CANCELLED) onRideCancelled()
    }

    /** The taximeter (street ride) over this screen, once; the next start opens it again until it is left. */
    private fun openTaximeter() {
        // The flag is set even when the taximeter is already open; only onTaximeterFinished clears
        // it.
        LocalStore.getInstance().setTaximeterEnabled(true)
        // The tag check keeps a repeated intent or menu tap from stacking a second taximeter.
        if (supportFragmentManager.findFragmentByTag(TaximeterFragment.TAG) != null) return
        // Not added to the back stack, so Back doesn't pop it; onTaximeterFinished removes it.
        supportFragmentManager.beginTransaction().add(android.R.id.content, TaximeterFragment.newInstance(), TaximeterFragment.TAG).commit()
    }

    override fun onTaximeterFinished() {
        LocalStore.getInstance().setTaximeterEnabled(false)
        supportFragmentManager.findFragmentByTag(TaximeterFragment.TAG)?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
    }

    override fun showCurrentLocation() {
        // Zooms to level 16 on the last known location; with no location, or before the map is
        // ready, nothing moves.
        AppLocationManager.getLastLocation()?.let { map?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 16f)) }
    }

    override fun openSearch(searchListener: SimpleSearchActivity.InteractionListener) {
        // Kept for the search result callback, which hands the chosen Place to this listener.
        this.searchListener = searchListener
        search.launch(Intent(this, SimpleSearchActivity::class.java))
    }

    /** While the driver works: location tracking, ride messages, chat notifications, integrity worker. */
    override fun startWorkingService() {
        ContextCompat.startForegroundService(this, Intent(this, ForegroundService::class.java))
    }

    /** The chat with the current ride's passenger, over this screen; back closes it. */
    override fun openChat() {
        // Added without a tag, so the tag lookups elsewhere never find it; isChatVisible looks it
        // up by type.
        supportFragmentManager.beginTransaction().add(android.R.id.content, ChatFragment.newInstance()).addToBackStack(null).commit()
    }

    //region ride request and ride in progress

    private var destination: LatLng? = null

    /** The pushed request (RideManager.currentRequest) over this screen, once. */
    private fun openRideRequest() {
        // Needs a pending request; the tag check keeps a repeated intent from adding a duplicate.
        if (RideManager.currentRequest == null || supportFragmentManager.findFragmentByTag(RideRequestFragment.TAG) != null) return
        supportFragmentManager.beginTransaction().add(android.R.id.content, RideRequestFragment.newInstance(), RideRequestFragment.TAG).commit()
    }

    private fun closeScreen(tag: String) {
        // The commit happens immediately, even after state is saved. A following showRide then
        // finds the tag already free, which onRideFinished relies on when the next ride follows.
        supportFragmentManager.findFragmentByTag(tag)?.let { supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
    }

    override fun onRideAccepted() {
        closeScreen(RideRequestFragment.TAG)
        showRide()
    }

    override fun onRideRequestClosed() = closeScreen(RideRequestFragment.TAG)

    /** The current ride's screen over this one; a company delivery has its own. */
    private fun showRide() {
        val ride = RideManager.currentRide ?: return
        // Only one ride screen at a time; a call while one is showing does nothing.
        if (supportFragmentManager.findFragmentByTag(RideInProgressFragment.TAG) != null) return
        // DeliveryFragment is added under RideInProgressFragment's tag as well, so closeScreen and
        // the duplicate check treat both screens alike.
        val screen = if (ride.serviceType == Service.ServiceType.DELIVERY_COMPANIES) DeliveryFragment.newInstance() else RideInProgressFragment.newInstance()
        supportFragmentManager.beginTransaction().add(android.R.id.content, screen, RideInProgressFragment.TAG).commit()
    }

    /** The passenger canceled the current ride (push); RideManager has already ended it. */
    private fun onRideCancelled() {
        closeScreen(RideInProgressFragment.TAG)
        // The alert is a dialog, so it stays after the ride screen is gone; showAlertMessage skips
        // it while the activity is finishing.
        showAlertMessage(R.string.ride_cancellation_notification_title)
    }

    /** The ride ended: the next ride (if any) follows, else the home screen. */
    override fun onRideFinished() {
        closeScreen(RideInProgressFragment.TAG)
        // clearRides only hides the home screen's ride shortcut.
        if (RideManager.currentRide == null) clearRides() else showRide()
    }

    override fun openSimpleSearch(listener: SimpleSearchActivity.InteractionListener) = openSearch(listener)

    override fun updateDestination(destination: LatLng?) {
        // Remembered for openNavigation; a null destination makes that do nothing.
        this.destination = destination
    }

    /**
     * Counts only a chat fragment that is currently visible, not one that is merely added.
     */
    override fun isChatVisible() = supportFragmentManager.fragments.any { it is ChatFragment && it.isVisible }

    override fun openNavigation() {
        // With no destination nothing opens and no message is shown.
        val point = destination ?: return
        try {
            // The destination goes in the geo URI's q parameter, so 10.5, 20.25 becomes
            // geo:0,0?q=10.5,20.25. setPackage limits the intent to the stored navigation app, and
            // a null package leaves the choice to the system.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${point.latitude},${point.longitude}")).setPackage(LocalStore.getInstance().getNavigationApp()))
        } catch (e: Exception) {
            // Reached when no installed app handles the intent, or when starting it throws for
            // another reason.
            showMessage(R.string.ride_in_progress_no_maps_available)
        }
    }

    /** The driver cancels the ride on the cancel screen, unless the settings hide that. */
    override fun onFloatingButtonClicked() {
        // The config is read on each tap, so a changed setting applies to the next click.
        if (AppConfigManager.requireConfig().isEsconderCancelarCorrida) showMessage(R.string.ride_cancel_hidden)
        else startActivity(RideCancelActivity.newIntent(this))
    }

    //endregion

    /** A campaign completed while the app is open (AppNotificationManager.showCampaignComplete). */
    private val campaignCompleted = object : BroadcastReceiver() {
        // A missing extra becomes an empty list, which showCampaigns turns into the campaign list.
        override fun onReceive(context: Context, intent: Intent) = showCampaigns(intent.getStringArrayListExtra("campaignIds") ?: ArrayList())
    }

    override fun onStart() {
        super.onStart()
        // The bubble is only for while the app is hidden, so it stops each time the activity
        // becomes visible.
        stopService(Intent(this, BubbleService::class.java))
        // Registered only between onStart and onStop, so completions that arrive while the
        // activity is stopped aren't shown here.
        LocalBroadcastManager.getInstance(this).registerReceiver(campaignCompleted, IntentFilter(AppNotificationManager.ACTION_CAMPAIGN_COMPLETE))
    }

    /** Leaving the app while working leaves a bubble that brings it back (when drawing over apps is allowed). */
    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(campaignCompleted)
        // Needs both an online driver and permission to draw over other apps; otherwise no bubble
        // is started.
        if (ParseDriver.isOnline() && Settings.canDrawOverlays(this)) startService(Intent(this, BubbleService::class.java))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // These flags come from showMenu, whose invalidateOptionsMenu call makes this method run
        // again.
        menu.findItem(R.id.menuPartnerSession).isVisible = showPartnerSession
        menu.findItem(R.id.menuReportIncident).isVisible = showReportIncident
        menu.findItem(R.id.menuRidePreference).isVisible = showSpecificDestination
        menu.findItem(R.id.menuTaximeter).isVisible = showTaximeter
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The taximeter opens as a fragment, and known entries open activities. For ids missing
        // from menuScreens, the return inside the elvis leaves with the superclass's result
        // instead of true.
        if (item.itemId == R.id.menuTaximeter) openTaximeter()
        else open(menuScreens[item.itemId] ?: return super.onOptionsItemSelected(item))
        return true
    }

    /**
     * Resolved by class name under com.quaderio.ui; for example, "share.ShareActivity" opens
     * com.quaderio.ui.share.ShareActivity.
     */
    private fun open(screen: String) = startActivity(Intent().setClassName(this, "com.quaderio.ui.$screen"))

    //region HomeViewable

    override fun showTemporaryBlock(driver: ParseDriver, offlineRace: Boolean) {
        // Only an inactive driver gets the alert.
        if (!driver.isActive) showAlertMessage(R.string.home_blocked_message)
    }

    override fun showTemporaryBlockError() = showMessage(R.string.home_load_error)

    override fun showTerms(termsUseLink: String?, termsPrivacyLink: String?) {
        // The dialog can't be cancelled, so accepting is the only way out, and accepting confirms
        // the terms through the presenter. The links show as plain text, one per line, with null
        // ones left out.
        AlertDialog.Builder(this).setTitle(R.string.home_terms_title)
            .setMessage(listOfNotNull(termsUseLink, termsPrivacyLink).joinToString("\n"))
            .setCancelable(false)
            .setPositiveButton(R.string.home_terms_accept) { _, _ -> presenter.setTermsConfirmation() }
            .show()
    }

    override fun showTermsError() = showMessage(R.string.home_load_error)

    override fun showAds(ads: List<Publicity>) {
        // For each ad the presenter learns whether the latest popup is still showing; before any
        // popup, adsDialog is null and the flag is false.
        ads.forEach { presenter.loadAdsPopup(it, adsDialog?.isShowing == true) }
    }

    override fun showAdsPopup(ad: Publicity) {
        val image = ImageView(this)
        // Glide fills the dialog's image view once the image has loaded.
        Glide.with(this).load(ad.imagesUri).into(image)
        // Each popup replaces adsDialog, so only the newest one is tracked.
        adsDialog = AlertDialog.Builder(this).setView(image).setPositiveButton(android.R.string.ok, null).show()
    }

    /** The bank form, obligatory here: the config forces a bank account and the driver has none. */
    override fun showBanks(banks: ArrayList<Bank>) {
        Log.d(TAG, "showBanks: ${banks.size}")
        // At most one bank form; a repeated call while one is open does nothing.
        if (supportFragmentManager.findFragmentByTag(BankAccountFragment.TAG) != null) return
        supportFragmentManager.beginTransaction().add(android.R.id.content, BankAccountFragment.newInstance(banks, true), BankAccountFragment.TAG).commit()
    }

    override fun closeBankFragment() {
        supportFragmentManager.findFragmentByTag(BankAccountFragment.TAG)?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
    }

    override fun setDriversOnline(count: Int) {
        // Shares homeInfo with showDynamicCity; whichever runs last is the one shown.
        findViewById<TextView>(R.id.homeInfo).text = getString(R.string.home_drivers_online, count)
    }

    override fun showDynamicMapData(dynamicMapData: ArrayList<MapUtils.Dynamic>) {
        // Each call adds circles to those already on the map; before the map is ready nothing is
        // drawn.
        dynamicMapData.forEach { map?.addCircle(CircleOptions().center(it.point).radius(it.radius)) }
    }

    override fun showHeatMapData(heatMapData: ArrayList<LatLng>) {
        // Empty data is skipped because HeatmapTileProvider's builder throws when it has no
        // points.
        if (heatMapData.isEmpty()) return
        // Replaces the reference, so showHeatMapState acts only on the newest overlay; before the
        // map is ready this stays null.
        heatMapOverlay = map?.addTileOverlay(TileOverlayOptions().tileProvider(HeatmapTileProvider.Builder().data(heatMapData).build()))
    }

    override fun showDynamicCity(dynamicCity: MapUtils.DynamicCity) {
        findViewById<TextView>(R.id.homeInfo).text = getString(R.string.home_dynamic_city, dynamicCity.serviceName, dynamicCity.dynamicFee)
    }

    override fun showHeatMapState(hideHeatMap: Boolean) {
        // With no overlay yet this does nothing, and the state isn't kept for a later overlay.
        heatMapOverlay?.isVisible = !hideHeatMap
    }

    override fun showAcceptedRidesAlert() = showAlertMessage(R.string.home_accepted_rides_alert)

    override fun showNotAcceptedRidesAlert() = showAlertMessage(R.string.home_not_accepted_rides_alert)

    override fun showBankRegistration(config: AppConfig, bankData: Boolean) {
        if (config.forceBankRegistration && !bankData) showAlertMessage(R.string.home_bank_registration)
    }

    override fun showDriver(driver: ParseDriver) {
        findViewById<TextView>(R.id.homeDriverName).text = driver.name
        // Also refreshes the status texts and the foreground service through showStatus.
        showStatus(driver)
    }

    override fun showNoBalanceAlert() = showAlertMessage(R.string.home_no_balance_alert)

    override fun showLowBalanceAlert() = showAlertMessage(R.string.home_low_balance_alert)

    override fun showIncompleteRegistration() = showAlertMessage(R.string.home_incomplete_registration)

    override fun showInitError() = showMessage(R.string.home_load_error)

    /** One campaign opens its details, as the campaign notification does; otherwise the list. */
    override fun showCampaigns(campaignIds: ArrayList<String>) {
        // Exactly one id opens that campaign's details; zero ids or several open the list.
        if (campaignIds.size == 1) startActivity(Intent(this, CampaignDetailsActivity::class.java).putExtra("CAMPAIGN_KEY_ID", campaignIds[0]))
        else open("campaigns.CampaignsActivity")
    }

    override fun showCampaignsPopup() {
        AlertDialog.Builder(this).setMessage(R.string.home_campaigns_popup)
            .setPositiveButton(R.string.home_campaigns_see) { _, _ -> showCampaigns(ArrayList()) }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    override fun showMenu(showPartnerSession: Boolean, showSpecificDestination: Boolean, reportIncidentMessage: String, driver: ParseDriver) {
        this.showPartnerSession = showPartnerSession
        this.showSpecificDestination = showSpecificDestination
        // A message of only whitespace, such as " ", hides the report incident entry.
        showReportIncident = reportIncidentMessage.isNotBlank()
        // The taximeter entry follows the app config, not the presenter's arguments.
        showTaximeter = AppConfigManager.requireConfig().isTaximeterAvailable
        // Makes onPrepareOptionsMenu run again with the new flags.
        invalidateOptionsMenu()
    }

    override fun showTodayEarning(sessionManager: LocalStore, skipRidePrice: Boolean) {
        findViewById<TextView>(R.id.homeTodayEarning).apply {
            // skipRidePrice only hides the view; the text is still updated below.
            if (skipRidePrice) gone() else visible()
            // The stored daily total, in the device locale's currency format.
            text = getString(R.string.home_today_earning, NumberFormat.getCurrencyInstance().format(sessionManager.getTodayMoney()))
        }
    }

    override fun showTodayEarningError() = showMessage(R.string.home_load_error)

    override fun clearRides() {
        findViewById<TextView>(R.id.homeRide).gone()
    }

    override fun showState(sessionManager: LocalStore) {
        // A regular ride is looked up first, then a street ride; either one makes the ride
        // shortcut visible.
        val ride = sessionManager.getRide("currentRide") ?: sessionManager.getRide("currentTaximeterRide")
        findViewById<TextView>(R.id.homeRide).apply { if (ride == null) gone() else visible() }
    }

    override fun showResumeError() = showMessage(R.string.home_load_error)

    override fun showTermsConfirmationError() = showMessage(R.string.home_load_error)

    override fun showStatus(driver: ParseDriver) {
        val online = driver.isOnline()
        // Each online report starts the foreground service again; an offline report stops it.
        if (online) startWorkingService() else stopService(Intent(this, ForegroundService::class.java))
        findViewById<TextView>(R.id.homeStatus).setText(if (online) R.string.home_status_online else R.string.home_status_offline)
        findViewById<Button>(R.id.homeToggleStatus).setText(if (online) R.string.home_go_offline else R.string.home_go_online)
    }

    override fun showStatusError(e: Exception) = showMessage(R.string.home_status_error)

    override fun showLocationMode(isEnabled: Boolean) {
        // The location warning shows only while location is off.
        findViewById<TextView>(R.id.homeLocationOff).apply { if (isEnabled) gone() else visible() }
    }

    //endregion
}
