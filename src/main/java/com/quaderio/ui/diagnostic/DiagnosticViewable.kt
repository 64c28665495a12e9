/*
 * The diagnostic screen: the full list once, one row's status at a time, the overall status, and
 * the exit dialog or leaving.
 */
package com.quaderio.ui.diagnostic

interface DiagnosticViewable {
    fun showAllDiagnostics(diagnostics: List<DiagnosticPresenter.Diagnostic>)
    fun updateDiagnosticStatus(diagnostic: DiagnosticPresenter.Diagnostic)
    fun showConfirmExitDialog()
    fun backToHome()
    fun showDiagnosticAllStatus(status: DiagnosticPresenter.DiagnosticStatus)
}
