/*
 * Reads the incident message from the app config in a coroutine and passes it to the view on the
 * main thread.
 */
package com.quaderio.ui.reportincident

import android.util.Log
import com.quaderio.core.AppConfigManager
import com.quaderio.core.base.Presenter
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch

class ReportIncidentPresenter(
    private val view: ReportIncidentViewable
) : Presenter() {

    companion object {
        const val TAG = "ReportIncidentPresenter"
    }

    fun insertMessage() {
        Log.d(TAG, "insertMessage:")

        launch {
            try {

                val message = AppConfigManager.requireConfig().reportIncidentMessage
                // A blank message sends nothing to the view; only a thrown error reaches
                // showMessageError.
                if (!message.isBlank()) {
                    runOnMainThread {
                        view.showMessageReportIncident(message)
                    }
                }
            } catch (e: Exception) {
                runOnMainThread {
                    view.showMessageError()
                }
            }

        }
    }
}
