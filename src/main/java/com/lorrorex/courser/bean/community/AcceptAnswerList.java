/*
 * Holds a page of accepted answers. Paging is described by cur (counting from 1), siz and tot.
 * Each CotBean entry carries the author, text, accept time and raw image and voice details. Its
 * getImageList and getVoiceList convert those details into the PostImage and VoiceFileInfo types
 * used for display. Both conversions build a new list on every call and never return null.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostImage;
import com.lorrorex.courser.community.weight.VoiceFileInfo;

import java.util.ArrayList;
import java.util.List;

public class AcceptAnswerList extends BaseData {


    public RpbdBean rpbd;

    public static class RpbdBean {
        /**
         * 当前页 From 1
         */
        public int cur;
        /**
         * 页大小
         */
        public int siz;
        /**
         * 总页数
         */
        public int tot;
        public List<CotBean> cot;

        public static class CotBean {

            public String answerId;
            public UserInfoResponseBean userInfoResponse;
            public String answerTextContent;
            public long acceptTime;
            public List<ImageDetailListBean> imageDetailList;
            public List<VoiceDetailListBean> voiceDetailList;

            //图片url集合
            public List<PostImage> getImageList() {
                // A null or empty imageDetailList gives an empty list; each entry maps as width,
                // height, full URL, then thumbnail URL, the argument order PostImage takes.
                List<PostImage> list = new ArrayList<PostImage>();
                if (imageDetailList != null && imageDetailList.size() > 0) {
                    for (ImageDetailListBean bean : imageDetailList) {
                        list.add(new PostImage(bean.width, bean.height, bean.url, bean.thumUrl));
                    }
                }
                return list;
            }


            //语音文件集合
            public List<VoiceFileInfo> getVoiceList() {
                // A null or empty voiceDetailList gives an empty list; each entry passes the URL
                // first, then its length.
                List<VoiceFileInfo> voiceFileInfos = new ArrayList<VoiceFileInfo>();
                if (voiceDetailList != null && voiceDetailList.size() != 0) {
                    for (VoiceDetailListBean bean : voiceDetailList) {
                        voiceFileInfos.add(new VoiceFileInfo(bean.voiceUrl, bean.voiceLenth));
                    }
                }
                return voiceFileInfos;
            }


            public static class UserInfoResponseBean {
                /**
                 * 用户id
                 */
                public int uid;

                /**
                 * 用户名
                 */
                public String userName;
                /**
                 * 用户头像
                 */
                public String userIcon;
                /**
                 * 用户空间url
                 */
                public String userSpaceUrl;
                /**
                 * 性别
                 */
                public int sex;
                /**
                 * 是否是老师
                 */
                public boolean userTeacher;
            }

            /**
             * Each instance becomes one PostImage in getImageList.
             */
            public static class ImageDetailListBean {

                public String thumUrl;
                public String url;
                public int height;
                public int width;
            }

            /**
             * Each instance becomes one VoiceFileInfo in getVoiceList.
             */
            public static class VoiceDetailListBean {

                public int voiceLenth;
                public String voiceUrl;
            }
        }
    }
}
