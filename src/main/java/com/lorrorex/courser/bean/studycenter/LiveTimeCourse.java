package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class LiveTimeCourse {
    public List<GoodsInformation> rpbd;
}
