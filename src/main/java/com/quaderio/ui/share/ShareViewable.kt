/*
 * SharePresenter uses these callbacks to hand over the share code or report a failure.
 */
package com.quaderio.ui.share

interface ShareViewable {
    fun showShareCode(code: String?)
    fun onShareError()
}
