// Stand-in for the MPAndroidChart library, which no registry serves: the horizontal axis, its
// place, its number of grid lines and whether they are drawn.
package com.github.mikephil.charting.components;

public class XAxis {
    public enum XAxisPosition { TOP, BOTTOM }

    public XAxisPosition position = XAxisPosition.TOP;
    public int labelCount = 6;
    public boolean drawGridLines = true;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }
}
