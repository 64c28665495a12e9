/*
 * Loads and saves the driver's description by fetching the driver through ParseDriver inside
 * coroutines started with Presenter's launch. Each result is passed to the view through
 * runOnMainThread. getDescription passes the fetched text to setDriverDescription, or on any
 * exception passes a load-error string resource to driverDescriptionError. saveDriverDescription
 * rejects blank input before fetching, then fetches, sets the text, saves and maps the SaveResult
 * to success or a save error.
 */
package com.quaderio.ui.driverdescription

import android.util.Log
import com.mobapps.driver.rubbex.R
import com.quaderio.core.ParseDriver
import com.quaderio.core.base.Presenter
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch

class DriverDescriptionPresenter(private val view: DriverDescriptionViewable) : Presenter() {

    companion object {
        private const val TAG = "DescriptionPresenter"
    }

    fun getDescription() {
        Log.d(TAG, "getDescription:")
        launch {
            try {
                val driver = ParseDriver.fetch()
                runOnMainThread {
                    view.setDriverDescription(driver.getDescription())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread {
                    view.driverDescriptionError(R.string.activity_driver_description_error_load)
                }
            }
        }
    }

    fun saveDriverDescription(message: String) {
        Log.d(TAG, "saveDriverDescription: message=${message}")
        launch {
            when {
                // isBlank is also true for an empty string, so both "" and "   " get the label
                // error without calling ParseDriver.fetch.
                message.isEmpty() || message.isBlank() -> {
                    runOnMainThread {
                        view.driverDescriptionError(R.string.activity_driver_description_error_label)
                    }
                    return@launch
                }
            }

            try {
                val driver = ParseDriver.fetch()
                driver.setDescription(message)
                // Only SaveResult.SUCCESS counts as saved. Any other result gets the same error
                // string as a thrown exception.
                val result = driver.save()
                runOnMainThread {
                    if (result == ParseDriver.SaveResult.SUCCESS) {
                        view.driverDescriptionSuccess(R.string.activity_driver_description_success_save)
                        Log.d(TAG, "saveDriverDescription: Description saved")
                    } else {
                        view.driverDescriptionError(R.string.activity_driver_description_error_save)
                        Log.d(TAG, "saveDriverDescription: Description unsaved")
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread {
                    view.driverDescriptionError(R.string.activity_driver_description_error_save)
                }
            }

        }

    }

}
