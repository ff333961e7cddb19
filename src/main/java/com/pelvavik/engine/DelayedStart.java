package com.pelvavik.engine;

import android.os.Handler;
import android.os.Looper;

public class DelayedStart {
    /**
     * Runs the action once on the main thread, ms milliseconds from now.
     */
    public static void RunWithDelay(int ms, ActionVoid action) {
        new Handler(Looper.getMainLooper()).postDelayed(action::Invoke, ms);
    }
}
