/*
 * Event carrying a city name and numeric id, set once by build and exposed only through getters.
 */
package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;

/**
 * <li>文件名: SelectCityEvent
 */
public class SelectCityEvent extends BaseEvent {

    private String cityName;
    private int cityId;

    /**
     * Neither value is checked; a null name or any id passes through unchanged.
     */
    public static SelectCityEvent build(String cityName, int cityId) {
        SelectCityEvent event = new SelectCityEvent();
        event.cityName = cityName;
        event.cityId = cityId;
        return event;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
