package com.quaderio.todaysummary

import com.quaderio.data.ParseRide

/** What TodaySummaryPresenter calls (updateView, showError), carried to the fragment's methods. */
interface TodaySummaryViewable {
    fun showDailyInformation(todayRidesList: ArrayList<ParseRide>, totalDayTime: Long, moneyTotal: Double, finishedRidesCount: Int)
    fun showErrorLoadDailyInformation()

    fun updateView(rides: ArrayList<ParseRide?>, totalDayTime: Long, moneyTotal: Double, finishedRidesCount: Int) =
        showDailyInformation(ArrayList(rides.filterNotNull()), totalDayTime, moneyTotal, finishedRidesCount)
    fun showError() = showErrorLoadDailyInformation()
}
