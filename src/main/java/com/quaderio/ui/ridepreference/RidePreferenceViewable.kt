/*
 * Declares what RidePreferencePresenter can ask of the preference screen: show the count limit,
 * show the preference, show errors, and open the address search.
 */
package com.quaderio.ui.ridepreference

import androidx.annotation.StringRes
import com.quaderio.data.RidePreference

interface RidePreferenceViewable {
    fun setCountLimit(limit: Int)
    fun showPreference(preference: RidePreference, limit: Int)
    fun showLoadError()
    fun openAddressSearch()
    fun showMessage(@StringRes message: Int)
}
