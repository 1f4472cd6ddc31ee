/*
 * Builds a shuffled list of favorite mix ids from the local database. Before that, it downloads
 * and stores any favorite that has no mix row yet, so later lookups by id can find it. Any
 * exception is logged and gives null, which makes the base class return no mix id and load again
 * on the next call. The provider keeps no state, so its parcel is a single int that is ignored on
 * reading.
 */
package com.elrirel.service.music.nextmixproviders

import android.os.Parcel
import android.os.Parcelable

import com.elrirel.ElriRelApplication
import com.elrirel.model.response.Mix
import com.elrirel.persistence.ElriRelDB
import com.elrirel.service.ElriRelData
import com.google.common.collect.Lists
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Arrays

class NextFavoriteMixProvider : BaseNextMixFromListProvider {
    constructor()

    override suspend fun getMixIdList(): List<String>? {
        try {
            // Get the favorite list from the database
            val ids = Lists.newArrayList<String>(ElriRelDB.favoritesDAO().getFavoriteMixIdSet())

            // Check if all the mixes have data stored on the local database, if not, download them
            val dataHelper: ElriRelData = ElriRelApplication.Instance().getDataHelper()
            for (id in ids) {
                if (ElriRelDB.mix().getMix(id) == null) {
                    // A failure fetching any one mix throws out of the loop, so the catch below
                    // drops the whole list.
                    val mix: Mix = dataHelper.getMix(id).mix
                    ElriRelDB.mix().addToDatabase(Arrays.asList(mix))
                }
            }

            // Rearrange the mixes so each play has a different list
            ids.shuffle()

            return ids
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.message ?: "")
            return null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads this int and discards it, so both sides must keep the same
        // layout.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<NextFavoriteMixProvider> {
        override fun createFromParcel(`in`: Parcel): NextFavoriteMixProvider {
            `in`.readInt()
            return NextFavoriteMixProvider()
        }

        override fun newArray(size: Int): Array<NextFavoriteMixProvider?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextFavoriteMixProvider> = Creator()
    }
}
