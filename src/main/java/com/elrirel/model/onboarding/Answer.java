package com.elrirel.model.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answer of an onboarding question. isLike and isLove are set by the user on genre answers.
 * Two answers are equal when their ids are, so the like/love flags can change while an answer sits
 * in a HashSet.
 */
public class Answer implements Parcelable {

    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("answer")
    @Expose
    public String answer;
    @SerializedName("value")
    @Expose
    public String value;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("result_text")
    @Expose
    public String result_text;
    @SerializedName("is_like")
    @Expose
    public int isLike;
    @SerializedName("is_love")
    @Expose
    public int isLove;

    public Answer() {
    }

    protected Answer(Parcel in) {
        id = in.readInt();
        answer = in.readString();
        value = in.readString();
        image = in.readString();
        result_text = in.readString();
        isLike = in.readInt();
        isLove = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(answer);
        dest.writeString(value);
        dest.writeString(image);
        dest.writeString(result_text);
        dest.writeInt(isLike);
        dest.writeInt(isLove);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Answer && ((Answer) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };
}
