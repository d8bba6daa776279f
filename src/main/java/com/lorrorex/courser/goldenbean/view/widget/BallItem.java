/*
 * Immutable holder for one energy ball: an id, a water amount shown as the ball's number, and a
 * name label.
 */
package com.lorrorex.courser.goldenbean.view.widget;

public class BallItem {

    private int id;
    private int water;
    private String name;

    public BallItem(int id, int water, String name) {
        this.id = id;
        this.water = water;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getWater() {
        return water;
    }
}
