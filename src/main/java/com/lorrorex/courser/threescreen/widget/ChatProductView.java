/*
 * Renders a product card for a chat room: a title with an optional one-character badge, a row of
 * tag chips, validity text, a class count, teacher avatars and a price pair. The constructor
 * inflates the layout into this frame, and ButterKnife then fills the @BindView fields, so every
 * public setter relies on initView having run. Each setter updates only its own views.
 * setProductTag and setTeacher first empty their container, so a repeated call replaces the old
 * content rather than appending to it. Prices are long values formatted through
 * StringUtils.convertFen2YuanString, and a price at or below zero hides its text view.
 */
package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;

import image.loader.core.ImageLoader;

import java.util.List;

public class ChatProductView extends FrameLayout {

    @BindView(R.id.iv_product_rush)
    ImageView mRushIv;

    @BindView(R.id.tv_product_title)
    TextView mProductTitleTv;

    @BindView(R.id.view_product_tag)
    FlexboxLayout mTagContainer;

    @BindView(R.id.tv_product_valid_date)
    TextView mValidDateTv;

    @BindView(R.id.tv_product_class_count)
    TextView mClassCountTv;

    @BindView(R.id.ll_product_teacher)
    LinearLayout mTeacherContainer;

    @BindView(R.id.tv_product_real_price)
    TextView mRealPriceTv;

    @BindView(R.id.tv_product_origin_price)
    TextView mOriginPriceTv;

    /**
     * Cached in initView and used for every dimension and color lookup in the setters.
     */
    private Resources resources;

    public ChatProductView(Context context) {
        this(context, null);
    }

    public ChatProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout and returns this view, which
        // ButterKnife then searches by id to assign the bound fields.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.view_chat_room_product, this));
        // setFlags replaces the paint's flags with just these two, so the original price is drawn
        // struck through with anti-aliased text.
        mOriginPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        resources = getContext().getResources();
    }

    private void setOriginPrice(long price) {
        if (price > 0) {
            mOriginPriceTv.setText(String.format("¥%s", StringUtils.convertFen2YuanString(price)));
            mOriginPriceTv.setVisibility(VISIBLE);
        } else {
            mOriginPriceTv.setVisibility(GONE);
        }
    }

    private void setRealPrice(long price) {
        if (price > 0) {
            String priceStr = new StringBuilder("¥").append(StringUtils.convertFen2YuanString(price)).toString();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(priceStr);
            // The span covers index 0 to 1, which is only the leading ¥ sign, so the sign is drawn
            // at the fixed pixel size of R.dimen.x20 while the digits keep the TextView's own
            // size.
            AbsoluteSizeSpan yuanSizeSpan = new AbsoluteSizeSpan((int) resources.getDimension(R.dimen.x20));
            spannableString.setSpan(yuanSizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mRealPriceTv.setText(spannableString);
            mRealPriceTv.setVisibility(VISIBLE);
        } else {
            mRealPriceTv.setVisibility(GONE);
        }
    }

    public void setRushVisible(boolean isVisible) {
        if (isVisible) {
            mRushIv.setVisibility(VISIBLE);
        } else {
            mRushIv.setVisibility(GONE);
        }
    }

    /**
     * A count of 3 shows "3次课"; zero or a negative count hides the view instead of showing 0.
     */
    public void setClassCount(long classCount) {
        if (classCount > 0) {
            mClassCountTv.setText(String.format("%s次课", classCount));
            mClassCountTv.setVisibility(VISIBLE);
        } else {
            mClassCountTv.setVisibility(GONE);
        }
    }

    /**
     * Chooses which price views show. isReceived hides both and stops there. A realPrice of zero
     * or less shows the literal 免费 text and no original price. Equal prices show only the real
     * price. Otherwise both go through their setters: realPrice 500 with oriPrice 800 shows both,
     * while oriPrice 0 still hides the struck-through price inside setOriginPrice.
     */
    public void setPrice(long realPrice, long oriPrice, boolean isReceived) {
        if (isReceived) {
            mRealPriceTv.setVisibility(View.GONE);
            mOriginPriceTv.setVisibility(View.GONE);
            return;
        }

        if (realPrice <= 0) {
            mRealPriceTv.setText("免费");
            mRealPriceTv.setVisibility(VISIBLE);
            mOriginPriceTv.setVisibility(GONE);
        } else if (realPrice == oriPrice) {
            setRealPrice(realPrice);
            mOriginPriceTv.setVisibility(GONE);
        } else {
            setRealPrice(realPrice);
            setOriginPrice(oriPrice);
        }
    }

    /**
     * Rebuilds the tag row. It clears the old chips and then adds one padded TextView per
     * non-empty string, so ["a", "", null, "b"] yields two chips, and a null or empty list leaves
     * the row empty.
     */
    public void setProductTag(List<String> data) {
        if (mTagContainer.getChildCount() > 0) {
            mTagContainer.removeAllViews();
        }

        if (data == null || data.size() <= 0) {
            return;
        }

        for (String tag : data) {
            if (!TextUtils.isEmpty(tag)) {
                TextView classTag = new TextView(getContext());
                int hPadding = (int) resources.getDimension(R.dimen.x10);
                int vPadding = (int) resources.getDimension(R.dimen.x5);
                classTag.setPadding(hPadding, vPadding, hPadding, vPadding);
                classTag.setBackgroundResource(R.drawable.bg_chat_room_product_class_tag_shape);
                classTag.setTextColor(resources.getColor(R.color.cl_0082fe));
                // COMPLEX_UNIT_PX is used because getDimension already returns pixels; the default
                // unit would treat the value as sp and scale it again.
                classTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.x20));
                classTag.setText(tag);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only a right margin is set, which spaces the chips apart while FlexboxLayout
                // places them in the row.
                layoutParams.rightMargin = (int) resources.getDimension(R.dimen.x12);
                classTag.setLayoutParams(layoutParams);
                mTagContainer.addView(classTag);
            }
        }
    }

    /**
     * With exactly one teacher, shows the avatar with a small x10 gap followed by the name. With
     * two or more, shows only avatars spaced by the larger x20 margin. Null entries are skipped,
     * so a one-element list holding null leaves the row empty.
     */
    public void setTeacher(List<TeacherInfo> data) {
        if (mTeacherContainer.getChildCount() > 0) {
            mTeacherContainer.removeAllViews();
        }

        if (data == null || data.size() <= 0) {
            return;
        }

        if (data.size() == 1) {
            TeacherInfo teacherInfo = data.get(0);
            if (teacherInfo != null) {
                addTeacherAvatar(teacherInfo.avatarUrl, (int) resources.getDimension(R.dimen.x10));
                TextView teacherNameTv = new TextView(getContext());
                teacherNameTv.setId(View.generateViewId());
                teacherNameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.x20));
                teacherNameTv.setTextColor(resources.getColor(R.color.cl_999999));
                mTeacherContainer.addView(teacherNameTv);
                // The name field of TeacherInfo is private but readable here because TeacherInfo
                // is nested in this class.
                teacherNameTv.setText(teacherInfo.name);
            }
        } else {
            for (TeacherInfo teacherInfo : data) {
                if (teacherInfo != null) {
                    addTeacherAvatar(teacherInfo.avatarUrl, (int) resources.getDimension(R.dimen.x20));
                }
            }
        }
    }

    /**
     * Builds the title text. A non-empty label is cut to its first character and joined to the
     * title by two spaces, so label "AB" with title "Math" gives "A  Math". With an empty or null
     * label, the title is used as it is.
     */
    public void setTitle(String label, String title) {
        String fullTitle;
        if (!TextUtils.isEmpty(label)) {
            fullTitle = String.format("%s" + "  " + "%s", label.length() > 1 ? label.substring(0, 1) : label, title);
        } else {
            fullTitle = title;
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(fullTitle);
        if (!TextUtils.isEmpty(label)) {
            RoundBackgroundSpan.SpanStyle spanStyle = new RoundBackgroundSpan.SpanStyle();
            spanStyle.backgroundColor = Color.parseColor("#696E80");
            spanStyle.cornerRadius = (int) resources.getDimension(R.dimen.x4);
            spanStyle.textColor = Color.WHITE;
            spanStyle.textSize = (int) resources.getDimension(R.dimen.x20);
            // The rounded background span covers only index 0, which is the single label character
            // kept above, drawn in white on a grey fill.
            spannableString.setSpan(RoundBackgroundSpan.create(spanStyle), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mProductTitleTv.setText(spannableString);
    }

    /**
     * Unlike the other setters, this one never hides its view; null or empty text leaves the view
     * visible but blank.
     */
    public void setValidDate(String validDate) {
        mValidDateTv.setText(validDate);
    }

    /**
     * Adds a square avatar, R.dimen.x54 on each side, with the given end margin and appends it to
     * the teacher row before starting the image load into it. The placeholder and the error image
     * are the same portrait drawable.
     */
    private void addTeacherAvatar(String avatarUrl, int rightMargin) {
        SimpleDraweeView teacherIv = new SimpleDraweeView(getContext());
        teacherIv.setId(View.generateViewId());
        int teacherIvWidth = (int) resources.getDimension(R.dimen.x54);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(teacherIvWidth, teacherIvWidth);
        layoutParams.setMarginEnd(rightMargin);
        teacherIv.setLayoutParams(layoutParams);
        mTeacherContainer.addView(teacherIv);
        ImageLoader.with(getContext())
                .load(avatarUrl)
                .shape(1)
                .placeholder(R.drawable.productdetails_portrait, false)
                .error(R.drawable.productdetails_portrait)
                .borderColor(resources.getColor(R.color.white))
                .into(teacherIv);
    }

    /**
     * Holds a teacher's avatar URL, name and role; create builds one without a role.
     */
    public static class TeacherInfo {
        private String avatarUrl;
        private String name;
        private String role;

        public TeacherInfo(String role, String name, String url) {
            this.role = role;
            this.name = name;
            this.avatarUrl = url;
        }

        public static TeacherInfo create(String name, String url) {
            return new TeacherInfo(null, name, url);
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getRole() {
            return role;
        }

        public String getName() {
            return name;
        }
    }
}
