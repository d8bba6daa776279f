/*
 * Gives typed, non-null references to the views of the activity_multi_live layout, so callers read
 * fields instead of repeating id lookups. Both inflate methods inflate the layout, optionally add
 * its root to a parent, and then pass the root to bind. bind looks up each child id in a fixed
 * order and stops at the first one that is absent. Only when every lookup succeeds does bind call
 * the private constructor, so an instance that exists has no null field. The root is held twice:
 * as the private rootView that getRoot returns, and as the public rootLayout.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.live.widget.QuestionFeedbackView;
import com.lorrorex.courser.threescreen.linkmic.agora.AgoraGameLayout;
import com.lorrorex.courser.threescreen.linkmic.agora.AgoraGridLayout;
import com.lorrorex.courser.threescreen.linkmic.agora.AgoraListLayout;
import com.lorrorex.courser.threescreen.view.AnswerCountView;
import com.lorrorex.courser.threescreen.view.QuestionView;
import com.lorrorex.courser.threescreen.view.SelectSkinView;
import com.lorrorex.courser.threescreen.widget.ConnectionMicroPhoneView;
import com.lorrorex.courser.threescreen.widget.FullScreenLoadingProgress;
import com.lorrorex.courser.threescreen.widget.GestureView;
import com.lorrorex.courser.threescreen.widget.HanWuShiWeb;
import com.lorrorex.courser.threescreen.widget.LorroRexWaterMarkView;
import com.lorrorex.courser.threescreen.widget.LinearLayout16_9;
import com.lorrorex.courser.threescreen.widget.LiveRoomInputView;
import com.lorrorex.courser.threescreen.widget.MultiLiveContainer;
import com.lorrorex.courser.threescreen.widget.ScreenShotView;
import com.lorrorex.courser.threescreen.widget.VideoCoverView;
import com.lorrorex.courser.threescreen.widget.WebTestView;
import com.lorrorex.lx_gold.view.ChatGoldContainView;
import com.lorrorex.lx_gold.view.GoldCoinView;
import com.lorrorex.lx_gold.view.GoldRedPackageView;
import com.lorrorex.lx_gold.view.RandomRedPacketView;
import com.lorrorex.lx_gold.view.RedPacketRainContainView;
import com.lorrorex.lx_gold.view.StudentRankView;

/**
 * View binding for the activity_multi_live layout.
 */
public final class ActivityMultiLiveBinding implements ViewBinding {
    /**
     * Like each public view field, this is assigned once by the constructor from a view that bind
     * found under the root. It cannot change or become null afterwards.
     */
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final SimpleDraweeView chatBg;
    @NonNull
    public final ChatGoldContainView chatGoldContainView;
    @NonNull
    public final ConnectionMicroPhoneView connectionMicroView;
    /**
     * Holds the very same object as rootView. bind casts the root to produce it and does not look
     * it up by id, so anything done to it is also done to getRoot().
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final WebTestView flTestPaper;
    @NonNull
    public final AgoraGameLayout gameLinkMicLayout;
    @NonNull
    public final GestureView gesture;
    /**
     * Has the same type as chatGoldContainView but is resolved from its own id. Each view carries
     * a single id, so the two fields refer to different views.
     */
    @NonNull
    public final ChatGoldContainView goldRankContainView;
    @NonNull
    public final GoldRedPackageView goldRedPackageView;
    @NonNull
    public final AgoraGridLayout gridLinkMicLayout;
    /**
     * One of four SimpleDraweeView fields. Each comes from its own id, so a view is told apart by
     * its field name and never by its type.
     */
    @NonNull
    public final SimpleDraweeView imgMainVideoState;
    @NonNull
    public final SimpleDraweeView imgSmallVideoState;
    @NonNull
    public final ImageView ivCoverTabShow;
    @NonNull
    public final SimpleDraweeView ivPreviewChatImage;
    @NonNull
    public final LorroRexWaterMarkView lorrorexWaterMarkView;
    @NonNull
    public final AgoraListLayout listLinkMicLayout;
    @NonNull
    public final AnswerCountView llCountView;
    @NonNull
    public final RelativeLayout llLeft;
    @NonNull
    public final LinearLayout llMainVideoState;
    @NonNull
    public final LinearLayout llPrise;
    @NonNull
    public final RelativeLayout llRight;
    @NonNull
    public final LinearLayout llRightCover;
    @NonNull
    public final LinearLayout16_9 llRoot;
    @NonNull
    public final LinearLayout llSmallVideoState;
    @NonNull
    public final QuestionView questionView;
    @NonNull
    public final RandomRedPacketView randomRedPacketView;
    @NonNull
    public final RedPacketRainContainView redPacketRainContainView;
    @NonNull
    public final RelativeLayout relChatContainer;
    @NonNull
    public final RelativeLayout relSmallScreenRoot;
    @NonNull
    public final MultiLiveContainer rlMainScreenContent;
    @NonNull
    public final MultiLiveContainer rlSmallScreenContent;
    @NonNull
    public final FullScreenLoadingProgress screenLoading;
    @NonNull
    public final ScreenShotView screenShotView;
    @NonNull
    public final SelectSkinView selectSkinView;
    /**
     * signGoldCoinView and smallGoldCoinView share the GoldCoinView type and are bound from two
     * separate ids.
     */
    @NonNull
    public final GoldCoinView signGoldCoinView;
    @NonNull
    public final GoldCoinView smallGoldCoinView;
    @NonNull
    public final StudentRankView studentRankView;
    @NonNull
    public final TextView tvMainVideoState;
    /**
     * Declared as a plain View, so callers get only base View methods unless they cast it
     * themselves.
     */
    @NonNull
    public final View vEyesCare;
    @NonNull
    public final View vLoading;
    @NonNull
    public final VideoCoverView videoCoverView;
    @NonNull
    public final LiveRoomInputView viewInputView;
    @NonNull
    public final QuestionFeedbackView viewQuestionFeedback;
    @NonNull
    public final HanWuShiWeb webView;
    /**
     * Private so that it can only be reached through getRoot, which the ViewBinding interface
     * requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The constructor is private, and bind is the only method shown that creates instances, so
     * every argument has already passed bind's null checks. The argument order at the call in bind
     * must match this parameter list exactly. Many parameters share a type: six RelativeLayout,
     * four LinearLayout, four SimpleDraweeView, two ChatGoldContainView, two GoldCoinView, two
     * MultiLiveContainer, two ImageView and two View. Swapping two of the same type still
     * compiles, but it binds a field to the wrong view without any error.
     */
    private ActivityMultiLiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
                                     @NonNull SimpleDraweeView chatBg, @NonNull ChatGoldContainView chatGoldContainView,
                                     @NonNull ConnectionMicroPhoneView connectionMicroView, @NonNull RelativeLayout rootLayout,
                                     @NonNull WebTestView flTestPaper, @NonNull AgoraGameLayout gameLinkMicLayout,
                                     @NonNull GestureView gesture, @NonNull ChatGoldContainView goldRankContainView,
                                     @NonNull GoldRedPackageView goldRedPackageView, @NonNull AgoraGridLayout gridLinkMicLayout,
                                     @NonNull SimpleDraweeView imgMainVideoState, @NonNull SimpleDraweeView imgSmallVideoState,
                                     @NonNull ImageView ivCoverTabShow, @NonNull SimpleDraweeView ivPreviewChatImage,
                                     @NonNull LorroRexWaterMarkView lorrorexWaterMarkView, @NonNull AgoraListLayout listLinkMicLayout,
                                     @NonNull AnswerCountView llCountView, @NonNull RelativeLayout llLeft,
                                     @NonNull LinearLayout llMainVideoState, @NonNull LinearLayout llPrise,
                                     @NonNull RelativeLayout llRight, @NonNull LinearLayout llRightCover,
                                     @NonNull LinearLayout16_9 llRoot, @NonNull LinearLayout llSmallVideoState,
                                     @NonNull QuestionView questionView, @NonNull RandomRedPacketView randomRedPacketView,
                                     @NonNull RedPacketRainContainView redPacketRainContainView, @NonNull RelativeLayout relChatContainer,
                                     @NonNull RelativeLayout relSmallScreenRoot, @NonNull MultiLiveContainer rlMainScreenContent,
                                     @NonNull MultiLiveContainer rlSmallScreenContent, @NonNull FullScreenLoadingProgress screenLoading,
                                     @NonNull ScreenShotView screenShotView, @NonNull SelectSkinView selectSkinView,
                                     @NonNull GoldCoinView signGoldCoinView, @NonNull GoldCoinView smallGoldCoinView,
                                     @NonNull StudentRankView studentRankView, @NonNull TextView tvMainVideoState,
                                     @NonNull View vEyesCare, @NonNull View vLoading,
                                     @NonNull VideoCoverView videoCoverView, @NonNull LiveRoomInputView viewInputView,
                                     @NonNull QuestionFeedbackView viewQuestionFeedback, @NonNull HanWuShiWeb webView) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.chatBg = chatBg;
        this.chatGoldContainView = chatGoldContainView;
        this.connectionMicroView = connectionMicroView;
        // bind passes the cast root here, so this field and rootView refer to one object.
        this.rootLayout = rootLayout;
        this.flTestPaper = flTestPaper;
        this.gameLinkMicLayout = gameLinkMicLayout;
        this.gesture = gesture;
        this.goldRankContainView = goldRankContainView;
        this.goldRedPackageView = goldRedPackageView;
        this.gridLinkMicLayout = gridLinkMicLayout;
        this.imgMainVideoState = imgMainVideoState;
        this.imgSmallVideoState = imgSmallVideoState;
        this.ivCoverTabShow = ivCoverTabShow;
        this.ivPreviewChatImage = ivPreviewChatImage;
        this.lorrorexWaterMarkView = lorrorexWaterMarkView;
        this.listLinkMicLayout = listLinkMicLayout;
        this.llCountView = llCountView;
        this.llLeft = llLeft;
        this.llMainVideoState = llMainVideoState;
        this.llPrise = llPrise;
        this.llRight = llRight;
        this.llRightCover = llRightCover;
        this.llRoot = llRoot;
        this.llSmallVideoState = llSmallVideoState;
        this.questionView = questionView;
        this.randomRedPacketView = randomRedPacketView;
        this.redPacketRainContainView = redPacketRainContainView;
        this.relChatContainer = relChatContainer;
        this.relSmallScreenRoot = relSmallScreenRoot;
        this.rlMainScreenContent = rlMainScreenContent;
        this.rlSmallScreenContent = rlSmallScreenContent;
        this.screenLoading = screenLoading;
        this.screenShotView = screenShotView;
        this.selectSkinView = selectSkinView;
        this.signGoldCoinView = signGoldCoinView;
        this.smallGoldCoinView = smallGoldCoinView;
        this.studentRankView = studentRankView;
        this.tvMainVideoState = tvMainVideoState;
        this.vEyesCare = vEyesCare;
        this.vLoading = vLoading;
        this.videoCoverView = videoCoverView;
        this.viewInputView = viewInputView;
        this.viewQuestionFeedback = viewQuestionFeedback;
        this.webView = webView;
    }

    /**
     * Inflates the layout with no parent and without attaching it. With a null parent the inflater
     * builds no LayoutParams for the root, so the caller must attach getRoot() to a container
     * itself.
     */
    @NonNull
    public static ActivityMultiLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMultiLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Always inflates with attachToRoot false. When parent is given, the inflater uses it only
        // to build LayoutParams for the root from the layout's attributes. Attaching is then done
        // by addView below, so the root returned here is the layout's own root and never the
        // parent.
        View root = inflater.inflate(R.layout.activity_multi_live, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView throws a
        // NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added. If a required view is missing, the exception
        // comes from bind while the root is already attached to the parent.
        return bind(root);
    }

    /**
     * Builds the binding from a root that already exists, whether it came from inflate or from
     * elsewhere. The root must be a RelativeLayout and must contain every required id among itself
     * and its descendants. Otherwise this method throws instead of returning a partial binding.
     */
    @NonNull
    public static ActivityMultiLiveBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // A labeled block, not a loop. Each failed check breaks out of it and lands on the lookup
        // of the resource name below. Finishing normally is impossible, because the block ends
        // with a return, so the code after the block runs only when a view is missing.
        missingId:
        {
            // id is set before each lookup so that, after a break, it still holds the id that
            // failed. For example, if backImage and chatBg are found but chatGoldContainView is
            // not, id equals R.id.chatGoldContainView and the exception message names that
            // resource.
            id = R.id.backImage;
            // findViewById checks the root itself and then searches its descendants depth first.
            // If the layout repeats an id, the first view the search meets is the one bound.
            ImageView backImage = rootView.findViewById(id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.chatBg;
            SimpleDraweeView chatBg = rootView.findViewById(id);
            if (chatBg == null) {
                break missingId;
            }

            id = R.id.chatGoldContainView;
            ChatGoldContainView chatGoldContainView = rootView.findViewById(id);
            if (chatGoldContainView == null) {
                break missingId;
            }

            id = R.id.connection_micro_view;
            ConnectionMicroPhoneView connectionMicroView = rootView.findViewById(id);
            if (connectionMicroView == null) {
                break missingId;
            }

            // The root is cast here, not looked up. A root that is not a RelativeLayout raises a
            // ClassCastException at this point, once the four lookups before it have succeeded,
            // rather than the missing-view exception.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.fl_test_paper;
            // findViewById is generic, so the cast to the declared type happens at this
            // assignment. A view with this id but of another class causes a ClassCastException
            // here instead of a break.
            WebTestView flTestPaper = rootView.findViewById(id);
            if (flTestPaper == null) {
                break missingId;
            }

            id = R.id.gameLinkMicLayout;
            AgoraGameLayout gameLinkMicLayout = rootView.findViewById(id);
            if (gameLinkMicLayout == null) {
                break missingId;
            }

            id = R.id.gesture;
            GestureView gesture = rootView.findViewById(id);
            if (gesture == null) {
                break missingId;
            }

            // A second ChatGoldContainView lookup. It uses its own id and does not depend on
            // chatGoldContainView, which was found earlier.
            id = R.id.goldRankContainView;
            ChatGoldContainView goldRankContainView = rootView.findViewById(id);
            if (goldRankContainView == null) {
                break missingId;
            }

            id = R.id.goldRedPackageView;
            GoldRedPackageView goldRedPackageView = rootView.findViewById(id);
            if (goldRedPackageView == null) {
                break missingId;
            }

            id = R.id.gridLinkMicLayout;
            AgoraGridLayout gridLinkMicLayout = rootView.findViewById(id);
            if (gridLinkMicLayout == null) {
                break missingId;
            }

            id = R.id.imgMainVideoState;
            SimpleDraweeView imgMainVideoState = rootView.findViewById(id);
            if (imgMainVideoState == null) {
                break missingId;
            }

            id = R.id.imgSmallVideoState;
            SimpleDraweeView imgSmallVideoState = rootView.findViewById(id);
            if (imgSmallVideoState == null) {
                break missingId;
            }

            id = R.id.iv_cover_tab_show;
            ImageView ivCoverTabShow = rootView.findViewById(id);
            if (ivCoverTabShow == null) {
                break missingId;
            }

            id = R.id.iv_preview_chat_image;
            SimpleDraweeView ivPreviewChatImage = rootView.findViewById(id);
            if (ivPreviewChatImage == null) {
                break missingId;
            }

            id = R.id.lorrorex_water_mark_view;
            LorroRexWaterMarkView lorrorexWaterMarkView = rootView.findViewById(id);
            if (lorrorexWaterMarkView == null) {
                break missingId;
            }

            id = R.id.listLinkMicLayout;
            AgoraListLayout listLinkMicLayout = rootView.findViewById(id);
            if (listLinkMicLayout == null) {
                break missingId;
            }

            id = R.id.ll_count_view;
            AnswerCountView llCountView = rootView.findViewById(id);
            if (llCountView == null) {
                break missingId;
            }

            id = R.id.llLeft;
            RelativeLayout llLeft = rootView.findViewById(id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.llMainVideoState;
            LinearLayout llMainVideoState = rootView.findViewById(id);
            if (llMainVideoState == null) {
                break missingId;
            }

            id = R.id.llPrise;
            LinearLayout llPrise = rootView.findViewById(id);
            if (llPrise == null) {
                break missingId;
            }

            id = R.id.llRight;
            RelativeLayout llRight = rootView.findViewById(id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.llRightCover;
            LinearLayout llRightCover = rootView.findViewById(id);
            if (llRightCover == null) {
                break missingId;
            }

            // The declared type is LinearLayout16_9, not LinearLayout. A view with this id that is
            // only a plain LinearLayout fails the implicit cast at this line.
            id = R.id.llRoot;
            LinearLayout16_9 llRoot = rootView.findViewById(id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.llSmallVideoState;
            LinearLayout llSmallVideoState = rootView.findViewById(id);
            if (llSmallVideoState == null) {
                break missingId;
            }

            id = R.id.questionView;
            QuestionView questionView = rootView.findViewById(id);
            if (questionView == null) {
                break missingId;
            }

            id = R.id.randomRedPacketView;
            RandomRedPacketView randomRedPacketView = rootView.findViewById(id);
            if (randomRedPacketView == null) {
                break missingId;
            }

            id = R.id.redPacketRainContainView;
            RedPacketRainContainView redPacketRainContainView = rootView.findViewById(id);
            if (redPacketRainContainView == null) {
                break missingId;
            }

            id = R.id.rel_chat_container;
            RelativeLayout relChatContainer = rootView.findViewById(id);
            if (relChatContainer == null) {
                break missingId;
            }

            id = R.id.relSmallScreenRoot;
            RelativeLayout relSmallScreenRoot = rootView.findViewById(id);
            if (relSmallScreenRoot == null) {
                break missingId;
            }

            // rlMainScreenContent and rlSmallScreenContent below are both MultiLiveContainer and
            // differ only by id, so each must keep its own id in the layout.
            id = R.id.rlMainScreenContent;
            MultiLiveContainer rlMainScreenContent = rootView.findViewById(id);
            if (rlMainScreenContent == null) {
                break missingId;
            }

            id = R.id.rlSmallScreenContent;
            MultiLiveContainer rlSmallScreenContent = rootView.findViewById(id);
            if (rlSmallScreenContent == null) {
                break missingId;
            }

            id = R.id.screenLoading;
            FullScreenLoadingProgress screenLoading = rootView.findViewById(id);
            if (screenLoading == null) {
                break missingId;
            }

            id = R.id.screen_shot_view;
            ScreenShotView screenShotView = rootView.findViewById(id);
            if (screenShotView == null) {
                break missingId;
            }

            id = R.id.selectSkinView;
            SelectSkinView selectSkinView = rootView.findViewById(id);
            if (selectSkinView == null) {
                break missingId;
            }

            id = R.id.signGoldCoinView;
            GoldCoinView signGoldCoinView = rootView.findViewById(id);
            if (signGoldCoinView == null) {
                break missingId;
            }

            id = R.id.smallGoldCoinView;
            GoldCoinView smallGoldCoinView = rootView.findViewById(id);
            if (smallGoldCoinView == null) {
                break missingId;
            }

            id = R.id.studentRankView;
            StudentRankView studentRankView = rootView.findViewById(id);
            if (studentRankView == null) {
                break missingId;
            }

            // Typed as TextView, so any TextView subclass with this id is accepted, while a
            // non-text view fails the cast.
            id = R.id.tvMainVideoState;
            TextView tvMainVideoState = rootView.findViewById(id);
            if (tvMainVideoState == null) {
                break missingId;
            }

            id = R.id.vEyesCare;
            // Declared as a plain View, so any view class with this id passes and only a missing
            // id can fail this step.
            View vEyesCare = rootView.findViewById(id);
            if (vEyesCare == null) {
                break missingId;
            }

            id = R.id.vLoading;
            View vLoading = rootView.findViewById(id);
            if (vLoading == null) {
                break missingId;
            }

            // The lookups that remain follow the same rule: the first null result ends the block,
            // and the views found before it are dropped.
            id = R.id.video_cover_view;
            VideoCoverView videoCoverView = rootView.findViewById(id);
            if (videoCoverView == null) {
                break missingId;
            }

            id = R.id.view_input_view;
            LiveRoomInputView viewInputView = rootView.findViewById(id);
            if (viewInputView == null) {
                break missingId;
            }

            id = R.id.view_question_feedback;
            QuestionFeedbackView viewQuestionFeedback = rootView.findViewById(id);
            if (viewQuestionFeedback == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return after it means every required view was
            // found, so no instance ever exists with some fields unresolved.
            id = R.id.web_view;
            HanWuShiWeb webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast again for the private rootView field. It is the same object given
            // to rootLayout, so the two fields can never differ.
            return new ActivityMultiLiveBinding((RelativeLayout) rootView, backImage, chatBg,
                    chatGoldContainView, connectionMicroView, rootLayout, flTestPaper, gameLinkMicLayout,
                    gesture, goldRankContainView, goldRedPackageView, gridLinkMicLayout, imgMainVideoState,
                    imgSmallVideoState, ivCoverTabShow, ivPreviewChatImage, lorrorexWaterMarkView,
                    listLinkMicLayout, llCountView, llLeft, llMainVideoState, llPrise, llRight,
                    llRightCover, llRoot, llSmallVideoState, questionView, randomRedPacketView,
                    redPacketRainContainView, relChatContainer, relSmallScreenRoot, rlMainScreenContent,
                    rlSmallScreenContent, screenLoading, screenShotView, selectSkinView, signGoldCoinView,
                    smallGoldCoinView, studentRankView, tvMainVideoState, vEyesCare, vLoading,
                    videoCoverView, viewInputView, viewQuestionFeedback, webView);
        }
        // Reached only through a break. id holds the id of the failed lookup, and getResourceName
        // turns it into a readable name in package:type/entry form. A missing web_view, for
        // example, yields a name that ends in id/web_view.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException reports the first missing view only. A layout that lacks several
        // ids has to be corrected and rebound once for each before every problem is seen.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root passed to bind, which is the same object as the public rootLayout field.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
