package com.elrirel.model.response;

/**
 * Reply of the e-mail check and of the e-mail code registration; success and reason only.
 */
public class EmailExistsResponse extends BaseResponse {
}
