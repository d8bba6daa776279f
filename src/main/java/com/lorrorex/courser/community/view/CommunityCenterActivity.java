package com.lorrorex.courser.community.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.coffee.adapter.TabFragmentAdapter;
import com.lorrorex.courser.coffee.view.widget.postcard.VoicePlayerManager;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.eventbus.messagebox.MyMsgRedPointUpdateEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.messagebox.contract.EmptyMsgCenterView;
import com.lorrorex.courser.messagebox.contract.MsgCenterContract;
import com.lorrorex.courser.messagebox.presenter.CommunityMsgCenterPresenter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import image.loader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 社区中心
 */
public class CommunityCenterActivity extends CommunityBaseActivity {

    public static final String SELECT_INDEX_EXTRA = "select_index";

    private List<BaseFragment> fragments;
    private MsgCenterContract.NoticeView messagePointPresenter;

    @Subscribe
    public void onEvent(LoginSuccessEvent loginSuccessEvent) {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MyMsgRedPointUpdateEvent event) {
        if (event.isShow) {
            messageView.setImageResource(R.drawable.home_message_new_selector);
        } else {
            messageView.setImageResource(R.drawable.home_message_selector);
        }
    }

    @BindView(R.id.headbar_left_btn)
    ImageView headbarLeftBtn;
    @BindView(R.id.back_view)
    LinearLayout backView;

    @BindView(R.id.titleIndicate)
    CommonTabLayout titleIndicate;
    @BindView(R.id.mineView)
    SimpleDraweeView mineView;
    @BindView(R.id.messageView)
    ImageView messageView;
    @BindView(R.id.view_pager)
    NoAnimViewPager viewPager;

    private List<BaseFragment> getFragments() {
        if (null == fragments) {
            fragments = new ArrayList<>();

            fragments.add(TodaySelectionFragment.newInstance());
            fragments.add(CommunityCenterFragment.newInstance());
        }
        return fragments;
    }


    private void setupViewPager() {
        viewPager.setAdapter(new TabFragmentAdapter(this, getFragments(),
                getSupportFragmentManager()));
    }

    private void setupTabs() {
        ArrayList<TabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new SimpleTabEntity("\u4eca\u65e5\u7cbe\u9009", 0, 0));
        tabEntities.add(new SimpleTabEntity("\u5b66\u79d1\u7b54\u7591", 0, 0));
        titleIndicate.setTabData(tabEntities);
        titleIndicate.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void setupPagerAndIndex() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    StatLogger.logInfo("special_slidecenter");
                    titleIndicate.setCurrentTab(position);
                } else {
                    StatLogger.logInfo("special_slidetoday");
                    titleIndicate.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        if (getIntent() != null) {
            Intent intent = getIntent();
            int selectIndex = intent.getIntExtra(SELECT_INDEX_EXTRA, 0);
            if (selectIndex > 1 || selectIndex < 0) {
                selectIndex = 0;
            }
            viewPager.setCurrentItem(selectIndex);
            titleIndicate.setCurrentTab(selectIndex);
        }
    }

    private void initView() {
        setupTabs();
        setupViewPager();
        setupPagerAndIndex();
        loadUserAvatar();
        messagePointPresenter = new CommunityMsgCenterPresenter(new EmptyMsgCenterView() {
            @Override
            public void showUnreadCount(int unreadCount) {
                if (unreadCount > 0) {
                    messageView.setImageResource(R.drawable.home_message_new_selector);
                } else {
                    messageView.setImageResource(R.drawable.home_message_selector);
                }
            }
        });
    }

    /**
     * 选中答疑中心
     */
    public void selectAnswerTab() {
        viewPager.setCurrentItem(1);
        StatLogger.logInfo("special_downcenter");
    }

    public void loadUserAvatar() {
        String avatar = Session.initInstance().getUserInfo() != null ? Session.initInstance().getUserInfo().himg : "";
        ImageLoader.with(this)
                .placeholder(R.drawable.my_portrait, false)
                .error(R.drawable.my_portrait)
                .backgroundColor(getResources().getColor(R.color.transparent))
                .load(avatar)
                .into(mineView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_center);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        ButterKnife.bind(this);
        initView();
        EventBus.getDefault().register(this);
        StatLogger.logInfo("special");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        messagePointPresenter.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VoicePlayerManager.getInstance().stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        messagePointPresenter.showNotice();
    }

    @OnClick({R.id.back_view, R.id.messageView, R.id.mineView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.messageView:
                if (Session.initInstance().isLogin()) {
                    ActivityNavigator.openMyMessage(this);
                } else {
                    ActivityNavigator.openLogin(this);
                }
                break;
            case R.id.mineView:
                if (Session.initInstance().isLogin()) {
                    ActivityNavigator.openMyCommunity(this);
                } else {
                    ActivityNavigator.openLogin(this);
                }
                break;
        }
    }
}
