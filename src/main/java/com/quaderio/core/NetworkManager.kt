/*
 * Turns ConnectivityManager callbacks for one network request into a single connected or
 * disconnected signal for its NetworkObserver. It keeps the networks reported as available and
 * reports true for each new one. It reports false on a loss only once none remain. On M and later,
 * capability changes report connected only when the network is validated.
 */
package com.quaderio.core

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class NetworkManager(private val observer: NetworkObserver) : ConnectivityManager.NetworkCallback() {

    /**
     * Networks currently seen as available, so losing one of several does not report a disconnect.
     */
    private val networks = ArrayList<Network>()
    companion object {
        private const val TAG = "NetworkManager"
    }
    interface NetworkObserver {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    override fun onAvailable(network: Network) {
        Log.d(TAG, "onAvailable: The default network is now: $network")
        networks.add(network)
        Log.d(TAG, "networks Available-> $networks")
        observer.onNetworkConnectionChanged(true)
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        Log.d(TAG, "onCapabilitiesChanged: The default network changed capabilities: $networkCapabilities")
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val isConnected = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            Log.d(TAG, "onCapabilitiesChanged: isConnected:$isConnected")
            observer.onNetworkConnectionChanged(isConnected)
        }
        super.onCapabilitiesChanged(network, networkCapabilities)
    }

    override fun onLost(network: Network) {
        Log.d(TAG, "onLost: The application no longer has a default network. The last default network was $network")
        networks.remove(network)
        Log.d(TAG, "onLost: lost: $network Available:$networks")
        // For example, with WiFi and cellular both available, losing WiFi leaves one entry and
        // sends nothing.
        if(networks.size == 0) {
            observer.onNetworkConnectionChanged(false)
        }
    }

    /**
     * Called when no network matching the request could be found, which is reported as
     * disconnected.
     */
    override fun onUnavailable() {
        observer.onNetworkConnectionChanged(false)
    }
}
