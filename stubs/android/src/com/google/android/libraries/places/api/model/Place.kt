// Stand-in for the Google Places SDK (not served here): only the members the app calls.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng

class Place(val latLng: LatLng?) {
    enum class Field { LAT_LNG }
}

class AutocompletePrediction(val placeId: String, private val primary: String, private val secondary: String) {
    /**
     * Ignores style, unlike the Places SDK, which applies it to the matched text.
     */
    fun getFullText(style: CharacterStyle?) = SpannableString("$primary, $secondary")
    fun getPrimaryText(style: CharacterStyle?) = SpannableString(primary)
    fun getSecondaryText(style: CharacterStyle?) = SpannableString(secondary)
}

class AutocompleteSessionToken private constructor() {
    companion object {
        @JvmStatic
        fun newInstance() = AutocompleteSessionToken()
    }
}
