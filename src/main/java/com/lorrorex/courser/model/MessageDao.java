package com.lorrorex.courser.model;

public interface MessageDao {
}
