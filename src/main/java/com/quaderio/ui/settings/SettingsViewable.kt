/*
 * Lets SettingsPresenter close the default GPS dialog after storing.
 */
package com.quaderio.ui.settings

interface SettingsViewable {
    fun closeDefaultGPSDialog()
}
