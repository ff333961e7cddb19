/*
 * The one value: Canvas.drawText centres text vertically on y whatever is passed.
 */
package com.pelvavik.engine;

public enum TextVerticalAlignment {
    CENTER
}
