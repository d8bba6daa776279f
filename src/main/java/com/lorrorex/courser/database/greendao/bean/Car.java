package com.lorrorex.courser.database.greendao.bean;

/**
 * A row of the CAR table: an id and a name.
 */
public class Car {

    private Long id;
    private String name;

    public Car() {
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
}
