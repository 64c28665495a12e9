/*
 * Callbacks ReportIncidentPresenter uses to pass its result to the screen.
 */
package com.quaderio.ui.reportincident

interface ReportIncidentViewable {
    fun showMessageReportIncident(message: String)
    fun showMessageError()
}
