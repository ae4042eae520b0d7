// Stand-in for the MPAndroidChart library, which no registry serves: a vertical axis, drawn as a
// line at its side of the chart while enabled.
package com.github.mikephil.charting.components;

public class YAxis {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
