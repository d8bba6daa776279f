/*
 * Bottom menu bar with four tabs (home, study, Q&A and me) inflated from view_tabbar, plus a red
 * message dot. init looks up the views, routes tab clicks to onClick, reads the title colors from
 * the skin table once, then binds the entry names and paints Home as selected. Every repaint goes
 * through selectTab or selectHome, which call one update method per tab. Each update method reads
 * that tab's skin row again and picks a remote or a bundled icon, plus a skin or default title
 * color. selectedMenu is the shared state: bindEntry and bindEntry's fallback read it, and onClick
 * writes it before notifying the listener and repainting.
 */
package com.lorrorex.courser.common.view.main;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.MenuType;
import com.lorrorex.courser.database.greendao.bean.Skin;
import com.lorrorex.courser.database.greendao.bean.SkinEnum;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import image.loader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页底部菜单
 */
public class TabBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Each tab has a clickable container, an icon filled through ImageLoader and a title; the four
     * groups below follow the same pattern.
     */
    private View homeTab;
    private SimpleDraweeView homeIcon;
    private TextView homeTitle;

    private View studyCenterTab;
    private SimpleDraweeView studyCenterIcon;
    private TextView studyCenterTitle;

    private View communityCenterTab;
    private SimpleDraweeView communityCenterIcon;
    private TextView communityCenterTitle;

    private View meTab;
    private SimpleDraweeView meIcon;
    private TextView meTitle;

    /**
     * Red message dot, hidden in init and shown or hidden again only through setShowMsg.
     */
    private View msgView;

    /**
     * Positions in entryItems; they match the order in which initEntries adds the four names.
     */
    private static final int INDEX_HOME = 0;
    private static final int INDEX_STUDY_CENTER = 1;
    private static final int INDEX_COMMUNITY_CENTER = 2;
    private static final int INDEX_ME = 3;

    /**
     * 选中的tab
     */
    private MenuType selectedMenu = MenuType.Home;

    /**
     * tab栏数据
     */
    private List<EntryItem> entryItems;
    /**
     * Fallback title colors set in loadSkinColors, used wherever the matching skin color is null
     * or empty.
     */
    private String defaultSelectedColor;
    private String defaultNormalColor;
    /**
     * While this is null, onClick ignores taps completely.
     */
    private OnTabSelectedListener tabSelectedListener;
    /**
     * Colors from the TAB_TEXT skin row, read once in init and stay null when no row is found. A
     * later skin change reaches the titles only in a new TabBar, while icons are re-read from the
     * skin table on every update.
     */
    String skinSelectedColor;
    String skinNormalColor;

    public TabBar(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Both constructors inflate the layout and look up the child views.
     */
    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Paints all four tabs unselected; selectHome uses it before marking Home, so Home is painted
     * twice.
     */
    private void resetAllTabs() {
        updateHomeTab(false);
        updateStudyCenterTab(false);
        updateMeTab(false);
        updateCommunityCenterTab(false);
    }

    private void init(Context context, AttributeSet attrs) {

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_tabbar, this);

        homeTab = findViewById(R.id.view_shared_tabbar_home);
        homeIcon = (SimpleDraweeView) findViewById(R.id.view_shared_tabbar_home_icon);
        homeTitle = (TextView) findViewById(R.id.view_shared_tabbar_home_title);

        studyCenterTab = findViewById(R.id.view_shared_tabbar_studycenter);
        studyCenterIcon = (SimpleDraweeView) findViewById(R.id.view_shared_tabbar_studycenter_icon);
        studyCenterTitle = (TextView) findViewById(R.id.view_shared_tabbar_studycenter_title);

        communityCenterTab = findViewById(R.id.view_shared_tabbar_community_center);
        communityCenterIcon = (SimpleDraweeView) findViewById(R.id.view_shared_tabbar_community_center_icon);
        communityCenterTitle = (TextView) findViewById(R.id.view_shared_tabbar_community_center_title);

        meTab = findViewById(R.id.view_shared_tabbar_me);
        meIcon = (SimpleDraweeView) findViewById(R.id.view_shared_tabbar_me_icon);
        meTitle = (TextView) findViewById(R.id.view_shared_tabbar_me_title);

        msgView = findViewById(R.id.redMsgView);
        msgView.setVisibility(GONE);

        homeTab.setOnClickListener(this);
        studyCenterTab.setOnClickListener(this);
        communityCenterTab.setOnClickListener(this);
        meTab.setOnClickListener(this);
        // Colors must be loaded before refreshTabs, because the update methods it triggers read
        // skinSelectedColor and skinNormalColor.
        loadSkinColors();
        refreshTabs();
    }

    /**
     * Default entries with names only, in INDEX_ order; entryItems is assigned only here, so
     * bindAllEntries falls back to these four names.
     */
    private void initEntries() {
        entryItems = new ArrayList<>(4);
        EntryItem item = new EntryItem();
        item.setEntryName("首页");
        entryItems.add(item);
        item = new EntryItem();
        item.setEntryName("学习");
        entryItems.add(item);
        item = new EntryItem();
        item.setEntryName("问答");
        entryItems.add(item);
        item = new EntryItem();
        item.setEntryName("我的");
        entryItems.add(item);
    }

    private void loadSkinColors() {
        defaultSelectedColor = "#007ce6";
        defaultNormalColor = "#888888";
        Skin skin = DaoUtil.getDbSkinInstance().queryModel(SkinEnum.TAB_TEXT.getIndex());
        // When the lookup yields null, both skin colors keep their earlier values, which are null
        // on the first call.
        if (skin != null) {
            skinSelectedColor = skin.getSelected();
            skinNormalColor = skin.getNormal();
        }
    }

    /**
     * 更新问答tab
     */
    private void updateCommunityCenterTab(boolean isSelected) {
        // Clears any background before the icon is reloaded.
        communityCenterIcon.setBackground(null);
        Skin skin = DaoUtil.getDbSkinInstance().queryModel(SkinEnum.TAB3.getIndex());
        // Remote icons are used only when the TAB3 row has both a selected and a normal URL. If
        // either is empty, both states use the bundled drawables, so one tab never mixes a remote
        // and a bundled icon. Unlike the other tabs, the remote load here shows the bundled
        // drawable as a placeholder.
        if (skin != null && !StringUtils.isEmpty(skin.getSelected()) && !StringUtils.isEmpty(skin.getNormal())) {
            if (isSelected) {
                ImageLoader.with(getContext()).load(skin.getSelected()).placeholder(R.drawable.nav_find_selected, false)
                        .scaleType(6).into(communityCenterIcon);
                // Skin color if non-empty, else the default; Color.parseColor throws
                // IllegalArgumentException if a stored skin color is not a valid color string.
                communityCenterTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(skinSelectedColor) ? defaultSelectedColor : skinSelectedColor));
            } else {
                ImageLoader.with(getContext()).load(skin.getNormal()).placeholder(R.drawable.nav_find_normal, false)
                        .scaleType(6).into(communityCenterIcon);
                communityCenterTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(skinNormalColor) ? defaultNormalColor : skinNormalColor));
            }
        } else {
            if (isSelected) {
                ImageLoader.with(getContext()).loadResource(R.drawable.nav_find_selected)
                        .scaleType(6).into(communityCenterIcon);
                communityCenterTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(skinSelectedColor) ? defaultSelectedColor : skinSelectedColor));
            } else {
                ImageLoader.with(getContext()).loadResource(R.drawable.nav_find_normal)
                        .scaleType(6).into(communityCenterIcon);
                communityCenterTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(skinNormalColor) ? defaultNormalColor : skinNormalColor));
            }
        }
    }

    /**
     * 更新首页tab
     */
    private void updateHomeTab(boolean isSelected) {
        homeIcon.setBackground(null);
        // Same choice as the Q&A tab but on the TAB1 row, with no placeholder while a remote icon
        // loads.
        Skin skin = DaoUtil.getDbSkinInstance().queryModel(SkinEnum.TAB1.getIndex());
        if (skin != null && !StringUtils.isEmpty(skin.getSelected()) && !StringUtils.isEmpty(skin.getNormal())) {
            if (isSelected) {
                ImageLoader.with(getContext()).load(skin.getSelected()).scaleType(6).into(homeIcon);
                homeTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(skinSelectedColor) ? defaultSelectedColor : skinSelectedColor));
            } else {
                ImageLoader.with(getContext()).load(skin.getNormal()).scaleType(6).into(homeIcon);
                homeTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(skinNormalColor) ? defaultNormalColor : skinNormalColor));
            }
        } else {
            if (isSelected) {
                ImageLoader.with(getContext()).loadResource(R.drawable.nav_home_selected).scaleType(6).into(homeIcon);
                homeTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(skinSelectedColor) ? defaultSelectedColor : skinSelectedColor));
            } else {
                ImageLoader.with(getContext()).loadResource(R.drawable.nav_home_normal).scaleType(6).into(homeIcon);
                homeTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(skinNormalColor) ? defaultNormalColor : skinNormalColor));
            }
        }
    }

    /**
     * 更新我的tab
     */
    private void updateMeTab(boolean isSelected) {
        meIcon.setBackground(null);
        // Uses the TAB4 row; remote icons load with no placeholder.
        Skin skin = DaoUtil.getDbSkinInstance().queryModel(SkinEnum.TAB4.getIndex());
        if (skin != null && !StringUtils.isEmpty(skin.getSelected()) && !StringUtils.isEmpty(skin.getNormal())) {
            if (isSelected) {
                ImageLoader.with(getContext()).load(skin.getSelected()).scaleType(6).into(meIcon);
                meTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(skinSelectedColor) ? defaultSelectedColor : skinSelectedColor));
            } else {
                ImageLoader.with(getContext()).load(skin.getNormal()).scaleType(6).into(meIcon);
                meTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(skinNormalColor) ? defaultNormalColor : skinNormalColor));
            }
        } else {
            if (isSelected) {
                ImageLoader.with(getContext()).loadResource(R.drawable.nav_my_selected).scaleType(6).into(meIcon);
                meTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(skinSelectedColor) ? defaultSelectedColor : skinSelectedColor));
            } else {
                ImageLoader.with(getContext()).loadResource(R.drawable.nav_my_normal).scaleType(6).into(meIcon);
                meTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(skinNormalColor) ? defaultNormalColor : skinNormalColor));
            }
        }
    }

    /**
     * 更新学习中心tab
     */
    private void updateStudyCenterTab(boolean isSelected) {
        studyCenterIcon.setBackground(null);
        // Uses the TAB2 row; remote icons load with no placeholder.
        Skin skin = DaoUtil.getDbSkinInstance().queryModel(SkinEnum.TAB2.getIndex());
        if (skin != null && !StringUtils.isEmpty(skin.getSelected()) && !StringUtils.isEmpty(skin.getNormal())) {
            if (isSelected) {
                ImageLoader.with(getContext()).load(skin.getSelected()).scaleType(6).into(studyCenterIcon);
                studyCenterTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(skinSelectedColor) ? defaultSelectedColor : skinSelectedColor));
            } else {
                ImageLoader.with(getContext()).load(skin.getNormal()).scaleType(6).into(studyCenterIcon);
                studyCenterTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(skinNormalColor) ? defaultNormalColor : skinNormalColor));
            }
        } else {
            if (isSelected) {
                ImageLoader.with(getContext()).loadResource(R.drawable.nav_study_selected)
                        .scaleType(6).into(studyCenterIcon);
                studyCenterTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(skinSelectedColor) ? defaultSelectedColor : skinSelectedColor));
            } else {
                ImageLoader.with(getContext()).loadResource(R.drawable.nav_study_normal)
                        .scaleType(6).into(studyCenterIcon);
                studyCenterTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(skinNormalColor) ? defaultNormalColor : skinNormalColor));
            }
        }
    }

    private void refreshTabs() {
        bindAllEntries();
    }

    private void bindEntry(List<EntryItem> list, int index, MenuType menuType, SimpleDraweeView icon, TextView title) {
        // An index with no usable item (list too short, null item or empty name) leaves the title
        // with its layout text and repaints the whole bar for selectedMenu instead. For example, a
        // three-item list and INDEX_ME (3) gives 3 <= 3, so the Me title is not set.
        if (list.size() <= index || list.get(index) == null || TextUtils.isEmpty(list.get(index).getEntryName())) {
            selectTab(selectedMenu);
            return;
        }

        title.setText(list.get(index).getEntryName());
        // Uses the default colors, not the skin colors; the selectTab(Home) at the end of
        // bindAllEntries repaints every title afterwards.
        title.setTextColor(Color.parseColor((selectedMenu== menuType) ? defaultSelectedColor : defaultNormalColor));

        String imageurl = list.get(index).getEntryIcon();
        imageurl = list.get(index).getHighlightIcon() == null ? imageurl : (selectedMenu == menuType) ? list.get(index).getHighlightIcon() : list.get(index).getEntryIcon();
    }

    private void bindAllEntries() {
        // Fills in the four default names when no entries are set.
        if (entryItems == null || entryItems.size() == 0) {
            initEntries();
        }
        bindEntry(entryItems, INDEX_HOME, MenuType.Home, homeIcon, homeTitle);
        bindEntry(entryItems, INDEX_STUDY_CENTER, MenuType.StudyCenter, studyCenterIcon, studyCenterTitle);
        bindEntry(entryItems, INDEX_COMMUNITY_CENTER, MenuType.CommunityCenter, communityCenterIcon, communityCenterTitle);
        bindEntry(entryItems, INDEX_ME, MenuType.Me, meIcon, meTitle);
        // Ends by painting Home selected whatever selectedMenu holds, so a new bar always shows
        // Home selected.
        selectTab(MenuType.Home);
    }

    public void selectHome() {
        // Repaints with Home selected but leaves selectedMenu as it was.
        resetAllTabs();
        updateHomeTab(true);
    }

    ;

    public OnTabSelectedListener getTabSelectedListener() {
        return tabSelectedListener;
    }

    public void selectTab(MenuType menuType) {

        // Each case calls all four update methods with exactly one true, so only one tab looks
        // selected. Each call makes one skin query, so a repaint costs four. selectedMenu is not
        // changed here, and a null menuType throws NullPointerException at the switch.
        switch (menuType) {
            case Home:
                updateHomeTab(true);
                updateStudyCenterTab(false);
                updateCommunityCenterTab(false);
                updateMeTab(false);

                break;
            case StudyCenter:
                updateHomeTab(false);
                updateStudyCenterTab(true);
                updateCommunityCenterTab(false);
                updateMeTab(false);

                break;
            case CommunityCenter:
                updateHomeTab(false);
                updateStudyCenterTab(false);
                updateCommunityCenterTab(true);
                updateMeTab(false);
                break;

            case Me:
                updateHomeTab(false);
                updateStudyCenterTab(false);
                updateCommunityCenterTab(false);
                updateMeTab(true);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (tabSelectedListener != null) {
            switch (view.getId()) {
                case R.id.view_shared_tabbar_home:
                    selectedMenu = MenuType.Home;
                    break;
                case R.id.view_shared_tabbar_studycenter:
                    selectedMenu = MenuType.StudyCenter;
                    break;
                case R.id.view_shared_tabbar_community_center:
                    selectedMenu = MenuType.CommunityCenter;
                    break;
                case R.id.view_shared_tabbar_me:
                    selectedMenu = MenuType.Me;
                    break;
            }
            // The listener is told before the bar repaints; tapping the current tab notifies it
            // again with the same value.
            tabSelectedListener.onTabSelected(selectedMenu);
            selectTab(selectedMenu);
        }
    }

    /**
     * 消息提醒
     *
     * @param isShow true展示， false不展示
     */
    public void setShowMsg(boolean isShow) {
        if (isShow) {
            msgView.setVisibility(VISIBLE);
        } else {
            msgView.setVisibility(GONE);
        }
    }

    /**
     * Replaces any previous listener; passing null turns off click handling, including the
     * repaint.
     */
    public void setTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    /**
     * Called from onClick with the tapped tab, before the bar repaints.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(MenuType menuType);
    }
}
