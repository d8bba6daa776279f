/*
 * Shows a ranking panel of students in a vertical list. setData hides the panel for a null or
 * empty list. Otherwise it shows the panel, picks the rate label and header image from the rank
 * type, and hands the sub-class id and the items to StudentRankAdapter. The close image only hides
 * the panel.
 */
package com.lorrorex.lx_gold.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.im.model.LXIMRank;

import app.gold.buildinfo.R;
import app.gold.rank.StudentRankAdapter;

import java.util.List;

public class StudentRankView extends FrameLayout implements View.OnClickListener {

    private TextView rateText;
    private ImageView rankImage;
    private RecyclerView recyclerView;
    private StudentRankAdapter adapter;

    public StudentRankView(@NonNull Context context) {
        this(context, null);
    }

    public StudentRankView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudentRankView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Registering a click listener makes the panel clickable, so taps on it are consumed here
        // even though onClick does nothing.
        setOnClickListener(this);
        View view = LayoutInflater.from(context).inflate(R.layout.view_student_rank, this, true);
        rankImage = view.findViewById(R.id.sign_rank_image);
        rateText = view.findViewById(R.id.sign_rate);
        recyclerView = (RecyclerView) view.findViewById(R.id.student_rank_recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        adapter = new StudentRankAdapter();
        recyclerView.setAdapter(adapter);
        ImageView cancel_btn = view.findViewById(R.id.close);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * A rankType other than the two known values leaves the label and image as an earlier call set
     * them, while the list is still replaced.
     */
    public void setData(String subClassId, String rankType, List<LXIMRank> list){
        if (list != null && list.size() > 0){
            setVisibility(VISIBLE);
            if ("ANSWER_CARD_RANK_LIST".equals(rankType)){
                rateText.setText("正确率");
                rankImage.setImageResource(R.drawable.bg_answer_rank);
            }else if ("SIGN_RANK_LIST".equals(rankType)){
                rateText.setText("签到率");
                rankImage.setImageResource(R.drawable.bg_sign_rank);
            }
            adapter.setSubClassId(subClassId);
            adapter.setItems(list);
        }else {
            // A null or empty list hides the panel and leaves the adapter's previous items in
            // place.
            setVisibility(GONE);
        }
    }
}
