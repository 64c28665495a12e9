/*
 * Fetches a driver in a coroutine started by init and shows its id as a share code, or tells the
 * view of an error, making both view calls through runOnMainThread.
 */
package com.quaderio.ui.share

import com.quaderio.core.ParseDriver
import com.quaderio.core.base.Presenter
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch

class SharePresenter(
        private val view: ShareViewable
) : Presenter() {

    fun init() {
        launch {
            try {
                val driver = ParseDriver.fetch()
                runOnMainThread { view.showShareCode(driver.driverId()) }
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception from fetch skips the share code and reports an error instead.
                runOnMainThread { view.onShareError() }
            }
        }
    }
}
