/*
 * Validates a typed address query, sends it to Google Places autocomplete or a HERE Maps search
 * depending on remote config, and resolves coordinates for the place the user picks. initPresenter
 * must run first: it sets the lateinit placesClient and loads searchType and searchToken, which
 * search and selectAddress then read. Requests run inside launch blocks and wait with Tasks.await
 * or execute, and results go back to the view through runOnMainThread. lastQuery, searchCount and
 * sessionToken persist across calls for the presenter's lifetime.
 */
package com.quaderio.ui.search

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.mobapps.driver.rubbex.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.AppLocationManager
import com.quaderio.core.base.Presenter
import com.quaderio.data.Place
import com.quaderio.services.RetrofitClient
import com.quaderio.utils.createBoundsInMeters
import com.quaderio.utils.runOnMainThread
import com.parse.ParseCloud
import kotlinx.coroutines.launch

class SearchPresenter(private val view : SearchViewable, private var sessionToken : AutocompleteSessionToken?) : Presenter(){



    companion object{
        private const val TAG = "SearchPresenter"
        const val AUTOCOMPLETE_SEARCH_GOOGLE = "AUTOCOMPLETE_GOOGLE"
        const val SAMPLE_SEARCH_GOOGLE = "SAMPLE_GOOGLE"
        const val AUTOCOMPLETE_SEARCH_HERE_MAPS = "AUTOCOMPLETE_HERE_MAPS"
        const val SAMPLE_SEARCH_HERE_MAPS = "SAMPLE_HERE_MAPS"
    }

    /**
     * Stays SAMPLE_SEARCH_GOOGLE unless config supplies both fields; the config value is
     * "<searchType>_<searchApi>" and must equal one of the four constants, or search dispatches
     * nothing.
     */
    private var searchType : String = SAMPLE_SEARCH_GOOGLE
    /**
     * Passed to the HERE Maps request builder, with null sent as an empty string.
     */
    private var searchToken : String? = null
    private lateinit var placesClient: PlacesClient
    /**
     * Counts only non-autocomplete searches that were let through; see the quota check in search.
     */
    private var searchCount = 0

    /**
     * Holds the last query actually dispatched; search compares against it ignoring case.
     */
    private var lastQuery: String? = null


    /**
     * Requests only LAT_LNG for place.placeId under the current sessionToken and mutates the given
     * place. Exceptions from await are only logged, and task.isSuccessful decides the outcome; a
     * failed task throws, which selectAddress turns into a not-found message. A successful fetch
     * without coordinates sets location to null.
     */
    private fun getAutoCompletePlaceDetails(place: Place){
        Log.d(TAG, "getAutoCompletePlaceDetails")
            val placeFields = listOf(com.google.android.libraries.places.api.model.Place.Field.LAT_LNG)
            val request = FetchPlaceRequest.builder(place.placeId ?: "", placeFields).setSessionToken(sessionToken).build()
            val task = placesClient.fetchPlace(request)
            try {
                Tasks.await(task)
            } catch (exception: Exception) {
                Log.d(TAG, "setItemSelect: error: ${exception.message}")
                exception.printStackTrace()
            }
            if (task.isSuccessful) {
                val fetchPlace = task.result!!.place
                val latLng = fetchPlace.latLng

                place.location = latLng?.run {
                    LatLng(this.latitude, this.longitude)
                }

            } else {
                throw Exception("Request Fail!")
            }
    }

    /**
     * Expects the cloud function to return at least two numbers, index 0 as latitude and index 1
     * as longitude; a shorter list throws, which selectAddress catches. Returns the same instance
     * it mutated.
     */
    private fun getPlaceDetails(place: Place) : Place{

        Log.d(TAG, "getPlaceDetails")

            val results = ParseCloud.callFunction<ArrayList<Double>>("geocodeSimpleSearch", mapOf("descricao" to place.description))

            place.location = LatLng(results[0], results[1])
            return place
    }


    /**
     * Places built here have an empty placeId, so selectAddress skips the Google fetch for them
     * and geocodes by description only when no position was attached.
     */
    private fun searchAddressByHereMaps(query: String) {
        Log.d(TAG, "searchAddressByHereMaps")
        launch {
            try {
                val location = AppLocationManager.getLastLocation()

                val response = RetrofitClient.hereMapsRequestBuilder(searchToken ?: "")
                        .searchPlaces(query, "${location?.latitude},${location?.longitude}")
                        .execute()

                val result = arrayListOf<Place>()

                // An unsuccessful or empty response shows an empty result list, not an error; only
                // a thrown exception reaches showSearchError.
                if(response.isSuccessful && response.body() != null){
                    response.body()?.items?.forEach {
                        // Description prefers the address label, then the title; main text and
                        // subtitle both reuse the title.
                        val description = it.address?.label ?: it.title ?: ""
                        val mainText = it.title ?: ""
                        val subtitle = it.title ?: ""

                        val place = Place("", description, mainText, subtitle)

                        // The location is only set when the result carries a position
                        it.position?.let { position ->
                            val latitude = position.lat ?: 0.0
                            val longitude = position.lng ?: 0.0

                            place.location = LatLng(latitude, longitude)
                        }

                        result.add(place)
                    }
                }

                runOnMainThread {
                    view.showResults(result)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread {
                    view.showSearchError()
                }
            }

        }
    }

    /**
     * Results are restricted to Brazil. Session and cancellation tokens are attached only in
     * autocomplete mode, and when a last location exists the search is biased to bounds built from
     * it with 30000 metres.
     */
    private fun searchAddressGoogle(query: String) {
        Log.d(TAG, "searchAddressGoogle: query:$query")

        launch {
            val builder = FindAutocompletePredictionsRequest.builder().apply {
                setCountry("br")
                setQuery(query)
                if (searchType == AUTOCOMPLETE_SEARCH_GOOGLE) {
                    setSessionToken(this@SearchPresenter.sessionToken)
                    setCancellationToken(CancellationTokenSource().token)
                }
                val localizacaoUsuario = AppLocationManager.getLastLocation()
                localizacaoUsuario?.let {
                    setLocationBias(LatLng(localizacaoUsuario.latitude, localizacaoUsuario.longitude).createBoundsInMeters(30000))
                }
            }
            val task = placesClient.findAutocompletePredictions(builder.build())

            try {
                Tasks.await(task)
            } catch (exception: Exception) {
                exception.printStackTrace()
                Log.d(TAG, "searchAddressAutoComplete: error: ${exception.message}")
            }

            // Also false when await threw, so a network failure lands in showSearchError.
            if(task.isSuccessful){
                val response = task.result!!

                val list = arrayListOf<Place>()
                response.autocompletePredictions.forEach {
                    // Keeping the prediction's placeId routes a later selection through
                    // getAutoCompletePlaceDetails.
                    list.add(Place(it.placeId, it.getFullText(null).toString(), it.getPrimaryText(null).toString(), it.getSecondaryText(null).toString()))
                }
                runOnMainThread {
                    view.showResults(list)
                }
            }else{
                runOnMainThread {
                    view.showSearchError()
                }
            }
        }
    }

   /**
    * The client is stored before the config coroutine starts, so search can use it even if config
    * loading fails. If requireConfig throws, onSearchTypeLoaded is never called.
    */
   fun initPresenter(places: PlacesClient) {
       Log.d(TAG, "initPresenter:")
          this.placesClient = places

           launch {
               try{
                   val config = AppConfigManager.requireConfig()

                   if(config.searchApi != null && config.searchType != null){
                       searchType = "${config.searchType}_${config.searchApi}"
                       searchToken = config.searchToken
                   }
                   runOnMainThread {
                       view.onSearchTypeLoaded(searchType)
                   }
               } catch (e : Exception){
                   e.printStackTrace()
                   Log.d(TAG, "initPresenter error:${e.message}")
               }
           }
    }

    fun search(query: String) {
        Log.d(TAG, "search query:$query")


            // Checked in order: length, repeat, then quota. For example "abc" is rejected and
            // "abcd" passes.
            if (query.isEmpty() || query.length < 4) {
                view.showMessage(R.string.simple_search_less_than)
            } else if(query.equals(lastQuery, true)){
                view.showMessage(R.string.simple_search_same_address)
            } else {

                // Non-autocomplete searches are limited to 10 per presenter
                if (searchType != AUTOCOMPLETE_SEARCH_GOOGLE && searchType != AUTOCOMPLETE_SEARCH_HERE_MAPS) {
                    // The eleventh eligible search returns an empty list without calling a
                    // provider and leaves lastQuery unchanged. The count rises before dispatch, so
                    // failed requests still use up the quota.
                    if (searchCount < 10)
                        searchCount++
                    else {
                        view.showResults(arrayListOf())
                        return
                    }
                }

                // Set before the request completes, so an identical retry after a failed search is
                // rejected as a repeat.
                lastQuery = query


                // An unrecognised searchType matches neither branch, yet the count and lastQuery
                // were already updated.
                when (searchType) {
                    SAMPLE_SEARCH_GOOGLE, AUTOCOMPLETE_SEARCH_GOOGLE -> searchAddressGoogle(query)
                    SAMPLE_SEARCH_HERE_MAPS, AUTOCOMPLETE_SEARCH_HERE_MAPS -> searchAddressByHereMaps(query)
                }
            }

    }

    fun selectAddress(place: Place){
        Log.d(TAG, "setItemSelect:")

            launch {
                // Google results are resolved through placeId. HERE results with a position are
                // passed on as they are, and those without one are geocoded by description. Any
                // failure shows not-found and skips onAddressSelected.
                if(!place.placeId.isNullOrBlank()) {
                    try {
                        getAutoCompletePlaceDetails(place)
                    } catch (e: Exception) {
                        runOnMainThread {
                            view.showMessage(R.string.activity_search_location_not_found) }
                        e.printStackTrace()
                        return@launch
                    }
                } else if(place.location == null){
                    try {
                        getPlaceDetails(place)
                    } catch (e: Exception) {
                        runOnMainThread {
                            view.showMessage(R.string.activity_search_location_not_found)}
                        e.printStackTrace()
                        return@launch
                    }
                }
                runOnMainThread {
                    view.onAddressSelected(place)
                }
            }
    }

    /**
     * Replaces the token used by later autocomplete requests and place-detail fetches.
     */
    fun setSessionToken(token: AutocompleteSessionToken?) {
        Log.d(TAG, "setSessionToken:")
       sessionToken = token
    }

}
