/*
 * Gives typed access to the views of the activity_interactive_full_screen_live layout, whose
 * widgets come from the courser live and threescreen packages and the lx_gold module. inflate
 * inflates the layout and passes the root to bind, and bind can also be called on an existing
 * tree. bind resolves three children, casts the root to RelativeLayout, then resolves 24 more ids,
 * throwing NullPointerException with the resource name of the first id that is missing. The root
 * is stored twice, as the private rootView returned by getRoot() and as the public rootLayout
 * field, and both hold the same object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.live.widget.QuestionFeedbackView;
import com.lorrorex.courser.live.widget.VideoStatusView;
import com.lorrorex.courser.threescreen.view.QuestionView;
import com.lorrorex.courser.threescreen.widget.ConnectionMicroPhoneView;
import com.lorrorex.courser.threescreen.widget.GestureView;
import com.lorrorex.courser.threescreen.widget.LorroRexDanmakuView;
import com.lorrorex.courser.threescreen.widget.LorroRexWaterMarkView;
import com.lorrorex.courser.threescreen.widget.LincMicLinearLayout;
import com.lorrorex.courser.threescreen.widget.LiveRoomInputView;
import com.lorrorex.courser.threescreen.widget.MultiLiveContainer;
import com.lorrorex.courser.threescreen.widget.RelativeLayout16_9;
import com.lorrorex.courser.threescreen.widget.ScreenShotView;
import com.lorrorex.courser.threescreen.widget.VideoCoverView;
import com.lorrorex.lx_gold.view.GoldCoinView;
import com.lorrorex.lx_gold.view.GoldRedPackageView;
import com.lorrorex.lx_gold.view.RandomRedPacketView;
import com.lorrorex.lx_gold.view.RedPacketRainContainView;

/**
 * View Binding for activity_interactive_full_screen_live.xml — 根布局为 RelativeLayout。
 */
public final class InteractiveFullScreenLiveBinding implements ViewBinding {
    /**
     * Receives the same object as rootLayout and is reachable only through getRoot().
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from R.id.collect; the field is typed TextView, so the layout must declare a TextView
     * or subclass under that id for bind's implicit cast to pass.
     */
    @NonNull
    public final TextView collectText;
    @NonNull
    public final RelativeLayout collectCameraLayout;
    @NonNull
    public final ConnectionMicroPhoneView connectionMicroView;
    /**
     * Not looked up by id: bind assigns the root view itself here, so rootLayout and getRoot()
     * always return the same instance.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView expandText;
    @NonNull
    public final RelativeLayout expandCameraLayout;
    @NonNull
    public final GestureView gestureView;
    @NonNull
    public final GoldRedPackageView goldRedPackageView;
    @NonNull
    public final LorroRexWaterMarkView waterMarkView;
    @NonNull
    public final LinearLayout cameraContainer;
    /**
     * Bound from llLeft and typed as the project's RelativeLayout16_9. Despite the id's ll prefix,
     * the field type is what bind's cast enforces, so a LinearLayout under this id would fail.
     */
    @NonNull
    public final RelativeLayout16_9 leftLayout;
    @NonNull
    public final VideoStatusView mainVideoStateView;
    @NonNull
    public final LinearLayout nameContainer;
    @NonNull
    public final LinearLayout priseLayout;
    /**
     * studentCameraGroup and studentNameGroup share the type LincMicLinearLayout, so the compiler
     * cannot catch them being swapped. bind passes llStudentCameraViewGroup first and
     * llStudentNameViewGroup second.
     */
    @NonNull
    public final LincMicLinearLayout studentCameraGroup;
    @NonNull
    public final LincMicLinearLayout studentNameGroup;
    @NonNull
    public final QuestionView questionView;
    @NonNull
    public final RandomRedPacketView randomRedPacketView;
    @NonNull
    public final RedPacketRainContainView redPacketRainView;
    /**
     * mainScreenContent and mainScreenVideoContent are both MultiLiveContainer, bound from
     * rlMainScreenContent and rlMainScreenVideoContent respectively. Their order in the
     * constructor call must stay exactly as bind gives it, since a swap would compile.
     */
    @NonNull
    public final MultiLiveContainer mainScreenContent;
    @NonNull
    public final MultiLiveContainer mainScreenVideoContent;
    @NonNull
    public final ScreenShotView screenShotView;
    @NonNull
    public final GoldCoinView signGoldCoinView;
    /**
     * Typed as plain View and bound from vEyesCare, so any View class under that id passes; only
     * its absence makes bind throw.
     */
    @NonNull
    public final View eyesCareView;
    @NonNull
    public final VideoCoverView videoCoverView;
    /**
     * Bound from video_player_live_danmaku; the field name and the id differ, so a search for
     * either name alone will not find the other.
     */
    @NonNull
    public final LorroRexDanmakuView danmakuView;
    @NonNull
    public final LiveRoomInputView inputView;
    @NonNull
    public final QuestionFeedbackView questionFeedbackView;

    /**
     * Private, so only bind creates instances, after checking every looked-up argument for null.
     * There are four RelativeLayout, three LinearLayout, two TextView, two LincMicLinearLayout and
     * two MultiLiveContainer parameters, so a misordered argument still compiles; the call in bind
     * must match this list exactly.
     */
    private InteractiveFullScreenLiveBinding(@NonNull RelativeLayout rootView,
                                              @NonNull TextView collectText,
                                              @NonNull RelativeLayout collectCameraLayout,
                                              @NonNull ConnectionMicroPhoneView connectionMicroView,
                                              @NonNull RelativeLayout rootLayout,
                                              @NonNull TextView expandText,
                                              @NonNull RelativeLayout expandCameraLayout,
                                              @NonNull GestureView gestureView,
                                              @NonNull GoldRedPackageView goldRedPackageView,
                                              @NonNull LorroRexWaterMarkView waterMarkView,
                                              @NonNull LinearLayout cameraContainer,
                                              @NonNull RelativeLayout16_9 leftLayout,
                                              @NonNull VideoStatusView mainVideoStateView,
                                              @NonNull LinearLayout nameContainer,
                                              @NonNull LinearLayout priseLayout,
                                              @NonNull LincMicLinearLayout studentCameraGroup,
                                              @NonNull LincMicLinearLayout studentNameGroup,
                                              @NonNull QuestionView questionView,
                                              @NonNull RandomRedPacketView randomRedPacketView,
                                              @NonNull RedPacketRainContainView redPacketRainView,
                                              @NonNull MultiLiveContainer mainScreenContent,
                                              @NonNull MultiLiveContainer mainScreenVideoContent,
                                              @NonNull ScreenShotView screenShotView,
                                              @NonNull GoldCoinView signGoldCoinView,
                                              @NonNull View eyesCareView,
                                              @NonNull VideoCoverView videoCoverView,
                                              @NonNull LorroRexDanmakuView danmakuView,
                                              @NonNull LiveRoomInputView inputView,
                                              @NonNull QuestionFeedbackView questionFeedbackView) {
        // rootView and rootLayout are assigned the same object here because bind passes rootLayout
        // for both parameters.
        this.rootView = rootView;
        this.collectText = collectText;
        this.collectCameraLayout = collectCameraLayout;
        this.connectionMicroView = connectionMicroView;
        this.rootLayout = rootLayout;
        this.expandText = expandText;
        this.expandCameraLayout = expandCameraLayout;
        this.gestureView = gestureView;
        this.goldRedPackageView = goldRedPackageView;
        this.waterMarkView = waterMarkView;
        this.cameraContainer = cameraContainer;
        this.leftLayout = leftLayout;
        this.mainVideoStateView = mainVideoStateView;
        this.nameContainer = nameContainer;
        this.priseLayout = priseLayout;
        this.studentCameraGroup = studentCameraGroup;
        this.studentNameGroup = studentNameGroup;
        this.questionView = questionView;
        this.randomRedPacketView = randomRedPacketView;
        this.redPacketRainView = redPacketRainView;
        this.mainScreenContent = mainScreenContent;
        this.mainScreenVideoContent = mainScreenVideoContent;
        this.screenShotView = screenShotView;
        this.signGoldCoinView = signGoldCoinView;
        this.eyesCareView = eyesCareView;
        this.videoCoverView = videoCoverView;
        this.danmakuView = danmakuView;
        this.inputView = inputView;
        this.questionFeedbackView = questionFeedbackView;
    }

    /**
     * Returns the narrowed RelativeLayout type required by nothing in ViewBinding but convenient
     * for callers, and identical to the public rootLayout field.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_* attributes are not
     * resolved against a parent and the caller must add the returned root to a hierarchy.
     */
    @NonNull
    public static InteractiveFullScreenLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: attachToParent true requires a non-null parent, because parent.addView is
     * called on it directly.
     */
    @NonNull
    public static InteractiveFullScreenLiveBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // attachToRoot is fixed to false so the inflater returns the layout root itself, with
        // layout params built from parent if one is given. Adding it explicitly afterwards keeps
        // bind's root cast valid, since inflate(..., true) would return the parent instead.
        View root = inflater.inflate(R.layout.activity_interactive_full_screen_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if the layout lacks R.id.gesture, the lookups of collect, collectCamera and
     * connection_micro_view succeed, the root cast passes, expand and expandCamera succeed, and
     * the gesture lookup returns null. The exception then names the package-qualified id ending in
     * id/gesture, and the remaining 21 ids are never checked.
     */
    @NonNull
    public static InteractiveFullScreenLiveBinding bind(@NonNull View view) {
        // findViewById searches the view and all its descendants and returns the first match. A
        // duplicated id therefore binds only its first occurrence, and the single id variable lets
        // each message resolve the id that failed.
        int id;
        id = R.id.collect;
        TextView collectText = view.findViewById(id);
        if (collectText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.collectCamera;
        RelativeLayout collectCameraLayout = view.findViewById(id);
        if (collectCameraLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.connection_micro_view;
        ConnectionMicroPhoneView connectionMicroView = view.findViewById(id);
        if (connectionMicroView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // 根布局自身也作为一个字段绑定
        RelativeLayout rootLayout = (RelativeLayout) view;

        // The root cast just above runs between the third and fourth lookups. A root that is not a
        // RelativeLayout therefore fails with ClassCastException once the first three ids are
        // found, even if later ids are also missing.
        id = R.id.expand;
        TextView expandText = view.findViewById(id);
        if (expandText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.expandCamera;
        RelativeLayout expandCameraLayout = view.findViewById(id);
        if (expandCameraLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.gesture;
        GestureView gestureView = view.findViewById(id);
        if (gestureView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.goldRedPackageView;
        GoldRedPackageView goldRedPackageView = view.findViewById(id);
        if (goldRedPackageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.lorrorex_water_mark_view;
        LorroRexWaterMarkView waterMarkView = view.findViewById(id);
        if (waterMarkView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ll_cameraContainer;
        LinearLayout cameraContainer = view.findViewById(id);
        if (cameraContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.llLeft;
        RelativeLayout16_9 leftLayout = view.findViewById(id);
        if (leftLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.llMainVideoState;
        VideoStatusView mainVideoStateView = view.findViewById(id);
        if (mainVideoStateView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ll_nameContainer;
        LinearLayout nameContainer = view.findViewById(id);
        if (nameContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.llPrise;
        LinearLayout priseLayout = view.findViewById(id);
        if (priseLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.llStudentCameraViewGroup;
        LincMicLinearLayout studentCameraGroup = view.findViewById(id);
        if (studentCameraGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.llStudentNameViewGroup;
        LincMicLinearLayout studentNameGroup = view.findViewById(id);
        if (studentNameGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.questionView;
        QuestionView questionView = view.findViewById(id);
        if (questionView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.randomRedPacketView;
        RandomRedPacketView randomRedPacketView = view.findViewById(id);
        if (randomRedPacketView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.redPacketRainContainView;
        RedPacketRainContainView redPacketRainView = view.findViewById(id);
        if (redPacketRainView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.rlMainScreenContent;
        MultiLiveContainer mainScreenContent = view.findViewById(id);
        if (mainScreenContent == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.rlMainScreenVideoContent;
        MultiLiveContainer mainScreenVideoContent = view.findViewById(id);
        if (mainScreenVideoContent == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.screen_shot_view;
        ScreenShotView screenShotView = view.findViewById(id);
        if (screenShotView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.signGoldCoinView;
        GoldCoinView signGoldCoinView = view.findViewById(id);
        if (signGoldCoinView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The result is assigned to plain View without narrowing, so this lookup can fail only by
        // returning null.
        id = R.id.vEyesCare;
        View eyesCareView = view.findViewById(id);
        if (eyesCareView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.video_cover_view;
        VideoCoverView videoCoverView = view.findViewById(id);
        if (videoCoverView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.video_player_live_danmaku;
        LorroRexDanmakuView danmakuView = view.findViewById(id);
        if (danmakuView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.view_input_view;
        LiveRoomInputView inputView = view.findViewById(id);
        if (inputView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.view_question_feedback;
        QuestionFeedbackView questionFeedbackView = view.findViewById(id);
        if (questionFeedbackView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // rootLayout fills both the rootView and rootLayout parameters. The remaining arguments
        // must follow the constructor's parameter order exactly, since several adjacent parameters
        // share a type.
        return new InteractiveFullScreenLiveBinding(rootLayout, collectText, collectCameraLayout,
                connectionMicroView, rootLayout, expandText, expandCameraLayout, gestureView,
                goldRedPackageView, waterMarkView, cameraContainer, leftLayout, mainVideoStateView,
                nameContainer, priseLayout, studentCameraGroup, studentNameGroup, questionView,
                randomRedPacketView, redPacketRainView, mainScreenContent, mainScreenVideoContent,
                screenShotView, signGoldCoinView, eyesCareView, videoCoverView, danmakuView,
                inputView, questionFeedbackView);
    }
}
