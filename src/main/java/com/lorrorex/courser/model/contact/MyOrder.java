package com.lorrorex.courser.model.contact;

import java.util.List;

public class MyOrder {
    public int order_price;
    public String total_price;
    public ExpressBean express;
    public List<Object> products;
    public int accept_live_ticket;
    public int order_status;
    public int live_ticket_price;
    public String live_ticket_name;
    public long time_left;
    public String voucher_title;
    public String voucher_desc;

    public static class ExpressBean {
        public String express_price;
    }
}
