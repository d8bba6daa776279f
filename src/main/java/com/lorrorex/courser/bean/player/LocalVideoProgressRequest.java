package com.lorrorex.courser.bean.player;

import java.util.List;

public class LocalVideoProgressRequest {
    public long reportTime;
    public List<Object> reportProgressRecords;
}
