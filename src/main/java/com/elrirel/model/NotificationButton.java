/*
 * One action button of a CustomNotification. It carries an action string, a label, optional
 * colours given as comma-separated strings, and name/value params from which getUrl takes a link.
 * It is Parcelable and nested in the notification's parcel as a typed array.
 */
package com.elrirel.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

public class NotificationButton implements Parcelable {

    /**
     * PARAM_URL and ACTION_URL share the value "url"; getUrl matches param names against
     * ACTION_URL.
     */
    public static final String PARAM_URL = "url";
    public static final String SUBMIT_PARAM_URL = "submit_url";
    public static final String ACTION_UPGRADE = "upgrade";
    public static final String ACTION_UPGRADE_TO_PRO = "upgradetopro";
    public static final String ACTION_INTERRUPT = "interrupt";
    public static final String ACTION_CLOSE = "close";
    public static final String ACTION_LOGOUT = "logout";
    public static final String ACTION_URL = "url";
    public static final String ACTION_SUBMIT = "Submit";
    private static final String COLOR_DELIMITER = ",";
    private static final int DEFAULT_TEXT = Color.BLACK;
    private static final int DEFAULT_BACKGROUND = Color.WHITE;
    @SerializedName("id")
    private final String id;
    @SerializedName("action")
    private final String action;
    @SerializedName("text")
    private final String text;
    @SerializedName("background_color")
    private String backgroundColorArray;
    @SerializedName("text_color")
    private String textColorArray;
    @SerializedName("params")
    private ButtonParams[] buttonParams;

    /**
     * For buttons built in code. The id is empty and colours and params stay null, so the colour
     * getters return their defaults and getUrl returns null.
     */
    public NotificationButton(String action, String text) {
        id = "";
        this.action = action;
        this.text = text;
    }

    public String getID() {
        return id;
    }

    public String getAction() {
        return action;
    }

    public String getText() {
        return text;
    }

    public ButtonParams[] getButtonParams() {
        return buttonParams;
    }

    /**
     * Expects "r,g,b,a": three integer channels and an alpha fraction scaled by 255. For example,
     * "255,0,0,0.5" gives alpha (int)127.5 = 127 and then Color.argb(127, 255, 0, 0). Fewer than
     * four parts throws an index exception, and a non-number throws a NumberFormatException. Extra
     * parts after the fourth are parsed but ignored.
     */
    private int splitColorArray(String colorArray) throws Exception {
        String colorArrayString[] = TextUtils.split(colorArray, COLOR_DELIMITER);
        int colorArrInt[] = new int[colorArrayString.length];
        for (int i = 0; i < colorArrayString.length; i++) {
            if (i == 3) {
                float alpha = Float.parseFloat(colorArrayString[i]);
                int alphaInt = (int) (alpha * 255);
                colorArrInt[i] = alphaInt;
            } else {
                colorArrInt[i] = Integer.parseInt(colorArrayString[i]);
            }
        }
        return Color.argb(colorArrInt[3], colorArrInt[0], colorArrInt[1], colorArrInt[2]);
    }

    /**
     * Any parse failure, or a missing string, falls back to white.
     */
    public int getBackgroundColor() {
        try {
            if (backgroundColorArray != null) {
                return splitColorArray(backgroundColorArray);
            }
        } catch (Exception ex) {
        }
        return DEFAULT_BACKGROUND;
    }

    /**
     * Same parsing as the background colour, but it falls back to black.
     */
    public int getTextColor() {
        try {
            if (textColorArray != null) {
                return splitColorArray(textColorArray);
            }
        } catch (Exception ex) {
        }
        return DEFAULT_TEXT;
    }

    /**
     * Returns the value of the first param named "url" or "submit_url", whichever comes first in
     * the array. Because ButtonParams.getValue substitutes "nullValue", a matching param without a
     * value yields that string. Null comes back only when params are absent or none match.
     */
    public String getUrl() {
        if (buttonParams != null) {
            for (ButtonParams buttonParam : buttonParams) {
                if (ACTION_URL.equals(buttonParam.getName())) {
                    return buttonParam.getValue();
                } else if (SUBMIT_PARAM_URL.equals(buttonParam.getName())) {
                    return buttonParam.getValue();
                }
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must mirror the Parcel constructor; the params array relies on
     * ButtonParams.CREATOR when read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.action);
        dest.writeString(this.text);
        dest.writeString(this.backgroundColorArray);
        dest.writeString(this.textColorArray);
        dest.writeTypedArray(this.buttonParams, flags);
    }

    protected NotificationButton(Parcel in) {
        this.id = in.readString();
        this.action = in.readString();
        this.text = in.readString();
        this.backgroundColorArray = in.readString();
        this.textColorArray = in.readString();
        this.buttonParams = in.createTypedArray(ButtonParams.CREATOR);
    }

    public static final Parcelable.Creator<NotificationButton> CREATOR = new Parcelable.Creator<NotificationButton>() {
        @Override
        public NotificationButton createFromParcel(Parcel source) {
            return new NotificationButton(source);
        }

        @Override
        public NotificationButton[] newArray(int size) {
            return new NotificationButton[size];
        }
    };

    /**
     * Lint constraint listing the allowed action strings for String values annotated with ACTION.
     */
    @StringDef({ACTION_URL, ACTION_SUBMIT, ACTION_LOGOUT, ACTION_INTERRUPT, ACTION_CLOSE, ACTION_UPGRADE, ACTION_UPGRADE_TO_PRO})
    public @interface ACTION {
    }
}
