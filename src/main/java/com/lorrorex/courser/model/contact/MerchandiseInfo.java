package com.lorrorex.courser.model.contact;

public class MerchandiseInfo {
    public int commented;//是否已评论0没有，1已经评论了
    public int count;//购买数量
    public int entity_type;//实本类型 ：1实体书；2电子书
    public int product_id;//商品编号
    public String product_name;//商品名称
    public ImageInfo product_cover;//商品图片
    public int orig_price;//商品原价
    /**
     * Prices are whole numbers. A real_price of zero or less is shown as free.
     */
    public int real_price;//商品现价,0或者负号，表示免费
}
