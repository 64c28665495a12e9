/*
 * Lets the user pick a place by panning a map and returns it to the caller. Whenever the camera
 * stops, the screen shows a loading state and asks the presenter to reverse-geocode the camera
 * centre. The presenter answers through showAddress or showErrorAlert, and either one restores the
 * Continue label. The only shared state is the address field: showAddress replaces it, and
 * Continue returns whatever it holds in the result Intent, then finishes.
 */
package com.quaderio.ui.searchonmap

import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.mobapps.driver.rubbex.R
import com.quaderio.core.AppLocationManager
import com.quaderio.data.Place
import com.quaderio.utils.LogManager
import com.quaderio.utils.fadeIn
import com.quaderio.utils.fadeOut
import com.quaderio.utils.isActivityAlive
import java.util.Locale

class SearchOnMap : AppCompatActivity(), SearchOnMapViewable, OnMapReadyCallback {
    private var map: GoogleMap? = null
    /**
     * Keeps the map for later use. If the camera target is still at 0,0, it jumps to the last
     * known location at zoom 15.5 and starts a lookup there. It then registers the idle listener
     * so that every later pan starts a new lookup, and applies the raw map style.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        Log.d(TAG, "onMapReady")
        map = googleMap
        map?.let { map ->
            val target = map.cameraPosition.target
            // Center on the last known location when the camera has no position yet
            if (target.latitude == 0.0 && target.longitude == 0.0) {
                // When no last location is known, the camera stays where it is and no lookup
                // starts until the first idle event.
                AppLocationManager.getLastLocation()?.let { location ->
                    val latLng = LatLng(location.latitude, location.longitude)
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.5f))
                    // The loading state is shown before the lookup, because the presenter's
                    // callback is what hides it again.
                    showLoadingButton()
                    presenter.updateAddress(latLng)
                }
            }
            map.setOnCameraIdleListener {
                onCameraIdle(map)
            }
            map.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    this,
                    R.raw.style_maps
                )
            )
        }
    }

    private lateinit var presenter: SearchOnMapPresenter
    /**
     * Starts as a Place of empty strings, so pressing Continue before any lookup succeeds returns
     * that. Only showAddress replaces it, so after a failed lookup it keeps the last good address.
     */
    private var address: Place = Place("", "", "", "")
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate")
        LogManager.log("search_on_map", emptyMap())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_on_map)
        (supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment?)?.getMapAsync(
            this
        )
        // The presenter reports back through this activity, which implements SearchOnMapViewable.
        // The Geocoder uses the device locale for its address text.
        presenter = SearchOnMapPresenter(
            this,
            Geocoder(this, Locale.getDefault())
        )
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.activity_search_on_map_title)
        }
        findViewById<CardView>(R.id.btnContinue)?.apply {
            setOnClickListener {
                onContinueClicked(it)
            }
        }
    }

    private fun onContinueClicked(view: View) {
        Log.d(TAG, "btnContinue.setOnClickListener")
        setResult()
    }

    /**
     * Returns true for every item, so any menu item counts as handled. Only home does anything,
     * and it acts like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.d(TAG, "onOptionsItemSelected")
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * Runs after each pan or zoom settles and geocodes the point now at the centre of the map.
     */
    private fun onCameraIdle(googleMap: GoogleMap) {
        showLoadingButton()
        val target = googleMap.cameraPosition.target
        presenter.updateAddress(target)
    }

    /**
     * The caller receives the chosen Place under the extra key "address" with RESULT_OK. The
     * activity then closes.
     */
    private fun setResult() {
        Log.d(TAG, "setResult address:$address")
        val intent = Intent()
        intent.putExtra("address", address)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Resets the address text to the unnamed-road string and swaps the Continue label for the
     * loading animation. The state lasts until showAddress or showErrorAlert calls
     * hideLoadingButton.
     */
    private fun showLoadingButton() {
        Log.d(TAG, "showLoadingButton")
        findViewById<TextView>(R.id.textAddress)?.apply {
            text = getString(R.string.activity_search_on_map_unnamed_road)
        }
        findViewById<LottieAnimationView>(R.id.loadingAnimation)?.apply {
            fadeIn()
        }
        findViewById<TextView>(R.id.textContinue)?.apply {
            fadeOut()
        }
    }

    fun hideLoadingButton() {
        Log.d(TAG, "hideLoadingButton")
        findViewById<LottieAnimationView>(R.id.loadingAnimation)?.apply {
            fadeOut()
        }
        findViewById<TextView>(R.id.textContinue)?.apply {
            fadeIn()
        }
    }

    /**
     * The Place is stored before its description is displayed, so Continue always returns the
     * address that is on screen.
     */
    override fun showAddress(address: Place) {
        Log.d(TAG, "showAddress address:$address")
        hideLoadingButton()
        this.address = address
        findViewById<TextView>(R.id.textAddress)?.apply {
            text = address.description
        }
    }

    private var alertDialog: AlertDialog? = null

    override fun showErrorAlert() {
        Log.d(TAG, "showErrorAlert:")
        // The lookup has ended, so Continue comes back with the last address.
        hideLoadingButton()
        // The dialog is only built while isActivityAlive(this) holds.
        if (isActivityAlive(this)) {
            // If several lookups fail in a row, this keeps a second dialog from stacking on one
            // already showing.
            if (alertDialog?.isShowing == true) return
            alertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.activity_search_on_map_general_error_title)
                .setMessage(R.string.activity_search_on_map_general_error_message)
                .setPositiveButton(
                    getString(R.string.activity_search_on_map_general_error_ok),
                    null
                ).setCancelable(false)
                .create()
            alertDialog?.show()
        }
    }

    companion object {
        const val TAG = "SearchOnMap"
    }
}
