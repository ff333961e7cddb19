package com.pelvavik.engine;

import android.graphics.RectF;

/**
 * An outline in the units of the control that draws it.
 */
public class Path {
    final android.graphics.Path path = new android.graphics.Path();

    /**
     * Adds the arc of the oval in the box x, y, width, height, joined to the end of the outline by
     * a line. Angles are in degrees, clockwise from the top of the oval (12 o'clock), so a
     * rounded box's top-left corner starts at 270.
     */
    public void AddArc(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        path.arcTo(new RectF(x, y, x + width, y + height), startAngle - 90, sweepAngle, false);
    }

    public void Close() {
        path.close();
    }
}
