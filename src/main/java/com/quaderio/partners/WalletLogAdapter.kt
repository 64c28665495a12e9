/*
 * Builds up a list of wallet entries in pages: addItems appends to the adapter's own list and
 * notifies only the new range. Each row shows a sign chosen by the entry's type and the value in
 * the device's currency, then the date and the name of the type.
 */
package com.quaderio.partners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.data.WalletLog
import java.text.DateFormat
import java.text.NumberFormat

/** Wallet entries as two-line rows: signed value, then date and kind. A tap asks for the entry's details. */
class WalletLogAdapter(private val listener: InteractionListener) : RecyclerView.Adapter<WalletLogAdapter.Holder>() {

    interface InteractionListener {
        fun onItemClick(log: WalletLog)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private val items = ArrayList<WalletLog>()

    fun addItems(logs: ArrayList<WalletLog>) {
        /**
         * The first new row sits at the old size; with 20 rows and 10 new entries, rows 20 to 29
         * are inserted.
         */
        val start = items.size
        items.addAll(logs)
        notifyItemRangeInserted(start, logs.size)
    }

    /** The list shows no loading row, so there is nothing to take out. */
    fun removeLoadingItem() {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val log = items[position]
        // Only DRIVER_CREDIT counts as incoming; TRANSFERENCE and DEBIT both show a minus sign.
        val sign = if (log.type == WalletLog.Type.DRIVER_CREDIT) "+" else "-"
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = sign + NumberFormat.getCurrencyInstance().format(log.value)
        // The type's enum name is shown as it is, for example DRIVER_CREDIT.
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = "${DateFormat.getDateInstance().format(log.date)}  ${log.type}"
        holder.itemView.setOnClickListener { listener.onItemClick(log) }
    }

    override fun getItemCount() = items.size
}
