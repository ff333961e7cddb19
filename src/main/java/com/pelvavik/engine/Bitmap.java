package com.pelvavik.engine;

/**
 * A picture that Canvas.drawBitmap draws.
 */
public class Bitmap {
    final android.graphics.Bitmap bitmap;

    Bitmap(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
