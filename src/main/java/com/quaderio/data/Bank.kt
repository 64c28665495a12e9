/*
 * A bank's name and number, made Parcelable so it can be passed in Intents and Bundles. CREATOR
 * reads the two strings in the order writeToParcel wrote them and turns null into empty text.
 */
package com.quaderio.data

import android.os.Parcel
import android.os.Parcelable

class Bank(val name: String, val number: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(number)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Bank> {
            override fun createFromParcel(source: Parcel) = Bank(source.readString() ?: "", source.readString() ?: "")

            override fun newArray(size: Int) = arrayOfNulls<Bank>(size)
        }
    }
}
