/*
 * Binds a growing list of chat messages to single-line text rows and aligns each row by its
 * message type. addMessage appends to the same list the adapter reads and announces only the new
 * last row.
 */
package com.quaderio.partners

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.core.ChatManager

/** The chat's lines, one row each: the driver's (SEND) on the right, the passenger's on the left. */
class ChatMessagesAdapter(private val messages: ArrayList<ChatManager.ChatMessage>) : RecyclerView.Adapter<ChatMessagesAdapter.Holder>() {

    class Holder(val row: TextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun getItemCount() = messages.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = messages[position]
        holder.row.text = message.message
        // Only RECEIVED lines go to the start; every other type, SEND included, is aligned to the
        // end.
        holder.row.gravity = if (message.type == ChatManager.ChatMessageType.RECEIVED) Gravity.START else Gravity.END
    }

    fun addMessage(message: ChatManager.ChatMessage) {
        messages.add(message)
        // The inserted position is the old size, for example 3 when a fourth message arrives, so
        // the rows already shown are not rebound.
        notifyItemInserted(messages.size - 1)
    }
}
