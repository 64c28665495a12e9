package com.quaderio.todaysummary

import com.quaderio.data.ParseRide

/** updateView drops the null entries of the presenter's list and hands it on to showDailyInformation. */
interface TodaySummaryViewable {
    fun showDailyInformation(todayRidesList: ArrayList<ParseRide>, totalDayTime: Long, moneyTotal: Double, finishedRidesCount: Int)
    fun showErrorLoadDailyInformation()

    fun updateView(rides: ArrayList<ParseRide?>, totalDayTime: Long, moneyTotal: Double, finishedRidesCount: Int) =
        showDailyInformation(ArrayList(rides.filterNotNull()), totalDayTime, moneyTotal, finishedRidesCount)
}
