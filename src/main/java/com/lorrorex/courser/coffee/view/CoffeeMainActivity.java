/*
 * Hosts the coffee house screen: a two-page ViewPager with a latest page and a following page,
 * kept in step with a tab strip, plus message, profile and back buttons. onCreate binds the views,
 * registers with EventBus and runs setupTabs, setupViewPager and setupPageListener in that order.
 * Tab selections move the pager and page changes move the tab highlight. A sticky red-point event
 * swaps the message icon, and voice playback stops whenever the screen pauses.
 */
package com.lorrorex.courser.coffee.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.adapter.TabFragmentAdapter;
import com.lorrorex.courser.coffee.view.widget.postcard.VoicePlayerManager;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.eventbus.messagebox.MyMsgRedPointUpdateEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 咖啡馆 Tab 页面
 */
public class CoffeeMainActivity extends BaseActivity {

    /**
     * Page and tab index of the latest list, which is the first entry both in getFragments and in
     * the tab titles.
     */
    private static final int INDEX_LATEST = 0;

    @BindView(R.id.titleIndicate)
    CommonTabLayout titleIndicate;
    @BindView(R.id.mineView)
    ImageView mineView;
    @BindView(R.id.messageView)
    ImageView messageView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Created lazily by getFragments and reused afterwards, so the adapter always receives the
     * same two fragment instances.
     */
    private List<BaseFragment> fragments;

    /**
     * Builds the list on the first call only; index 0 is LatestNewsFragment and index 1 is
     * FocusOnFragment, matching the title order in setupTabs, so tab n selects fragment n.
     */
    private List<BaseFragment> getFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(LatestNewsFragment.newInstance());
            fragments.add(FocusOnFragment.newInstance());
        }
        return fragments;
    }

    private void setupViewPager() {
        // The adapter gets this activity, the shared fragment list and the activity's support
        // fragment manager.
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(this, getFragments(), getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(INDEX_LATEST);
    }

    private void setupTabs() {
        // Titles must stay in the same order as getFragments: tab 0 is the latest list and tab 1
        // the following list.
        final String[] tabTitles = new String[]{"最新", "关注"};
        ArrayList<TabEntity> entities = new ArrayList<>();
        for (int index = 0; index < tabTitles.length; index++) {
            entities.add(new SimpleTabEntity(tabTitles[index], 0, 0));
        }
        titleIndicate.setTabData(entities);
        // Selecting a tab moves the pager to the same index; re-selecting the current tab does
        // nothing.
        titleIndicate.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
        });
    }

    private void setupPageListener() {
        // Completes the two-way link: a swipe fires onPageSelected, which moves the tab highlight,
        // so swiping to page 1 highlights tab 1.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) titleIndicate.setCurrentTab(position);
                else titleIndicate.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(INDEX_LATEST);
    }

    /**
     * Tabs get their data first, then the pager gets its adapter, and finally the page listener
     * links the two.
     */
    private void initView() {
        setupTabs();
        setupViewPager();
        setupPageListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coffee_main);
        ButterKnife.bind(this);
        // Binding happens first because registering can deliver the sticky red-point event at
        // once, and that handler uses messageView.
        EventBus.getDefault().register(this);
        initView();
        StatLogger.logInfo("CoffeeHouse");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed activity no longer receives
        // red-point events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky and on the main thread, so the most recent event also arrives on registration; isShow
     * picks the new-message icon selector, otherwise the plain one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MyMsgRedPointUpdateEvent event) {
        if (event.isShow) {
            messageView.setImageResource(R.drawable.home_message_new_selector);
        } else {
            messageView.setImageResource(R.drawable.home_message_selector);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any clip playing through the shared VoicePlayerManager whenever this screen leaves
        // the foreground, including when another screen opens over it.
        VoicePlayerManager.getInstance().stop();
    }

    /**
     * The profile button opens the user's coffee page only when CoffeeHelper reports a login, and
     * otherwise opens the login screen.
     */
    @OnClick({R.id.back_view, R.id.messageView, R.id.mineView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view: // 返回键
                finish();
                break;
            case R.id.messageView: // 消息
                ActivityNavigator.openMyMessage(this);
                break;
            case R.id.mineView: // 我的
                if (CoffeeHelper.isLoggedIn(this)) ActivityNavigator.openMyCoffee(this);
                else ActivityNavigator.openLogin(this);
                break;
        }
    }

}
