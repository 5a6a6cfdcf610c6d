// Stand-in for MPAndroidChart's Legend (the chart library is not served): where and whether PieChart draws it.
package chartlegend;

import com.github.mikephil.charting.components.Legend$LegendHorizontalAlignment;
import com.github.mikephil.charting.components.Legend$LegendOrientation;
import com.github.mikephil.charting.components.Legend$LegendVerticalAlignment;

public final class ChartLegend {

    public Legend$LegendHorizontalAlignment horizontalAlignment = Legend$LegendHorizontalAlignment.CENTER;
    public Legend$LegendOrientation orientation = Legend$LegendOrientation.HORIZONTAL;
    public Legend$LegendVerticalAlignment verticalAlignment = Legend$LegendVerticalAlignment.BOTTOM;
    public boolean drawInside;
    public boolean enabled = true;
}
