// Stand-in for the MPAndroidChart library, which no registry serves: a view that keeps its
// LineData and draws each data set as a line in its colour, with its axes and grid lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

/**
 * Draws axis lines and vertical grid lines inside a 30-pixel margin, then lets LineData plot the
 * data sets in that box.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private LineData data;
    private int maxVisibleValueCount = 100;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Description getDescription() {
        return description;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF box = new RectF(30, 30, getWidth() - 30, getHeight() - 30);
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2);
        canvas.drawLine(box.left, box.top, box.left, box.bottom, paint);
        if (axisRight.enabled) {
            canvas.drawLine(box.right, box.top, box.right, box.bottom, paint);
        }
        float axisY = xAxis.position == XAxis.XAxisPosition.BOTTOM ? box.bottom : box.top;
        canvas.drawLine(box.left, axisY, box.right, axisY, paint);
        if (xAxis.drawGridLines && xAxis.labelCount > 1) {
            paint.setColor(Color.LTGRAY);
            for (int i = 1; i < xAxis.labelCount; i++) {
                float x = box.left + box.width() * i / (xAxis.labelCount - 1);
                canvas.drawLine(x, box.top, x, box.bottom, paint);
            }
        }
        // This stub never draws the description, unlike MPAndroidChart, and with no data the
        // library shows a message rather than axes.
        if (data != null) {
            data.draw(canvas, box, maxVisibleValueCount);
        }
    }
}
