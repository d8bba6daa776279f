/*
 * Hosts the message tabs: a head bar whose Back button closes the screen, a tab strip built from
 * TAB_TITLES, and one fragment per tab in the content container. showTab is the only place
 * fragments are created, added, shown or hidden. Each fragment is tagged with its index, so after
 * the activity is recreated onCreate can take the restored fragments back into the fragments
 * array. currentTab lets showTab skip a tab that is already on screen.
 */
package com.lorrorex.courser.messagebox.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.courser.binding.ActivityMyMessageBinding;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;

import java.util.ArrayList;

/**
 * "My messages": a head bar, a tab strip and one message list per tab (system messages,
 * coffee-house messages, community messages, product comments). A tab shows its fragment in the
 * content container; fragments are created when their tab is first shown and kept afterwards.
 */
public class MyMessageActivity extends BaseActivity {
    /**
     * The order must match createFragment: index 0 is the system list, 1 the coffee list, 2 the
     * community list and 3 the product comments. The array's length also sets the size of
     * fragments.
     */
    private static final String[] TAB_TITLES = {"系统消息", "咖啡厅", "社区", "商品评论"};
    /**
     * Tags such as "message_tab_2" let onCreate find a fragment again after recreation.
     */
    private static final String TAB_TAG_PREFIX = "message_tab_";

    private ActivityMyMessageBinding binding;
    private final Fragment[] fragments = new Fragment[TAB_TITLES.length];
    /**
     * Starts at -1, meaning no tab is shown yet, so the first showTab(0) is not skipped.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The fragment manager restores the fragments it added. Reading them back by tag stops
        // showTab from adding a second copy of each.
        if (savedInstanceState != null) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag(TAB_TAG_PREFIX + i);
            }
        }

        binding.headBar.setTitle("我的消息");
        binding.headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton button) {
                if (button == CommonHeadBar.HeadBarButton.Back) {
                    finish();
                }
            }
        });

        ArrayList<TabEntity> tabs = new ArrayList<>();
        for (String title : TAB_TITLES) {
            tabs.add(new SimpleTabEntity(title, 0, 0));
        }
        binding.tabLayout.setTabData(tabs);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // showTab is also called directly. If the strip's listener fires for this selection as
        // well, the currentTab check turns the second call into a no-op.
        binding.tabLayout.setCurrentTab(0);
        showTab(0);
    }

    private Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new CoffeeNewsFragment();
            case 2:
                return new CommunityMsgCenterFragment();
            case 3:
                return new ProductCommentFragment();
            // Any position other than 1 to 3, including 0, gives the system message list.
            default:
                return new SystemNewsFragment();
        }
    }

    /**
     * Shows the fragment of the given tab in the content container and hides the one shown before.
     */
    private void showTab(int position) {
        // Reselecting the current tab returns early, so no transaction is built.
        if (position == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every other existing fragment is hidden, not only the one at currentTab, so fragments
        // restored as visible after recreation are hidden too.
        for (int i = 0; i < fragments.length; i++) {
            if (i != position && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[position] == null) {
            fragments[position] = createFragment(position);
            transaction.add(binding.contentContainer.getId(), fragments[position], TAB_TAG_PREFIX + position);
        } else {
            transaction.show(fragments[position]);
        }
        // commitAllowingStateLoss does not throw after the state is saved, whereas commit would. A
        // change made at that point may be lost on restore.
        transaction.commitAllowingStateLoss();
        currentTab = position;
    }
}
