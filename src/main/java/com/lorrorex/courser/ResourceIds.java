package com.lorrorex.courser;

/**
 * Resource ids reached outside R; taken from R so they follow the generated resource table.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    /** Styleable arrays of the custom views, read by index. */
    public static final class Styleable {

        private Styleable() {
        }

        public static final int[] AudioProgressView = R.styleable.AudioProgressView;
        public static final int[] BeanMissionItemView = R.styleable.BeanMissionItemView;
        public static final int[] BeanMissionStepView = R.styleable.BeanMissionStepView;
        public static final int[] HomeTitleSlidingView = R.styleable.HomeTitleSlidingView;
        public static final int[] KernelCourseView = R.styleable.KernelCourseView;
        public static final int[] LeftRightView = R.styleable.LeftRightView;
        public static final int[] MaxHeightScrollView = R.styleable.MaxHeightScrollView;
        public static final int[] PageTitleBar = R.styleable.PageTitleBar;
        public static final int[] PxBlurringView = R.styleable.PxBlurringView;
        public static final int[] RatingLabelView = R.styleable.RatingLabelView;
        public static final int[] TeacherInfoView = R.styleable.TeacherInfoView;
        public static final int[] TitleView = R.styleable.TitleView;
        public static final int[] mine_page_item_style = R.styleable.mine_page_item_style;
        public static final int[] mine_page_line_item_style = R.styleable.mine_page_line_item_style;
    }
}
