/*
 * Callbacks through which a partner list, or the failure to load one, reaches a view.
 */
package com.quaderio.ui.partnersession

import com.quaderio.data.Partners

interface PartnerSessionViewable {
    fun submitListPartner(partners: List<Partners>)
    fun submitListPartnerError()
}
