package com.lorrorex.courser.product.widget;

/**
 * Click on one item of a campus list (a contact, a province ...).
 *
 * @param <T> the item clicked
 */
public interface ContactClickListener<T> {

    void onItemClick(T item);
}
