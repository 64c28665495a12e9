/*
 * Carries a chosen search result between Android components through Parcelable. writeToParcel
 * writes the four strings and then the optional location, and CREATOR reads them back in that same
 * order, so the two must change together.
 */
package com.quaderio.data

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

/** An address picked in the search, with its position once known. */
class Place(val placeId: String?, val description: String, val primaryText: String, val secondaryText: String) : Parcelable {
    var location: LatLng? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placeId)
        dest.writeString(description)
        dest.writeString(primaryText)
        dest.writeString(secondaryText)
        dest.writeParcelable(location, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Place> {
            override fun createFromParcel(source: Parcel) =
                Place(source.readString(), source.readString() ?: "", source.readString() ?: "", source.readString() ?: "")
                    .apply { location = source.readParcelable(LatLng::class.java.classLoader) }

            override fun newArray(size: Int) = arrayOfNulls<Place>(size)
        }
    }
}
