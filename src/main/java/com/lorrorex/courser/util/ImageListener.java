package com.lorrorex.courser.util;

public interface ImageListener {
}
