package com.lorrorex.base.viewmodel;

/**
 * ViewModel 持有的数据层
 */
public abstract class PresenterHolder {

    /**
     * 页面销毁时调用，实现类中添加需要释放的对象
     */
    protected abstract void onRelease();
}
