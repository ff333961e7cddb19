/*
 * The one style Font.paint maps to the bold typeface; null means regular.
 */
package com.pelvavik.engine;

public enum FontStyle {
    Bold
}
