/*
 * Data holder that groups a Bottle with a list of BottleItem entries, a list of BallItem widgets
 * and several display strings: tip, code, subtitle, image and name. Its getters and setters only
 * read and replace these references, with no checks.
 */
package com.lorrorex.courser.bottle;

import com.lorrorex.courser.goldenbean.view.widget.BallItem;

import java.util.List;

public class BottleDetail {

    /**
     * Null until setItems runs, and the list passed in is stored by reference, not copied.
     */
    private List<BottleItem> items;
    private List<BallItem> widgets;//小果冻
    private Bottle bottle;//初始的data
    /**
     * Starts as a fixed placeholder text, so getTip is non-null until setTip replaces it, possibly
     * with null.
     */
    private String tip = "敬请期待";
    private String code;
    private String subtitle;
    private String image;
    private String name;

    public Bottle getBottle() {
        return bottle;
    }

    public List<BallItem> getWidgets() {
        return widgets;
    }

    public String getTip() {
        return tip;
    }

    public String getCode() {
        return code;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public List<BottleItem> getItems() {
        return items;
    }

    public void setBottle(Bottle bottle) {
        this.bottle = bottle;
    }

    public void setWidgets(List<BallItem> widgets) {
        this.widgets = widgets;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItems(List<BottleItem> items) {
        this.items = items;
    }
}
