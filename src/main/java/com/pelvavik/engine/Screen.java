package com.pelvavik.engine;

/**
 * The root container of one screen; it fills the view.
 */
public class Screen extends Panel {
    public final uHost host;
    final ScreenView view;

    public Screen(ScreenView view, uHost host) {
        this.view = view;
        this.host = host;
    }

    /**
     * Runs once, when the screen is first shown.
     */
    public void onLoad() {
    }

    public void onBackPressed() {
        host.CloseActivity();
    }

    /**
     * Runs when the screen is removed or the app ends.
     */
    public void onDestroy() {
    }
}
