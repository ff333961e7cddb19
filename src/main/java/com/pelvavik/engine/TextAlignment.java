package com.pelvavik.engine;

public enum TextAlignment {
    LEFT,
    CENTER,
    RIGHT,
    /**
     * Spreads the words of a line over the full width (MultylineTextFitted).
     */
    JUSTIFY
}
