package com.quaderio.ui.signup.docsuser

import com.quaderio.signup.SignUpViewable

/** The fragment's names; the presenter's names for them are the default methods below. */
interface DocsViewable : SignUpViewable {

    fun setConfigurationTopBar(showAll: Boolean)

    fun requestDocument(documentCode: String)

    fun showMessageError(messageCode: Int)

    fun showDialogDocumentsError()

    fun initView(showAll: Boolean) = setConfigurationTopBar(showAll)

    fun showDocumentPicker(documentCode: String) = requestDocument(documentCode)

    fun goToNextStep() = navigateToFinishStep()

    fun showErrorMessage(messageCode: Int) = showMessageError(messageCode)

    fun showDocsLoadError() = showDialogDocumentsError()
}
