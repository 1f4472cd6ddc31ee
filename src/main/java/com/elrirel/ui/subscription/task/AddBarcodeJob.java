/*
 * Runs as a background job that registers a barcode, with an optional gym ID and last name. It
 * posts one AddBarcodeEvent on the default EventBus with the outcome, and returns the same success
 * flag to the job base. A null response is reported as failure, with every detail field false or
 * null.
 */
package com.elrirel.ui.subscription.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.response.workout.AddBarcodeResponse;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.subscription.event.AddBarcodeEvent;

import org.greenrobot.eventbus.EventBus;

public class AddBarcodeJob extends BaseJob
{
	/**
	 * Package-private, unlike the other two fields.
	 */
	String barcode;
	private Integer gymID;
	private String lastname;

	public AddBarcodeJob(String barcode, Integer gymID, String lastname)
	{
		this.barcode = barcode;
		this.gymID = gymID;
		this.lastname = lastname;
	}

	/**
	 * The last name stays null, so the job later takes the two-argument addBarcode call.
	 */
	public AddBarcodeJob(String barcode, Integer gymID)
	{
		this(barcode, gymID, null);
	}

	public AddBarcodeJob(String barcode)
	{
		// Both gymID and lastname stay null, so gymID is passed to addBarcode as null.
		this(barcode, null);
	}

	@Override
	protected boolean onRunRun() throws Throwable
	{
		ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();
		AddBarcodeResponse addBarcodeResponse;
		// The null lastname picks the overload, so a blank string would still go to the
		// three-argument call.
		if (lastname == null){
			addBarcodeResponse = dataHelper.addBarcode(barcode, gymID);
		} else {
			addBarcodeResponse = dataHelper.addBarcode(barcode, gymID, lastname);
		}

		// Success needs a non-null response that reports success; a null response counts as
		// failure.
		boolean success = addBarcodeResponse != null && addBarcodeResponse.isSuccess();

		// The event is posted whether or not the call succeeded, so subscribers learn about
		// failures here too.
		EventBus.getDefault().post(new AddBarcodeEvent(
				success,
				addBarcodeResponse != null && addBarcodeResponse.gymNeeded,
				addBarcodeResponse == null ? null : addBarcodeResponse.getReason(),
				addBarcodeResponse == null ? null : addBarcodeResponse.errorCode
		));
		return success;
	}

	@Override
	protected Integer getErrorMessage()
	{
		return null;
	}
}
