/*
 * A control that owns children. Its layout places itself, then gives each child its own box as the
 * frame. It draws itself before its children, and it hit-tests the children from the last added to
 * the first, so the topmost one wins before the panel tests itself.
 */
package com.pelvavik.engine;

import java.util.ArrayList;

/**
 * A control that holds others, laid out in its own units and drawn in the order added.
 */
public class Panel extends Control {
    final ArrayList<Control> children = new ArrayList<>();

    public void AddChild(Control child) {
        children.add(child);
        // The parent link lets invalidate climb to the Screen.
        child.parent = this;
        invalidate();
    }

    @Override
    void layout(float originX, float originY, float frameWidth, float frameHeight, float scale, int design) {
        super.layout(originX, originY, frameWidth, frameHeight, scale, design);
        layoutChildren();
    }

    void layoutChildren() {
        for (Control child : children) {
            // Children share the panel's scale and design; the frame is the panel's box in units,
            // for example 300 pixels at scale 1.5 gives 200 units.
            child.layout(x, y, width / scale, height / scale, scale, design);
        }
    }

    @Override
    void drawAll(android.graphics.Canvas canvas) {
        super.drawAll(canvas);
        if (visible) {
            for (Control child : children) {
                child.drawAll(canvas);
            }
        }
    }

    @Override
    Control hit(float px, float py) {
        for (int i = children.size() - 1; i >= 0 && visible; i--) {
            Control hit = children.get(i).hit(px, py);
            if (hit != null) {
                return hit;
            }
        }
        return super.hit(px, py);
    }
}
