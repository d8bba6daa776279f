/*
 * Gathers the base module's resource ids into nested holder classes, one per resource kind:
 * colours, dimensions, drawables, view ids, layouts, strings, styles and styleables. Each field is
 * a static copy of the matching R entry, so callers can write
 * AppResources.Layout.dialog_progress_view instead of reaching into R. Each nested class is
 * initialized on its first use, and its fields are read from R at that moment. No holder can be
 * created from outside, and none keeps any other state.
 */
package com.lorrorex.base;

/**
 * Resource ids of the base module, taken from R so they follow the generated resource table.
 */
public final class AppResources {

    /**
     * The private constructor keeps code outside this class from creating an instance, because the
     * outer class only groups the holders below.
     */
    private AppResources() {
    }

    /** Colours. */
    public static final class Color {

        /**
         * The Color holder is never created, and callers only read its static fields.
         */
        private Color() {
        }

        /**
         * Each field holds a colour resource id, not an ARGB value, so it must be resolved through
         * a Context or Resources before it can be used for drawing.
         */
        public static final int cl_0082fe = R.color.cl_0082fe;
        public static final int cl_29E7A713 = R.color.cl_29E7A713;
        public static final int cl_999999 = R.color.cl_999999;
        public static final int cl_a1a1a1 = R.color.cl_a1a1a1;
        public static final int cl_ff131313 = R.color.cl_ff131313;
        public static final int white = R.color.white;
    }

    /** Dimensions. */
    public static final class Dimen {

        /**
         * The Dimen holder is also static-only, so it has a private constructor.
         */
        private Dimen() {
        }

        /**
         * These are dimension ids from R.dimen; a call such as getDimensionPixelSize turns one
         * into pixels for the current device's resources.
         */
        public static final int errorTopMargin = R.dimen.errorTopMargin;
        public static final int x0 = R.dimen.x0;
        public static final int x1 = R.dimen.x1;
        public static final int x154 = R.dimen.x154;
        public static final int x20 = R.dimen.x20;
        public static final int x22 = R.dimen.x22;
        public static final int x32 = R.dimen.x32;
        public static final int x34 = R.dimen.x34;
        public static final int x58 = R.dimen.x58;
        public static final int x64 = R.dimen.x64;
        public static final int x8 = R.dimen.x8;
        public static final int x90 = R.dimen.x90;
        public static final int y8 = R.dimen.y8;
    }

    /** Drawables. */
    public static final class Drawable {

        /**
         * The Drawable holder has no instances, because it only carries ids.
         */
        private Drawable() {
        }

        /**
         * These are drawable ids, and the drawable itself is loaded through the resources only
         * when a view asks for it.
         */
        public static final int coffee_post_deleted = R.drawable.coffee_post_deleted;
        public static final int nonetwork_icon = R.drawable.nonetwork_icon;
        public static final int search_nocontent = R.drawable.search_nocontent;
        public static final int toast_done = R.drawable.toast_done;
        public static final int toast_error = R.drawable.toast_error;
        public static final int video_loading = R.drawable.video_loading;
        // Used by the title views.
        public static final int bg_lexuetitle_new_connection_subject = R.drawable.bg_lexuetitle_new_connection_subject;
        public static final int bg_lexuetitle_new_subject = R.drawable.bg_lexuetitle_new_subject;
        public static final int bg_lexuetitle_push_grey = R.drawable.bg_lexuetitle_push_grey;
        public static final int bg_lexuetitle_type_grey = R.drawable.bg_lexuetitle_type_grey;
        public static final int bg_red_radius_4 = R.drawable.bg_red_radius_4;
        public static final int lexuetitle_left = R.drawable.lexuetitle_left;
        public static final int shape_bg_fe5a3e_corner_5 = R.drawable.shape_bg_fe5a3e_corner_5;
        // Used by the pager adapter.
        public static final int icon_indicator_selector = R.drawable.icon_indicator_selector;
    }

    /** View ids. */
    public static final class Id {

        /**
         * The Id holder has a private constructor, like the other holders.
         */
        private Id() {
        }

        /**
         * These view ids are meant for findViewById, and a lookup on a view tree that does not
         * contain the id returns null instead of throwing.
         */
        public static final int classTypeLL = R.id.classTypeLL;
        public static final int custom_dialog_message = R.id.custom_dialog_message;
        public static final int custom_dialog_message_attached = R.id.custom_dialog_message_attached;
        public static final int custom_dialog_title = R.id.custom_dialog_title;
        public static final int customer_dialog_bottom = R.id.customer_dialog_bottom;
        public static final int customer_dialog_bottom_left = R.id.customer_dialog_bottom_left;
        public static final int customer_dialog_bottom_line = R.id.customer_dialog_bottom_line;
        public static final int customer_dialog_bottom_right = R.id.customer_dialog_bottom_right;
        public static final int customer_dialog_center_line = R.id.customer_dialog_center_line;
        public static final int dialog_custom_show_password_view = R.id.dialog_custom_show_password_view;
        public static final int dialog_progress_textview = R.id.dialog_progress_textview;
        public static final int errorview_button = R.id.errorview_button;
        public static final int errorview_content_container = R.id.errorview_content_container;
        public static final int errorview_custom_center_container = R.id.errorview_custom_center_container;
        public static final int errorview_custom_center_nonetwork = R.id.errorview_custom_center_nonetwork;
        public static final int errorview_custom_center_nonetwork_button = R.id.errorview_custom_center_nonetwork_button;
        public static final int errorview_custom_center_text = R.id.errorview_custom_center_text;
        public static final int errorview_error_container = R.id.errorview_error_container;
        public static final int errorview_image = R.id.errorview_image;
        public static final int errorview_loading_container = R.id.errorview_loading_container;
        public static final int errorview_text = R.id.errorview_text;
        public static final int errorview_text_part = R.id.errorview_text_part;
        public static final int imgCancel = R.id.imgCancel;
        public static final int llShow = R.id.llShow;
        public static final int slv_full_screen_loading = R.id.slv_full_screen_loading;
        public static final int titleTV = R.id.titleTV;
        public static final int titleTVBack = R.id.titleTVBack;
        public static final int toastTV = R.id.toastTV;
        public static final int toast_tip_image = R.id.toast_tip_image;
        public static final int toast_tip_text = R.id.toast_tip_text;
        public static final int tvContent = R.id.tvContent;
        public static final int tvGetLesson = R.id.tvGetLesson;
        public static final int view_custom_shared_container = R.id.view_custom_shared_container;
    }

    /** Layouts. */
    public static final class Layout {

        /**
         * The Layout holder can't be created; use its fields directly.
         */
        private Layout() {
        }

        /**
         * These are layout ids for an inflater or setContentView; each field names its R entry
         * directly, so renaming or deleting a layout resource makes the matching line here fail to
         * compile.
         */
        public static final int dialog_progress_view = R.layout.dialog_progress_view;
        public static final int dialog_show_password_view = R.layout.dialog_show_password_view;
        public static final int view_coustom_dialog_view = R.layout.view_coustom_dialog_view;
        public static final int view_custom_show_password_view = R.layout.view_custom_show_password_view;
        public static final int view_long_toast_tipview = R.layout.view_long_toast_tipview;
        public static final int view_lorrorex_title = R.layout.view_lorrorex_title;
        public static final int view_shared_error_defaulterrorview = R.layout.view_shared_error_defaulterrorview;
        public static final int view_shared_toast_tipview = R.layout.view_shared_toast_tipview;
        public static final int view_shared_toast_with_image_tipview = R.layout.view_shared_toast_with_image_tipview;
        public static final int view_toast_singleline = R.layout.view_toast_singleline;
    }

    /** Strings. */
    public static final class String {

        /**
         * Inside AppResources, this nested class hides java.lang.String, so any code added to this
         * file that needs text must write java.lang.String in full.
         */
        private String() {
        }

        /**
         * These are string resource ids; getString on a Context resolves one to its text for the
         * current locale.
         */
        public static final int base_no_internet_available = R.string.base_no_internet_available;
        public static final int cancel_text = R.string.cancel_text;
        public static final int loading_image_text = R.string.loading_image_text;
        public static final int main_tip_empty = R.string.main_tip_empty;
        public static final int permission_request_title = R.string.permission_request_title;
        public static final int permission_setting = R.string.permission_setting;
        public static final int task_deleted_data_tip = R.string.task_deleted_data_tip;
        public static final int view_shared_errorview_message_error = R.string.view_shared_errorview_message_error;
        public static final int view_shared_errorview_message_networknotavailable = R.string.view_shared_errorview_message_networknotavailable;
        public static final int view_shared_errorview_message_nodata = R.string.view_shared_errorview_message_nodata;
    }

    /** Dialog styles and themes. */
    public static final class Style {

        /**
         * The Style holder holds only ids and is never created.
         */
        private Style() {
        }

        /**
         * These are style ids from R.style, to be passed to anything that takes a theme or style
         * resource id.
         */
        public static final int Custome_Dialog_Style = R.style.Custome_Dialog_Style;
        public static final int DataSheet = R.style.DataSheet;
        public static final int Dialog = R.style.Dialog;
    }

    /** Styleable arrays and their attribute indices. */
    public static final class Styleable {

        /**
         * The Styleable holder is not instantiable; its fields are the array and index pairs
         * below.
         */
        private Styleable() {
        }

        /**
         * Each int[] field refers to the same array object as R's, not a copy, so writing into it
         * changes the attribute list for every user of R. Pass the array to obtainStyledAttributes
         * as the set of attributes to read.
         */
        public static final int[] LimitRowTagLayout = R.styleable.LimitRowTagLayout;
        /**
         * Each index points into the LimitRowTagLayout array and reads one attribute from the
         * TypedArray that array produced, for example getInt(LimitRowTagLayout_maxRowCount,
         * fallback).
         */
        public static final int LimitRowTagLayout_gravity = R.styleable.LimitRowTagLayout_gravity;
        public static final int LimitRowTagLayout_maxColumnCount = R.styleable.LimitRowTagLayout_maxColumnCount;
        public static final int LimitRowTagLayout_maxRowCount = R.styleable.LimitRowTagLayout_maxRowCount;
        public static final int LimitRowTagLayout_xSpace = R.styleable.LimitRowTagLayout_xSpace;
        public static final int LimitRowTagLayout_ySpace = R.styleable.LimitRowTagLayout_ySpace;
        /**
         * RippleView follows the same pattern: first its attribute array, then one index per
         * attribute.
         */
        public static final int[] RippleView = R.styleable.RippleView;
        public static final int RippleView_alpha_factor = R.styleable.RippleView_alpha_factor;
        public static final int RippleView_distance = R.styleable.RippleView_distance;
        public static final int RippleView_increase_radius = R.styleable.RippleView_increase_radius;
        public static final int RippleView_init_Radius = R.styleable.RippleView_init_Radius;
        public static final int RippleView_max_radius = R.styleable.RippleView_max_radius;
        /**
         * An index is only valid on the TypedArray obtained from this same SingleLineSubjectView
         * array; using it on another view's array reads the wrong attribute.
         */
        public static final int[] SingleLineSubjectView = R.styleable.SingleLineSubjectView;
        public static final int SingleLineSubjectView_rectColor = R.styleable.SingleLineSubjectView_rectColor;
        public static final int SingleLineSubjectView_roundConner = R.styleable.SingleLineSubjectView_roundConner;
        public static final int SingleLineSubjectView_subjectColor = R.styleable.SingleLineSubjectView_subjectColor;
        public static final int SingleLineSubjectView_subjectPadding = R.styleable.SingleLineSubjectView_subjectPadding;
        public static final int SingleLineSubjectView_subjectSpace = R.styleable.SingleLineSubjectView_subjectSpace;
        public static final int SingleLineSubjectView_subjectTextSize = R.styleable.SingleLineSubjectView_subjectTextSize;
        public static final int SingleLineSubjectView_titleColor = R.styleable.SingleLineSubjectView_titleColor;
        public static final int SingleLineSubjectView_titleMargin = R.styleable.SingleLineSubjectView_titleMargin;
        public static final int SingleLineSubjectView_titleTextSize = R.styleable.SingleLineSubjectView_titleTextSize;
    }
}
