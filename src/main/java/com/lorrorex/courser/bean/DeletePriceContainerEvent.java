package com.lorrorex.courser.bean;

public class DeletePriceContainerEvent {
    public String videoId;
}
