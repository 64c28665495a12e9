/*
 * Callbacks the presenter uses to deliver a lookup's result or its failure.
 */
package com.quaderio.ui.searchonmap

import com.quaderio.data.Place

interface SearchOnMapViewable {
    fun showAddress(address: Place)
    fun showErrorAlert()
}
