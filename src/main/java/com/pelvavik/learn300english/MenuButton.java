/*
 * A rounded menu button that draws the normal or pressed bitmap, centres its text, shrinks the
 * font to fit, and outlines the shape in opaque grey. The clip path is rebuilt only when the
 * computed size changes. The font size is fitted once, on the first Draw. The screens use the
 * four-argument constructor and pass one margin rectangle per design size and an action to run.
 */
package com.pelvavik.learn300english;

import com.pelvavik.engine.ActionVoid;
import com.pelvavik.engine.AppResources;
import com.pelvavik.engine.Bitmap;
import com.pelvavik.engine.Button;
import com.pelvavik.engine.Canvas;
import com.pelvavik.engine.Color;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.Images;
import com.pelvavik.engine.Path;
import com.pelvavik.engine.TextAlignment;
import com.pelvavik.engine.TextVerticalAlignment;

public class MenuButton extends Button {
	Path roundPath;
	/**
	 * -1 means "not fitted". The first Draw sets it and no later call resets it.
	 */
	float computedFontSize = -1;
	int marginLeft = 0;
	int marginTop = 0;
	int marginRight = 0;
	int marginBottom = 0;
	float oldWidth = -1;
	float oldHeight = -1;
		
	Bitmap img = AppResources.getImage(Images.button_bkg);
	Bitmap img_pressed = AppResources.getImage(Images.button_bkg_pressed);
	
	public MenuButton(String text) {
		super(text);
		
		setTextColor(Color.argb(0xff, 0, 0, 0));
	}
	
	/**
	 * fontSize is only the starting size. Draw may shrink it on the first paint and then keeps
	 * that result.
	 */
	public MenuButton(String text, int[][] margins, int fontSize, ActionVoid action) {
		super(text, margins, action);
		
		setFontSize(fontSize); 
		
		setTextColor(Color.argb(0xff, 0, 0, 0));
	}
	
	/**
	 * No invalidate follows, and fitting happens only once. Margins set after the first Draw move
	 * the text but do not refit the font.
	 */
	public void setTextMargins(int left, int top, int right, int bottom) {
		marginLeft = left;
		marginTop = top;
		marginRight = right;
		marginBottom = bottom;
	}
	
	@Override
	public void Draw(Canvas canvas, boolean isRedrawingAll) {
		float computedWidth = getComputedWidth(isRedrawingAll);
		float computedHeight = getComputedHeight(isRedrawingAll);
		
		// The first Draw always builds the path because the old size is -1. After that, a new Path
		// is made only on a resize.
		if (computedWidth != oldWidth || computedHeight != oldHeight) {
			// Each corner arc sits in a 20x20 box, inset 1 at the top/left and 2 at the
			// bottom/right. At a height of 90 the bottom arcs start at y = 90 - 20 - 2 = 68.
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
		
		// The bitmaps and text are clipped to the rounded shape. restore() comes first so the
		// outline drawn afterwards is not cut.
		canvas.save();
		canvas.clipPath(roundPath);
		
		if (isPressed) {
			canvas.drawBitmap(img_pressed, 0, 0, (int)computedWidth, (int)computedHeight);
		} else {
			canvas.drawBitmap(img, 0, 0, (int)computedWidth, (int)computedHeight);

		}
		
		int tWidth = ((int)computedWidth) - marginLeft - marginRight;
		int tHeight = ((int)computedHeight) - marginTop - marginBottom;
		
		// The loop drops one unit per step, for example from 30 to 29 to 28, until measureText no
		// longer exceeds tWidth.
		if (computedFontSize < 0) {
			computedFontSize = fontSize;
			font.setSize(computedFontSize);
				while(canvas.measureText(text, font) > tWidth) {
					computedFontSize -= 1;
					font.setSize(computedFontSize);
			}
		}
		
		// With no margins, a 360x60 button centres its text at (180, 30).
		canvas.drawText(text,	
			(int)(marginLeft + tWidth/2d), 
			(int)(marginTop + tHeight/2d), 
			font, 
			TextAlignment.CENTER, 
			TextVerticalAlignment.CENTER);
		
		canvas.restore();

		// The outline uses Color.rgb, so unlike GameButton it has no opacity setting.
		canvas.drawPath(roundPath, Color.rgb(118, 118, 118), 2);
	}

	/**
	 * Changing the style repaints the button but keeps the already fitted size, even if bold text
	 * is wider.
	 */
	public void setTextStyle(FontStyle style) {
		font.setStyle(style);
		invalidate();
	}
}
