/*
 * Base for responses whose payload is exposed as a MyList array.
 */
package com.elrirel.model.response;

import com.elrirel.model.MyList;

public abstract class BaseListResponse extends BaseResponse{
    protected abstract MyList[] getList();

}
