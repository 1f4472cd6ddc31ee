/*
 * Carries one Point; the field is package-private, so code in the same package can reach it
 * without the getter.
 */
package com.elrirel.ui.main.coaching.event;

import com.elrirel.model.tables.Point;

public class OnPointEvent {

    Point point;

    public OnPointEvent(Point point) {
        this.point = point;
    }

    public Point getPoint() {
        return point;
    }
}
