/*
 * Holds one cart row's state. This covers the selection, visibility, recommended flag and count
 * shown in the list, the row's id list, a CartItemInfo with title, code and availability flags,
 * and a SettleDetail with the course's prices, dates, teachers and purchase flags. The classes
 * here are plain Serializable holders whose getters return the stored references, lists included,
 * so callers share and can change them. deepCopy relies on that serializability to make an
 * independent copy through a byte-array round trip.
 */
package com.lorrorex.courser.shopcard.model;

import com.lorrorex.courser.bean.main.GoodsInformation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopCardState implements Serializable {
    /**
     * Starts null until setIds is called, unlike CartItemInfo's list, which starts empty.
     */
    private List<Long> ids;
    /**
     * Selection, recommendation and visibility flags are false until set.
     */
    private boolean selected;
    private SettleDetail settleDetail;
    private CartItemInfo cartItem;
    private boolean recommended;

    /**
     * Stored apart from SettleDetail's quantity; nothing here keeps the two in step.
     */
    private int count;
    private boolean visible;

    /**
     * Copies the argument, not this object. The argument is written to a byte array with Java
     * serialization and read back, so every reachable object is duplicated. Any failure prints the
     * stack trace and returns null, so callers must handle null. Failures include a
     * non-serializable object in the graph and an argument that is not a ShopCardState, which
     * fails the cast.
     */
    public ShopCardState deepCopy(Serializable data){
        // 拷贝对象
        ObjectOutputStream oos = null;
        ObjectInputStream ois = null;
        try {
            //写入字节流
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bos);
            oos.writeObject(data);

            // Reads back the bytes written above, producing objects that share no references with
            // data.
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ois = new ObjectInputStream(bis);

            return (ShopCardState) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally
        {
            // Close errors are swallowed; both streams wrap in-memory arrays.
            try
            {
                if (ois != null) {
                    ois.close();
                }
                if (oos != null) {
                    oos.close();
                }
            }
            catch (IOException e)
            {
            }
        }
    }

    /**
     * Display and availability details of the cart entry. ids starts as an empty list, so getIds
     * is non-null unless setIds(null) is called.
     */
    public static class CartItemInfo implements Serializable {
        private String title;
        private String code;
        private List<Long> ids = new ArrayList<>();
        private boolean enabled;
        private boolean onSale;
        private boolean pinned;

        public String getTitle() {
            return title;
        }

        public String getCode() {
            return code;
        }

        public List<Long> getIds() {
            return ids;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isOnSale() {
            return onSale;
        }

        public boolean isPinned() {
            return pinned;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Stores the given list itself, so later changes to it show through getIds.
         */
        public void setIds(List<Long> ids) {
            this.ids = ids;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setOnSale(boolean onSale) {
            this.onSale = onSale;
        }

        public void setPinned(boolean pinned) {
            this.pinned = pinned;
        }
    }
    /**
     * Course and pricing data for settling this row. Prices and amounts are longs whose unit this
     * class does not fix. deadline, like LessonTime's millis, is a plain long set by the caller.
     */
    public static class SettleDetail implements Serializable {

        private String title;
        private String date;
        private long courseId;
        private String desc;
        private String subtitle;
        private long price;
        private long originalPrice;
        /**
         * Public as well as settable, so it can be replaced without going through the setter.
         */
        public LessonTime classTime;
        private List<String> tags;
        private String coverUrl;

        /**
         * displayText, buyable, deadline and soldOut are independent fields; no method here
         * derives one from another.
         */
        private String displayText;
        private boolean buyable;
        private long deadline;

        private boolean soldOut;
        /**
         * Defaults to false, the same value an unset boolean field would have.
         */
        private boolean refundable=false; //是否可以退款
        private List<GoodsInformation.Teacher> teachers;
        private boolean free;

        /**
         * Only the exact value "lessonOpenTime" makes isLessonOpen return true.
         */
        private String label; //lessonOpenTime==开课时间状态

        private boolean enrolled;

        private long amount;
        private int quantity;

        private boolean settled;

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public void setBuyable(boolean buyable) {
            this.buyable = buyable;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setClassTime(LessonTime classTime) {
            this.classTime = classTime;
        }

        public void setRefundable(boolean refundable) {
            this.refundable = refundable;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public void setFree(boolean free) {
            this.free = free;
        }

        public void setSettled(boolean settled) {
            this.settled = settled;
        }

        public void setSoldOut(boolean soldOut) {
            this.soldOut = soldOut;
        }

        public void setTeachers(List<GoodsInformation.Teacher> teachers) {
            this.teachers = teachers;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setEnrolled(boolean enrolled) {
            this.enrolled = enrolled;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setOriginalPrice(long originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public long getAmount() {
            return amount;
        }

        public long getOriginalPrice() {
            return originalPrice;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getDisplayText() {
            return displayText;
        }

        public String getDesc() {
            return desc;
        }

        public String getDate() {
            return date;
        }

        public long getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public long getCourseId() {
            return courseId;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public LessonTime getClassTime() {
            return classTime;
        }

        public long getDeadline() {
            return deadline;
        }

        public List<GoodsInformation.Teacher> getTeachers() {
            return teachers;
        }

        public String getLabel() {
            return label;
        }

        public boolean isBuyable() {
            return buyable;
        }

        public boolean isRefundable() {
            return refundable;
        }

        public boolean isFree() {
            return free;
        }

        public boolean isSettled() {
            return settled;
        }

        public boolean isSoldOut() {
            return soldOut;
        }

        /**
         * Case-sensitive and null-safe: a null label or "LessonOpenTime" gives false.
         */
        public boolean isLessonOpen(){
            return "lessonOpenTime".equals(this.label);
        }

        public boolean isEnrolled() {
            return enrolled;
        }

        /**
         * Class-time span and its display text. text defaults to an empty string, so
         * getDisplayTime never prints null unless setText(null) is called.
         */
        public static class LessonTime implements Serializable {
            public long getStartMillis() {
                return startMillis;
            }

            public long getEndMillis() {
                return endMillis;
            }

            public String getText() {
                return text;
            }

            /**
             * Prefixes the text with a fixed class-time label; with the default text, only the
             * label is returned.
             */
            public String getDisplayTime(){
                return "开课时间：" + text;
            }

            public void setStartMillis(long startMillis) {
                this.startMillis = startMillis;
            }

            public void setEndMillis(long endMillis) {
                this.endMillis = endMillis;
            }

            public void setText(String text) {
                this.text = text;
            }

            private long startMillis;
            private long endMillis;
            private String text="";

        }
    }
    public int getCount() {
        return count;
    }

    public List<Long> getIds() {
        return ids;
    }

	/**
	 * May be null until setSettleDetail is called; the same holds for getCartItem.
	 */
	public SettleDetail getSettleDetail() {
		return settleDetail;
	}

	public CartItemInfo getCartItem() {
        return cartItem;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public void setSettleDetail(SettleDetail settleDetail) {
        this.settleDetail = settleDetail;
    }

    public void setCartItem(CartItemInfo cartItem) {
        this.cartItem = cartItem;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }
}
