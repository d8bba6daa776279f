/*
 * Keeps one process-wide, eagerly created object that holds shared mutable state: paged caches of
 * screen and error-note content, selected photos and tags, ads, bitmaps, paging values and display
 * or playback flags. Callers reach it through getInstance and then use the accessors. Nothing here
 * is written to storage, though isWifiSwitchOn also reads a stored preference. The paged caches
 * follow an order: a setter installs a list, the append methods extend it, and clearCaches drops
 * it. Apart from setSelectedAlbums, which copies, list setters keep the caller's reference, so
 * both sides share one object.
 */
package com.lorrorex.courser.session;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.courser.album.view.albumphotopicker.Photo;
import com.lorrorex.courser.bean.errorbook.ErrorNoteListBean;
import com.lorrorex.courser.bean.errorbook.ScreenShotInNoteDetail;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.bean.main.CheckShowExperience;
import com.lorrorex.courser.bean.my.FeedBackTypeTagData;
import com.lorrorex.courser.bean.screen.ScreenListBean;
import com.lorrorex.courser.chat.widget.SendFreeGiftInfo;

import java.util.ArrayList;
import java.util.List;

public class SessionState {

    /**
     * Boxed and starting at 0L. setLastUpdateTime accepts null, and after that, unboxing the
     * getter's result throws NullPointerException.
     */
    private Long lastUpdateTime = 0L;

    /**
     * A Bitmap stored here stays reachable through the static instance until it is replaced or set
     * to null.
     */
    private Bitmap qrBitmap;

    /**
     * Defaults to true, as do showCommentBar and showGift; every other boolean flag starts false.
     */
    private boolean enabled = true;

    /**
     * Returns the stored list itself, not a copy, and appendErrorNotes grows that same object.
     */
    public List<ErrorNoteListBean.DataBean.ContentBean> getErrorNotes() {
        return errorNotes;
    }

    private List<ScreenListBean.DataBean.ContentBean> screenContents;
    /**
     * Created once and never reassigned. setSelectedAlbums refills it in place, so a reference
     * taken from getSelectedAlbums stays current.
     */
    private List<Photo> selectedAlbums = new ArrayList<>();

    private Integer tabIndex;
    private List<ErrorNoteListBean.DataBean.ContentBean> errorNotes;
    private List<AdBean> ads;

    /**
     * Only a getter exists, so callers add or remove widgets through the returned list, which is
     * never replaced.
     */
    public List<SendFreeGiftInfo> getChatWidgets() {
        return chatWidgets;
    }

    private List<SendFreeGiftInfo> chatWidgets = new ArrayList<>();

    private List<String> selectedTags;
    private CheckShowExperience showExperience;
    private Bitmap coverBitmap;
    private List<ScreenShotInNoteDetail> screenShots;
    private FeedBackTypeTagData.Rpbd feedbackTypeTag;

    private String channelName;
    private String shareUrl;
    public boolean ready;
    public boolean shareEnabled;
    /**
     * Created when the class loads; the private constructor makes this the single instance.
     */
    private static SessionState instance = new SessionState();

    public Bitmap getQrBitmap() {
        return qrBitmap;
    }



    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * These boxed Integers start as null, like tabIndex, so unboxing a getter result before the
     * matching setter runs throws NullPointerException.
     */
    private Integer pageSize;
    private Integer totalCount;
    private String type;
    private int position;
    public String selectedTitle;
    private long selectedAddressId;
    private boolean wifiSwitchOn;
    private boolean vipOnly;
    public String nickname;
    private boolean autoPlay;
    private String switchValue;

    public String getNickname() {
        return nickname;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReady() {
        return ready;
    }



    public boolean isShowCommentBar() { return showCommentBar;}

    public boolean isShowGift() { return showGift;}

    private boolean showCommentBar = true;

    private boolean showGift = true;
    public boolean isVipOnly() {
        return vipOnly;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }
    /**
     * Gives the same result as isCouponOrVipShown: true when either setCouponShown or setVipShown
     * last stored true.
     */
    public boolean isVipOrCouponShown() {
        return vipShown || couponShown;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    private boolean fullscreen;

    public boolean isCouponOrVipShown() {
        return couponShown || vipShown;
    }

    public boolean isShareEnabled() {
        return shareEnabled;
    }

    private boolean couponShown;
    private boolean vipShown;
    private String avatarUrl;
    public boolean isMuted() {
        return muted;
    }

    private boolean muted;

    public boolean isWifiSwitchOn(Context context) {
        // Short-circuit OR: the stored "wifi_switch" preference is read only when the in-memory
        // flag is false. A true preference keeps this true even after setWifiSwitchOn(false).
        return wifiSwitchOn || (boolean) SharedPrefsUtil.getDefault(context, "wifi_switch", false);
    }

    private String noticeText;

    private String lastKeyword;

    public boolean hasAds() {
        // False both for a null list and for an empty one.
        return !(ads == null || ads.size() == 0);
    }

    public boolean isSwitchOn() {
        // Exact, case-sensitive match: "true" gives true, while null, "" and "TRUE" give false.
        if (!TextUtils.isEmpty(switchValue) && switchValue.equals("true"))
            return true;
        return false;
    }

    private SessionState() {
    }

    public static SessionState getInstance() {
        return instance;
    }

    public void setSelectedAlbums(List<Photo> selectedAlbums) {
        // Clears before copying, so the list keeps its identity. A null or empty argument leaves
        // it empty, and passing the list from getSelectedAlbums also empties it, because that list
        // is cleared first.
        this.selectedAlbums.clear();
        if (selectedAlbums != null && selectedAlbums.size() > 0) {
            this.selectedAlbums.addAll(selectedAlbums);
        }
    }

    public void setSelectedTitle(String selectedTitle) {
        this.selectedTitle = selectedTitle;
    }

    /** The address the user had when the address picker was opened (logistics address change). */
    public void setSelectedAddressId(long selectedAddressId) {
        this.selectedAddressId = selectedAddressId;
    }

    public long getSelectedAddressId() {
        return selectedAddressId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Stores the reference, so appendScreenContents later grows the caller's list; that list must
     * be mutable for addAll to work.
     */
    public void setScreenContents(List<ScreenListBean.DataBean.ContentBean> screenContents) {
        this.screenContents = screenContents;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setScreenShots(List<ScreenShotInNoteDetail> screenShots) {
        this.screenShots = screenShots;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setShowCommentBar(boolean showCommentBar){
        this.showCommentBar=showCommentBar;
    }

    public void setFeedbackTypeTag(FeedBackTypeTagData.Rpbd feedbackTypeTag) {
        this.feedbackTypeTag = feedbackTypeTag;
    }



    public void appendScreenContents(List<ScreenListBean.DataBean.ContentBean> screenContents) {
        // Appends only after setScreenContents has installed a list; while the field is null, for
        // example after clearCaches, the page is dropped. A null argument makes addAll throw
        // NullPointerException.
        if (this.screenContents != null) {
            this.screenContents.addAll(screenContents);
        }
    }

    public void setType(String type) {
        this.type = type;
    }
    public void appendErrorNotes(List<ErrorNoteListBean.DataBean.ContentBean> errorNotes) {
        // Follows the same rule as appendScreenContents: nothing is kept unless setErrorNotes ran
        // first.
        if (this.errorNotes != null) {
            this.errorNotes.addAll(errorNotes);
        }
    }

    public void setShowGift(boolean showGift) {
        this.showGift = showGift;
    }

    /**
     * Drops only the three paged caches; selected albums, chat widgets, ads, tags and bitmaps
     * stay. Callers still holding the old lists keep them.
     */
    public void clearCaches() {
        if (this.screenContents != null) {
            this.screenContents = null;
        }
        if (this.errorNotes != null) {
            this.errorNotes = null;
        }
        if (this.screenShots != null) {
            this.screenShots = null;
        }
    }

    public void setVipOnly(boolean vipOnly) {
        this.vipOnly = vipOnly;
    }

    public void resetType() {
        // Restores the type value "3"; before this or setType runs, getType returns null.
        type = "3";
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<Photo> getSelectedAlbums() {
        return selectedAlbums;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public String getSelectedTitle() {
        return selectedTitle;
    }

    public void setVipShown(boolean vipShown) {
        this.vipShown = vipShown;
    }

    public List<ScreenListBean.DataBean.ContentBean> getScreenContents() {
        return screenContents;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public int getPosition() {
        return position;
    }

    public void setCouponShown(boolean couponShown) {
        this.couponShown = couponShown;
    }

    public List<ScreenShotInNoteDetail> getScreenShots() {
        return screenShots;
    }

    public void setShowExperience(CheckShowExperience showExperience) {
        this.showExperience = showExperience;
    }

    public FeedBackTypeTagData.Rpbd getFeedbackTypeTag() {
        return feedbackTypeTag;
    }

    /**
     * Stores the reference, so hasAds reflects later changes made through it.
     */
    public void setAds(List<AdBean> ads) {
        this.ads = ads;
    }

    public String getType() {
        return type;
    }

    public void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
    }

    public void setLastKeyword(String lastKeyword) {
        this.lastKeyword = lastKeyword;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public CheckShowExperience getShowExperience() {
        return showExperience;
    }

    public void setSelectedTags(List<String> selectedTags) {
        this.selectedTags = selectedTags;
    }

    public List<AdBean> getAds() {
        return ads;
    }

    public void setNoticeText(String noticeText) {
        this.noticeText = noticeText;
    }

    public String getLastKeyword() {
        return lastKeyword;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public List<String> getSelectedTags() {
        return selectedTags;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getNoticeText() {
        return noticeText;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setTabIndex(Integer tabIndex) {
        this.tabIndex = tabIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setCoverBitmap(Bitmap bitmap) {
        this.coverBitmap = bitmap;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setQrBitmap(Bitmap bitmap) {
        this.qrBitmap = bitmap;
    }

    public Integer getTabIndex() {
        return tabIndex;
    }

    public void setWifiSwitchOn(boolean wifiSwitchOn) {
        this.wifiSwitchOn = wifiSwitchOn;
    }

    /**
     * Replaces errorNotes by reference; despite the parameter name, the chatWidgets list is
     * untouched.
     */
    public void setErrorNotes(List<ErrorNoteListBean.DataBean.ContentBean> chatWidgets) {
        this.errorNotes = chatWidgets;
    }

    public Bitmap getCoverBitmap() {
        return coverBitmap;
    }

    public void setSwitchValue(String switchValue) {
        this.switchValue = switchValue;
    }
}
