/*
 * Supplies one DJ's mix ids from the local database in random order to the list-based base
 * provider. Only the DJ id is parcelled, so the list itself does not travel in a Parcel.
 */
package com.elrirel.service.music.nextmixproviders

import android.os.Parcel
import android.os.Parcelable

import com.elrirel.persistence.ElriRelDB

import java.util.Collections

class NextMixForDjProvider(val djId: String) : BaseNextMixFromListProvider() {
    override suspend fun getMixIdList(): List<String> = ElriRelDB.mix()
            .getMixIdSetByDJ(djId)!!
            .also {
                // Shuffles in place, reordering the list the query returned. A null query result
                // throws at the non-null assertion before this runs.
                Collections.shuffle(it)
            }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(djId)
        }
    }

    class Creator : Parcelable.Creator<NextMixForDjProvider> {
        override fun createFromParcel(parcel: Parcel) =
                NextMixForDjProvider(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<NextMixForDjProvider>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextMixForDjProvider> = Creator()
    }
}
