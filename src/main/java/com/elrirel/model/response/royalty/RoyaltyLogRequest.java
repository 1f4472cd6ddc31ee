/*
 * Holds one playback record as Gson-mapped fields, each tied to a lowercase JSON key by
 * @SerializedName. The constructor takes the typed Gender and EndReason enums and stores them as a
 * string and an int, so the serialized form carries only plain values. The getters and setters
 * then work on those plain values, not on the enums.
 */
package com.elrirel.model.response.royalty;

import com.google.gson.annotations.SerializedName;

public class RoyaltyLogRequest {

    /**
     * Each end reason carries a fixed int code that the constructor stores in place of the enum,
     * so SKIPPED becomes 3 and JUMP becomes 6. The codes run from 1 to 6 in declaration order, but
     * getCode supplies them, not ordinal().
     */
    public enum EndReason{NATURAL(1), BANNED(2), SKIPPED(3), ERROR(4), PAUSED(5), JUMP(6);
        private int code;
        EndReason(int value) {
            this.code = value;
        }
        public int getCode(){
            return code;
        }
    }
    /**
     * The constructor stores gender.toString(), which for these constants is the lower-case
     * constant name, so female is stored as "female".
     */
    public enum Gender{male, female, unknown};

    @SerializedName("country")
    private String country;
    /**
     * Boxed so a missing birth year can stay null; with Gson's default settings a null field is
     * left out of the written JSON.
     */
    @SerializedName("birthyear")
    private Integer birthyear;
    @SerializedName("gender")
    private String gender;
    @SerializedName("os")
    private String os;
    @SerializedName("sourcestream")
    private String sourcestream;
    @SerializedName("playedat")
    private long playedat;
    @SerializedName("trackid")
    private String trackid;
    @SerializedName("playlength")
    private int playlength;
    /**
     * Holds EndReason.getCode() rather than the enum, so it serializes as a plain number.
     */
    @SerializedName("endreason")
    private int endreason;
    @SerializedName("isrc")
    private String isrc;
    @SerializedName("userid")
    private String userid;
    @SerializedName("cachedplay")
    private boolean cachedplay;
    @SerializedName("vendor")
    private String vendor;
    @SerializedName("sourcedetail")
    private String sourcedetail;
    @SerializedName("jumpforward")
    private boolean jumpforward;
    @SerializedName("device")
    private String device;

    /**
     * gender and endreason must not be null, because the constructor calls toString and getCode on
     * them and would throw NullPointerException. Every other argument is stored exactly as given.
     */
    public RoyaltyLogRequest(String country, Integer birthyear, Gender gender, String os, String sourcestream, long playedat, String trackid, int playlength, EndReason endreason, String isrc, String userid, boolean cachedplay, String vendor, String sourcedetail, boolean jumpforward, String device) {
        this.country = country;
        this.birthyear = birthyear;
        this.gender = gender.toString();
        this.os = os;
        this.sourcestream = sourcestream;
        this.playedat = playedat;
        this.trackid = trackid;
        this.playlength = playlength;
        this.endreason = endreason.getCode();
        this.isrc = isrc;
        this.userid = userid;
        this.cachedplay = cachedplay;
        this.vendor = vendor;
        this.sourcedetail = sourcedetail;
        this.jumpforward = jumpforward;
        this.device = device;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Integer getBirthyear() {
        return birthyear;
    }

    public void setBirthyear(Integer birthyear) {
        this.birthyear = birthyear;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Takes a raw string, so any value can be stored here, not only the three Gender names.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getSourcestream() {
        return sourcestream;
    }

    public void setSourcestream(String sourcestream) {
        this.sourcestream = sourcestream;
    }

    public long getPlayedat() {
        return playedat;
    }

    public void setPlayedat(long playedat) {
        this.playedat = playedat;
    }

    public String getTrackid() {
        return trackid;
    }

    public void setTrackid(String trackid) {
        this.trackid = trackid;
    }

    public int getPlaylength() {
        return playlength;
    }

    public void setPlaylength(int playlength) {
        this.playlength = playlength;
    }

    public int getEndreason() {
        return endreason;
    }

    /**
     * Takes a raw int rather than an EndReason, so nothing ties the stored value to the codes 1 to
     * 6.
     */
    public void setEndreason(int endreason) {
        this.endreason = endreason;
    }

    public String getIsrc() {
        return isrc;
    }

    public void setIsrc(String isrc) {
        this.isrc = isrc;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public boolean isCachedplay() {
        return cachedplay;
    }

    public void setCachedplay(boolean cachedplay) {
        this.cachedplay = cachedplay;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getSourcedetail() {
        return sourcedetail;
    }

    public void setSourcedetail(String sourcedetail) {
        this.sourcedetail = sourcedetail;
    }

    public boolean isJumpforward() {
        return jumpforward;
    }

    public void setJumpforward(boolean jumpforward) {
        this.jumpforward = jumpforward;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
