package com.pelvavik.engine;

/**
 * A label with a background that changes while it is pressed.
 */
public class Button extends Label {
    public int bkgColor = Color.rgb(239, 239, 239);
    public int pressedBkgColor = Color.rgb(188, 188, 188);

    public Button(String text) {
        super(text);
        align = TextAlignment.CENTER;
    }

    /**
     * Each row of margins is {left, top, width, height} for one design.
     */
    public Button(String text, int[][] margins, ActionVoid action) {
        this(text);
        setLeft(margins[0][0], margins[1][0]);
        setTop(margins[0][1], margins[1][1]);
        setWidth(margins[0][2], margins[1][2]);
        setHeight(margins[0][3], margins[1][3]);
        setOnClick(action);
    }

    public void setBackgroundColor(int color) {
        bkgColor = color;
        invalidate();
    }

    @Override
    public void Draw(Canvas canvas, boolean isRedrawingAll) {
        canvas.drawColor(isPressed ? pressedBkgColor : bkgColor);
        super.Draw(canvas, isRedrawingAll);
    }
}
