/*
 * Empty abstract base that implements BasePresenter and adds no members.
 */
package com.lorrorex.base.viewmodel;

import com.lorrorex.base.BasePresenter;

public abstract class BaseModelImpl implements BasePresenter {
}
