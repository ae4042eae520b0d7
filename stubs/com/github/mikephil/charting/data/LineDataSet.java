// Stand-in for the MPAndroidChart library, which no registry serves: the points of one line,
// its label and its colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {
    final List<Entry> entries;
    final String label;
    int color = Color.rgb(67, 160, 71);

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
