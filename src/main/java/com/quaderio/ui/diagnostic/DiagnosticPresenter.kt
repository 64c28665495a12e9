/*
 * Runs each DiagnosticType's check in a coroutine of the Presenter base, sending every status
 * change to the view through runOnMainThread. All rows appear as WAITING first, then each row
 * shows LOADING and its outcome, then the overall result. The finished and exitAsked flags, set by
 * the run and by back presses, decide whether Back leaves or asks.
 */
package com.quaderio.ui.diagnostic

import android.util.Log
import androidx.annotation.StringRes
import com.mobapps.driver.rubbex.R
import com.quaderio.core.CapabilityManager
import com.quaderio.core.ParseDriver
import com.quaderio.core.base.Presenter
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch

/** Runs the checks one after the other; Back asks once before leaving while they run. */
class DiagnosticPresenter(private val view: DiagnosticViewable) : Presenter() {

    companion object {
        private const val TAG = "DiagnosticPresenter"
    }

    enum class DiagnosticStatus(@StringRes val labelRes: Int) {
        WAITING(R.string.activity_diagnostic_status_waiting),
        LOADING(R.string.activity_diagnostic_status_loading),
        SUCCESS(R.string.activity_diagnostic_status_success),
        FAIL(R.string.activity_diagnostic_status_fail)
    }

    /**
     * Declaration order is the run order (INTERNET, LOCATION, SERVER); a new entry joins both the
     * initial list and the loop.
     */
    enum class DiagnosticType(@StringRes val titleRes: Int, @StringRes val messageRes: Int, val check: suspend () -> Boolean) {
        INTERNET(R.string.activity_diagnostic_internet_title, R.string.activity_diagnostic_internet_message, { CapabilityManager.get().isNetworkConnected }),
        LOCATION(R.string.activity_diagnostic_location_title, R.string.activity_diagnostic_location_message, { CapabilityManager.get().locationEnabled }),
        /**
         * The server check passes whenever ParseDriver.fetch returns; if it throws, start records
         * FAIL.
         */
        SERVER(R.string.activity_diagnostic_server_title, R.string.activity_diagnostic_server_message, { ParseDriver.fetch(); true })
    }

    data class Diagnostic(val type: DiagnosticType, val status: DiagnosticStatus)

    /**
     * Both flags only go from false to true, so once either is set, Back leaves without asking.
     */
    private var finished = false
    private var exitAsked = false

    fun start() {
        launch {
            runOnMainThread { view.showAllDiagnostics(DiagnosticType.values().map { Diagnostic(it, DiagnosticStatus.WAITING) }) }
            // Starts as SUCCESS and turns FAIL if any single check fails.
            var result = DiagnosticStatus.SUCCESS
            for (type in DiagnosticType.values()) {
                runOnMainThread { view.updateDiagnosticStatus(Diagnostic(type, DiagnosticStatus.LOADING)) }
                // A check that throws counts as false, so one failure never stops the checks after
                // it.
                val status = if (runCatching { type.check() }.getOrDefault(false)) DiagnosticStatus.SUCCESS else DiagnosticStatus.FAIL
                Log.d(TAG, "start: ${type.name} $status")
                // For example, INTERNET failing while LOCATION and SERVER pass still gives an
                // overall FAIL.
                if (status == DiagnosticStatus.FAIL) result = status
                runOnMainThread { view.updateDiagnosticStatus(Diagnostic(type, status)) }
            }
            // Set before the overall result is shown, so any Back from then on leaves directly.
            finished = true
            runOnMainThread { view.showDiagnosticAllStatus(result) }
        }
    }

    fun handleBackPress() {
        // The first Back during the run shows the dialog; a second Back, or any Back after the
        // run, goes home.
        if (finished || exitAsked) return view.backToHome()
        exitAsked = true
        view.showConfirmExitDialog()
    }
}
