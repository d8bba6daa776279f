package com.lorrorex.courser.model;

public class HomeContentModel {

    public HomeContentModel(int arg0) {
    }

    public HomeContentModel() {
    }

    // TODO-GEN method getContentData static=False args=['com.android.volley.Response.Listener<com.lorrorex.courser.model.contact.MainContentList>', 'com.android.volley.Response.ErrorListener'] ret=None
}
