package com.pelvavik.engine;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws one control: (0, 0) is the control's top-left corner, and lengths are in the units of the
 * panel it is laid out in; each call turns them into the view's pixels.
 */
public class Canvas {
    final android.graphics.Canvas canvas;
    final float left;
    final float top;
    final float scale;

    Canvas(android.graphics.Canvas canvas, float left, float top, float scale) {
        this.canvas = canvas;
        this.left = left;
        this.top = top;
        this.scale = scale;
    }

    public void save() {
        canvas.save();
    }

    public void restore() {
        canvas.restore();
    }

    public void clipPath(Path path) {
        canvas.clipPath(inPixels(path));
    }

    /**
     * Fills the control's box, or the part of it that clipPath left.
     */
    public void drawColor(int color) {
        canvas.drawColor(color);
    }

    /**
     * Stretches the bitmap over the box x, y, width, height.
     */
    public void drawBitmap(Bitmap bitmap, float x, float y, float width, float height) {
        canvas.drawBitmap(bitmap.bitmap, null,
                new RectF(left + x * scale, top + y * scale, left + (x + width) * scale, top + (y + height) * scale), null);
    }

    public float measureText(String text, Font font) {
        return font.paint(scale).measureText(text) / scale;
    }

    /**
     * x, y is the point that the alignments name: the left end, the centre or the right end of the
     * text, at the height of its middle.
     */
    public void drawText(String text, float x, float y, Font font, TextAlignment align, TextVerticalAlignment verticalAlign) {
        Paint paint = font.paint(scale);
        paint.setTextAlign(align == TextAlignment.CENTER ? Paint.Align.CENTER
                : align == TextAlignment.RIGHT ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(text, left + x * scale, top + y * scale - (metrics.ascent + metrics.descent) / 2, paint);
    }

    public void drawPath(Path path, int color, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth * scale);
        canvas.drawPath(inPixels(path), paint);
    }

    android.graphics.Path inPixels(Path path) {
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(left, top);
        android.graphics.Path result = new android.graphics.Path();
        path.path.transform(matrix, result);
        return result;
    }
}
