/*
 * A rounded button that fills itself with a normal or pressed bitmap, or with solid green or red
 * once marked. It centres its text, shrunk to fit, and then outlines the shape in grey. The clip
 * path is rebuilt only when the computed size changes. The font size is fitted once, on the first
 * Draw, and kept after that. setOpacity sets the alpha of the colour fills, the outline and the
 * text, but not of the bitmaps.
 */
package com.pelvavik.learn300english;

import com.pelvavik.engine.AppResources;
import com.pelvavik.engine.Bitmap;
import com.pelvavik.engine.Button;
import com.pelvavik.engine.Canvas;
import com.pelvavik.engine.Color;
import com.pelvavik.engine.Images;
import com.pelvavik.engine.Path;
import com.pelvavik.engine.TextAlignment;
import com.pelvavik.engine.TextVerticalAlignment;

public class GameButton extends Button {
	Path roundPath;
	boolean isGreen = false;
	boolean isRed = false;
	/**
	 * -1 means "not fitted yet". After the first Draw the value stays fixed, so later changes to
	 * the text or width do not refit it.
	 */
	float computedFontSize = -1;
	int marginLeft = 0;
	int marginTop = 0;
	int marginRight = 0;
	int marginBottom = 0;
	/**
	 * A starting value of -1 can never equal a real size, so the first Draw always builds
	 * roundPath before it is used.
	 */
	float oldWidth = -1;
	float oldHeight = -1;
	public int opacity = 255;

	Bitmap img = AppResources.getImage(Images.button_bkg);
	Bitmap img_pressed = AppResources.getImage(Images.button_bkg_pressed);

	public GameButton() {
		super("");
		setTextColor(Color.argb(0xff, 0, 0, 0));
	}

	public void setGreen() {
		isGreen = true;
		isRed = false;
		invalidate();
	}

	public void setRed() {
		isGreen = false;
		isRed = true;
		invalidate();
	}

	@Override
	public void Draw(Canvas canvas, boolean isRedrawingAll) {
		float computedWidth = getComputedWidth(isRedrawingAll);
		float computedHeight = getComputedHeight(isRedrawingAll);
		
		// Comparing against the last size avoids allocating a new Path on every frame when the
		// size has not changed.
		if (computedWidth != oldWidth || computedHeight != oldHeight) {
			// Each corner arc sits in a 20x20 box. The insets of 1 (top/left) and 2 (right/bottom)
			// keep the 2-wide outline inside the bounds. For example, at width 360 the right-hand
			// arcs start at x = 360 - 20 - 2 = 338.
			int r = 20;

			int tl = 1;
			int tt = 1;
			int tr = 2;
			int tb = 2;

			//top left
			roundPath = new Path();
			roundPath.AddArc(tl, tt, r, r, 270, 90);

			//top right
			roundPath.AddArc(computedWidth - r - tr, tt, r, r, 0, 90);

			//bottom right
			roundPath.AddArc(computedWidth - r - tr, computedHeight - r - tb, r, r, 90, 90);

			//bottom left
			roundPath.AddArc(tl, computedHeight - r - tb, r, r, 180, 90);

			roundPath.Close();

			oldWidth = computedWidth;
			oldHeight = computedHeight;
		}

		// Clipping to the rounded path keeps the fill and text inside the corners. The restore
		// comes before the outline, so the stroke itself is not clipped.
		canvas.save();
		canvas.clipPath(roundPath);

		// The fill is chosen in a fixed order: green first, then red, then pressed. A marked
		// button therefore never shows the pressed bitmap.
		if (isGreen) {
			canvas.drawColor(Color.argb(opacity, 0, 128, 0));
		}
		else if (isRed) {
			canvas.drawColor(Color.argb(opacity, 255, 0, 0));
		}
		else if (isPressed) {
			canvas.drawBitmap(img_pressed, 0, 0,
				(int) computedWidth, (int) computedHeight);
		}
		else {
			canvas.drawBitmap(img, 0, 0,
				(int) computedWidth, (int) computedHeight);
		}

		int tWidth = ((int) computedWidth) - marginLeft - marginRight;
		int tHeight = ((int) computedHeight) - marginTop - marginBottom;

		// The size drops one step at a time from fontSize until the text fits tWidth. For example,
		// 30 becomes 29, then 28, and so on.
		if (computedFontSize < 0) {
			computedFontSize = fontSize;
			font.setSize(computedFontSize);
			while (canvas.measureText(text, font) > tWidth) {
				computedFontSize -= 1;
				font.setSize(computedFontSize);
			}
		}

		// The text is centred in the box left after the margins. With zero margins on a 360x90
		// button the centre is (180, 45).
		canvas.drawText(text,
			(int) (marginLeft + tWidth / 2d), 
			(int) (marginTop + tHeight / 2d), 
			font,
			TextAlignment.CENTER, 
			TextVerticalAlignment.CENTER);

		canvas.restore();

		canvas.drawPath(roundPath, Color.argb(opacity, 118, 118, 118), 2);
	}
	
	/**
	 * Out-of-range values are clamped: 300 becomes 255 and -5 becomes 0. Setting the font colour
	 * here replaces the black set in the constructor with black at this alpha.
	 */
	public void setOpacity(int newValue) {
		if (newValue < 0 )newValue = 0;
		if (newValue > 255 )newValue = 255;
		
		opacity = newValue;
		font.setColor(Color.argb(opacity, 0, 0, 0));
		
		invalidate();
	}
}
