/*
 * Wraps a loaded list; the constructor is protected, so instances come from subclasses or this
 * package.
 */
package com.elrirel.base.event;

import java.util.List;

public class ListLoadedEvent<T> {

  private final List<T> list;

  protected ListLoadedEvent(List<T> list) {
    this.list = list;
  }

  public List<T> get() {
    return list;
  }
}
