/*
 * Carries one decibel reading; AudioRecorderHelper posts one per amplitude sample through
 * EventBus.
 */
package com.lorrorex.courser.coffee.view.widget.voiceview;

public class AmplitudeEvent {
    public static final int DEFAULT_DB = 35;

    public int db;

    public AmplitudeEvent(int db) {
        this.db = db;
    }
}
