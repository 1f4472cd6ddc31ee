/*
 * Runs as a background job that adds a product and then accepts the billing agreement, in that
 * order. The second call is made only after the first succeeds. Exactly one AddProductEvent is
 * posted on the default EventBus, and the return value matches the success flag that event
 * carries.
 */
package com.elrirel.ui.subscription.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.response.AcceptBillingAgreementResponse;
import com.elrirel.model.response.AddProductResponse;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.subscription.event.AddProductEvent;

import org.greenrobot.eventbus.EventBus;

public class AddProductJob extends BaseJob
{
	@Override
	protected boolean onRunRun() throws Throwable
	{
		ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();
		AddProductResponse addProductResponse = dataHelper.addProduct();
		AcceptBillingAgreementResponse acceptBillingAgreementResponse;

		// A failed add skips the billing agreement and falls through to report the add failure.
		if( addProductResponse.isSuccess() )
		{
			 acceptBillingAgreementResponse = dataHelper.acceptBillingAgreement();
			if( acceptBillingAgreementResponse.isSuccess() )
			{
				// The reason is null on success, so subscribers can treat a null reason as no
				// error.
				EventBus.getDefault().post(new AddProductEvent (acceptBillingAgreementResponse.isSuccess(), null));
				return true;
			}
			else{
			EventBus.getDefault().post(new AddProductEvent (acceptBillingAgreementResponse.isSuccess(), acceptBillingAgreementResponse.getReason()));
			return false;
			}
		}
		// Reached only when the add failed, so this always posts false with the add response's
		// reason and returns false.
		EventBus.getDefault().post(new AddProductEvent (addProductResponse.isSuccess(), addProductResponse.getReason()));

		return addProductResponse.isSuccess();
	}

	@Override
	protected Integer getErrorMessage()
	{
		return null;
	}
}
