/*
 * A response with only the BaseResponse fields and no payload of its own.
 */
package com.elrirel.model.response.user

import com.elrirel.model.response.BaseResponse

class SetUserVipResponse : BaseResponse()
