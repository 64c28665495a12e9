/*
 * Lets the driver choose a navigation app and check the overlay permission. A tap on the GPS row
 * opens a dialog of app names. The index of the tapped name picks the matching entry from a
 * parallel array of package names, and that entry goes to SettingsPresenter. The presenter later
 * calls closeDefaultGPSDialog, which dismisses the dialog kept in gpsDialog.
 */
package com.quaderio.ui.settings

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.mobapps.driver.rubbex.R

/** The navigation app used for routes and the overlay permission of the floating bubble. */
class SettingsFragment : Fragment(), SettingsViewable {

    /**
     * The hosting activity implements this to run the overlay check. If the activity does not
     * implement it, the overlay row does nothing.
     */
    interface InteractionListener {
        fun checkOverlayPermission(): Boolean
    }

    companion object {
        fun newInstance() = SettingsFragment()
    }

    private val presenter = SettingsPresenter(this)
    /**
     * Holds the last dialog shown so the presenter can close it. It is null until the first tap.
     */
    private var gpsDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.settingsGpsApp).setOnClickListener {
            // settings_gps_app_packages must match settings_gps_app_names in order and length,
            // because the index of the tapped name selects the package.
            val packages = resources.getStringArray(R.array.settings_gps_app_packages)
            gpsDialog = AlertDialog.Builder(requireContext()).setTitle(R.string.settings_gps_app)
                .setItems(R.array.settings_gps_app_names) { _, which -> presenter.setDefaultGPSApp(packages[which]) }
                .show()
        }
        view.findViewById<View>(R.id.settingsOverlay).setOnClickListener {
            // No request needed: the permission is there already.
            if ((activity as? InteractionListener)?.checkOverlayPermission() == false)
                Toast.makeText(requireContext(), R.string.settings_overlay_granted, Toast.LENGTH_SHORT).show()
        }
    }

    override fun closeDefaultGPSDialog() {
        gpsDialog?.dismiss()
    }
}
