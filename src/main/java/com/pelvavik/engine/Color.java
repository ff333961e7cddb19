package com.pelvavik.engine;

/**
 * Colours as ARGB ints: Android's Color, with its argb, rgb and named colours.
 */
public class Color extends android.graphics.Color {
}
