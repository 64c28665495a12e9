/*
 * Loads the driver's rides for a 30-day window and lists them. When the view is created, a
 * coroutine on the IO dispatcher runs two queries that differ only in their first flag. It merges
 * and sorts the results, then hands them to the main thread through runOnMainThread. showRides
 * fills the RecyclerView and toggles the empty label. A tap is forwarded to the host activity,
 * which onAttach picks up as InteractionListener when it implements it.
 */
package com.quaderio.ui.ridehistory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobapps.driver.rubbex.R
import com.quaderio.data.ParseRide
import com.quaderio.data.findRidesByPeriodAndPaymentMethod
import com.quaderio.partners.RidesHistoryAdapter
import com.quaderio.partners.TabFragmentViewPagerAdapter
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

/** The driver's rides (app and taximeter) of the last 30 days, newest first; a tap opens the ride's details in the host. */
class RideHistoryFragment : Fragment(), TabFragmentViewPagerAdapter.TabFragment, RidesHistoryAdapter.OnItemClickListener {

    interface InteractionListener {
        fun onOpenRideDetails(ride: ParseRide, isFromTodaySummary: Boolean)
    }

    /**
     * Null when the host does not implement InteractionListener, or after onDetach; taps are then
     * ignored.
     */
    private var listener: InteractionListener? = null

    override fun getTitle() = R.string.ride_history_fragment_title

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? InteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_ride_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load runs once per view creation. The screen only shows data once the result is
        // posted back to the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val end = Calendar.getInstance().time
                // The window is 30 days back at the current time of day. For example, 10:00 on the
                // 31st gives 10:00 on the 1st.
                val begin = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -30) }.time
                // Both result lists are concatenated before sorting. sortedByDescending puts the
                // newest createdAt first, and any null createdAt goes last.
                val rides = ParseRide.findRidesByPeriodAndPaymentMethod(false, null, begin, end) +
                        ParseRide.findRidesByPeriodAndPaymentMethod(true, null, begin, end)
                runOnMainThread { showRides(ArrayList(rides.sortedByDescending { it.createdAt })) }
            } catch (e: Exception) {
                e.printStackTrace()
                // If the fragment is no longer attached, context is null and no toast is shown.
                runOnMainThread { context?.let { Toast.makeText(it, R.string.ride_history_fragment_load_error, Toast.LENGTH_LONG).show() } }
            }
        }
    }

    private fun showRides(rides: ArrayList<ParseRide>) {
        // If the view was destroyed before the load finished, the result is dropped.
        val view = view ?: return
        view.findViewById<TextView>(R.id.rideHistoryEmpty).visibility = if (rides.isEmpty()) View.VISIBLE else View.GONE
        view.findViewById<RecyclerView>(R.id.rideHistoryList).apply {
            layoutManager = LinearLayoutManager(context)
            // The fragment itself is passed as the adapter's click listener, so taps come back to
            // onItemClicked.
            adapter = RidesHistoryAdapter(rides, this@RideHistoryFragment, false)
        }
    }

    override fun onItemClicked(ride: ParseRide) {
        // Always false here, because this list is not opened from the today summary.
        listener?.onOpenRideDetails(ride, false)
    }

    companion object {
        @JvmStatic
        fun newInstance() = RideHistoryFragment()
    }
}
