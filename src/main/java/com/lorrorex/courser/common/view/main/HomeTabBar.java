/*
 * A three-tab bottom bar for home, study center and me that inflates its own layout, keeps track
 * of the current tab and recolors each tab's icon and title when the selection changes. Each tab's
 * look comes from a skin row read through DaoUtil: if that row has both a selected and a normal
 * image, the icon is loaded from those strings as URLs, otherwise from bundled drawables. Title
 * colors prefer the skin's text colors and fall back to fixed hex values. Construction loads the
 * text colors, then fills the default titles and selects home. A click updates currentMenu,
 * notifies the TabSelectedListener and then redraws the selection.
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
 * Tabbar<br/>
 */
public class HomeTabBar extends RelativeLayout implements View.OnClickListener {

    private static final int TAB_INDEX_HOME = 0;
    private static final int TAB_INDEX_STUDY_CENTER = 1;
    private static final int TAB_INDEX_ME = 2;
    private View tabHome;
    private SimpleDraweeView homeIcon;
    private TextView homeTitle;
    private View meTab;
    private SimpleDraweeView meIcon;
    private TextView meTitle;
    private View redMsgView;
    private View studyCenterTab;
    private SimpleDraweeView studyCenterIcon;
    private TextView studyCenterTitle;
    private TabSelectedListener tabSelectedListener;
    /**
     * This is changed only by clicks, and bindTab uses it both to color titles and as the
     * selection it redraws.
     */
    private MenuType currentMenu = MenuType.Home;
    private List<EntryItem> entryItems;
    /**
     * These are fixed fallback colors, used when the skin gives no text colors; bindTab uses them
     * directly.
     */
    private String selectedColor, normalColor;
    /**
     * These are text colors from the tab-text skin row, and they stay null when that row is
     * absent, so the update methods use the fixed colors instead.
     */
    String selectedTextColor;
    String normalTextColor;


    public HomeTabBar(final Context context) {
        super(context);
        initView(context, null);
    }

    public HomeTabBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Both constructors build the child views, which the tab methods dereference.
        initView(context, attrs);

    }

    private void deselectAll() {
        updateHomeTab(false);
        updateStudyCenterTab(false);
        updateMeTab(false);
    }

    private void initView(final Context context, final AttributeSet attrs) {

        final LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as the root attaches the layout's children to the bar, which
        // the findViewById calls below rely on.
        inflater.inflate(R.layout.view_hometabbar, this);
        tabHome = findViewById(R.id.view_shared_tabbar_home);
        homeIcon = findViewById(R.id.view_shared_tabbar_home_icon);
        homeTitle = findViewById(R.id.view_shared_tabbar_home_title);
        studyCenterTab = findViewById(R.id.view_shared_tabbar_studycenter);
        studyCenterIcon = findViewById(R.id.view_shared_tabbar_studycenter_icon);
        studyCenterTitle = findViewById(R.id.view_shared_tabbar_studycenter_title);
        meTab = findViewById(R.id.view_shared_tabbar_me);
        meIcon = findViewById(R.id.view_shared_tabbar_me_icon);
        meTitle = findViewById(R.id.view_shared_tabbar_me_title);
        redMsgView = findViewById(R.id.redMsgView);
        // The unread-message dot starts hidden, and setShowMsg toggles it.
        redMsgView.setVisibility(GONE);
        tabHome.setOnClickListener(this);
        studyCenterTab.setOnClickListener(this);
        meTab.setOnClickListener(this);
        // Text colors must be loaded before refresh, because the tab updates read them.
        loadSkinColors();
        refresh();
    }

    /**
     * This builds default titles in the order home, study center, me, and refreshTabs binds list
     * index 0, 1 and 2 to those tabs.
     */
    private void initEntryItems() {
        entryItems = new ArrayList<>(4);
        EntryItem entry = new EntryItem();
        entry.setEntryName("首页");
        entryItems.add(entry);
        entry = new EntryItem();
        entry.setEntryName("课程表");
        entryItems.add(entry);
        entry = new EntryItem();
        entry.setEntryName("我的");
        entryItems.add(entry);
    }

    private void loadSkinColors() {
        selectedColor = "#007ce6";
        normalColor = "#888888";
        // This is read only during construction, so a later change to the tab-text skin shows only
        // in a newly built bar.
        Skin skin = DaoUtil.getDbSkinInstance().queryModel(SkinEnum.TAB_TEXT.getIndex());
        if (skin != null) {
            selectedTextColor = skin.getSelected();
            normalTextColor = skin.getNormal();
        }

    }

    private void updateHomeTab(boolean selected) {

        // Clearing the background leaves only the loaded image on the icon.
        homeIcon.setBackground(null);
        // The skin row is queried again on every update, so each change of selection reads the
        // icon skin afresh.
        Skin skin = DaoUtil.getDbSkinInstance().queryModel(SkinEnum.TAB1.getIndex());
        // Both image strings must be non-empty to use the skin; if either is missing, both states
        // use the bundled pair, so selected and normal icons come from the same source.
        if (skin != null && !StringUtils.isEmpty(skin.getSelected()) && !StringUtils.isEmpty(skin.getNormal())) {
            if (selected) {
                ImageLoader.with(getContext()).loadUrl(skin.getSelected()).scaleType(6).into(homeIcon);
                // Color.parseColor throws IllegalArgumentException if the skin holds a malformed
                // color string.
                homeTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(selectedTextColor) ? selectedColor : selectedTextColor));
            } else {
                ImageLoader.with(getContext()).loadUrl(skin.getNormal()).scaleType(6).into(homeIcon);
                homeTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(normalTextColor) ? normalColor : normalTextColor));
            }
        } else {
            if (selected) {
                ImageLoader.with(getContext()).loadResource(R.drawable.nav_home_selected).scaleType(6).into(homeIcon);
                homeTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(selectedTextColor) ? selectedColor : selectedTextColor));
            } else {
                ImageLoader.with(getContext()).loadResource(R.drawable.nav_home_normal).scaleType(6).into(homeIcon);
                homeTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(normalTextColor) ? normalColor : normalTextColor));
            }
        }
    }

    private void updateMeTab(boolean selected) {
        meIcon.setBackground(null);
        // This follows the same rules as updateHomeTab, using its own skin row and the bundled
        // "my" drawables.
        Skin skin = DaoUtil.getDbSkinInstance().queryModel(SkinEnum.TAB4.getIndex());
        if (skin != null && !StringUtils.isEmpty(skin.getSelected()) && !StringUtils.isEmpty(skin.getNormal())) {
            if (selected) {
                ImageLoader.with(getContext()).loadUrl(skin.getSelected()).scaleType(6).into(meIcon);
                meTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(selectedTextColor) ? selectedColor : selectedTextColor));
            } else {
                ImageLoader.with(getContext()).loadUrl(skin.getNormal()).scaleType(6).into(meIcon);
                meTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(normalTextColor) ? normalColor : normalTextColor));
            }
        } else {
            if (selected) {
                ImageLoader.with(getContext()).loadResource(R.drawable.nav_my_selected).scaleType(6).into(meIcon);
                meTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(selectedTextColor) ? selectedColor : selectedTextColor));
            } else {
                ImageLoader.with(getContext()).loadResource(R.drawable.nav_my_normal).scaleType(6).into(meIcon);
                meTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(normalTextColor) ? normalColor : normalTextColor));
            }
        }


    }

    private void updateStudyCenterTab(boolean selected) {
        studyCenterIcon.setBackground(null);
        // This follows the same rules as updateHomeTab, using its own skin row and the bundled
        // study drawables.
        Skin skin = DaoUtil.getDbSkinInstance().queryModel(SkinEnum.TAB2.getIndex());
        if (skin != null && !StringUtils.isEmpty(skin.getSelected()) && !StringUtils.isEmpty(skin.getNormal())) {
            if (selected) {
                ImageLoader.with(getContext()).loadUrl(skin.getSelected()).scaleType(6).into(studyCenterIcon);
                studyCenterTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(selectedTextColor) ? selectedColor : selectedTextColor));
            } else {
                ImageLoader.with(getContext()).loadUrl(skin.getNormal()).scaleType(6).into(studyCenterIcon);
                studyCenterTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(normalTextColor) ? normalColor : normalTextColor));
            }
        } else {
            if (selected) {
                ImageLoader.with(getContext()).loadResource(R.drawable.nav_study_selected).scaleType(6).into(studyCenterIcon);
                studyCenterTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(selectedTextColor) ? selectedColor : selectedTextColor));
            } else {
                ImageLoader.with(getContext()).loadResource(R.drawable.nav_study_normal).scaleType(6).into(studyCenterIcon);
                studyCenterTitle.setTextColor(Color.parseColor(StringUtils.isEmpty(normalTextColor) ? normalColor : normalTextColor));
            }
        }
    }

    private void refresh() {
        refreshTabs();
    }

    /**
     * This sets one tab's title from the entry at index. If the entry is missing or has an empty
     * name, the title is left unchanged and the current selection is redrawn instead.
     */
    private void bindTab(final List<EntryItem> misc, int index, MenuType targetTab, SimpleDraweeView
            imgView, TextView textView) {
        if (misc.size() <= index || misc.get(index) == null || TextUtils.isEmpty(misc.get(index).getEntryName())) {
            selectTab(currentMenu);
            return;
        }
        textView.setText(misc.get(index).getEntryName());
        // This color uses only the fixed values, and the selectTab call at the end of refreshTabs
        // then replaces it with the skin-aware color.
        textView.setTextColor(Color.parseColor(currentMenu == targetTab ? selectedColor : normalColor));
        String entryIcon = misc.get(index).getEntryIcon();
        String highlightIcon = misc.get(index).getHighlightIcon();
        if (highlightIcon != null) {
            String iconUrl = currentMenu == targetTab ? misc.get(index).getHighlightIcon() : misc.get(index)
                    .getEntryIcon();
        }
    }

    private void refreshTabs() {
        // Entries are built on the first refresh, and a list that is already non-empty is kept.
        if (entryItems == null || entryItems.size() == 0) {
            initEntryItems();
        }
        bindTab(entryItems, 0, MenuType.Home, homeIcon, homeTitle);
        bindTab(entryItems, 1, MenuType.StudyCenter, studyCenterIcon, studyCenterTitle);
        bindTab(entryItems, 2, MenuType.Me, meIcon, meTitle);
        // Refresh always ends with the home tab drawn as selected, whatever currentMenu holds.
        selectTab(MenuType.Home);
    }

    /**
     * Draws home as selected without changing currentMenu or notifying the listener; deselectAll
     * first paints home as normal, and it is then redrawn as selected.
     */
    public void selectHome() {
        deselectAll();
        updateHomeTab(true);
    }

    public TabSelectedListener getTabSelectedListener() {
        return tabSelectedListener;
    }

    /**
     * This only redraws the tabs and changes neither currentMenu nor the listener; each of the
     * three known types leaves exactly one tab drawn as selected.
     */
    public void selectTab(final MenuType tab) {

        switch (tab) {
            case Home:
                updateHomeTab(true);
                updateStudyCenterTab(false);
                updateMeTab(false);
                break;
            case Me:
                updateHomeTab(false);
                updateStudyCenterTab(false);
                updateMeTab(true);
                break;
            case StudyCenter:
                updateHomeTab(false);
                updateStudyCenterTab(true);
                updateMeTab(false);
                break;
            // Any other MenuType leaves all tabs as they were.
            default:
                break;
        }
    }

    @Override
    public void onClick(final View v) {
        // Without a listener, a click neither changes currentMenu nor redraws the tabs.
        if (tabSelectedListener == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.view_shared_tabbar_home:
                currentMenu = MenuType.Home;
                break;
            case R.id.view_shared_tabbar_me:
                currentMenu = MenuType.Me;
                break;
            case R.id.view_shared_tabbar_studycenter:
                currentMenu = MenuType.StudyCenter;
                break;
            default:
                break;
        }
        // The listener is told first, then the tabs are redrawn; an unknown view id keeps the
        // previous menu and still notifies.
        tabSelectedListener.onTabSelected(currentMenu);
        selectTab(currentMenu);
    }

    /**
     * 显示消息小红点,true显示,false隐藏
     *
     * @param show 是否显示
     */
    public void setShowMsg(boolean show) {
        if (show) {
            redMsgView.setVisibility(View.VISIBLE);
        } else {
            redMsgView.setVisibility(View.GONE);
        }
    }

    /**
     * Passing null turns clicks off, because onClick returns early without a listener.
     */
    public void setTabSelectedListener(final TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    /**
     * Listener notified when a tab is clicked.
     */
    public interface TabSelectedListener {
        void onTabSelected(MenuType targetMenu);
    }
}
