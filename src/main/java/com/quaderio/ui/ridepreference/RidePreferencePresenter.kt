/*
 * Presenter for the driver's ride preference screen: it loads the stored preference, marks it used
 * once its end time has passed, gates the address search on a usage count limit from the app
 * config, and saves the end time, on/off state and address. Each operation fetches the config and
 * driver state inside a coroutine from launch, then hands results to the view through
 * runOnMainThread. The newAddress field links the calls: setNewAddress stores a picked place,
 * onResume shows its description, and saveChanges writes it into the preference and clears it once
 * the save succeeds.
 */
package com.quaderio.ui.ridepreference

import android.util.Log
import com.mobapps.driver.rubbex.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.ParseDriver
import com.quaderio.core.base.Presenter
import com.quaderio.data.Place
import com.quaderio.data.RidePreference
import com.quaderio.utils.TimeUtils
import com.quaderio.utils.runOnMainThread
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

class RidePreferencePresenter(private val view: RidePreferenceViewable) : Presenter() {
    companion object {
        private const val TAG = "RidePreferencePresenter"
    }

    /**
     * Place picked but not yet saved; null means the driver has made no new pick since the last
     * successful save.
     */
    private var newAddress: Place? = null

    fun onResume() {
        Log.d(TAG, "onResume:")

        launch {
            try {
                val config = AppConfigManager.requireConfig()
                val ridePreferenceCountLimit = config.ridePreferenceCountLimit

                val preference = ParseDriver.fetch().ridePreference

                // With no stored preference the view gets only the count limit, so it has no
                // preference to display.
                if (preference == null) {
                    runOnMainThread {
                        view.setCountLimit(ridePreferenceCountLimit)
                    }
                    return@launch
                }

                // endHour holds epoch milliseconds; it passes through TimeUtils.toLocal before
                // being compared with the current time.
                val endTime = TimeUtils.toLocal(Date(preference.endHour))
                Log.d(TAG, "onResume: endTime:$endTime")

                // An expired preference is flagged used and saved, but it is still passed to the
                // view below.
                if (Date().after(endTime)) {
                    Log.d(TAG, "onResume: ride preference expired")
                    preference.used = true
                    ParseDriver.fetch().saveRidePreference()
                }

                // The pending pick changes only the displayed address; nothing here saves it.
                newAddress?.let {
                    preference.address = it.description
                }

                runOnMainThread {
                    view.showPreference(preference, ridePreferenceCountLimit)
                }

            } catch (e: Exception) {
                // Any failure in the config lookup, the fetch or the expiry save ends in the load
                // error view.
                Log.d(TAG, "onResume Exception:" + e.message)
                e.printStackTrace()
                runOnMainThread {
                    view.showLoadError()
                }
            }
        }
    }

    fun requireNewAddress() {
        Log.d(TAG, "requireNewAddress:")

        launch {
            try {
                val config = AppConfigManager.requireConfig()
                val ridePreferenceCountLimit = config.ridePreferenceCountLimit

                val ridePreference = ParseDriver.fetch().ridePreference
                // Search is allowed when no preference exists or its count is below the limit.
                // With a limit of 3, a count of 3 blocks the search.
                val canSearch = (ridePreference == null) || (ridePreference.count < ridePreferenceCountLimit)

                runOnMainThread {
                    if (canSearch) view.openAddressSearch()
                    else view.showMessage(R.string.activity_ride_preference_address_search_not_available_message)
                }

            } catch (e: Exception) {
                Log.d(TAG, "requireNewAddress Exception:" + e.message)
                e.printStackTrace()
                runOnMainThread {
                    view.showMessage(R.string.activity_ride_preference_address_search_open_fail)
                }
            }
        }
    }

    fun saveChanges(endTime: Calendar, enable: Boolean) {
        Log.d(TAG, "saveChanges: enable:$enable" +
                " hour:" + endTime.get(Calendar.HOUR_OF_DAY) +
                " minute:" + endTime.get(Calendar.MINUTE))

        // An enabled preference must end at least five minutes from now
        val nowWithGap = Calendar.getInstance().let {
            // Example: at 10:00 this gives 10:05, so an end time of 10:05 is rejected and 10:06 is
            // accepted.
            return@let Date(it.timeInMillis + 5 * 60 * 1000)
        }

        // The check applies only when enabling, so disabling accepts any end time. The message is
        // shown directly, without runOnMainThread, because this runs before the coroutine starts.
        if (endTime.time.time <= nowWithGap.time && enable) {
            view.showMessage(R.string.activity_ride_preference_end_time_wrong)
            return
        }

        launch {
            try {
                val config = AppConfigManager.requireConfig()
                val ridePreferenceCountLimit = config.ridePreferenceCountLimit

                // A missing preference is replaced by a fresh RidePreference, which the save below
                // stores.
                val preference = ParseDriver.fetch().ridePreference ?: RidePreference()

                newAddress?.let {
                    // A pick without a location throws, so the catch shows the save-fail message
                    // and newAddress stays set.
                    val location = it.location ?: throw Exception("Location Invalid")

                    preference.lat = location.latitude
                    preference.lng = location.longitude
                    preference.address = it.description

                    // The count stops at the limit: with a limit of 3, a count of 2 becomes 3, and
                    // a count of 3 stays 3.
                    if (preference.count < ridePreferenceCountLimit) {
                        preference.count += 1
                    }
                } ?: run {
                    // Check for empty address
                    if (preference.address.isBlank()) {
                        runOnMainThread { view.showMessage(R.string.activity_ride_preference_address_not_defined) }
                        return@launch
                    }
                }

                // A disabled preference is stored as used.
                preference.used = !enable

                // If TimeUtils.utcTime returns null, either hour falls back to the current time.
                preference.startHour = TimeUtils.utcTime(Date())?.time ?: Date().time
                preference.endHour = TimeUtils.utcTime(endTime.time)?.time ?: Date().time

                val driverState = ParseDriver.fetch()
                driverState.ridePreference = preference
                val result = driverState.saveRidePreference()

                if (result != ParseDriver.SaveResult.SUCCESS) {
                    // Treating a non-SUCCESS result as an exception sends it to the fail message
                    // and skips clearing newAddress.
                    throw Exception("save fail")
                }
                // The picked address is stored now; a later save without a new pick must not count it again.
                newAddress = null

                runOnMainThread {
                    view.showMessage(R.string.activity_ride_preference_update_save_success)
                    view.showPreference(preference, ridePreferenceCountLimit)
                }

            } catch (e: Exception) {
                Log.d(TAG, "requireNewAddress Exception:" + e.message)
                e.printStackTrace()
                runOnMainThread {
                    view.showMessage(R.string.activity_ride_preference_update_save_fail)
                }
            }
        }
    }

    fun setNewAddress(place: Place) {
        Log.d(TAG, "setNewAddress:")
        // Only stores the place. The preference changes when saveChanges runs.
        this.newAddress = place
    }
}
