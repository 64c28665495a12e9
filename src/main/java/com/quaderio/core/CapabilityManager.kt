/*
 * Tracks network connectivity, airplane mode, location provider state and the mock-location
 * setting in one process-wide object, and passes changes on to registered observers. The first
 * call to get with a context builds the instance and runs initialize, which registers a network
 * callback through NetworkManager and reads the starting airplane, location and mock-location
 * values. After that, system broadcasts arrive through onReceive and go to handlers that update
 * the public flags before notifying observers. Network changes come back from NetworkManager
 * through onNetworkConnectionChanged. The observer set lives in the companion, so registrations
 * are shared by whichever instance sends notifications.
 */
package com.quaderio.core

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.provider.Settings
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

@SuppressLint("StaticFieldLeak")
class CapabilityManager : BroadcastReceiver(), NetworkManager.NetworkObserver, CoroutineScope {

    /**
     * Coroutines launched from this scope run on the main thread, and the SupervisorJob keeps one
     * failing child from cancelling the others.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    private var connectivityManager: ConnectivityManager? = null
    private lateinit var networkRequest: NetworkRequest

    /**
     * Last connection state reported through NetworkManager, compared with each new report so
     * observers hear only real changes.
     */
    var isNetworkConnected: Boolean = false

    var airplaneMode: Boolean = false
    var locationEnabled: Boolean = false
    var locationHighAccuracyMode: Boolean = false
    var isMockLocationEnabled: Boolean = false

    companion object {

        private const val TAG = "CapabilityManager"

        private var instance: CapabilityManager? = null
        /**
         * LinkedHashSet ignores duplicate registrations and notifies observers in the order they
         * were registered.
         */
        private val observers = LinkedHashSet<CapabilityObserver>()


        /**
         * The context is needed only on the first call, which creates and initializes the
         * instance; later calls ignore it. Calling with no context before an instance exists
         * throws.
         */
        fun get(context: Context? = null): CapabilityManager {
            if (instance == null) {
                if (context == null) throw Error("Providers")
                instance = CapabilityManager()
                instance?.initialize(context)
            }
            return instance as CapabilityManager
        }

        fun registerObserver(capabilityObserver: CapabilityObserver){
            observers.add(capabilityObserver)
        }

        fun unregisterObserver(capabilityObserver: CapabilityObserver){
            observers.remove(capabilityObserver)
        }
    }

    interface CapabilityObserver {
        fun onNetworkConnectionChanged(isConnected: Boolean, airplaneMode: Boolean)
        fun onAirplaneModeChanged(isEnabled: Boolean)
        fun onTimeChange()
        fun onLocationModeChanged(isEnabled: Boolean, isHighAccuracyMode: Boolean)
    }


    fun initialize(context: Context) {

        // The request requires internet capability, and on M and later also validation; the two
        // transport types let either cellular or WiFi networks match.
        val networkRequestBuilder = NetworkRequest.Builder()
        networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        networkRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        networkRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)

        networkRequest = networkRequestBuilder.build()

        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The new NetworkManager holds this object as its observer, so its callback events land in
        // onNetworkConnectionChanged below.
        connectivityManager?.registerNetworkCallback(networkRequest, NetworkManager(this))

        // Any nonzero value counts as enabled; the default 0 applies when the setting is absent.
        @Suppress("DEPRECATION")
        airplaneMode = Settings.System.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

        // Reuses the broadcast handler to load the location flags, so any observers already
        // registered are notified at this point too.
        handleProvidersChangedAction(context)

        isMockLocationEnabled = isMockLocationEnabled(context)
    }

    /**
     * Only the three listed actions change state; any other action is logged and otherwise
     * ignored.
     */
    override fun onReceive(context: Context, intent: Intent) {
        Log.d(TAG, "onReceive: action=" + intent.action)

        when (intent.action) {
            LocationManager.PROVIDERS_CHANGED_ACTION -> {
                handleProvidersChangedAction(context)
            }
            Intent.ACTION_AIRPLANE_MODE_CHANGED -> {
                handleAirplaneModeChangedAction(intent)
            }
            Intent.ACTION_TIME_TICK -> {
                handleTimeChangeAction(intent)
            }
        }
    }

    private fun handleAirplaneModeChangedAction(intent: Intent) {
        // Reads the boolean "state" extra; an intent without extras leaves airplane mode false.
        airplaneMode = intent.extras?.getBoolean("state") ?: false

        Log.d(TAG, "handleAirplaneModeChangedAction: airplaneMode=$airplaneMode")

        observers.forEach { capabilityObserver ->
            capabilityObserver.onAirplaneModeChanged(airplaneMode)
        }
    }

    private fun handleProvidersChangedAction(context: Context){

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

        if (locationManager != null) {
            // Enabled depends only on GPS, while high accuracy needs both GPS and network
            // providers; for example, GPS on and network off gives true and false. Without a
            // LocationManager the previous values stay.
            this.locationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            this.locationHighAccuracyMode = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

        isMockLocationEnabled = isMockLocationEnabled(context)

        Log.d(TAG, "handleProvidersChangedAction: isMockLocationEnabled=$isMockLocationEnabled locationEnabled=$locationEnabled locationHighAccuracyMode=$locationHighAccuracyMode")

        observers.forEach { capabilityObserver ->
            capabilityObserver.onLocationModeChanged(locationEnabled, locationHighAccuracyMode)
        }
    }

    /**
     * Observers get a bare notification with no time value, once per received tick broadcast.
     */
    private fun handleTimeChangeAction(intent: Intent) {
        Log.d(TAG, "handleTimeChangeAction")
        observers.forEach { capabilityObserver ->
            capabilityObserver.onTimeChange()
        }
    }

    // The mock location setting only exists before Android M; later versions always report false
    @Suppress("DEPRECATION")
    private fun isMockLocationEnabled(context: Context): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            && Settings.Secure.getString(context.contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION) != "0"

    /**
     * With a stored false, a report of true notifies observers, but a repeated true does not. The
     * stored value changes only after notifying, so observers reading isNetworkConnected during
     * the callback still see the old state.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        Log.d(TAG, "onNetworkConnectionChanged: isConnected:$isConnected")
        if (isConnected != isNetworkConnected) {
            observers.forEach { capabilityObserver ->
                capabilityObserver.onNetworkConnectionChanged(isConnected, airplaneMode)
            }
        }
        isNetworkConnected = isConnected
    }

    fun currentNetworkIsWifi(): Boolean {
        // On M and later, WiFi is judged by the active network's transport; older versions use the
        // deprecated network type. A missing manager, active network or info yields false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities = connectivityManager?.getNetworkCapabilities(connectivityManager?.activeNetwork)
            return if (networkCapabilities != null) networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) else false
        }else{
            @Suppress("DEPRECATION")
            return connectivityManager?.activeNetworkInfo?.let { it.type == ConnectivityManager.TYPE_WIFI } ?: false
        }
    }

}
