// Stand-in for MPAndroidChart's PercentFormatter (the chart library is not served): "60%" when the chart shows
// percent values, else the plain value.
package formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

public final class PercentValueFormatter {

    private final PieChart chart;

    public PercentValueFormatter(PieChart chart) {
        this.chart = chart;
    }

    public String format(float value) {
        return new DecimalFormat("0.#").format(value) + (chart.usePercentValues ? "%" : "");
    }
}
