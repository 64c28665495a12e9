/*
 * Shows the driver's summary for today in a tab: the ride list, worked time, money total, ride
 * counts and the share of finished rides. The fragment builds its TodaySummaryPresenter when it is
 * constructed and calls init() once the view exists. It implements the TodaySummaryViewable
 * callbacks, which fill the layout or show an error toast. A tapped row is forwarded to the host
 * through InteractionListener, which is only set when the host implements it and is cleared on
 * detach.
 */
package com.quaderio.todaysummary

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
import com.quaderio.partners.RidesHistoryAdapter
import com.quaderio.partners.TabFragmentViewPagerAdapter
import com.quaderio.utils.fadeIn
import com.quaderio.utils.fadeOut
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class TodaySummaryFragment : Fragment(), TabFragmentViewPagerAdapter.TabFragment, TodaySummaryViewable,
    RidesHistoryAdapter.OnItemClickListener {

    private var todaySummaryInteractionListener: InteractionListener? = null
    private val presenter = TodaySummaryPresenter(this)

    interface InteractionListener {
        fun onOpenRideDetails(ride: ParseRide, isFromTodaySummary: Boolean)
    }

    private fun showRideDetails(ride: ParseRide) {
        todaySummaryInteractionListener?.onOpenRideDetails(ride, true)
    }

    override fun showDailyInformation(todayRidesList: ArrayList<ParseRide>, totalDayTime: Long, moneyTotal: Double, finishedRidesCount: Int) {
        // The pattern gives a locale-dependent short weekday, a comma, a two-digit day, a short
        // month and a two-digit year for the current moment.
        val nowDate = SimpleDateFormat("EEE',' dd MMM yy", Locale.getDefault()).format(Date().time)

        // totalDayTime is in milliseconds (DriverLog): 10800000 becomes 180 minutes and is shown as "3h 0min".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(totalDayTime)
        // toMinutes drops the seconds, so 119999 ms counts as 1 minute; 135 minutes splits into 2
        // hours and 15 minutes.
        val hours = minutes / 60
        val min = minutes % 60

        var workedTimeString = "${hours}h ${min}min"

        // Every lookup goes through view?., so these updates do nothing when the fragment
        // currently has no view.
        view?.findViewById<TextView>(R.id.todaySummaryDate)?.text = nowDate
        view?.findViewById<TextView>(R.id.todaySummaryWorkedTime)?.text = workedTimeString

        if (todayRidesList.isEmpty()) {
            view?.findViewById<RecyclerView>(R.id.todaySummaryRidesList)?.fadeOut()
            view?.findViewById<TextView>(R.id.todaySummaryEmptyList)?.fadeIn()
        } else {
            // A new adapter is built on each call, and this fragment receives row clicks through
            // onItemClicked.
            view?.findViewById<RecyclerView>(R.id.todaySummaryRidesList)?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = RidesHistoryAdapter(todayRidesList, this@TodaySummaryFragment, true)
                adapter?.notifyDataSetChanged()
            }
        }

        // The currency symbol and number format follow the device's default locale.
        view?.findViewById<TextView>(R.id.todaySummaryMoneyTotal)?.text = NumberFormat.getCurrencyInstance().format(moneyTotal)
        view?.findViewById<TextView>(R.id.todaySummaryRidesCount)?.text = todayRidesList.size.toString()
        view?.findViewById<TextView>(R.id.todaySummaryFinishedRides)?.text = finishedRidesCount.toString()

        // Integer division truncates: 2 finished out of 3 rides gives 200 / 3 = 66, shown as 66%.
        val percent = if (finishedRidesCount == 0) {
            "0%"
        } else {
            "${finishedRidesCount * 100 / todayRidesList.size}%"
        }

        view?.findViewById<TextView>(R.id.todaySummaryFinishedPercent)?.text = percent
    }

    override fun showErrorLoadDailyInformation() {
        // The toast is skipped when the fragment is not attached to a context.
        context?.let { Toast.makeText(it, getString(R.string.today_balance_fragment_error_daily_info), Toast.LENGTH_LONG).show() }
    }

    override fun getTitle() = R.string.today_balance_fragment_title

    override fun onItemClicked(ride: ParseRide) {
        showRideDetails(ride)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is InteractionListener) {
            todaySummaryInteractionListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_today_summary, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        todaySummaryInteractionListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init() runs here, after the layout is inflated, so the findViewById calls in the
        // callbacks can find their views.
        presenter.init()
    }

    companion object {
        @JvmStatic
        fun newInstance() : TodaySummaryFragment {
            return TodaySummaryFragment()
        }

        private const val TAG = "TodayBalanceFragment"
    }
}
