package com.lorrorex.courser.chat.listener;

/**
 * Hands back the text the user picked, e.g. a quick reply tapped in a reply list.
 */
public interface ResultCallback2 {

    void onResult(String result);
}
