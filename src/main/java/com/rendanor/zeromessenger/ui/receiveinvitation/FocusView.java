/*
 * Draws a dimming overlay over its whole area and leaves a rounded square clear. The square is
 * centred vertically, inset by mInset from the left and right edges and rounded by mRounding, with
 * both values filled in by FocusView_ViewBinding through ButterKnife.bind.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

public class FocusView extends View {

  private Path path = new Path();
  private Paint roundRectPaint;
  private Paint pathPaint;

  int mRounding;

  int mInset;

  public FocusView(Context context) {
    super(context);
    ButterKnife.bind(this);
    initPaints();
  }

  private void initPaints() {
    roundRectPaint = new Paint();
    roundRectPaint.setColor(Color.TRANSPARENT);
    roundRectPaint.setStrokeWidth(10);

    pathPaint = new Paint();
    pathPaint.setColor(Color.TRANSPARENT);
    pathPaint.setStrokeWidth(10);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The path object is reused on every draw, so it is reset first to keep shapes from piling up.
    path.reset();

    int canvasWidth = canvas.getWidth();
    int canvasHeight = canvas.getHeight();
    int center = canvasHeight / 2;

    // The square's side equals the width minus both insets. Example: width 1000, height 1200 and
    // inset 100 give radius 400, centre 600, left 100, right 900, top 200 and bottom 1000.
    int radius = (canvasWidth - (mInset * 2)) / 2;

    int left = mInset;
    int top = center - radius;
    int right = canvasWidth - mInset;
    int bottom = center + radius;
    int rx = mRounding;
    int ry = mRounding;

    // Inverse fill so that only the area outside the rounded square gets dimmed
    path.addRoundRect(
        left,
        top,
        right,
        bottom,
        rx,
        ry,
        Path.Direction.CW);
    path.setFillType(Path.FillType.INVERSE_EVEN_ODD);

    canvas.drawRoundRect(
        left,
        top,
        right,
        bottom,
        rx,
        ry,
        roundRectPaint);
    canvas.drawPath(path, pathPaint);
    // Because of the inverse fill, the clip keeps only the area outside the square, and the
    // following drawColor fills just that area.
    canvas.clipPath(path);
    canvas.drawColor(Color.parseColor("#66000000"));

  }

  public FocusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ButterKnife.bind(this);
    initPaints();
  }

  public FocusView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    ButterKnife.bind(this);
    initPaints();
  }
}
