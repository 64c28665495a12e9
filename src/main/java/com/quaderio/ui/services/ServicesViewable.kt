/*
 * Receives a presenter's results for the service list: a message, the items, or an empty list.
 */
package com.quaderio.ui.services

interface ServicesViewable {
    fun showMessage(message: Int)
    fun submitListServices(listServices: List<ServicesPresenter.AvailableServices>)
    fun listServicesIsEmpty()
}
