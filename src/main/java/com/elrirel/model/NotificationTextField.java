/*
 * Holds one field of a notification form, as read by Gson from keys such as "FieldType" and
 * "FieldText", together with the text the user types into it. It travels between Android
 * components as a Parcelable. The id, type and text are fixed once the object is built, while the
 * other strings can be set later. The parcel constructor and writeToParcel move the same eight
 * strings in the same order, so a field added to one must go at the same position in the other.
 */
package com.elrirel.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class NotificationTextField implements Parcelable {

    private static final int DEFAULT_BACKGROUND = Color.WHITE;
    private static final int DEFAULT_TEXT = Color.BLACK;
    private static final String COLOR_DELIMITER = ",";
    public static final String PARAM_URL = "url";
    public static final String TEXT_FIELD = "TextField";
    public static final String TEXT_DATE = "Date";
    /**
     * These three are final and have no setters, so only a constructor or Gson gives them values.
     */
    @SerializedName("id") private final String id;
    @SerializedName("FieldType") private final String fieldType;
    @SerializedName("FieldText") private final String fieldText;
    @SerializedName("PlaceholderText") private String placeholderText;
    @SerializedName("FieldFormat") private String format;
    @SerializedName("IsRequired") private String isRequired;
    @SerializedName("FieldPost") private String fieldPost;

    /**
     * Carries no JSON annotation; it holds what the user enters, and it is kept across a parcel
     * round-trip as the last string.
     */
    private String userAddedText;

    public @interface FIELDTYPE {}

    /**
     * Builds a field in code with an empty id; placeholder, format, required flag, post value and
     * user text stay null until set.
     */
    public NotificationTextField(String type, String text) {
        this.id="";
        this.fieldType=type;
        this.fieldText=text;
    }

    /**
     * Reads in exactly the order writeToParcel writes; a null string written comes back as null,
     * so unset fields stay unset.
     */
    protected NotificationTextField(Parcel in) {
        id = in.readString();
        fieldType = in.readString();
        fieldText = in.readString();
        placeholderText = in.readString();
        format = in.readString();
        isRequired = in.readString();
        fieldPost = in.readString();
        userAddedText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor: id, type, text, placeholder, format,
        // required, post, user text.
        dest.writeString(id);
        dest.writeString(fieldType);
        dest.writeString(fieldText);
        dest.writeString(placeholderText);
        dest.writeString(format);
        dest.writeString(isRequired);
        dest.writeString(fieldPost);
        dest.writeString(userAddedText);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<NotificationTextField> CREATOR = new Creator<NotificationTextField>() {
        @Override
        public NotificationTextField createFromParcel(Parcel in) {
            return new NotificationTextField(in);
        }

        @Override
        public NotificationTextField[] newArray(int size) {
            return new NotificationTextField[size];
        }
    };

    public String getID() {
        return id;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getFieldText() {
        return fieldText;
    }

    // Parses "r,g,b,a" where alpha is a 0..1 fraction
    private int splitColorArray(final String colorArray) throws Exception {
        String[] colorStringArray = TextUtils.split(colorArray, COLOR_DELIMITER);
        int[] colorIntArray = new int[colorStringArray.length];
        for(int i=0; i<colorStringArray.length; i++) {
            if(i==3){
                float floatVal = Float.parseFloat(colorStringArray[i]);
                colorIntArray[i] = (int)(floatVal * 255);
            }else{
                colorIntArray[i] = Integer.parseInt(colorStringArray[i]);
            }
        }
        return Color.argb(colorIntArray[3], colorIntArray[0], colorIntArray[1], colorIntArray[2]);
    }

    public String getPlaceholderText() {
        return placeholderText;
    }

    public void setPlaceholderText(String placeholderText) {
        this.placeholderText = placeholderText;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Returns the raw string as received, such as "true" or "1", without turning it into a
     * boolean.
     */
    public String getRequired() {
        return isRequired;
    }

    public void setRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public String getFieldPost() {
        return fieldPost;
    }

    public void setFieldPost(String fieldPost) {
        this.fieldPost = fieldPost;
    }

    public String getUserAddedText() {
        return userAddedText;
    }

    public void setUserAddedText(String userAddedText) {
        this.userAddedText = userAddedText;
    }
}
