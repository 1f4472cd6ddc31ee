/*
 * Immutable result of a barcode request, holding a success flag, a needs-gym flag, a reason text
 * and an optional error code, all set once in the constructor and only read afterwards.
 */
package com.elrirel.ui.subscription.event;

public class AddBarcodeEvent {

    /**
     * Sentinel that getErrorCode returns when no code was supplied.
     */
    public static final int ERROR_NO_ERROR = -1;
    public static final int ERROR_CONFIRM_LASTNAME = 11;
    public static final int ERROR_GYM_DOES_NOT_PARTICIPATE = 13;
    public static final int ERROR_USER_ALREADY_PREMIUM = 20;

    private boolean success;
    private boolean needsGym;
    private String reason;
    private Integer errorCode;

    public AddBarcodeEvent(boolean success, boolean needsGym, String reason, Integer errorCode) {
        this.success = success;
        this.needsGym = needsGym;
        this.reason = reason;
        this.errorCode = errorCode;
    }

	/**
	 * A null code reads as ERROR_NO_ERROR, so a result built with null gives -1, while one built
	 * with 13 gives 13.
	 */
	public int getErrorCode() {
		return (errorCode == null)
				? ERROR_NO_ERROR
				: errorCode;
	}

	public boolean isSuccess() {
        return success;
    }

    public String getReason() {
        return reason;
    }

    public boolean isNeedsGym() {
        return needsGym;
    }
}
