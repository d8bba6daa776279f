/*
 * Asks for the storage space display to be refreshed; its one constant names that update.
 */
package com.lorrorex.courser.eventbus.studycenter;

import com.lorrorex.base.event.BaseEvent;

/**
 * @describe 通知刷新存储空间
 */
public class UpdateStorageSpaceEvent extends BaseEvent {

    public static final String UPDATE_STORAGE_SPACE = "update_storage_space";
}
