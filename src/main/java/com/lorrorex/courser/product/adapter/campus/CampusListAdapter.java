/*
 * Lists campuses in a RecyclerView, one inflated card per entry, showing a logo, name, opening
 * marker, distance, address, first phone number and an optional details link. CampusViewHolder
 * gets its views through ButterKnife. onBindViewHolder fills them from a CampusInList and routes
 * clicks to a single OnCampusClickListener, passing ITEM_CLICK for the whole card and DETAIL_CLICK
 * for the details link. The mode field decides whether that link is shown, and setCampuses and
 * addCampuses supply the data and redraw all rows.
 */
package com.lorrorex.courser.product.adapter.campus;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.CampusInList;

import image.loader.core.ImageLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class CampusListAdapter extends RecyclerView.Adapter<CampusListAdapter.CampusViewHolder> {

    /**
     * Constants for the clickType argument of the listener; the annotation only groups these ints
     * and nothing checks them.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface ClickType {
        int ITEM_CLICK = 0;
        int DETAIL_CLICK = 1;
    }

    /**
     * Values for setMode: HIDE_DETAIL removes the details link from each card, and SHOW_DETAIL
     * shows it and makes it clickable.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface ItemMode {
        int HIDE_DETAIL = 0;
        int SHOW_DETAIL = 1;
    }

    /**
     * 回调接口
     */
    public interface OnCampusClickListener {
        void onClick(CampusInList campus, @ClickType int clickType);
    }

    static class CampusViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_campus_avatar)
        SimpleDraweeView avatarIv;
        @BindView(R.id.tv_campus_opening_status)
        View openingStatus;
        @BindView(R.id.tv_campus_name)
        TextView nameTv;
        @BindView(R.id.tv_campus_distance)
        TextView distanceTv;
        @BindView(R.id.iv_campus_address_icon)
        View addressIcon;
        @BindView(R.id.tv_campus_address)
        TextView addressTv;
        @BindView(R.id.iv_campus_contact_icon)
        View contactIcon;
        @BindView(R.id.tv_campus_contact)
        TextView contactTv;
        @BindView(R.id.tv_campus_to_detail)
        View toDetailView;

        CampusViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the
            // CampusListAdapter$CampusViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Held by reference, not copied, so addCampuses appends into the same list that was passed to
     * setCampuses.
     */
    private List<CampusInList> campuses;
    private OnCampusClickListener clickListener;
    private @ItemMode int mode = ItemMode.HIDE_DETAIL;

    @NonNull
    @Override
    public CampusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campus_view, parent, false);
        return new CampusViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CampusViewHolder holder, int pos) {
        // A null list or a null entry returns early, so the recycled row keeps whatever it was
        // last bound to.
        if (campuses == null || campuses.get(pos) == null) {
            return;
        }
        final CampusInList campus = campuses.get(pos);
        // Reset to the bundled logo before loading, so a recycled row never shows another campus's
        // picture while loading or when there is no thumbnail.
        holder.avatarIv.setImageURI("res:/" + R.drawable.school_logo);
        if (campus.getSchoolThumbnailPicture() != null) {
            ImageLoader.with(holder.itemView.getContext())
                    .load(campus.getSchoolThumbnailPicture().getUrl())
                    .imageType(1)
                    .roundCorner((int) AppRes.getDimension(R.dimen.x20), 0)
                    .placeholder(R.drawable.school_logo, false)
                    .error(R.drawable.school_logo)
                    .into(holder.avatarIv);
        }

        // Status 2 hides the opening marker, and every other status shows it.
        if (campus.getStatus() == 2) {
            holder.openingStatus.setVisibility(View.GONE);
        } else {
            holder.openingStatus.setVisibility(View.VISIBLE);
        }
        holder.nameTv.setText(campus.getName());

        // Exactly 0.0 is hidden as well, not only negative distances.
        if (campus.getDistance() > 0.0) {
            holder.distanceTv.setText(campus.getDistanceWithKm());
            holder.distanceTv.setVisibility(View.VISIBLE);
        } else {
            //小于0的就不显示在界面上了
            holder.distanceTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(campus.getAddress())) {
            holder.addressTv.setText(campus.getAddress());
            holder.addressIcon.setVisibility(View.VISIBLE);
            holder.addressTv.setVisibility(View.VISIBLE);
        } else {
            holder.addressTv.setVisibility(View.GONE);
            holder.addressIcon.setVisibility(View.GONE);
        }

        if (campus.getPhoneList() != null && campus.getPhoneList().size() > 0) {
            String phone = campus.getPhoneList().get(0);
            holder.contactIcon.setVisibility(View.VISIBLE);
            holder.contactTv.setVisibility(View.VISIBLE);
            holder.contactTv.setText(phone);
        } else {
            // INVISIBLE rather than GONE: the contact row still takes up its space, while the
            // address row collapses when empty.
            holder.contactIcon.setVisibility(View.INVISIBLE);
            holder.contactTv.setVisibility(View.INVISIBLE);
        }

        // clickListener is read at click time, not at bind time, so setClickListener also affects
        // rows already on screen; campus is captured for each bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(campus, ClickType.ITEM_CLICK);
                }
            }
        });

        // The details listener is attached only in SHOW_DETAIL mode.
        if (mode == ItemMode.SHOW_DETAIL) {
            holder.toDetailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(campus, ClickType.DETAIL_CLICK);
                    }
                }
            });
            holder.toDetailView.setVisibility(View.VISIBLE);
        } else {
            holder.toDetailView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Zero rows until setCampuses supplies a non-null list.
        return campuses != null ? campuses.size() : 0;
    }

    public void setCampuses(List<CampusInList> campuses) {
        this.campuses = campuses;
        notifyDataSetChanged();
    }

    public void addCampuses(List<CampusInList> campuses) {
        // If no list has been set yet, the new items are dropped, but the rows are still redrawn.
        if (this.campuses != null && campuses != null) {
            this.campuses.addAll(campuses);
        }
        notifyDataSetChanged();
    }

    public void setClickListener(OnCampusClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only stores the mode, which applies to rows as they are next bound; call it before supplying
     * data, or refresh the adapter afterwards.
     */
    public void setMode(@ItemMode int mode) {
        this.mode = mode;
    }

}
