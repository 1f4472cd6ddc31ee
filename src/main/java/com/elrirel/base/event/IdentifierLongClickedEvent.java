/*
 * Carries a long-clicked grid element and the adapter class it came from. The id and enabled state
 * are read through to the element, and unlike the click event there is no mix list or header.
 */
package com.elrirel.base.event;

import com.elrirel.base.adapter.BaseSectionAdapter;

public class IdentifierLongClickedEvent<T extends BaseSectionAdapter.GridSectionObject> {

  private T element;
  private final Class adapterClass;

  public IdentifierLongClickedEvent(T element, Class adapterClass) {
    this.element = element;
    this.adapterClass = adapterClass;
  }

  public String getId() {
    return element.getObjectId();
  }

  public boolean isEnabled() {
    return element.isEnabled();
  }

  /**
   * Get the class of the adapter from which the event was generated.
   */
  public Class getAdapterClass() {
    return adapterClass;
  }

  public T getElement() {
    return element;
  }

}
