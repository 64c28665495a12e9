/*
 * Shows the partners of a city as a list, plus a detail page for one partner, as two children of a
 * single ViewFlipper. onCreate creates the presenter and asks it for partners, and the presenter
 * answers through submitListPartner or submitListPartnerError. A click from the adapter flips to
 * the detail page, hides the action bar and fills the detail views. The floating button flips back
 * and restores the bar. Up navigation is routed to onBackPressed.
 */
package com.quaderio.ui.partnersession

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mobapps.driver.rubbex.R
import com.quaderio.data.Partners
import com.quaderio.partners.PartnerAdapter
import com.quaderio.ui.base.BaseActivity
import com.quaderio.utils.gone
import com.quaderio.utils.visible

class PartnerSessionActivity : BaseActivity(), PartnerSessionViewable, PartnerAdapter.OnClickListener {

    private lateinit var presenter: PartnerSessionPresenter



    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "OnCreate:")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_partner_session)

        presenter = PartnerSessionPresenter(this)
        // setContentView has already run, so the views the presenter's callbacks touch exist even
        // though initViews comes after this call.
        presenter.getListOfPartner()
        initViews()
    }

    private fun initViews() {
        Log.d(TAG, "InitViews:")

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<FloatingActionButton>(R.id.buttonBackToPartnerList).setOnClickListener {
            backToPartnerList()
        }
    }

    private fun backToPartnerList() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            show()
        }
        // Pairs with showNext in onPartnerClick. It relies on the list being the flipper child
        // just before the detail page.
        findViewById<ViewFlipper>(R.id.viewFlipperPartner).showPrevious()
    }

    override fun onSupportNavigateUp(): Boolean {
        Log.d(TAG, "onSupportNavigateUp:")
        onBackPressed()
        return true
    }

    /**
     * A non-empty list replaces the spinner with the RecyclerView and a new PartnerAdapter. An
     * empty list replaces it with the animation and the empty-list text, and no adapter is set.
     */
    override fun submitListPartner(partners: List<Partners>) {
        Log.d(TAG, "submitListPartner: List size=${partners.size}")
        if (partners.isNotEmpty()){
            findViewById<RecyclerView>(R.id.listOfPartners)?.adapter =  PartnerAdapter(partners, this)
            findViewById<ProgressBar>(R.id.progressLoading).gone()
            findViewById<RecyclerView>(R.id.listOfPartners).visible()

        } else {
            findViewById<ProgressBar>(R.id.progressLoading).gone()
            findViewById<LottieAnimationView>(R.id.lottieAnimationView).visible()
            findViewById<TextView>(R.id.textPartnerListEmpty).visible()
        }
    }

    override fun submitListPartnerError() {
        Log.d(TAG, "submitListPartnerError:")
        showMessage(R.string.activity_partner_session_error_get_list_of_partner)
    }

    /**
     * The action bar is hidden while the detail page is shown, so the floating button is the
     * on-screen way back to the list.
     */
    override fun onPartnerClick(itemClicked: Partners) {
        Log.d(TAG, "onPartnerClick: Partner clicked=${itemClicked.name}")
        findViewById<ViewFlipper>(R.id.viewFlipperPartner).showNext()
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(false)
            hide()
        }

        //set data to Partner view
        findViewById<TextView>(R.id.textPartnerName).text = itemClicked.name
        findViewById<TextView>(R.id.textPartnerAddress).text = itemClicked.address
        findViewById<TextView>(R.id.textPartnerPhone).text = itemClicked.phone
        findViewById<TextView>(R.id.textPartnerDescription).text = itemClicked.description


        // When logo or background is null, ic_loading is loaded instead. The same drawable is the
        // placeholder while loading, and both images are cropped to a circle.
        Glide.with(this)
            .load(itemClicked.logo ?: R.drawable.ic_loading)
            .placeholder(R.drawable.ic_loading)
            .circleCrop()
            .into(findViewById<ImageView>(R.id.imagePartnerLogo))

        Glide.with(this)
            .load(itemClicked.background ?: R.drawable.ic_loading)
            .placeholder(R.drawable.ic_loading)
            .circleCrop()
            .into(findViewById<ImageView>(R.id.imagePartnerBackground))
    }

    companion object {
        private const val TAG = "PartnerSessionActivity"
    }
}
