// Stand-in for the MPAndroidChart library, which no registry serves: the data sets one chart
// draws, and the drawing of them as lines in a box.
package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets = new ArrayList<>();

    public LineData(LineDataSet... dataSets) {
        this.dataSets.addAll(Arrays.asList(dataSets));
    }

    public void addDataSet(LineDataSet dataSet) {
        dataSets.add(dataSet);
    }

    /**
     * Draws every data set as a polyline in its colour, scaled so that all points of all sets fit
     * in box, and each label in its colour along the top. Point values are written beside the
     * points when there are fewer entries than maxValueLabels.
     */
    public void draw(Canvas canvas, RectF box, int maxValueLabels) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        int count = 0;
        for (LineDataSet set : dataSets) {
            for (Entry e : set.entries) {
                minX = Math.min(minX, e.x);
                maxX = Math.max(maxX, e.x);
                minY = Math.min(minY, e.y);
                maxY = Math.max(maxY, e.y);
                count++;
            }
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(3);
        paint.setTextSize(22);
        float labelX = box.left;
        for (LineDataSet set : dataSets) {
            paint.setColor(set.color);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(set.label, labelX, box.top + paint.getTextSize(), paint);
            labelX += paint.measureText(set.label) + 20;
            float lastX = 0, lastY = 0;
            for (int i = 0; i < set.entries.size(); i++) {
                Entry e = set.entries.get(i);
                float px = box.left + (maxX > minX ? (e.x - minX) / (maxX - minX) : 0.5f) * box.width();
                float py = box.bottom - (maxY > minY ? (e.y - minY) / (maxY - minY) : 0.5f) * box.height();
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, px, py, paint);
                }
                canvas.drawCircle(px, py, 3, paint);
                if (count < maxValueLabels) {
                    canvas.drawText(String.valueOf(e.y), px + 4, py - 4, paint);
                }
                lastX = px;
                lastY = py;
            }
        }
    }
}
