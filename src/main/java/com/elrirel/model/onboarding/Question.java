/*
 * One onboarding question as read by Gson: the prompt, hint, image, answer style, limits and
 * answer list. It travels between Android components as a Parcelable. The parcel constructor and
 * writeToParcel keep the same order of ints and strings. embededQuestion is not written to the
 * parcel, so a copy read back always has it null.
 */
package com.elrirel.model.onboarding;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Question implements Parcelable {
    public static final String ANSWER_TYPE_GENDER="gender";
    public static final String ANSWER_TYPE_SALES="sales";
    public static final String ANSWER_TYPE_GENRE="genre";
    public static final String ANSWER_TYPE_NO_ANS="no_answer";
    public static final String ANSWER_OPTION_BUTTON="button";
    public static final String ANSWER_OPTION_SELECT="select";
    public static final String ANSWER_OPTION_NONE="none";

    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("question")
    @Expose
    public String question;
    @SerializedName("hint")
    @Expose
    public String hint;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("answer_option")
    @Expose
    public String answerOption;
    /**
     * answerMulti, maxMulti and required are plain ints, not booleans; a key missing from the JSON
     * leaves the default 0.
     */
    @SerializedName("answer_multi")
    @Expose
    public int answerMulti;
    @SerializedName("max_multi")
    @Expose
    public int maxMulti;
    @SerializedName("answer_type")
    @Expose
    public String answerType;
    @SerializedName("required")
    @Expose
    public int required;
    /**
     * Starts null, and stays null when the JSON lacks the key; hasTextOnlyAnswers counts null as
     * text-only.
     */
    @SerializedName("answers")
    @Expose
    public List<Answer> answers = null;
    /**
     * No JSON annotation and no parcel entry, so it is set only in code and is lost when the
     * question is parcelled.
     */
    public Question embededQuestion;

    public Question() {
    }

    protected Question(Parcel in) {
        id = in.readInt();
        question = in.readString();
        hint = in.readString();
        image = in.readString();
        answerOption = in.readString();
        answerMulti = in.readInt();
        maxMulti = in.readInt();
        answerType = in.readString();
        required = in.readInt();
        // A null list written by writeTypedList comes back as null here, so absent answers stay
        // absent.
        answers = in.createTypedArrayList(Answer.CREATOR);
    }

    /**
     * A question with id 4 always counts as text-only, whatever its answers hold. Otherwise any
     * answer with a non-empty image gives false, and a null or empty list gives true.
     */
    public boolean hasTextOnlyAnswers() {
        if(id==4 || answers==null) {
            return true;
        }

        for(Answer answer : answers) {
            // Example: answers with images null and "pic" give false at the second answer; null
            // and "" alone give true.
            if(!TextUtils.isEmpty(answer.image))
                return false;
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(question);
        dest.writeString(hint);
        dest.writeString(image);
        dest.writeString(answerOption);
        dest.writeInt(answerMulti);
        dest.writeInt(maxMulti);
        dest.writeString(answerType);
        dest.writeInt(required);
        // Answer must itself be Parcelable, since the list is rebuilt through Answer.CREATOR.
        dest.writeTypedList(answers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
