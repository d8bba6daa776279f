package com.lorrorex.base;

/**
 * Marker for the model side of a contract.
 */
public interface BaseModel {
}
