package com.pelvavik.engine;

/**
 * The base of every control: where it sits in its panel, whether it shows, what a tap on it does,
 * and how it draws. Each layout setter takes one value for both designs of the enclosing
 * FixedDesignPanel, or two: the first design's and the second's.
 */
public class Control {
    static final int LEFT = 0, TOP = 1, RIGHT = 2, BOTTOM = 3, WIDTH = 4, HEIGHT = 5;

    /**
     * LEFT to HEIGHT: null while unset, else the value for each design.
     */
    final int[][] margins = new int[6][];
    Panel parent;
    boolean visible = true;
    ActionVoid onClick;
    /**
     * True while a finger is down on the control.
     */
    protected boolean isPressed;

    /**
     * The laid-out box in the view's pixels, the pixels per unit of the panel the control is laid
     * out in, and that panel's design.
     */
    float x, y, width, height, scale = 1;
    int design;

    public void setLeft(int value) {
        setLeft(value, value);
    }

    public void setLeft(int first, int second) {
        margins[LEFT] = new int[] { first, second };
    }

    public void setTop(int value) {
        setTop(value, value);
    }

    public void setTop(int first, int second) {
        margins[TOP] = new int[] { first, second };
    }

    public void setRight(int value) {
        setRight(value, value);
    }

    public void setRight(int first, int second) {
        margins[RIGHT] = new int[] { first, second };
    }

    public void setBottom(int value) {
        setBottom(value, value);
    }

    public void setBottom(int first, int second) {
        margins[BOTTOM] = new int[] { first, second };
    }

    public void setWidth(int value) {
        setWidth(value, value);
    }

    public void setWidth(int first, int second) {
        margins[WIDTH] = new int[] { first, second };
    }

    public void setHeight(int value) {
        setHeight(value, value);
    }

    public void setHeight(int first, int second) {
        margins[HEIGHT] = new int[] { first, second };
    }

    /**
     * A hidden control is neither drawn nor tapped.
     */
    public void setVisibility(boolean visible) {
        this.visible = visible;
        invalidate();
    }

    public void setOnClick(ActionVoid onClick) {
        this.onClick = onClick;
    }

    /**
     * Redraws the view that shows the control.
     */
    public void invalidate() {
        Control root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        if (root instanceof Screen) {
            ((Screen) root).view.invalidate();
        }
    }

    /**
     * The laid-out width in the units Draw works in.
     */
    public float getComputedWidth(boolean isRedrawingAll) {
        return width / scale;
    }

    public float getComputedHeight(boolean isRedrawingAll) {
        return height / scale;
    }

    /**
     * Draws the control with the canvas at its top-left corner.
     */
    public void Draw(Canvas canvas, boolean isRedrawingAll) {
    }

    /**
     * Places the control in a frame of frameWidth x frameHeight units whose top-left corner is at
     * originX, originY pixels, scale pixels a unit. Anchored by both sides a control stretches;
     * anchored by one side and a size it sits against that side.
     */
    void layout(float originX, float originY, float frameWidth, float frameHeight, float scale, int design) {
        this.scale = scale;
        this.design = design;
        float[] horizontal = place(LEFT, WIDTH, RIGHT, frameWidth);
        float[] vertical = place(TOP, HEIGHT, BOTTOM, frameHeight);
        x = originX + horizontal[0] * scale;
        width = horizontal[1] * scale;
        y = originY + vertical[0] * scale;
        height = vertical[1] * scale;
    }

    float[] place(int start, int size, int end, float total) {
        Integer a = margin(start), length = margin(size), b = margin(end);
        float l = length != null ? length : total - (a != null ? a : 0) - (b != null ? b : 0);
        return new float[] { a != null ? a : b != null ? total - b - l : 0, l };
    }

    Integer margin(int index) {
        return margins[index] == null ? null : margins[index][design];
    }

    void drawAll(android.graphics.Canvas canvas) {
        if (!visible || !(width > 0 && height > 0)) {
            return;
        }
        canvas.save();
        canvas.clipRect(x, y, x + width, y + height);
        Draw(new Canvas(canvas, x, y, scale), true);
        canvas.restore();
    }

    /**
     * The topmost visible control under the point that has an onClick, or null.
     */
    Control hit(float px, float py) {
        boolean inside = px >= x && px < x + width && py >= y && py < y + height;
        return visible && onClick != null && inside ? this : null;
    }
}
