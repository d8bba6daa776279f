/*
 * Extends FragmentStatePagerAdapter so that every page Fragment it returns has its saved-state
 * Bundle given the class loader that loaded Fragment, which Bundle uses when unparceling restored
 * values. The Bundle is reached through a private Fragment field by reflection. Any reflection
 * failure is only printed, and the Fragment is still returned.
 */
package com.lorrorex.base.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.reflect.Field;

/**
 * 实例化页面时，通过反射为 Fragment 保存的状态 Bundle 设置 ClassLoader。
 */
public abstract class SafeFragmentPagerAdapter extends FragmentStatePagerAdapter {
    public SafeFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object o = super.instantiateItem(container, position);
        try {
            Field f = Fragment.class.getDeclaredField("mSavedFragmentState");
            f.setAccessible(true);
            Bundle b = (Bundle) f.get(o);
            if (b != null) {
                b.setClassLoader(Fragment.class.getClassLoader());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
