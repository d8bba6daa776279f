/*
 * Holds typed references to the views of the activity_multi_live_land layout, so callers use
 * fields instead of repeating lookups. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or by calling bind on a root that is already inflated. bind
 * finds each required child by id and stops at the first one that is missing, throwing an
 * exception that names its resource. Only when every lookup succeeds does it call the private
 * constructor. Every field is final and set once, so an instance keeps the views that existed when
 * it was bound and does not see views swapped in later.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.live.widget.QuestionFeedbackView;
import com.lorrorex.courser.threescreen.linkmic.tencent.TencentGameLayout;
import com.lorrorex.courser.threescreen.linkmic.tencent.TencentGridLayout;
import com.lorrorex.courser.threescreen.linkmic.tencent.TencentListLayout;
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
import com.lorrorex.courser.threescreen.widget.RelativeLayout16_9;
import com.lorrorex.courser.threescreen.widget.ScreenShotView;
import com.lorrorex.courser.threescreen.widget.VideoCoverView;
import com.lorrorex.courser.threescreen.widget.WebTestView;
import com.lorrorex.lx_gold.view.ChatGoldContainView;
import com.lorrorex.lx_gold.view.GoldCoinView;
import com.lorrorex.lx_gold.view.GoldRedPackageView;
import com.lorrorex.lx_gold.view.RandomRedPacketView;
import com.lorrorex.lx_gold.view.RedPacketRainContainView;
import com.lorrorex.lx_gold.view.StudentRankView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Implements ViewBinding so that getRoot hands back the outer RelativeLayout. The class is final
 * and its constructor private, so bind is the only way an instance is created, and every instance
 * has passed bind's lookups.
 */
public final class MultiLiveLandBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to RelativeLayout. getRoot returns it, and it is the same
     * object as rootLayout.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView backImage;

    @androidx.annotation.NonNull
    public final SimpleDraweeView chatBg;

    /**
     * Shares its type with goldRankContainView but is bound to a different id. Using one field in
     * place of the other still compiles but acts on the other view.
     */
    @androidx.annotation.NonNull
    public final ChatGoldContainView chatGoldContainView;

    @androidx.annotation.NonNull
    public final ConnectionMicroPhoneView connectionMicroView;

    /**
     * Not looked up by id: bind stores the root view itself here. rootLayout and getRoot() are
     * therefore one view, and changing layout params, padding or visibility through either one
     * changes both.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;

    @androidx.annotation.NonNull
    public final FrameLayout flMainVideoView;

    @androidx.annotation.NonNull
    public final FrameLayout flSmallVideoView;

    @androidx.annotation.NonNull
    public final WebTestView flTestPaper;

    /**
     * Declared as TencentGameLayout. gridLinkMicLayout and listLinkMicLayout are two more required
     * children of distinct layout types, so all three exist in every bound instance.
     */
    @androidx.annotation.NonNull
    public final TencentGameLayout gameLinkMicLayout;

    @androidx.annotation.NonNull
    public final GestureView gesture;

    @androidx.annotation.NonNull
    public final ChatGoldContainView goldRankContainView;

    @androidx.annotation.NonNull
    public final GoldRedPackageView goldRedPackageView;

    @androidx.annotation.NonNull
    public final TencentGridLayout gridLinkMicLayout;

    @androidx.annotation.NonNull
    public final SimpleDraweeView imgMainVideoState;

    @androidx.annotation.NonNull
    public final SimpleDraweeView imgSmallVideoState;

    @androidx.annotation.NonNull
    public final ImageView ivCoverTabShow;

    @androidx.annotation.NonNull
    public final SimpleDraweeView ivPreviewChatImage;

    @androidx.annotation.NonNull
    public final LorroRexWaterMarkView lorrorexWaterMarkView;

    @androidx.annotation.NonNull
    public final TencentListLayout listLinkMicLayout;

    @androidx.annotation.NonNull
    public final AnswerCountView llCountView;

    @androidx.annotation.NonNull
    public final RelativeLayout llLeft;

    @androidx.annotation.NonNull
    public final LinearLayout llMainVideoState;

    @androidx.annotation.NonNull
    public final LinearLayout llPrise;

    @androidx.annotation.NonNull
    public final RelativeLayout llRight;

    @androidx.annotation.NonNull
    public final LinearLayout llRightCover;

    @androidx.annotation.NonNull
    public final LinearLayout16_9 llRoot;

    @androidx.annotation.NonNull
    public final LinearLayout llSmallVideoState;

    @androidx.annotation.NonNull
    public final QuestionView questionView;

    @androidx.annotation.NonNull
    public final RandomRedPacketView randomRedPacketView;

    @androidx.annotation.NonNull
    public final RedPacketRainContainView redPacketRainContainView;

    @androidx.annotation.NonNull
    public final RelativeLayout relChatContainer;

    @androidx.annotation.NonNull
    public final RelativeLayout relSmallScreenRoot;

    @androidx.annotation.NonNull
    public final FullScreenLoadingProgress screenLoading;

    @androidx.annotation.NonNull
    public final ScreenShotView screenShotView;

    @androidx.annotation.NonNull
    public final SelectSkinView selectSkinView;

    /**
     * Shares the GoldCoinView type with smallGoldCoinView but is bound to a separate id, so each
     * field acts on its own view.
     */
    @androidx.annotation.NonNull
    public final GoldCoinView signGoldCoinView;

    @androidx.annotation.NonNull
    public final GoldCoinView smallGoldCoinView;

    /**
     * Has the same TXCloudVideoView type as videoView. The two are bound from the different ids
     * small_video_view and video_view, so swapping the field names compiles but targets the other
     * view.
     */
    @androidx.annotation.NonNull
    public final TXCloudVideoView smallVideoView;

    @androidx.annotation.NonNull
    public final StudentRankView studentRankView;

    @androidx.annotation.NonNull
    public final TextView tvMainVideoState;

    /**
     * Declared as a plain View, so only View methods can be called without a cast. Whatever
     * subclass the layout uses here, the lookup accepts it.
     */
    @androidx.annotation.NonNull
    public final View vEyesCare;

    @androidx.annotation.NonNull
    public final RelativeLayout16_9 vLoading;

    @androidx.annotation.NonNull
    public final VideoCoverView videoCoverView;

    @androidx.annotation.NonNull
    public final TXCloudVideoView videoView;

    @androidx.annotation.NonNull
    public final LiveRoomInputView viewInputView;

    @androidx.annotation.NonNull
    public final QuestionFeedbackView viewQuestionFeedback;

    @androidx.annotation.NonNull
    public final HanWuShiWeb webView;

    /**
     * Stores each view exactly as given and checks nothing itself, because bind has already
     * rejected null lookups before this call. Several parameters share a type, such as the two
     * ChatGoldContainView, two GoldCoinView and two TXCloudVideoView arguments. The argument order
     * in bind must therefore match this parameter list, since a swap of same-typed arguments would
     * compile and silently cross the fields.
     */
    private MultiLiveLandBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ImageView backImage, @androidx.annotation.NonNull SimpleDraweeView chatBg,
            @androidx.annotation.NonNull ChatGoldContainView chatGoldContainView,
            @androidx.annotation.NonNull ConnectionMicroPhoneView connectionMicroView,
            @androidx.annotation.NonNull RelativeLayout rootLayout,
            @androidx.annotation.NonNull FrameLayout flMainVideoView,
            @androidx.annotation.NonNull FrameLayout flSmallVideoView,
            @androidx.annotation.NonNull WebTestView flTestPaper,
            @androidx.annotation.NonNull TencentGameLayout gameLinkMicLayout,
            @androidx.annotation.NonNull GestureView gesture,
            @androidx.annotation.NonNull ChatGoldContainView goldRankContainView,
            @androidx.annotation.NonNull GoldRedPackageView goldRedPackageView,
            @androidx.annotation.NonNull TencentGridLayout gridLinkMicLayout,
            @androidx.annotation.NonNull SimpleDraweeView imgMainVideoState,
            @androidx.annotation.NonNull SimpleDraweeView imgSmallVideoState,
            @androidx.annotation.NonNull ImageView ivCoverTabShow,
            @androidx.annotation.NonNull SimpleDraweeView ivPreviewChatImage,
            @androidx.annotation.NonNull LorroRexWaterMarkView lorrorexWaterMarkView,
            @androidx.annotation.NonNull TencentListLayout listLinkMicLayout,
            @androidx.annotation.NonNull AnswerCountView llCountView,
            @androidx.annotation.NonNull RelativeLayout llLeft,
            @androidx.annotation.NonNull LinearLayout llMainVideoState,
            @androidx.annotation.NonNull LinearLayout llPrise,
            @androidx.annotation.NonNull RelativeLayout llRight,
            @androidx.annotation.NonNull LinearLayout llRightCover,
            @androidx.annotation.NonNull LinearLayout16_9 llRoot,
            @androidx.annotation.NonNull LinearLayout llSmallVideoState,
            @androidx.annotation.NonNull QuestionView questionView,
            @androidx.annotation.NonNull RandomRedPacketView randomRedPacketView,
            @androidx.annotation.NonNull RedPacketRainContainView redPacketRainContainView,
            @androidx.annotation.NonNull RelativeLayout relChatContainer,
            @androidx.annotation.NonNull RelativeLayout relSmallScreenRoot,
            @androidx.annotation.NonNull FullScreenLoadingProgress screenLoading,
            @androidx.annotation.NonNull ScreenShotView screenShotView,
            @androidx.annotation.NonNull SelectSkinView selectSkinView,
            @androidx.annotation.NonNull GoldCoinView signGoldCoinView,
            @androidx.annotation.NonNull GoldCoinView smallGoldCoinView,
            @androidx.annotation.NonNull TXCloudVideoView smallVideoView,
            @androidx.annotation.NonNull StudentRankView studentRankView,
            @androidx.annotation.NonNull TextView tvMainVideoState, @androidx.annotation.NonNull View vEyesCare,
            @androidx.annotation.NonNull RelativeLayout16_9 vLoading,
            @androidx.annotation.NonNull VideoCoverView videoCoverView,
            @androidx.annotation.NonNull TXCloudVideoView videoView,
            @androidx.annotation.NonNull LiveRoomInputView viewInputView,
            @androidx.annotation.NonNull QuestionFeedbackView viewQuestionFeedback,
            @androidx.annotation.NonNull HanWuShiWeb webView) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.chatBg = chatBg;
        this.chatGoldContainView = chatGoldContainView;
        this.connectionMicroView = connectionMicroView;
        // bind passes the root view both as rootView and as rootLayout, so this assignment and the
        // first one store the same reference.
        this.rootLayout = rootLayout;
        this.flMainVideoView = flMainVideoView;
        this.flSmallVideoView = flSmallVideoView;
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
        this.screenLoading = screenLoading;
        this.screenShotView = screenShotView;
        this.selectSkinView = selectSkinView;
        this.signGoldCoinView = signGoldCoinView;
        this.smallGoldCoinView = smallGoldCoinView;
        this.smallVideoView = smallVideoView;
        this.studentRankView = studentRankView;
        this.tvMainVideoState = tvMainVideoState;
        this.vEyesCare = vEyesCare;
        this.vLoading = vLoading;
        this.videoCoverView = videoCoverView;
        this.videoView = videoView;
        this.viewInputView = viewInputView;
        this.viewQuestionFeedback = viewQuestionFeedback;
        this.webView = webView;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        // Returns the outermost view of the layout. This is the view a host passes on to show the
        // whole screen, and every field below it is one of its descendants.
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so no parent LayoutParams are built for the root.
     * The root's own layout_ attributes in the XML are therefore not applied, and the caller must
     * add the returned root somewhere before it is shown.
     */
    @androidx.annotation.NonNull
    public static MultiLiveLandBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the parent, when given, only supplies
     * LayoutParams for the root. The root is then added with addView when attachToParent is true.
     * Passing attachToParent true with a null parent fails with NullPointerException at addView.
     */
    @androidx.annotation.NonNull
    public static MultiLiveLandBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent. bind
        // needs that, because it casts the returned view to RelativeLayout and searches it for
        // every child id.
        View root = inflater.inflate(R.layout.activity_multi_live_land, parent, false);
        if (attachToParent) {
            // addView puts the root at the end of the parent's child list, using the LayoutParams
            // that inflate built from the parent. The root is therefore drawn above any children
            // the parent already had.
            parent.addView(root);
        }
        // Binding runs after attaching. If a required id is missing, the exception is thrown while
        // the root is already inside the parent, and no binding is returned to remove it.
        return bind(root);
    }

    /**
     * Takes any inflated view tree and resolves all children by id, searching the root and its
     * descendants with findViewById. Each lookup is generic, so if a view with the right id has a
     * different class, the assignment throws ClassCastException rather than the missing-view
     * error. If an id appears more than once in the tree, only one match is bound. The root must
     * be a RelativeLayout, and that cast is checked only after the first four lookups succeed.
     */
    @androidx.annotation.NonNull
    public static MultiLiveLandBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the constructor call and
        // landing on the throw below. Because id is set before each findViewById, it always holds
        // the id of the lookup that failed.
        missingId: {
            // Worked case: backImage and chatBg are found but chatGoldContainView is not. id then
            // ends as R.id.chatGoldContainView, the message names that resource, and no later id
            // is searched.
            id = R.id.backImage;
            ImageView backImage = rootView.findViewById(R.id.backImage);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.chatBg;
            SimpleDraweeView chatBg = rootView.findViewById(R.id.chatBg);
            if (chatBg == null) {
                break missingId;
            }

            id = R.id.chatGoldContainView;
            ChatGoldContainView chatGoldContainView = rootView.findViewById(R.id.chatGoldContainView);
            if (chatGoldContainView == null) {
                break missingId;
            }

            id = R.id.connection_micro_view;
            ConnectionMicroPhoneView connectionMicroView = rootView.findViewById(R.id.connection_micro_view);
            if (connectionMicroView == null) {
                break missingId;
            }

            // This cast runs only after backImage, chatBg, chatGoldContainView and
            // connection_micro_view are found. A tree missing one of those four reports the
            // missing view, while a complete tree whose root is not a RelativeLayout throws
            // ClassCastException here instead.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // The lookups that follow run in the same order as the constructor's parameters.
            // Adding a new required view means adding its lookup in this block and its argument in
            // the matching position below.
            id = R.id.fl_main_video_view;
            FrameLayout flMainVideoView = rootView.findViewById(R.id.fl_main_video_view);
            if (flMainVideoView == null) {
                break missingId;
            }

            id = R.id.fl_small_video_view;
            FrameLayout flSmallVideoView = rootView.findViewById(R.id.fl_small_video_view);
            if (flSmallVideoView == null) {
                break missingId;
            }

            id = R.id.fl_test_paper;
            WebTestView flTestPaper = rootView.findViewById(R.id.fl_test_paper);
            if (flTestPaper == null) {
                break missingId;
            }

            id = R.id.gameLinkMicLayout;
            TencentGameLayout gameLinkMicLayout = rootView.findViewById(R.id.gameLinkMicLayout);
            if (gameLinkMicLayout == null) {
                break missingId;
            }

            id = R.id.gesture;
            GestureView gesture = rootView.findViewById(R.id.gesture);
            if (gesture == null) {
                break missingId;
            }

            id = R.id.goldRankContainView;
            ChatGoldContainView goldRankContainView = rootView.findViewById(R.id.goldRankContainView);
            if (goldRankContainView == null) {
                break missingId;
            }

            id = R.id.goldRedPackageView;
            GoldRedPackageView goldRedPackageView = rootView.findViewById(R.id.goldRedPackageView);
            if (goldRedPackageView == null) {
                break missingId;
            }

            id = R.id.gridLinkMicLayout;
            TencentGridLayout gridLinkMicLayout = rootView.findViewById(R.id.gridLinkMicLayout);
            if (gridLinkMicLayout == null) {
                break missingId;
            }

            id = R.id.imgMainVideoState;
            SimpleDraweeView imgMainVideoState = rootView.findViewById(R.id.imgMainVideoState);
            if (imgMainVideoState == null) {
                break missingId;
            }

            id = R.id.imgSmallVideoState;
            SimpleDraweeView imgSmallVideoState = rootView.findViewById(R.id.imgSmallVideoState);
            if (imgSmallVideoState == null) {
                break missingId;
            }

            id = R.id.iv_cover_tab_show;
            ImageView ivCoverTabShow = rootView.findViewById(R.id.iv_cover_tab_show);
            if (ivCoverTabShow == null) {
                break missingId;
            }

            id = R.id.iv_preview_chat_image;
            SimpleDraweeView ivPreviewChatImage = rootView.findViewById(R.id.iv_preview_chat_image);
            if (ivPreviewChatImage == null) {
                break missingId;
            }

            id = R.id.lorrorex_water_mark_view;
            LorroRexWaterMarkView lorrorexWaterMarkView = rootView.findViewById(R.id.lorrorex_water_mark_view);
            if (lorrorexWaterMarkView == null) {
                break missingId;
            }

            id = R.id.listLinkMicLayout;
            TencentListLayout listLinkMicLayout = rootView.findViewById(R.id.listLinkMicLayout);
            if (listLinkMicLayout == null) {
                break missingId;
            }

            // AnswerCountView is bound under the id ll_count_view. The field type, not the id's
            // prefix, decides what methods callers get.
            id = R.id.ll_count_view;
            AnswerCountView llCountView = rootView.findViewById(R.id.ll_count_view);
            if (llCountView == null) {
                break missingId;
            }

            id = R.id.llLeft;
            RelativeLayout llLeft = rootView.findViewById(R.id.llLeft);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.llMainVideoState;
            LinearLayout llMainVideoState = rootView.findViewById(R.id.llMainVideoState);
            if (llMainVideoState == null) {
                break missingId;
            }

            id = R.id.llPrise;
            LinearLayout llPrise = rootView.findViewById(R.id.llPrise);
            if (llPrise == null) {
                break missingId;
            }

            id = R.id.llRight;
            RelativeLayout llRight = rootView.findViewById(R.id.llRight);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.llRightCover;
            LinearLayout llRightCover = rootView.findViewById(R.id.llRightCover);
            if (llRightCover == null) {
                break missingId;
            }

            // llRoot is required like every other child. A layout variant without this id cannot
            // be bound at all, even if the calling code never uses llRoot.
            id = R.id.llRoot;
            LinearLayout16_9 llRoot = rootView.findViewById(R.id.llRoot);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.llSmallVideoState;
            LinearLayout llSmallVideoState = rootView.findViewById(R.id.llSmallVideoState);
            if (llSmallVideoState == null) {
                break missingId;
            }

            id = R.id.questionView;
            QuestionView questionView = rootView.findViewById(R.id.questionView);
            if (questionView == null) {
                break missingId;
            }

            id = R.id.randomRedPacketView;
            RandomRedPacketView randomRedPacketView = rootView.findViewById(R.id.randomRedPacketView);
            if (randomRedPacketView == null) {
                break missingId;
            }

            id = R.id.redPacketRainContainView;
            RedPacketRainContainView redPacketRainContainView = rootView.findViewById(R.id.redPacketRainContainView);
            if (redPacketRainContainView == null) {
                break missingId;
            }

            id = R.id.rel_chat_container;
            RelativeLayout relChatContainer = rootView.findViewById(R.id.rel_chat_container);
            if (relChatContainer == null) {
                break missingId;
            }

            id = R.id.relSmallScreenRoot;
            RelativeLayout relSmallScreenRoot = rootView.findViewById(R.id.relSmallScreenRoot);
            if (relSmallScreenRoot == null) {
                break missingId;
            }

            id = R.id.screenLoading;
            FullScreenLoadingProgress screenLoading = rootView.findViewById(R.id.screenLoading);
            if (screenLoading == null) {
                break missingId;
            }

            id = R.id.screen_shot_view;
            ScreenShotView screenShotView = rootView.findViewById(R.id.screen_shot_view);
            if (screenShotView == null) {
                break missingId;
            }

            id = R.id.selectSkinView;
            SelectSkinView selectSkinView = rootView.findViewById(R.id.selectSkinView);
            if (selectSkinView == null) {
                break missingId;
            }

            id = R.id.signGoldCoinView;
            GoldCoinView signGoldCoinView = rootView.findViewById(R.id.signGoldCoinView);
            if (signGoldCoinView == null) {
                break missingId;
            }

            id = R.id.smallGoldCoinView;
            GoldCoinView smallGoldCoinView = rootView.findViewById(R.id.smallGoldCoinView);
            if (smallGoldCoinView == null) {
                break missingId;
            }

            // This is the first of the two TXCloudVideoView lookups. Each has its own id, so a
            // layout that defines only one of small_video_view and video_view fails at whichever
            // is absent.
            id = R.id.small_video_view;
            TXCloudVideoView smallVideoView = rootView.findViewById(R.id.small_video_view);
            if (smallVideoView == null) {
                break missingId;
            }

            id = R.id.studentRankView;
            StudentRankView studentRankView = rootView.findViewById(R.id.studentRankView);
            if (studentRankView == null) {
                break missingId;
            }

            id = R.id.tvMainVideoState;
            TextView tvMainVideoState = rootView.findViewById(R.id.tvMainVideoState);
            if (tvMainVideoState == null) {
                break missingId;
            }

            // A missing vEyesCare is reported just like the custom views, because the null check
            // does not depend on the declared type.
            id = R.id.vEyesCare;
            View vEyesCare = rootView.findViewById(R.id.vEyesCare);
            if (vEyesCare == null) {
                break missingId;
            }

            // vLoading must be a RelativeLayout16_9 or a subclass of it. A plain RelativeLayout
            // with this id passes the null check's predecessor, the lookup, but fails with
            // ClassCastException on assignment.
            id = R.id.vLoading;
            RelativeLayout16_9 vLoading = rootView.findViewById(R.id.vLoading);
            if (vLoading == null) {
                break missingId;
            }

            id = R.id.video_cover_view;
            VideoCoverView videoCoverView = rootView.findViewById(R.id.video_cover_view);
            if (videoCoverView == null) {
                break missingId;
            }

            id = R.id.video_view;
            TXCloudVideoView videoView = rootView.findViewById(R.id.video_view);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.view_input_view;
            LiveRoomInputView viewInputView = rootView.findViewById(R.id.view_input_view);
            if (viewInputView == null) {
                break missingId;
            }

            id = R.id.view_question_feedback;
            QuestionFeedbackView viewQuestionFeedback = rootView.findViewById(R.id.view_question_feedback);
            if (viewQuestionFeedback == null) {
                break missingId;
            }

            // This is the last required lookup. Reaching the return below means all 46 ids were
            // found, together with the root cast.
            id = R.id.web_view;
            HanWuShiWeb webView = rootView.findViewById(R.id.web_view);
            if (webView == null) {
                break missingId;
            }

            // The root is cast a second time here. It is the same object that rootLayout already
            // holds, so the first two arguments refer to one view.
            return new MultiLiveLandBinding((RelativeLayout) rootView, backImage, chatBg, chatGoldContainView,
                    connectionMicroView, rootLayout, flMainVideoView, flSmallVideoView, flTestPaper, gameLinkMicLayout,
                    gesture, goldRankContainView, goldRedPackageView, gridLinkMicLayout, imgMainVideoState,
                    imgSmallVideoState, ivCoverTabShow, ivPreviewChatImage, lorrorexWaterMarkView, listLinkMicLayout,
                    llCountView, llLeft, llMainVideoState, llPrise, llRight, llRightCover, llRoot, llSmallVideoState,
                    questionView, randomRedPacketView, redPacketRainContainView, relChatContainer, relSmallScreenRoot,
                    screenLoading, screenShotView, selectSkinView, signGoldCoinView, smallGoldCoinView, smallVideoView,
                    studentRankView, tvMainVideoState, vEyesCare, vLoading, videoCoverView, videoView, viewInputView,
                    viewQuestionFeedback, webView);
        }
        // Reached only through a break, so id always holds a real R.id value from this class.
        // getResourceName gives the package:type/entry form, for example <package>:id/web_view
        // when the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers of bind and inflate get no
        // compile-time prompt to handle it. The message names only the first missing view, and any
        // other missing views stay unreported until that one is added.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
