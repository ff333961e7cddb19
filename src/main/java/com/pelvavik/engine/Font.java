package com.pelvavik.engine;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Size (in the units of the control that draws), colour and style of a text.
 */
public class Font {
    float size = 30;
    int color = Color.rgb(0, 0, 0);
    FontStyle style;

    public void setSize(float size) {
        this.size = size;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Null is the regular style.
     */
    public void setStyle(FontStyle style) {
        this.style = style;
    }

    Paint paint(float scale) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size * scale);
        paint.setColor(color);
        paint.setTypeface(style == FontStyle.Bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return paint;
    }
}
