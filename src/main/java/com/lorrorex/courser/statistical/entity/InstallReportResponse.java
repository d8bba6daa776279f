package com.lorrorex.courser.statistical.entity;

/**
 * Result of an "app_install" report inside TrackData. The app reads none of its fields, so it
 * keeps none.
 */
public class InstallReportResponse {
}
