/*
 * Shows a list of tags from a WrongTopicTagsBean and reports the user's choice or cancellation to
 * a TagSelectListener. setData stores the bean and listener and installs a fresh adapter, which
 * reads the shared data field for its rows. Tapping a row, the cancel button or the outer
 * container calls the listener and then dismisses the optional parent dialog if it is showing.
 * setParentDialog can be called at any time before a tap.
 */
package com.lorrorex.courser.errorbook.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;

public class SignView extends RelativeLayout implements AdapterView.OnItemClickListener ,View.OnClickListener {
    private static final String TAG = SignView.class.getSimpleName();

    private Activity activity;
    private ListView listView;
    /**
     * Read by TagAdapter on every count and row request, so replacing it changes what the list
     * shows.
     */
    WrongTopicTagsBean data;
    private ImageButton cancelButton;
    private Dialog parentDialog;

    /**
     * Reports zero rows whenever the bean, its rpbd or its types list is null, so the list is
     * empty until valid data arrives.
     */
    private class TagAdapter extends BaseAdapter{
        @Override
        public int getCount() {
           return data!=null&&data.rpbd!=null&&data.rpbd.types!=null?data.rpbd.types.size():0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the tag, so callers cannot get the bean from the
            // list.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            SignItemView signItemView;
            // Reuses a recycled row when the ListView offers one; it is cast to SignItemView
            // because this adapter only ever returns that type.
            if (view==null){
                signItemView = new SignItemView(getContext());
            }else {
                signItemView = (SignItemView) view;
            }

            // Skips binding when the position is past the list, leaving a reused row showing its
            // old tag.
            if (data!=null&&data.rpbd!=null&&data.rpbd.types!=null&&data.rpbd.types.size()>position){
                signItemView.setData(data.rpbd.types.get(position));
            }
            return signItemView;
        }
    }

    /**
     * onTagSelected receives the row position as the tag and that row's tagName.
     */
    public interface TagSelectListener{
        void onTagSelected(int tag,String tagName);
        void onCancel();
    }

    /** The tag listener under the player's name. */
    public interface OnSignListener extends TagSelectListener {
        void onSelected(int position, String name);

        /**
         * Forwards to onSelected, so implementers supply onSelected and onCancel only.
         */
        @Override
        default void onTagSelected(int tag, String tagName) {
            onSelected(tag, tagName);
        }
    }

    /**
     * Stays null until setData, in which case taps only dismiss the dialog.
     */
    TagSelectListener listener;

    public SignView(Context context) {
        super(context);
        initView();
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this view and wires the list and both cancel targets before any
     * data is set.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.view_signview_land, this);
        if (getContext() instanceof Activity){
            activity = (Activity) getContext();
        }
        listView = (ListView) findViewById(R.id.signListview);
        listView.setOnItemClickListener(this);

        cancelButton = (ImageButton) findViewById(R.id.imgbtCancel);
        findViewById(R.id.view_sign_container).setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        // Both the cancel button and the background container cancel: the listener hears onCancel
        // first, then the dialog closes.
        switch (v.getId()){
            case R.id.imgbtCancel:
            case R.id.view_sign_container:
                if (listener!=null){
                    listener.onCancel();
                }
                if(parentDialog!=null&&parentDialog.isShowing()){
                    parentDialog.dismiss();
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener!=null){
            // Only called for rows the adapter produced, so position is within types.
            listener.onTagSelected(position, data.rpbd.types.get(position).tagName);
        }
        if(parentDialog!=null&&parentDialog.isShowing()){
            parentDialog.dismiss();
        }
    }

    /**
     * A new adapter is set on each call, so the list rebuilds from the new bean.
     */
    public void setData(WrongTopicTagsBean data,TagSelectListener listener) {
        this.data = data;
        this.listener = listener;
        TagAdapter adapter = new TagAdapter();
        listView.setAdapter(adapter);
    }

    public void setParentDialog(Dialog parentDialog) {
        this.parentDialog = parentDialog;
    }
}
