/*
 * Data holder for one entry of a bottle detail: icon, url, value, type and title strings, each
 * null until set, with no checks or conversions in the accessors.
 */
package com.lorrorex.courser.bottle;

public class BottleItem {

    private String icon;
    private String url;
    private String value;//描述标语
    /**
     * A free-form string; nothing here limits which values it may hold.
     */
    private String type;
    private String title;

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
