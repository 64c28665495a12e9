/*
 * Presenter for a driver profile screen. init() starts three independent coroutines that load
 * driver details, social network links and terms links, and each one pushes its result to the view
 * on the main thread. Driver data comes from ParseDriver.fetch(). The finished ride count and the
 * rating average are read once and kept in two lateinit fields, so later reloads reuse them. The
 * public actions refresh the description and services, log out and clear local data, or fill in a
 * missing vehicle color or gender before reloading. Every coroutine catches exceptions, and all
 * but the terms check show an error through the view.
 */
package com.quaderio.ui.profile

import android.util.Log
import com.mobapps.driver.rubbex.R
import com.quaderio.core.LocalStore
import com.quaderio.core.AppConfigManager
import com.quaderio.core.ParseDriver
import com.quaderio.core.base.Presenter
import com.quaderio.data.Service
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch
import org.json.JSONArray

class ProfilePresenter(private val view: ProfileViewable) : Presenter() {

    companion object {
        private const val TAG = "ProfilePresenter"
    }

    /**
     * These stay uninitialized until the first load reads the driver statistics. After that they
     * are reused by every later loadDriverInfo call, including the reloads triggered by
     * setMissingInformation.
     */
    private lateinit var finishedRides: String
    private lateinit var ratingAverage: String

    fun init() {
        Log.d(TAG, "init:")
        loadDriverInfo()
        getSocialNetworks()
        checkTerms()
    }

    private fun checkTerms() {
        Log.d(TAG, "checkTerms:")
        launch {
            try {
                val config = AppConfigManager.requireConfig()
                runOnMainThread {
                    val terms = config.termsUse?.optString("link")
                    val privacy = config.termsPrivacy?.optString("link")
                    view.showTermsOfUseAndPrivacy(terms, privacy)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads each array entry as a service id. Returns null for an empty array, otherwise the
     * "nome" field of the fetched services.
     */
    private suspend fun getDriverServices(jsonArray: JSONArray): String? {
        val ids = arrayListOf<String>()
        for (i in 0 until jsonArray.length()) ids.add(jsonArray.getString(i))
        if (ids.isEmpty()) return null
        val services = Service.getManyById(ids)
        // A single service gives its bare name. Two or more are joined, e.g. ["a","b"] becomes
        // "Car, Moto" if those are their names.
        return if (services.size > 1) services.joinToString(", ") { it.getString("nome") }
        else services[0].getString("nome")
    }

    private fun loadDriverInfo() {
        Log.d(TAG, "loadDriverProfileInfo:")
        launch {
            try {
                val driver = ParseDriver.fetch()

                // Statistics are read only while either cached value is missing. A missing
                // "finished" key or a null statistics() result gives "0". A missing
                // "averageDriver" key or a null statistics() result gives "5".
                if (!this@ProfilePresenter::finishedRides.isInitialized || !this@ProfilePresenter::ratingAverage.isInitialized) {
                    driver.fetch()
                    driver.statistics()?.let {
                        finishedRides = if (it.has("finished")) it.get("finished").toString() else "0"
                    } ?: run { finishedRides = "0" }
                    driver.statistics()?.let {
                        ratingAverage = if (it.has("averageDriver")) it.get("averageDriver").toString() else "5"
                    } ?: run { ratingAverage = "5" }
                }
                // This is called on every load, so the services line always reflects the current
                // driver, unlike the cached statistics.
                val services = getDriverServices(driver.services)
                runOnMainThread {
                    view.updateProfileFields(
                        driver.parseObject.objectId,
                        driver.name,
                        driver.surname,
                        driver.email,
                        driver.phone,
                        driver.cpf,
                        driver.plate,
                        driver.vehicleModel,
                        driver.vehicleYear.toString(),
                        finishedRides,
                        ratingAverage,
                        driver.vehicleColor ?: "",
                        services,
                        driver.genderLabel(driver.gender ?: "")
                    )
                }
                // The two flags tell the view which fields to ask for. A field counts as missing
                // when it is null or empty.
                if (driver.vehicleColor.isNullOrEmpty() || driver.gender.isNullOrEmpty()) {
                    runOnMainThread {
                        view.showMissingInfo(
                            driver.vehicleColor.isNullOrEmpty(),
                            driver.gender.isNullOrEmpty()
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread { view.showToastError(R.string.activity_profile_load_info_error) }
            }
        }
    }

    private fun getSocialNetworks() {
        Log.d(TAG, "getSocialNetworks: ")
        launch {
            try {
                val config = AppConfigManager.requireConfig()

                // When both links are empty, returning from launch shows nothing and reports no
                // error.
                if (config.linkToFacebook.isEmpty() && config.linkToInstagram.isEmpty()) return@launch

                runOnMainThread {
                    view.showSocialNetworks(
                        config.linkToInstagram,
                        config.linkToFacebook
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread { view.showToastError(R.string.activity_profile_load_social_networks_error) }
            }
        }
    }

    fun driverInfoUpdate() {
        launch {
            try {
                val driver = ParseDriver.fetch()
                val services = getDriverServices(driver.services)
                runOnMainThread {
                    view.showDescriptionUpdate(driver.getDescription())
                    view.showServicesUpdate(services)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread { view.showToastError(R.string.activity_profile_load_info_error) }

            }
        }
    }

    /**
     * Steps run in order: server logout, then local rides, then all Room tables. A throw at any
     * step skips the rest and shows the logout error instead of success.
     */
    fun logOut(appRoomDatabase: AppRoomDatabase) {
        Log.d(TAG, "logOut:")
        launch {
            try {
                val driver = ParseDriver.fetch()
                driver.logOut()
                LocalStore.clearLocalRides()
                appRoomDatabase.clearAllTables()
                runOnMainThread {
                    view.showLogOutSuccess()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread {
                    view.showLogOutError()
                }
            }
        }
    }

    fun setMissingInformation(vehicleColor: String, gender: String) {
        Log.d(TAG, "setMissingInformation:")
        launch {
            try {
                val driver = ParseDriver.fetch()
                // The literal string "null" marks a field the user left unset. If a missing field
                // is still unset, the method only reloads without saving. For example, a missing
                // color with vehicleColor "null" reloads right away, even if a gender was
                // supplied.
                if (driver.vehicleColor.isNullOrEmpty() && vehicleColor == "null") {
                    loadDriverInfo()
                    return@launch
                }
                if (driver.gender.isNullOrEmpty() && gender == "null") {
                    loadDriverInfo()
                    return@launch
                }
                // Only fields that are empty on the driver are written, so existing values are
                // never overwritten here.
                if (driver.vehicleColor.isNullOrEmpty() && vehicleColor != "null") {
                    driver.setVehicleColor(vehicleColor)
                }
                if (driver.gender.isNullOrEmpty() && gender != "null") {
                    // The view supplies a label, which is converted with genderCode before
                    // storing. loadDriverInfo turns it back into a label with genderLabel.
                    driver.setGender(driver.genderCode(gender))
                }
                // After saving, loadDriverInfo refreshes the fields and shows the missing-info
                // prompt again if anything is still empty.
                driver.save()
                loadDriverInfo()
            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread { view.showToastError(R.string.activity_profile_load_info_error) }
            }
        }
    }
}
