package com.lorrorex.courser.eventbus.my;

public class ModifyAddressEvent {
}
