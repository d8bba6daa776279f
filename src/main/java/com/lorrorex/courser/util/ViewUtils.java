package com.lorrorex.courser.util;

public class ViewUtils {
}
