/*
 * Reads the app config inside a coroutine, then passes texts to the view on the main thread. The
 * contact phone is passed only when it is not blank. The registration message falls back to a
 * string resource when it is null or blank.
 */
package com.quaderio.ui.signup.finishsteps

import android.util.Log
import com.mobapps.driver.rubbex.R
import com.quaderio.core.AppConfigManager
import com.quaderio.signup.SignUpPresenter
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch

class FinishStepsPresenter(
    private val viewable: FinishStepsViewable
) : SignUpPresenter(viewable) {

    fun initPresenter() {
        Log.d(TAG, "initPresenter:")

        launch {
            val config = AppConfigManager.requireConfig()
            val msg = config.mensagemRegistroCondutor
            // View calls go to the main thread because the config is read inside the coroutine.
            runOnMainThread {
                val contactPhone = config.telefoneContato
                if (contactPhone?.isNotBlank() == true) {
                    viewable.setMoreInfoMessage(config.telefoneContato ?: "")
                }
                if (msg.isNullOrBlank()) {
                    viewable.showMessage(R.string.fragment_finish_steps_register_success_message)
                } else {
                    viewable.showMessage(config.mensagemRegistroCondutor ?: "")
                }
            }

        }
    }

    companion object {
        private const val TAG = "FinishStepsPresenter"
    }
}
