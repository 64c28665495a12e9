/*
 * Stores the chosen default GPS app, then closes the view's dialog.
 */
package com.quaderio.ui.settings

import com.quaderio.core.LocalStore
import com.quaderio.core.base.Presenter

class SettingsPresenter(private val view: SettingsViewable) : Presenter() {

    /**
     * A null package is passed on unchanged.
     */
    fun setDefaultGPSApp(appPackage: String?) {
        LocalStore.getInstance().setDefaultGpsApp(appPackage)
        view.closeDefaultGPSDialog()
    }

}
