package com.pelvavik.engine;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * The Android view that draws the screen on top and turns touches into presses and clicks.
 */
public class ScreenView extends View {
    Screen screen;
    Control pressed;

    public ScreenView(Context context) {
        super(context);
    }

    void show(Screen screen) {
        this.screen = screen;
        pressed = null;
        invalidate();
    }

    /**
     * Lays the screen out for the view's present size, which changes when the screen turns.
     */
    void layoutScreen() {
        screen.layout(0, 0, getWidth(), getHeight(), 1, 0);
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        if (screen != null) {
            layoutScreen();
            screen.drawAll(canvas);
        }
    }

    /**
     * A finger down on a control that has an onClick presses it; lifting the finger over the same
     * control runs the handler.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (screen == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                layoutScreen();
                pressed = screen.hit(event.getX(), event.getY());
                if (pressed != null) {
                    pressed.isPressed = true;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                Control released = pressed;
                release();
                if (released != null && released == screen.hit(event.getX(), event.getY())) {
                    released.onClick.Invoke();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
        }
        return true;
    }

    void release() {
        if (pressed != null) {
            pressed.isPressed = false;
            pressed = null;
            invalidate();
        }
    }
}
