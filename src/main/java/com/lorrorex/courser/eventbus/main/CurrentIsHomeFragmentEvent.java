/*
 * Event reporting whether the current screen is the home tab and whether it is the main page,
 * created through two build overloads.
 */
package com.lorrorex.courser.eventbus.main;

import com.lorrorex.base.event.BaseEvent;

public class CurrentIsHomeFragmentEvent extends BaseEvent {

    /**
     * 是否是首页
     */
    private boolean isHomeFragment;

    /**
     * 是否是主页面
     */
    private boolean isMainFragment;

    /**
     * @param isHomeFragment 是否在主页面的首页
     * @param isMainFragment 是否在主页面
     */
    public static CurrentIsHomeFragmentEvent build(boolean isHomeFragment, boolean isMainFragment) {
        // Sets both flags from the arguments on a fresh instance.
        CurrentIsHomeFragmentEvent event = new CurrentIsHomeFragmentEvent();
        event.isHomeFragment = isHomeFragment;
        event.isMainFragment = isMainFragment;
        return event;
    }

    /**
     * The one-argument overload leaves isMainFragment at its default false, so callers that need
     * it true must use the two-argument form.
     */
    public static CurrentIsHomeFragmentEvent build(boolean isHomeFragment) {
        CurrentIsHomeFragmentEvent event = new CurrentIsHomeFragmentEvent();
        event.isHomeFragment = isHomeFragment;
        return event;
    }

    public boolean isHomeFragment() {
        return isHomeFragment;
    }
}
