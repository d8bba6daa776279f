package com.lorrorex.courser.common.view.map;

public class MapActivity {
}
