/*
 * Adds nothing to BaseResponse; it only gives that response its own type.
 */
package com.elrirel.model;

import com.elrirel.model.response.BaseResponse;

public class ProCollectCustomNotificationResponseModel extends BaseResponse {
}
