/*
 * Shows the list of services and lets the user save a selection of them. onCreate creates the
 * presenter with this activity as its view, wires the save button, then asks the presenter to load
 * the services. The ServicesViewable callbacks below swap the progress bar for either the list or
 * an empty-state text. Saving swaps the button label for a loading animation, and showMessage
 * swaps them back. The adapter exists only once a list has been submitted.
 */
package com.quaderio.ui.services

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.mobapps.driver.rubbex.R
import com.quaderio.ui.base.BaseActivity
import com.quaderio.partners.ServicesAdapter
import com.quaderio.utils.gone
import com.quaderio.utils.visible

class ServicesActivity : BaseActivity(), ServicesViewable {

    companion object {
        private const val TAG = "ServicesActivity"

        /**
         * Hides the label and shows the animation first, then hands the adapter's current
         * selection to the presenter before asking it to save, so saveSelection works on that
         * selection.
         */
        private fun saveSelectedServices(activity: ServicesActivity, v: View) {
            // Before a list has arrived there is no selection to save.
            if (!activity::servicesAdapter.isInitialized) return
            activity.findViewById<TextView>(R.id.saveServiceText).gone()
            activity.findViewById<LottieAnimationView>(R.id.serviceOptionsLoading).visible()

            activity.presenter.selectServices(activity.servicesAdapter.getSelectedServices())
            activity.presenter.saveSelection()
        }
    }

    private lateinit var presenter: ServicesPresenter
    private lateinit var servicesAdapter: ServicesAdapter


    private fun initViews() {
        Log.d(TAG, "initViews:")

        // The click goes through the companion helper with this activity, so the helper can reach
        // the private presenter and adapter.
        findViewById<CardView>(R.id.saveServiceButton).setOnClickListener { saveSelectedServices(this, it) }
    }

    override fun showMessage(message: Int) {
        Log.d(TAG, "showMessage:")

        // After any message the save label returns and the animation stops, leaving the button
        // usable again.
        showAlertMessage(message)
        findViewById<TextView>(R.id.saveServiceText)?.visible()
        findViewById<LottieAnimationView>(R.id.serviceOptionsLoading)?.gone()
    }

    override fun submitListServices(listServices: List<ServicesPresenter.AvailableServices>) {
        Log.d(TAG, "submitListServices: list=$listServices")

        // Each call builds a new adapter and replaces the old one, so choices made in an earlier
        // list are not kept.
        servicesAdapter = ServicesAdapter(listServices)
        findViewById<RecyclerView>(R.id.servicesList)?.adapter = servicesAdapter
        findViewById<RecyclerView>(R.id.servicesList)?.visible()
        findViewById<TextView>(R.id.servicesTitle)?.visible()
        findViewById<ProgressBar>(R.id.loadingProgress)?.gone()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate:")

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_services)

        // Must be set before initViews and loadServices, because both the click handler and the
        // load depend on it.
        presenter = ServicesPresenter(this)

        // configura action bar
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        initViews()
        presenter.loadServices()
    }

    override fun onSupportNavigateUp(): Boolean {
        Log.d(TAG, "onSupportNavigateUp:")

        // The up arrow acts the same as back.
        onBackPressed()
        return true
    }

    override fun listServicesIsEmpty() {
        Log.d(TAG, "listServicesIsEmpty:")

        // Only the empty text is shown here; the list and title are left as they were.
        findViewById<ProgressBar>(R.id.loadingProgress)?.gone()
        findViewById<TextView>(R.id.emptyServicesText)?.visible()
    }

}
