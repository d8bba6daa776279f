package com.lorrorex.base;

/**
 * Marker for a self-contained UI component.
 */
public interface BaseComponent {
}
