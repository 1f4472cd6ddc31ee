package com.elrirel.ui.favorites.event;

/**
 * Posted on the EventBus while a favorite mix is downloaded for offline use, after its progress or
 * status was written to the database. Carries the row position the poster knew and the mix id.
 */
public class FavoriteDownloadProgressEvent {

  private int position;
  private String id;

  public FavoriteDownloadProgressEvent(int position, String id) {
    this.position = position;
    this.id = id;
  }

  public int getPosition() {
    return position;
  }

  public String getId() {
    return id;
  }
}
