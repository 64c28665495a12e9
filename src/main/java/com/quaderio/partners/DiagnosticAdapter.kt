/*
 * Lists diagnostic checks as title and status rows through TwoLineAdapter. updateItem replaces a
 * check's row in place when its state changes.
 */
package com.quaderio.partners

import com.quaderio.ui.diagnostic.DiagnosticPresenter

class DiagnosticAdapter(items: ArrayList<DiagnosticPresenter.Diagnostic>, listener: OnClickListener) : TwoLineAdapter<DiagnosticPresenter.Diagnostic>(
    items, { item, title, status -> title.setText(item.type.titleRes); status.setText(item.status.labelRes) }, listener::onItemClick
) {
    interface OnClickListener {
        fun onItemClick(item: DiagnosticPresenter.Diagnostic)
    }

    /** Replaces the row of the same check with this state. */
    fun updateItem(diagnostic: DiagnosticPresenter.Diagnostic) {
        // Rows are matched by check type, so each type is expected to appear once; when a type
        // repeats, only the first match is updated.
        val position = items.indexOfFirst { it.type == diagnostic.type }
        // A check whose type is not listed yet is ignored, not added.
        if (position < 0) return
        items[position] = diagnostic
        notifyItemChanged(position)
    }
}
