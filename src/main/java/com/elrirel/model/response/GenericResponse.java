/*
 * Response type that adds nothing of its own to BaseResponse.
 */
package com.elrirel.model.response;

public class GenericResponse extends BaseResponse{
}
