// Stands in for the Chuanglan Shanyan one-key-login SDK's custom-view click listener (com.chuanglan.shanyan_sdk.listener), a host SDK not served on Maven Central.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/**
 * Click on a view the app added to the auth page.
 */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
