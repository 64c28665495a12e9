/*
 * Loads today's rides once, totals the completed ones and hands the list, working time, money and
 * ride count to the view. init calls loadDailyInformation, which replays the cached list on repeat
 * calls. Otherwise it queries in a coroutine launched from Presenter and posts the result to the
 * main thread. The fields persist between calls, so later calls reuse the first load.
 */
package com.quaderio.todaysummary

import com.quaderio.core.DriverLog
import com.quaderio.core.LocalStore
import com.quaderio.core.base.Presenter
import com.quaderio.data.ParseRide
import com.quaderio.data.findRidesByPeriodAndPaymentMethod
import com.quaderio.utils.runOnMainThread
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.launch

class TodaySummaryPresenter(private val view: TodaySummaryViewable) : Presenter() {

    /**
     * Null means not loaded yet; a non-null list holds both query results and triggers the early
     * return.
     */
    private var todayRidesList: ArrayList<ParseRide?>? = null
    /**
     * The total is built only from rides whose status is Completed, in the same pass that fills
     * the list, and reused by the cached path.
     */
    private var moneyTotal = 0.0
    private var finishedRidesCount = 0
    private var totalDayTime = 0L


    fun init(){
        loadDailyInformation()
    }

    private fun loadDailyInformation() {

        // Rides already loaded: show them again without querying
        if(todayRidesList!=null){
            // Working time is read from DriverLog on every call rather than cached, so it can
            // advance between calls.
            view.updateView(todayRidesList!!,DriverLog.getWorkingTime(),moneyTotal,finishedRidesCount)
            return
        }

        launch {

            try {
                val beginCalendar = Calendar.getInstance()
                val endCalendar = Calendar.getInstance()

                // Today, from 00:00:01 to 23:59:59
                beginCalendar.set(
                    beginCalendar.get(Calendar.YEAR),
                    beginCalendar.get(Calendar.MONTH),
                    beginCalendar.get(Calendar.DAY_OF_MONTH),0,0,1
                )
                // The end date reuses beginCalendar's fields, so both bounds fall on the same
                // calendar day.
                endCalendar.set(
                    beginCalendar.get(Calendar.YEAR),
                    beginCalendar.get(Calendar.MONTH),
                    beginCalendar.get(Calendar.DAY_OF_MONTH),23,59,59
                )



                // The two queries differ only in their boolean argument and are appended one after
                // the other, so the first query's rides come first.
                todayRidesList = ArrayList()
                todayRidesList!!.addAll(ParseRide.findRidesByPeriodAndPaymentMethod(false,null,beginCalendar.time,endCalendar.time))
                todayRidesList!!.addAll(ParseRide.findRidesByPeriodAndPaymentMethod(true,null,beginCalendar.time,endCalendar.time))

                // Example: completed rides worth 12.5 and 8.0 plus one ride with another status
                // give moneyTotal 20.5 and finishedRidesCount 2. Null entries fail the safe-call
                // check and are skipped.
                todayRidesList!!.forEach {
                    if(it?.status is ParseRide.Status.Completed){
                        moneyTotal += it.paymentValue
                        finishedRidesCount++
                    }
                }

                // LocalStore receives the total narrowed to Float, while the presenter keeps the
                // Double.
                LocalStore.getInstance().setTodayMoney(moneyTotal.toFloat())

                // The view is updated on the main thread because this block runs inside the
                // coroutine.
                runOnMainThread {
                    view.updateView(todayRidesList!!,DriverLog.getWorkingTime(),moneyTotal,finishedRidesCount)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed load is not kept, so the next init queries again.
                todayRidesList = null
                runOnMainThread {
                    view.showErrorLoadDailyInformation()
                }
            }
        }
    }
}
