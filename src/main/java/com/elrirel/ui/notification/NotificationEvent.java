/*
 * Mutable holder that carries a single CustomNotification as one event object; null is stored and
 * returned unchanged.
 */
package com.elrirel.ui.notification;

import com.elrirel.model.CustomNotification;

public class NotificationEvent {
   private CustomNotification customNotification;

   public NotificationEvent(CustomNotification customNotification) {
      this.customNotification = customNotification;
   }

   public CustomNotification getCustomNotification() {
      return customNotification;
   }

   public void setCustomNotification(CustomNotification customNotification) {
      this.customNotification = customNotification;
   }
}
