/*
 * Shows a title and a series of images for purchase notes in a layout inflated into this
 * LinearLayout. The constructor inflates buy_class_notes_layout and binds its views with
 * ButterKnife. setData then shows or hides the title and rebuilds the image container, adding one
 * DynamicHeightDraweeView per entry that has a url, sized from the entry's dimensions through
 * setImageRatio. unbindViews nulls the bound fields, so setData cannot be used after it.
 */
package com.lorrorex.courser.product.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.BuyNotesInfo;
import com.lorrorex.courser.product.widget.headerview.DynamicHeightDraweeView;
import image.loader.core.ImageLoader;

import java.util.List;

/**
 * 购课须知
 *
 */
public class BuyClassNotesView extends LinearLayout {

    @BindView(R.id.tv_by_class_note_title)
    AutoSplitTextView tvByClassNoteTitle;
    @BindView(R.id.ll_by_class_note_imags)
    LinearLayout llByClassNoteImags;
    private Context context;
    private LinearLayout contentView;
    private Unbinder unbinder;
    @BindView(R.id.tv_byclass_title)
    TextView tvByclassTitle;

    public BuyClassNotesView(Context context) {
        this(context, null);
    }

    public BuyClassNotesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyClassNotesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
    /**
     * Images are appended to the end of the container, so they appear in list order; the cl_e8e8e8
     * color shows while loading, on failure and when the url is null.
     */
    private void addNoteImage(BuyNotesInfo.NoteImageListBean imageInfo){
        DynamicHeightDraweeView imageView = new DynamicHeightDraweeView(context);
        setImageRatio(imageView, imageInfo, 1.0f);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.with(getContext())
                .border(0, getResources().getColor(R.color.transparent))
                .load(imageInfo.url)
                .placeholder(R.color.cl_e8e8e8, true)
                .error(R.color.cl_e8e8e8)
                .fallback(R.color.cl_e8e8e8)
                .into(imageView);
        llByClassNoteImags.addView(imageView);
    }

    /**
     * inflate attaches the layout to this view, so binding this finds the child views by id.
     */
    private void initView() {
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.buy_class_notes_layout, this, true);
        unbinder = ButterKnife.bind(this);
    }
    /**
     * Passes height divided by width as the height ratio, with the weight field taken as the
     * width: weight 750 and height 1500 give 2.0. A null info object or a non-positive size uses
     * defaultRatio.
     */
    public static void setImageRatio(DynamicHeightDraweeView imageView, BuyNotesInfo.NoteImageListBean notesImageInfo, double defaultRatio) {

        if (imageView == null || notesImageInfo == null) {
            imageView.setHeightRatio(defaultRatio);
        } else {
            if (notesImageInfo.weight > 0 && notesImageInfo.height > 0) {
                int imageWidth = notesImageInfo.weight;
                int imageHeight = notesImageInfo.height;
                float ratio = (float) imageHeight / imageWidth;
                imageView.setHeightRatio(ratio);
            } else {
                imageView.setHeightRatio(defaultRatio);
            }
        }
    }

    public void unbindViews() {
        unbinder.unbind();
    }

    public void setData(String title, List<BuyNotesInfo.NoteImageListBean> noteImageList) {
        if (!TextUtils.isEmpty(title)) {
            tvByClassNoteTitle.setVisibility(VISIBLE);
            tvByClassNoteTitle.setText(title);
        }else {
            tvByClassNoteTitle.setVisibility(GONE);
        }

        // A null or empty list returns before removeAllViews, so images from an earlier call stay
        // in place.
        if(noteImageList==null||noteImageList.size()<=0){
            return;
        }
        llByClassNoteImags.removeAllViews();
        llByClassNoteImags.setVisibility(VISIBLE);
        // Null entries and entries with a null or empty url are skipped without adding any view.
        for(BuyNotesInfo.NoteImageListBean imageInfo:noteImageList){
            if(imageInfo!=null&&imageInfo.url!=null&&!imageInfo.url.equals("")){
                addNoteImage(imageInfo);
            }
        }
    }

}
