/*
 * Serves mixes from a fixed list of ids, optionally starting at a given mix. After each move it
 * saves the chosen id as the last mix for the type named by typeName and typeId. The base class
 * steps through the list. This class only positions pointer at initialMix and adds the saving
 * step. Genre lists are saved only when the Newest sort preference is selected.
 */
package com.elrirel.service.music.nextmixproviders

import android.os.Parcel
import android.os.Parcelable
import com.elrirel.api.ElriRelService
import com.elrirel.persistence.ElriRelDB
import com.elrirel.util.preferences.LocalPreferences

class NextMixFromListProvider(
    val mixList: List<String>?,
    val initialMix: String? = null,
    val typeName: String? = null,
    val typeId: String? = null
) : BaseNextMixFromListProvider() {

    /**
     * Leaves typeName and typeId null, so moveToNextMixId never saves a last mix for providers
     * built this way.
     */
    internal constructor(
        mixList: List<String>?,
        initialMix: String? = null
    ) : this(mixList, initialMix, null, null)

    override suspend fun moveToNextMixId(fitService: ElriRelService) =
        super.moveToNextMixId(fitService).also {
            if (typeName != null && typeId != null && it != null) {
                if (typeName == "genre") {
                    // Genres only remember the last mix when sorted by newest
                    val selectedSorting = LocalPreferences.getString("selectedSorting")
                    if (selectedSorting != null &&
                        selectedSorting.isNotEmpty() &&
                        LocalPreferences.getString("selectedSorting").equals("Newest", ignoreCase = true)
                    ) {
                        ElriRelDB.lastMix()
                            .setLastMixForType(typeName, typeId, it)
                    }
                } else {
                    ElriRelDB.lastMix()
                        .setLastMixForType(typeName, typeId, it)
                }

            }
        }

    override suspend fun getMixIdList(): List<String>? {
        initialMix?.run {

            // Example: a list [a, b, c] with initialMix b gives index 1, so pointer becomes 1. An
            // id missing from the list gives -1 and leaves pointer as it was.
            mixList?.indexOf(this)!!.also {

                if (it >= 0) {
                    pointer = it
                }
            }
        }
        return mixList
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel: the list, then initialMix,
     * typeName and typeId.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(this.mixList)
        dest.writeString(this.initialMix)
        dest.writeString(this.typeName)
        dest.writeString(this.typeId)
    }

    companion object CREATOR : Parcelable.Creator<NextMixFromListProvider> {

        override fun createFromParcel(parcel: Parcel): NextMixFromListProvider {
            return NextMixFromListProvider(
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NextMixFromListProvider?> = arrayOfNulls(size)
    }
}
