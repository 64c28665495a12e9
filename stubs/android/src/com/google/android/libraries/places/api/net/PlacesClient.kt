// Stand-in for the Google Places SDK (not served here): predictions come from the stubs' place search
// (the HERE autosuggest stand-in at BuildConfig.HERE_BASE_URL); a prediction's place is fetched from
// what that answer gave.
package com.google.android.libraries.places.api.net

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.LocationBias
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.mobapps.driver.rubbex.BuildConfig
import org.json.JSONObject
import java.net.URL
import java.net.URLEncoder

class FindAutocompletePredictionsRequest(val query: String?, val locationBias: LocationBias?) {
    class Builder {
        private var query: String? = null
        private var bias: LocationBias? = null
        /**
         * The country is ignored here, unlike the Places SDK, which restricts predictions to it.
         */
        fun setCountry(country: String?) = this
        fun setQuery(query: String?) = apply { this.query = query }
        fun setSessionToken(token: AutocompleteSessionToken?) = this
        fun setCancellationToken(token: CancellationToken?) = this
        fun setLocationBias(bias: LocationBias?) = apply { this.bias = bias }
        fun build() = FindAutocompletePredictionsRequest(query, bias)
    }
    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest(val placeId: String) {
    class Builder(private val placeId: String) {
        fun setSessionToken(token: AutocompleteSessionToken?) = this
        fun build() = FetchPlaceRequest(placeId)
    }
    companion object {
        @JvmStatic
        fun builder(placeId: String, fields: List<Place.Field>) = Builder(placeId)
    }
}

class FetchPlaceResponse(val place: Place)

class PlacesClient(private val apiKey: String) {
    private val found = HashMap<String, LatLng>()

    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> = try {
        // Only the centre of the bounds is sent, as the at point; any other bias type adds
        // nothing.
        val at = (request.locationBias as? RectangularBounds)?.let {
            "&at=${(it.southwest.latitude + it.northeast.latitude) / 2},${(it.southwest.longitude + it.northeast.longitude) / 2}"
        } ?: ""
        val url = BuildConfig.HERE_BASE_URL + "autosuggest?q=" + URLEncoder.encode(request.query ?: "", "UTF-8") +
            "&apiKey=" + URLEncoder.encode(apiKey, "UTF-8") + at
        // Runs on the calling thread and returns a finished task, unlike the SDK's background
        // task.
        val items = JSONObject(URL(url).readText()).getJSONArray("items")
        Tasks.forResult(FindAutocompletePredictionsResponse((0 until items.length()).map { i ->
            val item = items.getJSONObject(i)
            val position = item.getJSONObject("position")
            found[item.getString("id")] = LatLng(position.getDouble("lat"), position.getDouble("lng"))
            AutocompletePrediction(item.getString("id"), item.getString("title"), item.getJSONObject("address").getString("label"))
        }))
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /**
     * Only IDs from earlier predictions of this client resolve; the SDK fetches any place ID.
     */
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> =
        found[request.placeId]?.let { Tasks.forResult(FetchPlaceResponse(Place(it))) }
            ?: Tasks.forException(Exception("NOT_FOUND: ${request.placeId}"))
}
