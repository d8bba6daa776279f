package com.lorrorex.courser.model.contact;

public class ExpressInfo {
}
