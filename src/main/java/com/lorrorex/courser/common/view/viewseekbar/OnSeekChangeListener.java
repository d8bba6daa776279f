package com.lorrorex.courser.common.view.viewseekbar;

public interface OnSeekChangeListener {
}
