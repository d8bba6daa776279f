/*
 * Gson model of the parameters attached to a product link: source channel, product id, client
 * platform, and two flags, one for conversion sales and one for whether the link came from a live
 * room. Every field has a plain getter and setter. A JSON key that is missing leaves its field
 * null, 0 or false.
 */
package com.lorrorex.im.model.product;

import com.google.gson.annotations.SerializedName;

public class LXIMLinkParams {
    /**
     * channel : app
     * productId : 11231
     * client : android
     */
    @SerializedName("channel")
    private String channel;
    /**
     * A long holds product ids beyond the int range.
     */
    @SerializedName("productId")
    private long productId;
    @SerializedName("client")
    private String client;
    @SerializedName("isConversionSales")
    private boolean isConversionSales;
    @SerializedName("fromLiveRoom")
    private boolean fromLiveRoom;

    public String getChannel() {
        return channel;
    }

    public String getClient() {
        return client;
    }

    public long getProductId() {
        return productId;
    }


    public boolean isFromLiveRoom() {
        return fromLiveRoom;
    }

    public boolean isIsConversionSales() {
        return isConversionSales;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setFromLiveRoom(boolean fromLiveRoom) {
        this.fromLiveRoom = fromLiveRoom;
    }

    public void setIsConversionSales(boolean isConversionSales) {
        this.isConversionSales = isConversionSales;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
