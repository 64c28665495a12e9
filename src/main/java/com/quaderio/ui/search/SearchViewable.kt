package com.quaderio.ui.search

import com.quaderio.data.Place

/** The address search as SearchPresenter sees it; each call comes on the main thread. */
interface SearchViewable {
    fun showMessage(messageId: Int)
    fun showResults(places: List<Place>)
    fun showSearchError()
    fun onSearchTypeLoaded(type: String)
    fun onAddressSelected(place: Place)
}
