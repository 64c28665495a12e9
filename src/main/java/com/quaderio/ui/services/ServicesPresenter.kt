/*
 * Loads and saves the driver's chosen services. loadServices fetches the driver and merges the
 * available and chosen ids. It loads those services and marks the chosen ones as selected, then
 * shows the list or the empty state. The screen reports its current picks with selectServices.
 * saveSelection writes those ids back to the driver and shows a message for the outcome. Every
 * view call goes through runOnMainThread.
 */
package com.quaderio.ui.services

import com.mobapps.driver.rubbex.R
import com.quaderio.core.ParseDriver
import com.quaderio.core.base.Presenter
import com.quaderio.data.Service
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch
import org.json.JSONArray

/** The services the driver may do (availableServices) and those chosen to work with (servicos_prestados). */
class ServicesPresenter(private val view: ServicesViewable) : Presenter() {

    /**
     * selected is mutable so the screen can flip it in place.
     */
    data class AvailableServices(val id: String, val name: String, var selected: Boolean)

    /**
     * Stays empty until selectServices is called, and saveSelection refuses to save an empty list.
     */
    private var selection: List<AvailableServices> = emptyList()

    private fun JSONArray.ids() = (0 until length()).map { getString(it) }

    fun loadServices() {
        launch {
            try {
                val driver = ParseDriver.fetch()
                val chosen = driver.services.ids()
                // Chosen ids are kept even if they are no longer available, and duplicates are
                // removed. For example, available [a,b] and chosen [b,c] give [a,b,c] with b and c
                // selected.
                val ids = (driver.availableServices.ids() + chosen).distinct()
                // With no ids, the service query is skipped entirely.
                val list = if (ids.isEmpty()) emptyList() else Service.getManyById(ArrayList(ids))
                    .map { AvailableServices(it.objectId, it.getString("nome") ?: "", it.objectId in chosen) }
                runOnMainThread { if (list.isEmpty()) view.listServicesIsEmpty() else view.submitListServices(list) }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread { view.showMessage(R.string.activity_services_load_error) }
            }
        }
    }

    fun selectServices(services: List<AvailableServices>) {
        selection = services
    }

    fun saveSelection() {
        launch {
            // An empty selection only shows the "select one" message, with no fetch or save.
            val message = if (selection.isEmpty()) R.string.activity_services_select_one else try {
                val driver = ParseDriver.fetch()
                // The stored list is replaced by the id of every entry in selection. The selected
                // flag is not read here.
                driver.services = JSONArray(selection.map { it.id })
                if (driver.save() == ParseDriver.SaveResult.SUCCESS) R.string.activity_services_save_success else R.string.activity_services_save_error
            } catch (e: Exception) {
                e.printStackTrace()
                R.string.activity_services_save_error
            }
            runOnMainThread { view.showMessage(message) }
        }
    }
}
