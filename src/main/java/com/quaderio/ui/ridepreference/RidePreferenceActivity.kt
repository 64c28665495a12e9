/*
 * Edits the driver's ride preference through RidePreferencePresenter and shows what the presenter
 * returns through the RidePreferenceViewable calls. Tapping the address asks the presenter, which
 * calls back openAddressSearch. The chosen Place comes back in onActivityResult and goes to the
 * presenter through passValue. Save builds today's date at the picked hour and minute and sends it
 * with the switch state. The presenter is told on every onResume, including the one after
 * returning from the search.
 */
package com.quaderio.ui.ridepreference

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.TimePicker
import com.mobapps.driver.rubbex.R
import com.quaderio.data.Place
import com.quaderio.data.RidePreference
import com.quaderio.ui.base.BaseActivity
import com.quaderio.ui.search.SimpleSearchActivity
import com.quaderio.utils.TimeUtils
import java.util.Calendar
import java.util.Date

/**
 * The specific destination: an address (picked in the address search, which answers with RESULT_OK
 * and the Place under "address"), until which time today, and whether it is on.
 */
class RidePreferenceActivity : BaseActivity(), RidePreferenceViewable, SimpleSearchActivity.InteractionListener {

    companion object {
        private const val TAG = "RidePreferenceActivity"
        private const val SEARCH_REQUEST = 1
    }

    /**
     * Created with the activity as its view, before onCreate runs.
     */
    private val presenter = RidePreferencePresenter(this)
    /**
     * The view is looked up again on every access, so it is only usable after setContentView.
     */
    private val endTime get() = findViewById<TimePicker>(R.id.ridePreferenceEndTime)
    private val enable get() = findViewById<CompoundButton>(R.id.ridePreferenceEnable)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ride_preference)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        endTime.setIs24HourView(true)
        findViewById<TextView>(R.id.ridePreferenceAddress).setOnClickListener { presenter.requireNewAddress() }
        findViewById<TextView>(R.id.ridePreferenceSave).setOnClickListener {
            // The date is today at the picker's hour and minute with seconds at 0, while
            // milliseconds keep the current value. For example, 18:30 picked at 09:12:45.678 gives
            // today 18:30:00.678.
            val end = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, endTime.hour)
                set(Calendar.MINUTE, endTime.minute)
                set(Calendar.SECOND, 0)
            }
            presenter.saveChanges(end, enable.isChecked)
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Before a preference is shown, the count reads as 0 out of the limit.
     */
    override fun setCountLimit(limit: Int) = showCount(0, limit)

    override fun showPreference(preference: RidePreference, limit: Int) {
        Log.d(TAG, "showPreference: ${preference.address}")
        // A blank address leaves the label's current text untouched.
        if (preference.address.isNotBlank()) findViewById<TextView>(R.id.ridePreferenceAddress).text = preference.address
        // Inverted: the switch is on while the preference is not marked used.
        enable.isChecked = !preference.used
        // endHour is read as epoch milliseconds and passed through TimeUtils.toLocal. A value of 0
        // or below leaves the picker at its current time.
        if (preference.endHour > 0) Calendar.getInstance().apply { time = TimeUtils.toLocal(Date(preference.endHour)) }.let {
            endTime.hour = it.get(Calendar.HOUR_OF_DAY)
            endTime.minute = it.get(Calendar.MINUTE)
        }
        showCount(preference.count, limit)
    }

    private fun showCount(count: Int, limit: Int) {
        findViewById<TextView>(R.id.ridePreferenceCount).text = getString(R.string.activity_ride_preference_count, count, limit)
    }

    override fun showLoadError() = showMessage(R.string.activity_ride_preference_load_error)

    /**
     * The answer arrives in onActivityResult under SEARCH_REQUEST.
     */
    override fun openAddressSearch() = startActivityForResult(Intent(this, SimpleSearchActivity::class.java), SEARCH_REQUEST)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled searches, other request codes and results without an "address" extra are
        // ignored.
        if (requestCode == SEARCH_REQUEST && resultCode == RESULT_OK) data?.getParcelableExtra<Place>("address")?.let(::passValue)
    }

    /** Shown by the onResume that follows; stored with the next save. */
    override fun passValue(place: Place) = presenter.setNewAddress(place)

    override fun onSupportNavigateUp(): Boolean {
        // The Up arrow behaves exactly like the back button.
        onBackPressed()
        return true
    }
}
