/*
 * Supplies the ids of mixes stored for one BPM value, shuffled each time the base class loads the
 * list. Only the BPM string goes into the parcel, so a provider rebuilt by its Creator starts at
 * pointer 0 with no list loaded.
 */
package com.elrirel.service.music.nextmixproviders

import android.os.Parcel
import android.os.Parcelable

import com.elrirel.persistence.ElriRelDB
import com.google.common.collect.Lists

class NextBpmMixProvider : BaseNextMixFromListProvider {
    val bpm: String

    constructor(bpm: String) {
        this.bpm = bpm
    }

    override suspend fun getMixIdList(): List<String> {
        val ids = Lists.newArrayList<String>(ElriRelDB.mix().getMixIdSetByBPM(bpm))

        // Rearrange the mixes so each play has a different list
        ids.shuffle()
        return ids
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.bpm)
    }

    class Creator : Parcelable.Creator<NextBpmMixProvider> {
        override fun createFromParcel(`in`: Parcel): NextBpmMixProvider {
            // readString may return null, so the !! relies on writeToParcel having written bpm as
            // the first value.
            return NextBpmMixProvider(`in`.readString()!!)
        }

        override fun newArray(size: Int): Array<NextBpmMixProvider?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextBpmMixProvider> = Creator()
    }
}
