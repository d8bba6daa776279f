/*
 * Four menu entries; ordinal() and values() follow declaration order, Home first, Me last.
 */
package com.lorrorex.courser.bean;

public enum MenuType {
    Home,
    StudyCenter,
    CommunityCenter,
    Me,
}
