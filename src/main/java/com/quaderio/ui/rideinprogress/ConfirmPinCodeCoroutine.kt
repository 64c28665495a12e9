/*
 * Suspending check of the pin code the driver entered against the current ride's pin code. A match
 * clears the presenter's pin-code flag and calls nextStep. A mismatch posts ShowPinCodeWrong to
 * the main thread; a missing pin code or any exception posts ShowPinCodeValidateFail.
 */
package com.quaderio.ui.rideinprogress

import android.util.Log
import com.quaderio.core.AppConfigManager
import com.quaderio.core.RideManager
import com.quaderio.utils.runOnMainThread

class ConfirmPinCodeCoroutine(
    private val enteredPinCode: String,
    private val presenter: RideInProgressPresenter
) {
    suspend fun run() {
        // Read outside the try, so anything requireConfig throws reaches the caller instead of the
        // error message.
        val simpleRideButton = AppConfigManager.requireConfig().simpleRideButton
        try {
            val ridePinCode = RideManager.currentRide?.pinCode
                ?: throw Exception("Pin code not found")
            Log.d("RideInProgressPresenter", "confirmPinCode: validating entered pin code")
            if (ridePinCode == enteredPinCode) {
                presenter.checkForPinCode = false
                presenter.nextStep()
            } else {
                runOnMainThread(ShowPinCodeWrong(presenter, simpleRideButton))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            runOnMainThread(ShowPinCodeValidateFail(presenter, simpleRideButton))
        }
    }
}
