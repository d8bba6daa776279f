package com.lorrorex.courser.database.greendao.bean;

/**
 * A skin colour or image of one place of the UI (SKIN table): its SkinEnum index and name, the normal and the selected value.
 */
public class Skin {

    private Long id;
    private String name;
    private int index;
    private String normal;
    private String selected;

    public Skin() {
    }

    public Skin(Long id, String name, int index, String normal, String selected) {
        this.id = id;
        this.name = name;
        this.index = index;
        this.normal = normal;
        this.selected = selected;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getNormal() {
        return normal;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
