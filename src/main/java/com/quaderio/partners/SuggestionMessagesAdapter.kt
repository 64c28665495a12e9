/*
 * Shows a fixed array of suggestion texts as single-line rows and calls the listener with a row's
 * text when the row is tapped.
 */
package com.quaderio.partners

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The ready-made chat messages; a tap hands the text to the listener. */
class SuggestionMessagesAdapter(private val suggestions: Array<String>, private val listener: SuggestionMessageClickListener) :
    RecyclerView.Adapter<SuggestionMessagesAdapter.Holder>() {

    interface SuggestionMessageClickListener {
        fun onClickSuggestion(suggestion: String)
    }

    class Holder(val row: TextView) : RecyclerView.ViewHolder(row)

    /**
     * Each row is made only as wide as its text instead of taking the full width that the list
     * layout gives it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        (LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)
            .apply { layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT }
    )

    override fun getItemCount() = suggestions.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.row.text = suggestions[position]
        // The position captured at bind time indexes an array that this adapter never changes, so
        // a tap always reports that row's text.
        holder.row.setOnClickListener { listener.onClickSuggestion(suggestions[position]) }
    }
}
