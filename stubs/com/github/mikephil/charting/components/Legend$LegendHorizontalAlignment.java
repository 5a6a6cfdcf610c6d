// Stand-in for MPAndroidChart's Legend.LegendHorizontalAlignment (not served); top-level under the binary name the code imports.
package com.github.mikephil.charting.components;

public enum Legend$LegendHorizontalAlignment { CENTER, RIGHT }
