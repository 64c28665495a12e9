package com.quaderio.core.base

import com.quaderio.core.CapabilityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Base of the presenters. `launch {}` runs off the main thread (IO); results go back to the view
 * with runOnMainThread. The capability callbacks do nothing unless a presenter overrides them.
 */
abstract class Presenter : CoroutineScope, CapabilityManager.CapabilityObserver {

    /** SupervisorJob keeps one failing launch from cancelling the presenter's other work. */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    override fun onNetworkConnectionChanged(isConnected: Boolean, airplaneMode: Boolean) {}
    override fun onAirplaneModeChanged(isEnabled: Boolean) {}
    override fun onTimeChange() {}
    override fun onLocationModeChanged(isEnabled: Boolean, isHighAccuracyMode: Boolean) {}
}
