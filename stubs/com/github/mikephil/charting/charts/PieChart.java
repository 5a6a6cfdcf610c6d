// Stand-in for MPAndroidChart's PieChart (the chart library is not served): draws the data set's slices from the
// top clockwise, their labels and values, the hole with the centre text, and the legend, on the view's Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import chartdata.PieChartData;
import chartdata.PieChartDataSet;
import chartdata.PieChartEntry;
import chartlegend.ChartLegend;

import com.github.mikephil.charting.components.Legend$LegendHorizontalAlignment;
import com.github.mikephil.charting.components.Legend$LegendOrientation;
import com.github.mikephil.charting.components.Legend$LegendVerticalAlignment;

import java.util.List;

/**
 * Unlike MPAndroidChart's PieChart, this stub has no touch handling or animation, so a tap neither
 * rotates the chart nor highlights a slice.
 */
public final class PieChart extends View {

    /** The description label; this stand-in has no description text to draw. */
    public static final class Description {
        /**
         * This stub never draws a description, whatever this flag holds, while MPAndroidChart
         * draws its description text at the bottom right when enabled.
         */
        public boolean enabled = true;
    }

    private final Description description = new Description();
    private final ChartLegend legend = new ChartLegend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private PieChartData data;
    private boolean drawHole = true;
    public boolean usePercentValues;
    private float entryLabelTextSize = 13f;
    private int entryLabelColor = Color.WHITE;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }

    public void setEntryLabelTextSize(float dp) { entryLabelTextSize = dp; }

    public void setEntryLabelColor(int color) { entryLabelColor = color; }

    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }

    public void setCenterTextSize(float dp) { centerTextSize = dp; }

    public Description getDescription() { return description; }

    public ChartLegend getLegend() { return legend; }

    public void setData(PieChartData data) { this.data = data; }

    /** The data changed: its sum is taken again and the chart redrawn. */
    public void a() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    private static int color(PieChartDataSet set, int i) {
        return set.colors == null || set.colors.isEmpty() ? Color.GRAY : set.colors.get(i % set.colors.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.dataSets.isEmpty()) {
            return;
        }
        PieChartDataSet set = data.dataSets.get(0);
        List<PieChartEntry> entries = set.entries;
        RectF area = new RectF(0, 0, getWidth(), getHeight());
        float text = 12 * density, line = text * 1.5f;
        paint.setTextAlign(Paint.Align.LEFT);
        if (legend.enabled && !entries.isEmpty()) {
            paint.setTextSize(text);
            boolean vertical = legend.orientation == Legend$LegendOrientation.VERTICAL;
            float[] widths = new float[entries.size()];
            float lw = 0;
            for (int i = 0; i < widths.length; i++) {
                widths[i] = text * 1.5f + paint.measureText(entries.get(i).label);
                lw = vertical ? Math.max(lw, widths[i]) : lw + widths[i] + (i > 0 ? text : 0);
            }
            float lh = vertical ? line * widths.length : line;
            float x0 = legend.horizontalAlignment == Legend$LegendHorizontalAlignment.RIGHT ? area.right - lw
                    : legend.horizontalAlignment == Legend$LegendHorizontalAlignment.CENTER ? (area.width() - lw) / 2 : 0;
            float y0 = legend.verticalAlignment == Legend$LegendVerticalAlignment.TOP ? 0 : area.bottom - lh;
            float x = x0, y = y0;
            for (int i = 0; i < widths.length; i++) {
                paint.setColor(color(set, i));
                canvas.drawRect(x, y + (line - text) / 2, x + text, y + (line + text) / 2, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(entries.get(i).label, x + text * 1.5f, y + (line - paint.ascent() - paint.descent()) / 2, paint);
                if (vertical) {
                    y += line;
                } else {
                    x += widths[i] + text;
                }
            }
            if (!legend.drawInside) {
                if (vertical && legend.horizontalAlignment == Legend$LegendHorizontalAlignment.RIGHT) {
                    area.right -= lw;
                } else if (legend.verticalAlignment == Legend$LegendVerticalAlignment.TOP) {
                    area.top += lh;
                } else {
                    area.bottom -= lh;
                }
            }
        }
        float r = Math.min(area.width(), area.height()) / 2 - 4 * density;
        if (r <= 0) {
            return;
        }
        float cx = area.centerX(), cy = area.centerY(), hole = drawHole ? r / 2 : 0;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float start = 270;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = data.total > 0 ? entries.get(i).value / data.total * 360 : 0;
            paint.setColor(color(set, i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, hole, paint);
            paint.setColor(Color.BLACK);
            paint.setTextSize(centerTextSize * density);
            canvas.drawText(centerText.toString(), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
        paint.setColor(entryLabelColor);
        paint.setTextSize(entryLabelTextSize * density);
        start = 270;
        for (PieChartEntry entry : entries) {
            float sweep = data.total > 0 ? entry.value / data.total * 360 : 0;
            double mid = Math.toRadians(start + sweep / 2);
            float x = cx + (r + hole) / 2 * (float) Math.cos(mid), y = cy + (r + hole) / 2 * (float) Math.sin(mid);
            canvas.drawText(entry.label, x, y, paint);
            if (set.drawValues) {
                float value = usePercentValues && data.total > 0 ? entry.value / data.total * 100 : entry.value;
                canvas.drawText(set.valueFormatter != null ? set.valueFormatter.format(value) : String.valueOf(value), x, y + paint.getTextSize(), paint);
            }
            start += sweep;
        }
    }
}
