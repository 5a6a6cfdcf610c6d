// Stand-in for MPAndroidChart's PieData (the chart library is not served): the data set and the sum of its values.
package chartdata;

import java.util.Collections;
import java.util.List;

public final class PieChartData {

    public final List<PieChartDataSet> dataSets;
    public float total;

    public PieChartData(PieChartDataSet dataSet) {
        this.dataSets = Collections.singletonList(dataSet);
    }

    public void calcMinMax() {
        total = 0;
        for (PieChartDataSet set : dataSets) {
            for (PieChartEntry entry : set.entries) {
                total += entry.value;
            }
        }
    }

    public void notifyDataChanged() {
        calcMinMax();
    }
}
