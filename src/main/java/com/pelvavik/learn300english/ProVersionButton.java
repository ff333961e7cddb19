/*
 * A rounded button with a light grey fill that turns darker when pressed. It has bold purple text
 * and a small ad-label bitmap in the top-left corner. It fits its text and builds its clip path
 * the same way MenuButton does: the font size is fixed on the first Draw, and the path is rebuilt
 * only when the size changes. A grey outline is drawn on top.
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

public class ProVersionButton extends Button {
	Path roundPath;
	float computedFontSize = -1;
	int marginLeft = 0;
	int marginTop = 0;
	int marginRight = 0;
	int marginBottom = 0;
	float oldWidth = -1;
	float oldHeight = -1;
		
	Bitmap adLabel = AppResources.getImage(Images.ad_label);
	
	public ProVersionButton(String text) {
		super(text);
		
		// bkgColor and pressedBkgColor are fields inherited from Button. Draw reads them, so
		// setting them here decides both fill colours.
		bkgColor = Color.rgb(239, 239, 239);
		pressedBkgColor = Color.rgb(188, 188, 188);
		setTextColor(Color.rgb(127, 0 , 110));
		setTextStyle(FontStyle.Bold);
	}
	
	public ProVersionButton(String text, int[][] margins, int fontSize, ActionVoid action) {
		super(text, margins, action);
		
		bkgColor = Color.rgb(239, 239, 239);
		pressedBkgColor = Color.rgb(188, 188, 188);
		setTextColor(Color.rgb(127, 0 , 110));
		setTextStyle(FontStyle.Bold);
		
		// The font size is set after the bold style. The shrinking step in Draw then measures the
		// bold text at this starting size.
		setFontSize(fontSize); 
	}
	
	/**
	 * No repaint follows. Because fitting happens once, only margins set before the first Draw
	 * affect the font size.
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
		
		// Both old sizes start at -1, so the first Draw always builds roundPath before clipPath
		// uses it.
		if (computedWidth != oldWidth || computedHeight != oldHeight) {
			// Each corner arc sits in a 20x20 box. The right and bottom arcs are placed at width -
			// 22 and height - 22, so the 2-wide outline stays inside.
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
		
		canvas.save();
		canvas.clipPath(roundPath);
		
		// drawColor fills only the clipped rounded area, not the whole rectangle.
		canvas.drawColor(isPressed? pressedBkgColor : bkgColor);
		// The label is drawn inside the clip, at 29x20 from (1, 1). The top-left corner arc covers
		// 1 to 21 in both directions, so that corner of the label is cut to the curve.
		canvas.drawBitmap(adLabel, 1, 1, 29, 20);
		
		// The label's 29 pixels are not taken out of the text box, so the text is centred across
		// the full width.
		int tWidth = ((int)computedWidth) - marginLeft - marginRight;
		int tHeight = ((int)computedHeight) - marginTop - marginBottom;
		
		// The size is reduced one unit at a time from fontSize until the bold text fits tWidth,
		// and then it is kept.
		if (computedFontSize < 0) {
			computedFontSize = fontSize;
			font.setSize(computedFontSize);
				while(canvas.measureText(text, font) > tWidth) {
					computedFontSize -= 1;
					font.setSize(computedFontSize);
			}
		}
		
		canvas.drawText(text,	(int)(marginLeft + tWidth/2d), 
			(int)(marginTop + tHeight/2d),
			font, 
			TextAlignment.CENTER, 
			TextVerticalAlignment.CENTER);
		
		canvas.restore();

		// The outline is drawn after restore(), so it covers the edges of the fill and the label.
		canvas.drawPath(roundPath, Color.rgb(118, 118, 118), 2);
	}

	public void setTextStyle(FontStyle style) {
		font.setStyle(style);
		invalidate();
	}
}
