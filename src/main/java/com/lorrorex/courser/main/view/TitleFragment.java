/*
 * Fragment that inflates a layout and shows the "title" string from its arguments, with a fixed
 * suffix, in one text view. Create it through newInstance, since initView reads getArguments()
 * once the view exists.
 */
package com.lorrorex.courser.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorrorex.courser.R;

public class TitleFragment extends Fragment {


    private void initView(View rootView) {
        TextView tvId = rootView.findViewById(R.id.tv_id);
        // A Bundle without "title" gives null here, and string concatenation then prints "null"
        // before the suffix.
        tvId.setText(getArguments().getString("title") + "(*^\u25bd^*)");
    }

    public TitleFragment() {
    }
    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new TitleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmnet_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }
}
