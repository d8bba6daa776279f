package com.lorrorex.courser.bean;

public class DeletePriceContainerEvent {
    public long videoId;
}
