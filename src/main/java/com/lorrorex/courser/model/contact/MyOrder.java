/*
 * Holds one order: prices, express, products, live ticket details, status, time left and voucher
 * text. The nested ExpressBean keeps the price as a string, unlike the int in ExpressInfo.
 */
package com.lorrorex.courser.model.contact;

import java.util.ArrayList;

public class MyOrder {
    public int order_price;
    public int total_price;
    public ExpressInfo express;
    public ArrayList<MerchandiseInfo> products;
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
