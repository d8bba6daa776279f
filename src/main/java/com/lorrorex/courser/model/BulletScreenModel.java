package com.lorrorex.courser.model;

public class BulletScreenModel {

    public BulletScreenModel(String arg0, int arg1, String arg2) {
    }

    public BulletScreenModel() {
    }
}
