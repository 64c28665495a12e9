/*
 * Hosts SettingsFragment in settingsFrame and acts as its InteractionListener, answering the
 * fragment's overlay-permission check; the up arrow acts as back.
 */
package com.quaderio.ui.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.mobapps.driver.rubbex.R
import com.quaderio.core.PermissionManager

class SettingsActivity : AppCompatActivity(), SettingsFragment.InteractionListener {

    /**
     * Returns true after opening the overlay permission screen when the permission is still
     * needed, and false when nothing is required.
     */
    override fun checkOverlayPermission(): Boolean {
        val permissionManager = PermissionManager(this)

        if (permissionManager.requireOverlayPermission()) {
            permissionManager.openOverlayPermission()
            return true
        }

        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        // configura action bar
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // This runs on every onCreate, including recreation, so a fresh fragment replaces whatever
        // the frame held.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.settingsFrame, SettingsFragment.newInstance(), SettingsFragment::class.java.javaClass.simpleName)
                .commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
