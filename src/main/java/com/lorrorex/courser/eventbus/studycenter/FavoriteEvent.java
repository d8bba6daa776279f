/*
 * Asks for the favorites list to be reloaded and carries just the key that build stores in the
 * inherited eventKey field.
 */
package com.lorrorex.courser.eventbus.studycenter;

import com.lorrorex.base.event.BaseEvent;

/**
 * @describe 需要重新加载收藏列表
 */

public class FavoriteEvent extends BaseEvent {

public static FavoriteEvent build(String eventKey) {
		FavoriteEvent event = new FavoriteEvent();
		event.eventKey = eventKey;
		return event;
	}
}
