/*
 * Shows one drawable resource, decoded through AppResources, stretched over the control's whole
 * laid-out box whatever its aspect ratio.
 */
package com.pelvavik.engine;

/**
 * A picture stretched over the box.
 */
public class Image extends Control {
    Bitmap bitmap;

    public Image(Images image) {
        setImage(image);
    }

    public void setImage(Images image) {
        // Each call decodes the resource anew, then redraws.
        bitmap = AppResources.getImage(image);
        invalidate();
    }

    @Override
    public void Draw(Canvas canvas, boolean isRedrawingAll) {
        canvas.drawBitmap(bitmap, 0, 0, getComputedWidth(isRedrawingAll), getComputedHeight(isRedrawingAll));
    }
}
