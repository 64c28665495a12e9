/*
 * Credits screen. The fragment creates its presenter when it is constructed, and once the view
 * exists it asks the presenter to init and to load the recharge button, passing the site text from
 * resources. The presenter answers through the CreditsFragmentViewable methods; each one looks up
 * its widget in the current view and does nothing if the view is gone.
 */
package com.quaderio.credits

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.mobapps.driver.rubbex.R
import com.quaderio.core.ParseDriver
import com.quaderio.core.base.BaseFragment
import java.text.DateFormat
import java.text.NumberFormat

/** The driver's credits: the amount, the recharge site (when one is set) and the newest usage entries. */
class CreditsFragment : BaseFragment(), CreditsFragmentViewable {

    /**
     * Built before any view exists, so each callback below has to allow for a null view.
     */
    private val presenter = CreditsFragmentPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_credits, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.init()
        // The site string from resources is handed to the presenter, which decides whether a URL
        // or null comes back through setRechargeUrl.
        presenter.loadRechargeButton(getString(R.string.credits_recharge_site))
    }

    override fun setRechargeUrl(url: String?) {
        val button = view?.findViewById<Button>(R.id.creditsRecharge) ?: return
        // A null url hides the button; the click listener is set either way but cannot be reached
        // while the button is hidden.
        button.visibility = if (url == null) View.GONE else View.VISIBLE
        button.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }

    override fun setCreditsAmount(amount: Double) {
        // Formatted as currency in the device's default locale.
        view?.findViewById<TextView>(R.id.creditsAmount)?.text = NumberFormat.getCurrencyInstance().format(amount)
    }

    override fun showCreditsUsageLog(list: List<ParseDriver.CreditLog>) {
        // Building the adapter needs a context, so the list is not shown when the fragment is
        // detached.
        val context = context ?: return
        view?.findViewById<TextView>(R.id.creditsEmpty)?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // Each row holds the date and time (empty when createdAt is null), the statusId, and
        // corridaId, or corridaOfflineId when corridaId is empty.
        view?.findViewById<ListView>(R.id.creditsLog)?.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, list.map {
            "${it.createdAt?.let { date -> DateFormat.getDateTimeInstance().format(date) } ?: ""}  ${it.statusId}  ${it.corridaId.ifEmpty { it.corridaOfflineId }}"
        })
    }

    /**
     * Shows the usage error as a toast.
     */
    override fun showUsageError() = showToast(R.string.credits_usage_error)
}
