/*
 * Carries the resource id of a clicked view, the view itself and some data. The data is stored and
 * returned as Object, so callers cast it back.
 */
package com.elrirel.base.event;

import android.view.View;

public class ViewClickedEvent<T> {
  int viewResId;
  private Object data;
  private View view;

  public ViewClickedEvent(int viewResId,T data, View view) {
    this.viewResId = viewResId;
    this.data = data;
    this.view = view;
  }

  public int getViewResId() {
    return viewResId;
  }

  public View getView() {
    return view;
  }

  public Object getData() {
    return data;
  }
}
