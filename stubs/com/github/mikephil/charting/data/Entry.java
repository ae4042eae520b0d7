// Stand-in for the MPAndroidChart library, which no registry serves: one point of a data set.
package com.github.mikephil.charting.data;

public class Entry {
    final float x;
    final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
