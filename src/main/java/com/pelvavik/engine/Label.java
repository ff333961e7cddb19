/*
 * A single-line text control: each setter changes the text, size, colour or alignment and redraws,
 * and Draw anchors the text at the aligned x and half the box's height.
 */
package com.pelvavik.engine;

/**
 * One line of text, centred vertically in the box.
 */
public class Label extends Control {
    public String text;
    public Font font = new Font();
    /**
     * Starts at the Font's default of 30; setFontSize keeps this field and the font's size in
     * step.
     */
    public float fontSize = font.size;
    TextAlignment align = TextAlignment.LEFT;

    public Label(String text) {
        this.text = text;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
        font.setSize(fontSize);
        invalidate();
    }

    public void setTextColor(int color) {
        font.setColor(color);
        invalidate();
    }

    public void setHorisontalAlign(TextAlignment align) {
        this.align = align;
        invalidate();
    }

    @Override
    public void Draw(Canvas canvas, boolean isRedrawingAll) {
        float x = anchorX(getComputedWidth(isRedrawingAll));
        canvas.drawText(text, x, getComputedHeight(isRedrawingAll) / 2, font, align, TextVerticalAlignment.CENTER);
    }

    /**
     * Where in a line of this width the aligned text is anchored.
     */
    float anchorX(float width) {
        // For a box 200 units wide, LEFT anchors at 0, CENTER at 100 and RIGHT at 200;
        // Canvas.drawText then aligns the text about that point.
        return align == TextAlignment.CENTER ? width / 2 : align == TextAlignment.RIGHT ? width : 0;
    }
}
