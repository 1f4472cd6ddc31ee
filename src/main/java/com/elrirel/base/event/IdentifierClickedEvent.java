/*
 * Carries a clicked grid element with the class passed as adapterClass, an optional list of mix
 * ids and an optional header; getId and isEnabled read through to the element.
 */
package com.elrirel.base.event;

import com.elrirel.base.adapter.BaseSectionAdapter;

import java.util.List;

public class IdentifierClickedEvent<T extends BaseSectionAdapter.GridSectionObject> {

  private T element;
  /**
   * Assigned from the adapterClass constructor argument.
   */
  private final Class elementClass;
  private final List<String> mixIdList;
  private String header;


  public IdentifierClickedEvent(T element, Class adapterClass) {
    // The mix id list and the header stay null.
    this(element, adapterClass, null);
  }

  /**
   * The header stays null unless it is set later.
   */
  public IdentifierClickedEvent(T element, Class adapterClass, List<String> mixIdList) {
    this.element = element;
    this.elementClass = adapterClass;
    this.mixIdList = mixIdList;
  }

  public IdentifierClickedEvent(T element, Class adapterClass, List<String> mixIdList, String header){
    this.element = element;
    this.elementClass = adapterClass;
    this.mixIdList = mixIdList;
    this.header = header;
  }



  public String getHeader() {
    return header;
  }

  public void setHeader(String header) {
    this.header = header;
  }

  public String getId() {
    return element.getObjectId();
  }

  public boolean isEnabled() {
    return element.isEnabled();
  }

  public Class getElementClass() {
    return elementClass;
  }

  public T getElement() {
    return element;
  }

  public List<String> getMixIdList() {
    return mixIdList;
  }
}
