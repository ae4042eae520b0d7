// Stand-in for the progress button of the circle progress bar library, which no registry serves:
// a bar filled to the progress out of 100, with the text in its middle.
package com.cloud.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class ProgressButton extends ProgressTextView {
    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.rgb(129, 199, 132));
        canvas.drawRect(0, 0, getWidth() * share(), getHeight(), paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(getHeight() * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, getWidth() / 2f, getHeight() * 0.7f, paint);
    }
}
