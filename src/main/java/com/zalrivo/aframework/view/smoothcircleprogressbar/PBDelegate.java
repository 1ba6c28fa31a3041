/*
 * Contract for drawing a circular progress animation and starting, stopping or progressively
 * stopping it.
 */
package com.zalrivo.aframework.view.smoothcircleprogressbar;

import android.graphics.Canvas;
import android.graphics.Paint;

interface PBDelegate {
  public void draw(Canvas canvas, Paint paint);
  public void progressiveStop(CircularProgressDrawable.OnEndListener listener);
  public void start();
  public void stop();
}
