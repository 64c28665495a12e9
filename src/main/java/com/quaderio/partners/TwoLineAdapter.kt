/*
 * Serves as the base for two-line list rows. Subclasses pass a list, a bind function that fills
 * the two text views and a click function. The list is protected so that subclasses can change it,
 * and they must then notify the rows themselves.
 */
package com.quaderio.partners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Rows of two lines (android's simple_list_item_2) filled by bind; a tap hands the row's item to click. */
open class TwoLineAdapter<T>(
    protected val items: MutableList<T>,
    private val bind: (T, TextView, TextView) -> Unit,
    private val click: (T) -> Unit
) : RecyclerView.Adapter<TwoLineAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        bind(item, holder.itemView.findViewById(android.R.id.text1), holder.itemView.findViewById(android.R.id.text2))
        // The item is captured at bind time, so a tap reports the item the row last showed, even
        // if the list has changed since then.
        holder.itemView.setOnClickListener { click(item) }
    }
}
