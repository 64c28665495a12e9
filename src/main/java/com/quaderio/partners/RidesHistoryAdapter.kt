/*
 * Adapts a list of rides to two-line rows. The isToday flag chooses between a short time-only
 * format and a date-and-time format, and the payment is formatted in the device's currency. Each
 * bind sets a new click listener that hands that row's ride to the caller.
 */
package com.quaderio.partners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.data.ParseRide
import java.text.DateFormat
import java.text.NumberFormat

/** Rides as two-line rows: date (only the time when isToday) and value, then destination and status. */
class RidesHistoryAdapter(
    private val rides: ArrayList<ParseRide>,
    private val listener: OnItemClickListener,
    private val isToday: Boolean
) : RecyclerView.Adapter<RidesHistoryAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClicked(ride: ParseRide)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val ride = rides[position]
        /**
         * Both formats come from the default locale and are built on every bind, so the pattern
         * follows the device's settings.
         */
        val format = if (isToday) DateFormat.getTimeInstance(DateFormat.SHORT) else DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
        /**
         * A ride without createdAt shows only its value after the two spaces.
         */
        holder.itemView.findViewById<TextView>(android.R.id.text1).text =
            "${ride.createdAt?.let { format.format(it) } ?: ""}  ${NumberFormat.getCurrencyInstance().format(ride.paymentValue)}"
        /**
         * A missing destination leaves the line starting with the spaces and the status.
         */
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = "${ride.addressDestinationText ?: ""}  ${ride.status}"
        holder.itemView.setOnClickListener { listener.onItemClicked(ride) }
    }

    override fun getItemCount() = rides.size
}
