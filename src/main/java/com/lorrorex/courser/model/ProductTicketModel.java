package com.lorrorex.courser.model;

public class ProductTicketModel {
}
