/*
 * Holds a genre entry that Android can pass between components as a Parcelable; writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.elrirel.model.response.user

import android.os.Parcel
import android.os.Parcelable

data class MyGenre(
    val image: String? = null,
    val ordering: Int? = null,
    val id: String,
    val title: String? = null,
    var selected: Boolean,
    var has_icon: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MyGenre> {
        override fun createFromParcel(parcel: Parcel): MyGenre {
            return MyGenre(parcel)
        }

        override fun newArray(size: Int): Array<MyGenre?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in writeToParcel's order; a null id or title becomes an empty string, so a
     * null title does not survive a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeValue(ordering)
        parcel.writeString(id)
        parcel.writeString(title)
        // Each boolean is written as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeByte(if (has_icon) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
