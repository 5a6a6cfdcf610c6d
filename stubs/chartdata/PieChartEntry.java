// Stand-in for MPAndroidChart's PieEntry (the chart library is not served): one slice's value and label.
package chartdata;

public final class PieChartEntry {

    public final float value;
    public final String label;

    public PieChartEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }
}
