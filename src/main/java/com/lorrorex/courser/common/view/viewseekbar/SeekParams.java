package com.lorrorex.courser.common.view.viewseekbar;

public class SeekParams {
}
