package com.lorrorex.courser.my.view.linechartview;

import java.util.List;

public class LineChartView {
    private int max;
    private int[] shadeColors;
    private List<ChartItem> items;

    public void setMax(int max) {
        this.max = max;
    }

    public void setShadeColors(int[] shadeColors) {
        this.shadeColors = shadeColors;
    }

    public void setItems(List<ChartItem> items) {
        this.items = items;
    }

    // TODO-GEN method playAnimation static=False args=['com.lorrorex.courser.my.view.linechartview.LineChartView', 'long'] ret=None

    public static class ChartItem {

        public ChartItem(long arg0, String arg1, int arg2) {
        }

        public ChartItem() {
        }
    }
}
