/*
 * Holds the parameters for buying a viewer privilege product: a long productId and a string
 * taskId, with plain getters and setters.
 */
package com.lorrorex.courser.bean.threescreen;

/**
 * 观众特权购买参数
 */

public class LureProductPayParam {

    private long productId;
    private String taskId;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
