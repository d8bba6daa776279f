package com.lorrorex.courser.fragment.shared;

import android.content.Context;
import android.os.Bundle;

import com.lorrorex.courser.common.base.BaseFragment;

import de.greenrobot.event.EventBus;

/**
 * Base of the older pages that show a model's data. The models report each load as an event, so
 * the page listens on EventBus from its creation to its destruction.
 */
public class ModelBaseFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The host activity as a context (null when detached). */
    protected Context getFragmentContext() {
        return getHostContext();
    }
}
