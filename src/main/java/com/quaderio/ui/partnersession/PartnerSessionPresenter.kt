/*
 * Loads the partners for the city id held by LocalStore inside a coroutine started from the
 * Presenter base class. It then reports the list or a failure to the view on the main thread.
 */
package com.quaderio.ui.partnersession

import android.util.Log
import com.quaderio.core.LocalStore
import com.quaderio.core.base.Presenter
import com.quaderio.data.Partners
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch

class PartnerSessionPresenter(private val view: PartnerSessionViewable) : Presenter() {

    fun getListOfPartner() {
        Log.d(TAG, "getListOfPartner")
        launch {
            try {
                // With no stored city id, the coroutine returns early and the view gets neither
                // callback.
                val cityId = LocalStore.getInstance().cityId ?: return@launch
                val listOfPartner = Partners.getPartnerByCityId(cityId)
                Log.d(TAG, "getListOfPartner: list=$listOfPartner")
                runOnMainThread {
                    view.submitListPartner(listOfPartner)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread {
                    view.submitListPartnerError()
                }
            }
        }
    }

    companion object{
        private const val TAG = "PartnerSessionPresenter"
    }
}
