// Stand-in for MPAndroidChart's PieDataSet (the chart library is not served): the slices and how they are drawn.
package chartdata;

import java.util.List;

import formatter.PercentValueFormatter;

public final class PieChartDataSet {

    public final List<PieChartEntry> entries;
    public List<Integer> colors;
    public boolean drawValues;
    public PercentValueFormatter valueFormatter;

    public PieChartDataSet(List<PieChartEntry> entries, String label) {
        this.entries = entries;
    }
}
