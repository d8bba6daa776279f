/*
 * Shows error-book subjects as a grid of square tiles, each with an icon, a subject name and a
 * "/"-prefixed count. A tap opens that subject's error-note list, or the login screen when no user
 * is logged in. The tile side is computed once in the constructor from the display width, and
 * every bind applies it as both width and height. setSubjects supplies the list and rebinds the
 * grid, and a tap by a logged-in user also records an analytics event carrying the subject name.
 */
package com.lorrorex.courser.errorbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.errorbook.ErrorNoteEnterBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import image.loader.core.ImageLoader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorEnterAdapter extends RecyclerView.Adapter<ErrorEnterAdapter.EnterViewHolder> {
    /**
     * Side of each square tile in pixels, from computeItemSize; itemPadding is a third of it.
     */
    private int itemSize;
    private int itemPadding;
    Context context;
    List<ErrorNoteEnterBean.RpbdBean> subjects;
    private ErrorEnterListener listener;

    public ErrorEnterAdapter(Context context) {
        this.context = context;
        this.itemSize = computeItemSize();
        this.itemPadding = (itemSize / 3);
    }

    /**
     * 计算条目边长，一行三个
     */
    private int computeItemSize() {
        // The cast applies to the width difference, and integer division by three then drops the
        // remainder: a 1080 px display with a 72 px dimension gives (1080 - 72) / 3 = 336.
        return (int) (DeviceUtils.getDisplayWidth(context) - context.getResources().getDimension(R.dimen.x72)) / 3;
    }

    @Override
    public void onBindViewHolder(@NonNull EnterViewHolder holder, final int position) {
        // Layout params are set on every bind, so a recycled holder always gets the square size.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.itemSize, this.itemSize);
        holder.itemLayout.setLayoutParams(layoutParams);

        ImageLoader.with(this.context).load(subjects.get(position).getIconUrl()).placeholder(R.drawable.none_bg, false).failureImage(R.drawable.none_bg).into(holder.iconView);
        holder.nameText.setText(subjects.get(position).getSubjectName());
        holder.countText.setText("/" + AppUtils.formatCountK(subjects.get(position).getCount()));

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the position captured at bind time and passes that subject's id,
                // name and code to the list screen; the analytics event is logged only on this
                // logged-in path.
                if (Session.initInstance().isLogin()) {
                    ActivityNavigator.openErrorNoteList(context, subjects.get(position).getSubjectId(),
                            subjects.get(position).getSubjectName(), subjects.get(position).getSubjectCode());

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("subject",subjects.get(position).getSubjectName());
                        StatLogger.logJson("wrongbookpage_selectsubject",jsonObject);
                    } catch (JSONException e) {
                        // A JSON failure only prints the stack trace; navigation has already
                        // happened by then.
                        e.printStackTrace();
                    }

                } else {
                    ActivityNavigator.openLogin(context);
                }
            }
        });
    }

    @NonNull
    @Override
    public EnterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_error_enter, parent, false);
        return new EnterViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Counts the list given to setSubjects; subjects stays unset until that first call.
        return subjects.size();
    }

    class EnterViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView iconView;
        TextView nameText;
        TextView countText;
        RelativeLayout itemLayout;

        public EnterViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.classSDV);
            nameText = itemView.findViewById(R.id.classNameTV);
            countText = itemView.findViewById(R.id.classCountTV);
            itemLayout = itemView.findViewById(R.id.classErrorRL);

        }
    }

    /**
     * A null list is ignored and the previous subjects stay shown; otherwise the given list
     * reference is kept and the whole grid is rebound.
     */
    public void setSubjects(List<ErrorNoteEnterBean.RpbdBean> subjects) {
        if (subjects != null) {
            this.subjects = subjects;
            notifyDataSetChanged();
        }
    }

    public void setListener(ErrorEnterListener listener) {
        this.listener = listener;
    }

    public interface ErrorEnterListener {
        void onSubjectClick();
    }

}
