/*
 * Draws one blue, round-capped, 24-pixel stroke path that follows the finger. A touch down starts
 * a new subpath at the finger, each move adds a straight segment, and every event redraws. Earlier
 * strokes stay on the path until effacer resets it.
 */
package com.belbevan.jeuxeducatifs.lettres.chiffres.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** The surface the finger draws on: one line follows the finger until it is wiped. */
public class DessinView extends View {
	Path chemin = new Path();
	private Paint crayon = new Paint();

	public DessinView(Context context, AttributeSet attrs) {
		super(context, attrs);
		crayon.setColor(Color.BLUE);
		crayon.setStyle(Paint.Style.STROKE);
		crayon.setStrokeWidth(24);
		crayon.setStrokeCap(Paint.Cap.ROUND);
		crayon.setStrokeJoin(Paint.Join.ROUND);
		crayon.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawPath(chemin, crayon);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			chemin.moveTo(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			chemin.lineTo(event.getX(), event.getY());
			break;
		}
		invalidate();
		// Returning true for the down keeps the following move events coming to this view.
		return true;
	}

	public void effacer() {
		chemin.reset();
		invalidate();
	}
}
