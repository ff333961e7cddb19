package com.pelvavik.engine;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs an action on the main thread every ms milliseconds, from Start until Stop.
 */
public class IntervalTimer {
    final Handler handler = new Handler(Looper.getMainLooper());
    Runnable tick;

    public void Start(int ms, ActionVoid action) {
        Stop();
        tick = new Runnable() {
            @Override
            public void run() {
                action.Invoke();
                if (tick == this) {
                    handler.postDelayed(this, ms);
                }
            }
        };
        handler.postDelayed(tick, ms);
    }

    public void Stop() {
        handler.removeCallbacks(tick);
        tick = null;
    }
}
