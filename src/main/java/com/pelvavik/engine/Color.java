package com.pelvavik.engine;

/**
 * Colours as ARGB ints.
 */
public class Color {
    public static int argb(int alpha, int red, int green, int blue) {
        return android.graphics.Color.argb(alpha, red, green, blue);
    }

    public static int rgb(int red, int green, int blue) {
        return android.graphics.Color.rgb(red, green, blue);
    }
}
