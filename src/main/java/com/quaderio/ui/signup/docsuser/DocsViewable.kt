/*
 * The presenter uses these calls on the documents screen: the top-bar mode, a request for one
 * document by its code, and error reports.
 */
package com.quaderio.ui.signup.docsuser

import com.quaderio.signup.SignUpViewable

interface DocsViewable : SignUpViewable {

    fun setConfigurationTopBar(showAll: Boolean)

    fun requestDocument(documentCode: String)

    fun showMessageError(messageCode: Int)

    fun showDialogDocumentsError()
}
