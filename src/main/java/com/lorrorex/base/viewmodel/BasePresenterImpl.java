/*
 * Empty abstract base that implements BaseModel and adds no members.
 */
package com.lorrorex.base.viewmodel;

import com.lorrorex.base.BaseModel;

public abstract class BasePresenterImpl implements BaseModel {
}
