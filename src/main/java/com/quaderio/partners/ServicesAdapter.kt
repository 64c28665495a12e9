/*
 * Shows services as checkable rows and keeps the selection on the service objects themselves.
 * getSelectedServices therefore reads back whatever the taps have flipped, with no separate state
 * in the adapter.
 */
package com.quaderio.partners

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.ui.services.ServicesPresenter

/** One checkable row a service; a tap flips the service's selection. */
class ServicesAdapter(private val services: List<ServicesPresenter.AvailableServices>) : RecyclerView.Adapter<ServicesAdapter.Holder>() {

    class Holder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView
    )

    override fun getItemCount() = services.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val service = services[position]
        holder.row.text = service.name
        holder.row.isChecked = service.selected
        // The flag changes on the shared object and the row is updated directly, without notifying
        // the adapter; a later rebind shows the same state because it reads selected again.
        holder.row.setOnClickListener {
            service.selected = !service.selected
            holder.row.isChecked = service.selected
        }
    }

    /**
     * Returns a new list in display order, which is empty when nothing is selected.
     */
    fun getSelectedServices() = services.filter { it.selected }
}
