package com.lorrorex.courser.common.view;

public class MaxHeightRecyclerView {
}
