// Stand-in for the MPAndroidChart library, which no registry serves: a chart's description
// text, off or on.
package com.github.mikephil.charting.components;

public class Description {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
