package com.lorrorex.courser.model.contact;

import java.util.List;

public class ProductDetailData {
    public Product_detailBean product_detail;

    public static class Product_detailBean {
        public int entity_type;
        public int product_id;
        public String express;
        public String product_name;
        public String itemImageUrl;
        public int stock;
        public int max_buy_count;
        public List<Object> product_images;
        public int product_real_price;
    }
}
