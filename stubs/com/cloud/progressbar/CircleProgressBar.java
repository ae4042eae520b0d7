// Stand-in for the circle progress bar library, which no registry serves: a ring whose arc shows
// the progress out of 100, with the text (one or more lines) in its middle.
package com.cloud.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircleProgressBar extends ProgressTextView {
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 12f;
        RectF ring = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(Color.rgb(30, 136, 229));
        canvas.drawArc(ring, -90, 360f * share(), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(getHeight() / 9f);
        paint.setTextAlign(Paint.Align.CENTER);
        String[] lines = text.split("\n");
        float y = getHeight() / 2f - (lines.length - 1) * paint.getTextSize() / 2;
        for (String line : lines) {
            canvas.drawText(line, getWidth() / 2f, y + paint.getTextSize() / 3, paint);
            y += paint.getTextSize();
        }
    }
}
