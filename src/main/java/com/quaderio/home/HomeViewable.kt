/*
 * Declares the calls through which the home screen's logic reports results to its view: driver
 * status and blocks, terms, ads, banks, map overlays, earnings, alerts, campaigns and menu
 * options. Several requests have a result call paired with an error call, such as showTerms with
 * showTermsError and showTodayEarning with showTodayEarningError. The interface holds no state;
 * each implementer decides how a call is rendered.
 */
package com.quaderio.home

import com.google.android.gms.maps.model.LatLng
import com.quaderio.core.LocalStore
import com.quaderio.core.ParseDriver
import com.quaderio.data.AppConfig
import com.quaderio.data.Bank
import com.quaderio.data.Publicity
import com.quaderio.utils.MapUtils

interface HomeViewable {
    fun showTemporaryBlock(driver: ParseDriver, offlineRace: Boolean)
    fun showTemporaryBlockError()
    fun showTerms(termsUseLink: String?, termsPrivacyLink: String?)
    fun showTermsError()
    fun showAds(ads: List<Publicity>)
    fun showAdsPopup(ad: Publicity)
    fun showBanks(banks: ArrayList<Bank>)
    fun setDriversOnline(count: Int)
    fun showDynamicMapData(dynamicMapData: ArrayList<MapUtils.Dynamic>)
    fun showHeatMapData(heatMapData: ArrayList<LatLng>)
    fun showDynamicCity(dynamicCity: MapUtils.DynamicCity)
    fun showHeatMapState(hideHeatMap: Boolean)
    fun showAcceptedRidesAlert()
    fun showNotAcceptedRidesAlert()
    fun showBankRegistration(config: AppConfig, bankData: Boolean)
    fun showDriver(driver: ParseDriver)
    fun showNoBalanceAlert()
    fun showLowBalanceAlert()
    fun showIncompleteRegistration()
    fun showInitError()
    fun showCampaigns(campaignIds: ArrayList<String>)
    fun showCampaignsPopup()
    fun showMenu(showPartnerSession: Boolean, showSpecificDestination: Boolean, reportIncidentMessage: String, driver: ParseDriver)
    fun showTodayEarning(sessionManager: LocalStore, skipRidePrice: Boolean)
    fun showTodayEarningError()
    fun clearRides()
    fun showState(sessionManager: LocalStore)
    fun showResumeError()
    fun showTermsConfirmationError()
    fun showStatus(driver: ParseDriver)
    /**
     * Unlike the other error calls, which carry no detail, this one receives the exception itself.
     */
    fun showStatusError(e: Exception)
    fun showLocationMode(isEnabled: Boolean)
}
