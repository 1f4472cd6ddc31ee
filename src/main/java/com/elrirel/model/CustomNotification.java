/*
 * Notification payload parsed by Gson. It carries a title, message, images, a full-screen flag,
 * action buttons and form fields. It is Parcelable so it can be handed over in a Parcel, with its
 * NotificationButton and NotificationTextField arrays nested as typed arrays. Both getID and getId
 * read the same id field, and title and message getters turn null into an empty string.
 */
package com.elrirel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("MagicNumber")
public class CustomNotification implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    @SerializedName("buttons")
    private NotificationButton[] buttons = null;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("background-image")
    private String backgroundImage;
    /**
     * Kept as an int because the JSON gives a number; isFullScreen treats any nonzero value as
     * true.
     */
    @SerializedName("fullscreen")
    private int fullScreen;
    @SerializedName("FieldList")
    private NotificationTextField[] form_fields = null;

    @SerializedName("trial_timeremaining")
    private int trialTimeRemaining;

    @SerializedName("trial_totaltime")
    private int trialTotaltime;


    public CustomNotification() {
    }

    /**
     * Used for locally built notifications. The boolean is stored as 1 or 0 to match the int form
     * that Gson fills; id, buttons and images stay null.
     */
    public CustomNotification(String title, String message, boolean fullScreen) {
        this.title = title;
        this.message = message;
        this.fullScreen = fullScreen ? 1 : 0;
    }

    public NotificationTextField[] getForm_fields() {
        return form_fields;
    }

    public void setForm_fields(NotificationTextField[] form_fields) {
        this.form_fields = form_fields;
    }

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    /**
     * Returns "" for a missing title so display code needs no null check; getMessage does the same
     * for the message.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public NotificationButton[] getButtons() {
        return buttons;
    }

    public void setButtons(NotificationButton[] buttons) {
        this.buttons = buttons;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public boolean isFullScreen() {
        return fullScreen != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor below field for field. writeTypedArray
     * also records a null array, so createTypedArray gives back null rather than an empty array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.thumbnail);
        dest.writeString(this.backgroundImage);
        dest.writeInt(this.fullScreen);
        dest.writeTypedArray(this.buttons, flags);
        dest.writeTypedArray(this.form_fields, flags);
    }

    /**
     * Reads in exactly the order writeToParcel writes; the element types' CREATORs rebuild the
     * nested arrays.
     */
    protected CustomNotification(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.message = in.readString();
        this.thumbnail = in.readString();
        this.backgroundImage = in.readString();
        this.fullScreen = in.readInt();
        this.buttons = in.createTypedArray(NotificationButton.CREATOR);
        this.form_fields = in.createTypedArray(NotificationTextField.CREATOR);
    }

    public static final Parcelable.Creator<CustomNotification> CREATOR = new Parcelable.Creator<CustomNotification>() {
        @Override
        public CustomNotification createFromParcel(Parcel source) {
            return new CustomNotification(source);
        }

        @Override
        public CustomNotification[] newArray(int size) {
            return new CustomNotification[size];
        }
    };

    /**
     * Returns true as soon as any button's action equals "interrupt", and false when there are no
     * buttons or none match. For example, buttons with actions close and interrupt give true at
     * the second. The constant is the receiver of equals, so a button with a null action is simply
     * skipped.
     */
    public boolean isMultipleAccountsPlayingFound() {
        if(buttons == null) {
            return false;
        } else {
            for(NotificationButton button :  buttons) {
                if(NotificationButton.ACTION_INTERRUPT.equals(button.getAction())) {
                    return true;
                }
            }
            return false;

        }
    }

}
