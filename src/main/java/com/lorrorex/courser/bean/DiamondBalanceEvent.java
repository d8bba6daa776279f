package com.lorrorex.courser.bean;

import com.lorrorex.base.event.BaseEvent;

/**
 * Posted after a purchase; useDiamond tells whether the diamond balance was spent.
 */
public class DiamondBalanceEvent extends BaseEvent {
    public boolean useDiamond;

    public static DiamondBalanceEvent build(boolean useDiamond) {
        DiamondBalanceEvent event = new DiamondBalanceEvent();
        event.useDiamond = useDiamond;
        return event;
    }
}
