package com.pelvavik.engine;

/**
 * A FixedDesignPanel whose children are laid out in the design's box, centred in the panel.
 */
public class CenteredFixedDesignPanel extends FixedDesignPanel {
    public CenteredFixedDesignPanel(int firstWidth, int firstHeight, int secondWidth, int secondHeight) {
        super(firstWidth, firstHeight, secondWidth, secondHeight);
        centered = true;
    }
}
