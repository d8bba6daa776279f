/*
 * Shows the teacher tab of a product from its own list, which setData fills with at most one
 * teacher. Each row binds icon, name and degree through a generated view binding, hides the video
 * count and draws a separator below every row except the last.
 */
package com.lorrorex.courser.productdetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.bean.teacher.TeacherInfoData;
import com.lorrorex.courser.binding.FragmentProductdetailTeacherItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The teachers of the teacher tab of a product: icon, name and degree.
 */
public class ProductDetailTeacherAdapter extends RecyclerView.Adapter<ProductDetailTeacherAdapter.ViewHolder> {

    private final Context context;
    private final List<TeacherInfoData.RpbdBean> teachers = new ArrayList<>();

    public ProductDetailTeacherAdapter(Context context) {
        this.context = context;
    }

    public void setData(TeacherInfoData.RpbdBean teacher) {
        // Replaces rather than appends: a null teacher leaves the list empty and the tab shows no
        // rows.
        teachers.clear();
        if (teacher != null) {
            teachers.add(teacher);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(FragmentProductdetailTeacherItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TeacherInfoData.RpbdBean teacher = teachers.get(position);
        // A null or empty icon leaves whatever image the view already had.
        if (!TextUtils.isEmpty(teacher.userIcon)) {
            holder.binding.teacherIcon.setImageURI(teacher.userIcon);
        }
        holder.binding.teacherName.setText(teacher.teacherName);
        holder.binding.certificationText.setText(teacher.degree);
        holder.binding.videoCountText.setVisibility(View.GONE);
        // The last row hides its separator; with the single teacher setData allows, size is 1 and
        // position 0 always hides it.
        holder.binding.bottomLine.setVisibility(position == teachers.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final FragmentProductdetailTeacherItemBinding binding;

        ViewHolder(FragmentProductdetailTeacherItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
