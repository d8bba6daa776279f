/*
 * Shows a bottom sheet with a grid of subject pills. The user highlights one, and on confirm the
 * dialog opens the question page for that subject and closes. The dialog and its inner adapter
 * share the subjects list and selectedSubjectId: a tap in the adapter writes the id and rebinds
 * the grid, and the confirm button reads it. setSubjects uses confirmButton and recyclerView,
 * which initViews looks up during onCreate, so it needs the dialog to have been created first.
 */
package com.lorrorex.courser.community.weight;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.user.CommunityUserAuthorityBean;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:选择科目弹窗
 */
public class SubjectSelectDialog extends Dialog {
    private Context context;
    private TextView confirmButton;
    private RecyclerView recyclerView;
    private SubjectAdapter adapter;
    private OnConfirmClickListener listener;
    private List<CommunityUserAuthorityBean> subjects = new ArrayList<>();
    /**
     * Id of the highlighted subject. 0 means nothing is selected, and the confirm button ignores
     * taps while it is 0.
     */
    private int selectedSubjectId = 0;

    public SubjectSelectDialog(Context context) {
        super(context, R.style.DataSheet);
        this.context = context;
    }

    class SubjectAdapter extends RecyclerView.Adapter<SubjectViewHolder> {

        /**
         * The click handler below captures position. This holds because every selection change
         * calls notifyDataSetChanged, which rebinds all rows with current positions.
         */
        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull SubjectViewHolder holder, final int position) {
            holder.subjectName.setText(subjects.get(position).subjectName);
            // Both branches set background and text colour, so a recycled view never keeps the
            // highlight of the row it showed before.
            if (subjects.get(position).subjectId == selectedSubjectId) {
                holder.subjectName.setBackground(AppRes.getDrawable(R.drawable.bg_shape_0082fe_44_corner));
                holder.subjectName.setTextColor(AppRes.getColor(R.color.cl_ffffffff));
            } else {
                holder.subjectName.setTextColor(AppRes.getColor(R.color.cl_ff121212));
                holder.subjectName.setBackground(AppRes.getDrawable(R.drawable.bg_shape_f2f2f2_44_corner));
            }
            holder.subjectName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Gives the confirm button the same background as a selected pill, replacing
                    // the one setSubjects put on it.
                    confirmButton.setBackground(AppRes.getDrawable(R.drawable.bg_shape_0082fe_44_corner));
                    selectedSubjectId = subjects.get(position).subjectId;
                    // Rebinding every row clears the old pill's highlight and paints the new one,
                    // because only the row whose id equals selectedSubjectId is drawn as selected.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public SubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_askquestion_select_subject_dialog, parent, false);
            return new SubjectViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return subjects.size();
        }
    }


    static class SubjectViewHolder extends RecyclerView.ViewHolder {
        TextView subjectName;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            subjectName = itemView.findViewById(R.id.tvSubjectName);
        }
    }

    private void initViews() {
        adapter = new SubjectAdapter();
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setWindowAnimations(R.style.DataSheetAnimation);
        // 控制弹窗尺寸
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Docks the window to the bottom edge at full width, with a fixed height of 330 dp
        // converted to pixels for the device.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = DeviceUtils.dip2px(context, 330);
        dialogWindow.setAttributes(lp);
        confirmButton = findViewById(R.id.tv_dialog_button);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a selection, it opens the question page for that subject id with two empty
                // extra arguments and closes. With no selection the tap does nothing and the
                // dialog stays open.
                if (selectedSubjectId != 0) {
                    ActivityNavigator.openQuestionForTopic(getContext(), selectedSubjectId, "", "");
                    dismiss();
                }
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
    }


    public void setSubjects(List<CommunityUserAuthorityBean> list) {
        // Each new list clears the selection and resets the confirm button background, so a choice
        // from a previous list cannot be confirmed.
        selectedSubjectId = 0;
        confirmButton.setBackground(AppRes.getDrawable(R.drawable.bg_shape_400082fe_44_corner));
        subjects = list;
        // Uses four columns when there are more than three subjects, and otherwise one column per
        // subject. For example, 6 subjects fill a row of 4 and then a row of 2, while 2 subjects
        // split the width in half.
        if (subjects.size() > 3) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, subjects.size()));
        }

        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_community_askquestion_select_subject_dialog);
        initViews();
    }

    public void setListener(OnConfirmClickListener onClickListener) {
        listener = onClickListener;
    }


    public interface OnConfirmClickListener {
        void onClick2(View v);
    }

}
