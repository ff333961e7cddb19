package com.pelvavik.engine;

/**
 * Lays its children out in one of two designs: the first when its box is at least as tall as
 * wide, else the second; they are scaled uniformly so the design fits the box, and children
 * anchored to an edge follow the box's real edge.
 */
public class FixedDesignPanel extends Panel {
    final int[] designWidth;
    final int[] designHeight;
    /**
     * The design's own box, centred in the panel, is the children's frame.
     */
    boolean centered;

    public FixedDesignPanel(int firstWidth, int firstHeight, int secondWidth, int secondHeight) {
        designWidth = new int[] { firstWidth, secondWidth };
        designHeight = new int[] { firstHeight, secondHeight };
    }

    @Override
    void layoutChildren() {
        int d = height >= width ? 0 : 1;
        float s = Math.min(width / designWidth[d], height / designHeight[d]);
        float frameWidth = centered ? designWidth[d] : width / s;
        float frameHeight = centered ? designHeight[d] : height / s;
        for (Control child : children) {
            child.layout(x + (width - frameWidth * s) / 2, y + (height - frameHeight * s) / 2, frameWidth, frameHeight, s, d);
        }
    }
}
