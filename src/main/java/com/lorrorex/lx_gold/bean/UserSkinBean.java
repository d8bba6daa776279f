/*
 * Mutable holder for one user skin: color strings and image references for several screens, an id,
 * a name, a thumbnail, a sequence number, a default flag and a nested KeyBoardSkin. Every accessor
 * only reads or writes its field, with no parsing or checks, so colors and images stay as the raw
 * strings given. Keyboard colors become usable values only through the KeyBoardSkin getters, which
 * are reached via getKeyBoardSkin.
 */
package com.lorrorex.lx_gold.bean;

public class UserSkinBean {
    /**
     * Fields sharing a prefix such as coin or cr form groups. Each is a plain string, so any that
     * is unset reads as null.
     */
    private String  coinCommonItemBGColor;
    private String  coinTBGImage;
    private String  coinTopItemNoSelectTextColor;
    private String  coinTopItemRankTextColor;
    private String  coinTopItemTextColor;
    private String  crBaseMeAndTeacherTitleColor;
    private String  crChatRoomImage;
    private String  crFastReplyImage;
    private String  crOnlyTeacherNormalImage;
    private String  crOnlyTeacherSelectedImage;
    private String  crOtherSendTitleColor;
    private String  crPraiseMeImage;
    private String  crTextColor;
    /**
     * When never set, defaultSkin reads false and seq reads 0, so a skin without these values
     * looks non-default with seq 0.
     */
    private boolean defaultSkin;
    private String  id;
    private String  itemNormalBGColor;
    private String  itemSelectedBGColor;
    private String  playerCameraCoverImage;
    private String  rankBGImage;
    private int     seq;
    private String  skinName;
    private String  thumbImage;
    /**
     * The field is spelled keyboardSkin while its accessors say KeyBoardSkin; anything that maps
     * by field name, such as a reflection-based JSON library, uses keyboardSkin.
     */
    private KeyBoardSkin  keyboardSkin;

    public String getCoinCommonItemBGColor() {
        return coinCommonItemBGColor;
    }

    public String getCoinTBGImage() {
        return coinTBGImage;
    }

    public String getCoinTopItemNoSelectTextColor() {
        return coinTopItemNoSelectTextColor;
    }

    public String getCoinTopItemRankTextColor() {
        return coinTopItemRankTextColor;
    }

    public String getCoinTopItemTextColor() {
        return coinTopItemTextColor;
    }

    public String getCrBaseMeAndTeacherTitleColor() {
        return crBaseMeAndTeacherTitleColor;
    }

    public String getCrChatRoomImage() {
        return crChatRoomImage;
    }

    public String getCrFastReplyImage() {
        return crFastReplyImage;
    }

    public String getCrOnlyTeacherNormalImage() {
        return crOnlyTeacherNormalImage;
    }

    public String getCrOnlyTeacherSelectedImage() {
        return crOnlyTeacherSelectedImage;
    }

    public String getCrOtherSendTitleColor() {
        return crOtherSendTitleColor;
    }

    public String getCrPraiseMeImage() {
        return crPraiseMeImage;
    }
    public String getCrTextColor() {
        return crTextColor;
    }

    public String getId() {
        return id;
    }

    public String getItemNormalBGColor() {
        return itemNormalBGColor;
    }

    public String getItemSelectedBGColor() {
        return itemSelectedBGColor;
    }

    /**
     * Returns the held KeyBoardSkin itself, not a copy, so changes made through it alter this
     * bean's skin. It is null when none was set, so check it before calling its getters.
     */
    public KeyBoardSkin getKeyBoardSkin() {
        return keyboardSkin;
    }

    public String getPlayerCameraCoverImage() {
        return playerCameraCoverImage;
    }

    public String getRankBGImage() {
        return rankBGImage;
    }

    public int getSeq() {
        return seq;
    }

    public String getSkinName() {
        return skinName;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public boolean isDefaultSkin() {
        return defaultSkin;
    }

    /**
     * Setters store values as given, with no format check, so a malformed color string is kept
     * until a reader such as mergeColor uses it.
     */
    public void setCoinCommonItemBGColor(String coinCommonItemBGColor) {
        this.coinCommonItemBGColor = coinCommonItemBGColor;
    }

    public void setCoinTBGImage(String coinTBGImage) {
        this.coinTBGImage = coinTBGImage;
    }

    public void setCoinTopItemNoSelectTextColor(String coinTopItemNoSelectTextColor) {
        this.coinTopItemNoSelectTextColor = coinTopItemNoSelectTextColor;
    }

    public void setCoinTopItemRankTextColor(String coinTopItemRankTextColor) {
        this.coinTopItemRankTextColor = coinTopItemRankTextColor;
    }

    public void setCoinTopItemTextColor(String coinTopItemTextColor) {
        this.coinTopItemTextColor = coinTopItemTextColor;
    }

    public void setCrBaseMeAndTeacherTitleColor(String crBaseMeAndTeacherTitleColor) {
        this.crBaseMeAndTeacherTitleColor = crBaseMeAndTeacherTitleColor;
    }

    public void setCrChatRoomImage(String crChatRoomImage) {
        this.crChatRoomImage = crChatRoomImage;
    }

    public void setCrFastReplyImage(String crFastReplyImage) {
        this.crFastReplyImage = crFastReplyImage;
    }

    public void setCrOnlyTeacherNormalImage(String crOnlyTeacherNormalImage) {
        this.crOnlyTeacherNormalImage = crOnlyTeacherNormalImage;
    }

    public void setCrOnlyTeacherSelectedImage(String crOnlyTeacherSelectedImage) {
        this.crOnlyTeacherSelectedImage = crOnlyTeacherSelectedImage;
    }

    public void setCrOtherSendTitleColor(String crOtherSendTitleColor) {
        this.crOtherSendTitleColor = crOtherSendTitleColor;
    }

    public void setCrPraiseMeImage(String crPraiseMeImage) {
        this.crPraiseMeImage = crPraiseMeImage;
    }

    public void setCrTextColor(String crTextColor) {
        this.crTextColor = crTextColor;
    }

    public void setDefaultSkin(boolean defaultSkin) {
        this.defaultSkin = defaultSkin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemNormalBGColor(String itemNormalBGColor) {
        this.itemNormalBGColor = itemNormalBGColor;
    }

    public void setItemSelectedBGColor(String itemSelectedBGColor) {
        this.itemSelectedBGColor = itemSelectedBGColor;
    }

    /**
     * Stores the reference as given; passing null clears the keyboard skin.
     */
    public void setKeyBoardSkin(KeyBoardSkin keyBoardSkin) {
        this.keyboardSkin = keyBoardSkin;
    }

    public void setPlayerCameraCoverImage(String playerCameraCoverImage) {
        this.playerCameraCoverImage = playerCameraCoverImage;
    }

    public void setRankBGImage(String rankBGImage) {
        this.rankBGImage = rankBGImage;
    }

    /**
     * Any int is accepted, and nothing in this class sorts by seq.
     */
    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setSkinName(String skinName) {
        this.skinName = skinName;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }
}
