/*
 * Holds the response for live room skins, whose payload is a list of DataBean with one entry per
 * skin. Each DataBean keeps an int seq, a skin id and name, a defaultSkin flag, and strings for
 * images and colors: chat, coin ranking, rank background, player camera cover, thumbnail and list
 * item backgrounds. Each accessor only reads or writes its field, so a value missing from the data
 * reads as null, 0 or false.
 */
package com.lorrorex.courser.bean.threescreen;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

public class LiveRoomSkin extends BaseDataV2<List<LiveRoomSkin.DataBean>> {

    /**
     * One skin entry. Its fields are private and reached only through the getters and setters
     * below.
     */
    public static class DataBean {
        /**
         * Int order value. It reads 0 when absent, so several entries can share 0, and nothing in
         * this class sorts by it.
         */
        private int seq;
        /**
         * Fields starting with cr hold image and color strings exactly as received; nothing here
         * checks their format.
         */
        private String crChatRoomImage;
        private String crFastReplyImage;
        private String crOnlyTeacherNormalImage;
        private String crOnlyTeacherSelectedImage;
        private String crPraiseMeImage;
        private String crTextColor;
        private String crBaseMeAndTeacherTitleColor;
        private String crOtherSendTitleColor;
        private String thumbImage;
        /**
         * Fields starting with coin hold text colors, a background image and an item background
         * color, also kept as plain strings.
         */
        private String coinTopItemTextColor;
        private String coinTopItemRankTextColor;
        private String coinTopItemNoSelectTextColor;
        private String coinTBGImage;
        private String coinCommonItemBGColor;
        private String playerCameraCoverImage;
        private String rankBGImage;
        /**
         * Primitive flag that is false when not set, so a skin counts as default only if the data
         * sets it to true.
         */
        private boolean defaultSkin;
        /**
         * The skin id is a string. The accessors keep it as is, and it is null when absent.
         */
        private String skinId;
        private String skinName;

        /**
         * Background colors for a list item in its selected and normal states.
         */
        private String itemSelectedBGColor;
        private String itemNormalBGColor;

        /**
         * The accessors below follow one pattern: each getter returns its field and each setter
         * replaces it, with no checks or conversion.
         */
        public String getCoinCommonItemBGColor() {
            return coinCommonItemBGColor;
        }

        public void setCoinCommonItemBGColor(String coinCommonItemBGColor) {
            this.coinCommonItemBGColor = coinCommonItemBGColor;
        }

        public String getCoinTBGImage() {
            return coinTBGImage;
        }

        public void setCoinTBGImage(String coinTBGImage) {
            this.coinTBGImage = coinTBGImage;
        }

        public String getCoinTopItemNoSelectTextColor() {
            return coinTopItemNoSelectTextColor;
        }

        public void setCoinTopItemNoSelectTextColor(String coinTopItemNoSelectTextColor) {
            this.coinTopItemNoSelectTextColor = coinTopItemNoSelectTextColor;
        }

        public String getCoinTopItemRankTextColor() {
            return coinTopItemRankTextColor;
        }

        public void setCoinTopItemRankTextColor(String coinTopItemRankTextColor) {
            this.coinTopItemRankTextColor = coinTopItemRankTextColor;
        }

        public String getCoinTopItemTextColor() {
            return coinTopItemTextColor;
        }

        public void setCoinTopItemTextColor(String coinTopItemTextColor) {
            this.coinTopItemTextColor = coinTopItemTextColor;
        }

        public String getCrBaseMeAndTeacherTitleColor() {
            return crBaseMeAndTeacherTitleColor;
        }

        public void setCrBaseMeAndTeacherTitleColor(String crBaseMeAndTeacherTitleColor) {
            this.crBaseMeAndTeacherTitleColor = crBaseMeAndTeacherTitleColor;
        }

        public String getCrChatRoomImage() {
            return crChatRoomImage;
        }

        public void setCrChatRoomImage(String crChatRoomImage) {
            this.crChatRoomImage = crChatRoomImage;
        }

        public String getCrFastReplyImage() {
            return crFastReplyImage;
        }

        public void setCrFastReplyImage(String crFastReplyImage) {
            this.crFastReplyImage = crFastReplyImage;
        }

        public String getCrOnlyTeacherNormalImage() {
            return crOnlyTeacherNormalImage;
        }

        public void setCrOnlyTeacherNormalImage(String crOnlyTeacherNormalImage) {
            this.crOnlyTeacherNormalImage = crOnlyTeacherNormalImage;
        }

        public String getCrOnlyTeacherSelectedImage() {
            return crOnlyTeacherSelectedImage;
        }

        public void setCrOnlyTeacherSelectedImage(String crOnlyTeacherSelectedImage) {
            this.crOnlyTeacherSelectedImage = crOnlyTeacherSelectedImage;
        }

        public String getCrOtherSendTitleColor() {
            return crOtherSendTitleColor;
        }

        public void setCrOtherSendTitleColor(String crOtherSendTitleColor) {
            this.crOtherSendTitleColor = crOtherSendTitleColor;
        }

        public String getCrPraiseMeImage() {
            return crPraiseMeImage;
        }

        public void setCrPraiseMeImage(String crPraiseMeImage) {
            this.crPraiseMeImage = crPraiseMeImage;
        }

        public String getCrTextColor() {
            return crTextColor;
        }

        public void setCrTextColor(String crTextColor) {
            this.crTextColor = crTextColor;
        }

        public String getPlayerCameraCoverImage() {
            return playerCameraCoverImage;
        }

        public void setPlayerCameraCoverImage(String playerCameraCoverImage) {
            this.playerCameraCoverImage = playerCameraCoverImage;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public String getSkinId() {
            return skinId;
        }

        public void setSkinId(String skinId) {
            this.skinId = skinId;
        }

        public String getSkinName() {
            return skinName;
        }

        public void setSkinName(String skinName) {
            this.skinName = skinName;
        }

        public String getThumbImage() {
            return thumbImage;
        }

        public void setThumbImage(String thumbImage) {
            this.thumbImage = thumbImage;
        }

        /**
         * Reads the default flag. If no entry sets it true, no skin in the list reports default.
         */
        public boolean isDefaultSkin() {
            return defaultSkin;
        }

        public void setDefaultSkin(boolean defaultSkin) {
            this.defaultSkin = defaultSkin;
        }

        public String getItemNormalBGColor() {
            return itemNormalBGColor;
        }

        public void setItemNormalBGColor(String itemNormalBGColor) {
            this.itemNormalBGColor = itemNormalBGColor;
        }

        public String getItemSelectedBGColor() {
            return itemSelectedBGColor;
        }

        public void setItemSelectedBGColor(String itemSelectedBGColor) {
            this.itemSelectedBGColor = itemSelectedBGColor;
        }

        public String getRankBGImage() {
            return rankBGImage;
        }

        public void setRankBGImage(String rankBGImage) {
            this.rankBGImage = rankBGImage;
        }


    }
}
