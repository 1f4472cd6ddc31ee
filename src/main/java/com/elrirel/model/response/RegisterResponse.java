/*
 * Carries a registration both ways. The constructor collects form fields, and createJSONObject
 * sends them as a register request. The server's success, message and reason are kept for the
 * result. Only those three result fields go through a Parcel, so an instance rebuilt by CREATOR
 * has every form field null.
 */
package com.elrirel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrirel.model.MyList;

import org.json.JSONObject;

public class RegisterResponse extends BaseResponse implements Parcelable {
	private String name, password, sex, dob, zip, musicPrefernce,
		musicPreferenceOther, email, message, reason;
	private boolean success;
	
	public RegisterResponse() {
		
	}
	
	public RegisterResponse(String name, String email, String password,
			String sex, String dob, String zip, String musicPreference,
			String musicPreferenceOther) {

		// setSex and setMusicPrefernce lower-case their input, so passing null for sex or
		// musicPreference throws NullPointerException here.
		setName(name);
		setEmail(email);
		setPassword(password);
		setSex(sex);
		setDob(dob);
		setZip(zip);
		setMusicPrefernce(musicPreference);
		setMusicPreferenceOther(musicPreferenceOther);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Must read in the order writeToParcel writes: success, message, reason.
	 */
	private void readFromParcel(Parcel in) {
		setSuccess(Boolean.parseBoolean(in.readString()));
		setMessage(in.readString());
		setReason(in.readString());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// success travels as "true" or "false"; Boolean.parseBoolean turns anything except "true"
		// (ignoring case) into false.
		dest.writeString(String.valueOf(isSuccess()));
		dest.writeString(getMessage());
		dest.writeString(getReason());
	}

	@Override
	public JSONObject createJSONObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("function", "register");
			jsonObject.put("name", getName());
			jsonObject.put("email", getEmail());
			jsonObject.put("password", getPassword());
			jsonObject.put("sex", getSex());
			jsonObject.put("dob", getDob());
			jsonObject.put("zip", getZip());
			jsonObject.put("music_preference", getMusicPrefernce());
			jsonObject.put("music_preference_other", getMusicPreferenceOther());
		} catch(Exception e) {
			jsonObject = null;
		}
		
		return jsonObject;
    }

	@Override
	public MyList[] getList() {
		return null;
	}

	@Override
	public String getTable() {
		return null;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public void setSex(String sex) {
		this.sex = sex.toLowerCase();
	}

	/**
	 * Returns the lower-cased value stored by setSex.
	 */
	public CharSequence getSex() {
		return sex;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getDob() {
		return dob;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getZip() {
		return zip;
	}

	public void setMusicPrefernce(String music_prefernce) {
		this.musicPrefernce = music_prefernce.toLowerCase();
	}

	public String getMusicPrefernce() {
		return musicPrefernce;
	}

	public void setMusicPreferenceOther(String music_preference_other) {
		this.musicPreferenceOther = music_preference_other;
	}

	public String getMusicPreferenceOther() {
		return musicPreferenceOther;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public void setReason(String response) {
		this.reason = response;
	}
	
	@Override
	public String getReason() {
		return reason;
	}

	/**
	 * Builds an empty response and fills in only the result fields, matching what writeToParcel
	 * stores.
	 */
	public static final Parcelable.Creator CREATOR =
		new Parcelable.Creator() {
			@Override
			public RegisterResponse createFromParcel(Parcel in) {
				RegisterResponse response = new RegisterResponse();
				response.readFromParcel(in);
				return response;
			}
	
			@Override
			public RegisterResponse[] newArray(int size) {
				return new RegisterResponse[size];
			}
		};
}
