package com.lorrorex.courser.common.util;

public class AdJumper {

    // TODO-GEN method openEntry static=True args=['androidx.fragment.app.FragmentActivity', 'com.lorrorex.base.bean.EntryItem'] ret=None
}
