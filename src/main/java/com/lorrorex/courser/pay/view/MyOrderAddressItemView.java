/*
 * Displays one delivery address with buyer name, contact phone and full address, plus a
 * default-address tag, an expand indicator and an order-note area shown either as read-only text
 * or as an editable field. The constructors inflate the layout into this view and cache the child
 * references. setData stores an address and pushes it to the views through refreshViews, which
 * also applies the expanded flag. setShowDefaultTag takes effect at once, but the next setData
 * recomputes the tag from the address's isdf flag.
 */
package com.lorrorex.courser.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.UserAddressInfo;

public class MyOrderAddressItemView extends LinearLayout  {
    private TextView buyerNameText;
    private TextView buyerPhoneText;
    private TextView parentPhoneText;
    private TextView addressText;
    private TextView noticeText;
    private TextView userNoteText;
    private EditText userNoteEdit;

    private View buyerInfoContainer;
    private View defaultAddressTagContainer;
    private View addressExpandIndicatorContainer;
    private View addressBottomDivider;

    private UserAddressInfo address;
    private boolean selected = false;
    /**
     * Starts true, so unless setShowExpandTag is called, the indicator shows and the selector
     * backgrounds are used.
     */
    private boolean expanded = true;

    public MyOrderAddressItemView(Context context) {
        super(context);
        initViews();
    }

    public MyOrderAddressItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MyOrderAddressItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout as children of this LinearLayout, so
        // findViewById on the returned view searches those children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_pay_addressview, this);
        buyerNameText = (TextView) view.findViewById(R.id.buyer_name_text);
        buyerPhoneText = (TextView) view.findViewById(R.id.buyer_phone_number_text);
        parentPhoneText = (TextView) view.findViewById(R.id.buyer_parent_phone_number_text);
        addressText = (TextView) view.findViewById(R.id.buyer_address_text);

        buyerInfoContainer = view.findViewById(R.id.buyer_info_content_container);
        defaultAddressTagContainer = view.findViewById(R.id.default_address_tag_container);
        addressExpandIndicatorContainer = view.findViewById(R.id.address_expand_indicator_container);
        addressBottomDivider = view.findViewById(R.id.address_bottom_divider);

        noticeText = (TextView) view.findViewById(R.id.tvnotice);
        userNoteText = (TextView) view.findViewById(R.id.tvUserNote);
        userNoteEdit = (EditText) view.findViewById(R.id.etUserNote);

        view.findViewById(R.id.llNote).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
            }
        });
    }

    private void refreshViews() {
        if (address != null) {
            // String concatenation renders a null cnge, ptmb, cin or addt as the text "null"; the
            // address line is cin followed directly by addt with no separator.
            buyerNameText.setText("" + address.cnge);
            parentPhoneText.setText("联系电话:" + address.ptmb);
            addressText.setText("收货地址: " + address.cin + address.addt);
        }

        defaultAddressTagContainer.setVisibility(address.isdf ? View.VISIBLE : View.GONE);
        addressExpandIndicatorContainer.setVisibility(expanded ? View.VISIBLE : View.GONE);

        // Expanded rows get the selector drawables for the info block and divider; collapsed rows
        // get a plain white background and the normal bottom border.
        if (expanded) {
            buyerInfoContainer.setBackgroundResource(R.drawable.common_listview_selector);
            addressBottomDivider.setBackgroundResource(R.drawable.address_bottom_border_selector);
        } else {
            buyerInfoContainer.setBackgroundColor(getResources().getColor(R.color.white));
            addressBottomDivider.setBackgroundResource(R.drawable.address_item_normal_bottom_border);
        }
    }

    public void hideNotice() {
        if (noticeText != null) {
            noticeText.setVisibility(View.GONE);
        }
    }

    public void showUserNoteEdit() {
        if (userNoteEdit != null) {
            userNoteEdit.setVisibility(View.VISIBLE);
        }
    }

    public void showUserNoteText() {
        if (userNoteText != null) {
            userNoteText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the editable field's text whether or not that field is visible; setUserNote writes
     * the separate read-only text view, so a note set there is not returned here.
     */
    public String getUserNote() {
        return userNoteEdit.getText().toString();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setData(UserAddressInfo address) {
        // A null address is ignored, and the previous address and views stay as they were.
        if (address == null) {
            return;
        }
        this.address = address;
        refreshViews();
    }

    public void setShowDefaultTag(boolean show) {
        // Applied immediately, but the next setData overwrites it from the address's isdf flag.
        defaultAddressTagContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Shows or hides the expand indicator; the backgrounds follow at the next setData. */
    public void setShowExpandTag(boolean show) {
        expanded = show;
        addressExpandIndicatorContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setUserNote(String note){
        userNoteText.setText(note);
    }
}
