/*
 * Holds one product's detail record, filled by Gson from JSON and passed between Android
 * components as a Parcelable. Public fields without annotations take their JSON keys from their
 * own names. The private fields get snake_case keys from @SerializedName and are reached through
 * getters and setters. writeToParcel and the Parcel constructor handle the same 25 fields in the
 * same order, because a Parcel holds values by position, not by name. Adding, removing or
 * reordering a field in one of them but not the other shifts every later read.
 */
package com.lorrorex.courser.model.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetailInfo implements Parcelable {

    public String product_name;
    /**
     * Written with writeTypedList and rebuilt with createTypedArrayList, so ImageInfo must be
     * Parcelable with a CREATOR. A null list is written as a marker and read back as null, not as
     * an empty list.
     */
    public List<ImageInfo> product_images;
    public String product_description;
    public int product_orig_price; //商品原价
    public int product_real_price; //商品现价
    public int price_type; //商品价格单位类型
    public int stock;
    public int product_id;
    /**
     * Sent with writeParcelable, which records the concrete class name ahead of its contents, so
     * the constructor needs a class loader that can see ExpressData to rebuild it.
     */
    public ExpressData express;
    public int entity_type;
    public int max_buy_count;
    public int coins;
    /**
     * Unlike its neighbours it has no snake_case name, so Gson fills it only from a JSON key
     * spelled exactly itemImageUrl.
     */
    public String itemImageUrl;
    @SerializedName("display_comment")
    private int displayComment; //是否展示评论模块
    @SerializedName("display_teacher")
    private int displayTeacher; //是否展示老师模块
    @SerializedName("product_cover")
    private ImageInfo productCover;
    @SerializedName("shiti_flag")
    private int shitiFlag;
    @SerializedName("sales_volume")
    private int salesVolume;
    @SerializedName("sales_volume_name")
    private String salesVolumeName;
    @SerializedName("stock_name")
    private String stockName;
    @SerializedName("product_detailimages")
    private List<ImageInfo> productDetailImages;
    @SerializedName("display_sales_volume_or_stock")
    private int displaySalesVolumeOrStock;
    public int is_showcurriculum;
    public int mall_id;
    public String banner_video;




    public int getDisplayComment() {
        return displayComment;
    }

    public void setDisplayComment(int displayComment) {
        this.displayComment = displayComment;
    }

    public int getDisplayTeacher() {
        return displayTeacher;
    }

    public void setDisplayTeacher(int displayTeacher) {
        this.displayTeacher = displayTeacher;
    }

    public ImageInfo getProductCover() {
        return productCover;
    }

    public void setProductCover(ImageInfo productCover) {
        this.productCover = productCover;
    }

    public int getShitiFlag() {
        return shitiFlag;
    }

    public void setShitiFlag(int shitiFlag) {
        this.shitiFlag = shitiFlag;
    }

    /**
     * Declared because adding the Parcel constructor removes the implicit no-argument one. An
     * instance made here holds 0 in every int field and null in every reference field until Gson
     * or the setters fill it.
     */
    public ProductDetailInfo() {
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getSalesVolumeName() {
        return salesVolumeName;
    }

    public void setSalesVolumeName(String salesVolumeName) {
        this.salesVolumeName = salesVolumeName;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public int getDisplaySalesVolumeOrStock() {
        return displaySalesVolumeOrStock;
    }

    public void setDisplaySalesVolumeOrStock(int displaySalesVolumeOrStock) {
        this.displaySalesVolumeOrStock = displaySalesVolumeOrStock;
    }

    public List<ImageInfo> getProductDetailImages() {
        return productDetailImages;
    }

    public void setProductDetailImages(List<ImageInfo> productDetailImages) {
        this.productDetailImages = productDetailImages;
    }

    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.product_name);
        dest.writeTypedList(product_images);
        dest.writeString(this.product_description);
        dest.writeInt(this.product_orig_price);
        dest.writeInt(this.product_real_price);
        dest.writeInt(this.price_type);
        dest.writeInt(this.stock);
        dest.writeInt(this.product_id);
        dest.writeParcelable(this.express, flags);
        dest.writeInt(this.entity_type);
        dest.writeInt(this.max_buy_count);
        dest.writeInt(this.coins);
        dest.writeString(this.itemImageUrl);
        dest.writeInt(this.displayComment);
        dest.writeInt(this.displayTeacher);
        dest.writeParcelable(this.productCover, flags);
        dest.writeInt(this.shitiFlag);
        dest.writeInt(this.salesVolume);
        dest.writeString(this.salesVolumeName);
        dest.writeString(this.stockName);
        dest.writeTypedList(productDetailImages);
        dest.writeInt(this.displaySalesVolumeOrStock);
        dest.writeInt(this.is_showcurriculum);
        dest.writeInt(this.mall_id);
        dest.writeString(this.banner_video);
    }

    /**
     * Reads in exactly the order writeToParcel writes. It is protected, so code outside the
     * package and its subclasses rebuilds instances through CREATOR.
     */
    protected ProductDetailInfo(Parcel in) {
        this.product_name = in.readString();
        this.product_images = in.createTypedArrayList(ImageInfo.CREATOR);
        this.product_description = in.readString();
        this.product_orig_price = in.readInt();
        this.product_real_price = in.readInt();
        this.price_type = in.readInt();
        this.stock = in.readInt();
        this.product_id = in.readInt();
        this.express = in.readParcelable(ExpressData.class.getClassLoader());
        this.entity_type = in.readInt();
        this.max_buy_count = in.readInt();
        this.coins = in.readInt();
        this.itemImageUrl = in.readString();
        this.displayComment = in.readInt();
        this.displayTeacher = in.readInt();
        this.productCover = in.readParcelable(ImageInfo.class.getClassLoader());
        this.shitiFlag = in.readInt();
        this.salesVolume = in.readInt();
        this.salesVolumeName = in.readString();
        this.stockName = in.readString();
        this.productDetailImages = in.createTypedArrayList(ImageInfo.CREATOR);
        this.displaySalesVolumeOrStock = in.readInt();
        this.is_showcurriculum = in.readInt();
        this.mall_id = in.readInt();
        this.banner_video = in.readString();
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparceling, for example from an
     * Intent extra or a Bundle. Renaming it or making it non-static breaks reading.
     */
    public static final Creator<ProductDetailInfo> CREATOR = new Creator<ProductDetailInfo>() {
        @Override
        public ProductDetailInfo createFromParcel(Parcel source) {
            return new ProductDetailInfo(source);
        }

        @Override
        public ProductDetailInfo[] newArray(int size) {
            return new ProductDetailInfo[size];
        }
    };
}
