/*
 * Carries one genre entry as Gson reads it from JSON, each field mapped from the key in its
 * annotation and left null when absent. It can also travel between Android components through a
 * Parcel. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads
 * them back in that same order, so the two must change together.
 */
package com.elrirel.model.response.workout.getgenresbymodality

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenreByModality(

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("aspect_ratio")
    val aspectRatio: String? = null,

    @SerializedName("thumbnail")
    val thumbnail: String? = null,

    @SerializedName("enable")
    val enable: Int? = null,

    @SerializedName("ordering")
    val ordering: Int? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("image_wide_url")
    val imageWideUrl: String? = null,

    @SerializedName("player_image")
    val playerImage: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("bpm")
    val bpm: String? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable Ints are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(aspectRatio)
        dest.writeString(thumbnail)
        // For example, enable = 5 writes 1 then 5, while null writes only a single 0; the reader
        // uses that flag to know whether a second Int follows.
        if (enable == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(enable)
        }
        if (ordering == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(ordering)
        }
        dest.writeString(description)
        dest.writeString(imageWideUrl)
        dest.writeString(playerImage)
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(title)
        dest.writeString(bpm)
    }

    class Creator : Parcelable.Creator<GenreByModality> {

        /**
         * Arguments are read in declaration order to match writeToParcel; for each Int field the
         * flag is read in the if condition, and the value is read only when the flag is non-zero.
         */
        override fun createFromParcel(parcel: Parcel) = GenreByModality(
            image = parcel.readString(),
            aspectRatio = parcel.readString(),
            thumbnail = parcel.readString(),
            enable = if (parcel.readInt() == 0) null else parcel.readInt(),
            ordering = if (parcel.readInt() == 0) null else parcel.readInt(),
            description = parcel.readString(),
            imageWideUrl = parcel.readString(),
            playerImage = parcel.readString(),
            id = if (parcel.readInt() == 0) null else parcel.readInt(),
            title = parcel.readString(),
            bpm = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<GenreByModality?>(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where Android looks for it when
         * rebuilding instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GenreByModality> = Creator()
    }
}
