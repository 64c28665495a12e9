/*
 * Shows an address search screen. Typed text is sent to SearchPresenter, which is built with the
 * Places client and a new autocomplete session token. Results come back through showResults and
 * are kept in results so a tapped row maps back to its Place. A row pick goes through
 * presenter.selectAddress, which ends in onAddressSelected. A pick from SearchOnMap arrives in
 * onActivityResult and goes straight to onAddressSelected. Either way, the activity finishes with
 * RESULT_OK and the Place.
 */
package com.quaderio.ui.search

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.mobapps.driver.rubbex.R
import com.quaderio.data.Place
import com.quaderio.ui.base.BaseActivity
import com.quaderio.ui.searchonmap.SearchOnMap

/**
 * The address search: typed text → SearchPresenter's results; the picked address (or one picked on
 * the map) is returned with RESULT_OK and the Place under "address".
 */
class SimpleSearchActivity : BaseActivity(), SearchViewable {

    /** Receives the picked address; the host that opened the search hands the result on. */
    interface InteractionListener {
        /**
         * Called with the Place the search returned.
         */
        fun passValue(place: Place)
    }

    private lateinit var presenter: SearchPresenter
    /**
     * Kept in the same order as the list rows, so a tapped position indexes straight into it. It
     * is replaced on each showResults.
     */
    private var results: List<Place> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_search)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The Places SDK is initialized once per process with the key from resources.
        if (!Places.isInitialized()) Places.initialize(applicationContext, getString(R.string.google_api_key))
        // Each creation of the activity starts a new autocomplete session token.
        presenter = SearchPresenter(this, AutocompleteSessionToken.newInstance())
        presenter.initPresenter(Places.createClient(this))
        findViewById<View>(R.id.btnSearch).setOnClickListener {
            // Leading and trailing spaces are trimmed before searching.
            presenter.search(findViewById<EditText>(R.id.searchInput).text.toString().trim())
        }
        findViewById<View>(R.id.btnSearchOnMap).setOnClickListener {
            startActivityForResult(Intent(this, SearchOnMap::class.java), MAP_REQUEST)
        }
        findViewById<ListView>(R.id.searchResults).setOnItemClickListener { _, _, position, _ -> presenter.selectAddress(results[position]) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A map result is used only when it answers MAP_REQUEST with RESULT_OK and carries the
        // extra. It then takes the same exit as a list pick.
        data?.getParcelableExtra<Place>("address")?.takeIf { requestCode == MAP_REQUEST && resultCode == RESULT_OK }?.let(::onAddressSelected)
    }

    /**
     * Finishes without calling setResult, so the caller receives the default RESULT_CANCELED.
     */
    override fun onSupportNavigateUp() = true.also { finish() }

    override fun showResults(places: List<Place>) {
        results = places
        findViewById<TextView>(R.id.searchEmpty).visibility = if (places.isEmpty()) View.VISIBLE else View.GONE
        findViewById<ListView>(R.id.searchResults).adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, places.map { "${it.primaryText}\n${it.description}" })
    }

    override fun showSearchError() = showMessage(R.string.simple_search_error)

    override fun onSearchTypeLoaded(type: String) {
        Log.d(TAG, "onSearchTypeLoaded: $type")
    }

    override fun onAddressSelected(place: Place) {
        // The result is set before finish so the caller receives it.
        setResult(RESULT_OK, Intent().putExtra("address", place))
        finish()
    }

    companion object {
        private const val TAG = "SimpleSearchActivity"
        private const val MAP_REQUEST = 1
    }
}
