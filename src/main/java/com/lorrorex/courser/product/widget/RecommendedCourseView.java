/*
 * Shows one recommended product under a title by feeding a one-item list to GoodsListAdapter2
 * inside a RecyclerView. The constructor inflates and binds the layout and sets a bold Roboto
 * typeface on the title. setRecommendData then installs a fresh adapter for the given
 * GoodsInformation; a tap opens that product's detail page and logs a goto_recommended event with
 * its prid.
 */
package com.lorrorex.courser.product.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.main.adapter.GoodsListAdapter2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 推荐课程
 */
public class RecommendedCourseView extends RelativeLayout {

    @BindView(R.id.tv_recommend_title)
    TextView tvRecommendTitle;
    @BindView(R.id.rl_recommend_title)
    RelativeLayout rlRecommendTitle;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;

    private RelativeLayout rootView;

    private Context context;
    private GoodsListAdapter2 adapter;
    private List<GoodsInformation> goodsList;
    private Unbinder unbinder;

    public RecommendedCourseView(Context context) {
        this(context, null);
    }

    public RecommendedCourseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendedCourseView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.recommend_course_layout, this, true);
        unbinder = ButterKnife.bind(rootView);

        // The typeface is loaded from the assets on every construction, because each view instance
        // creates its own.
        Typeface fontTypeface = Typeface.createFromAsset( context.getAssets(), "Roboto_Bold.ttf" );

        tvRecommendTitle.setTypeface(fontTypeface);
    }

    /**
     * Unbinds the bound fields; a second call throws from the generated binding.
     */
    public void release() {
        unbinder.unbind();
    }


    /**
     * Each call builds a new adapter and a new list, so repeated calls replace the shown item
     * instead of adding to it.
     */
    public void setRecommendData(final GoodsInformation goodsInformation) {
        tvRecommendTitle.setText(goodsInformation.recommendGoodsTitle);
        adapter = new GoodsListAdapter2(context, true);
        rvRecommend.setLayoutManager(new LinearLayoutManager(context));
        rvRecommend.setHasFixedSize(true);
        // Nested scrolling is turned off so the list does not scroll by itself inside a scrolling
        // parent.
        rvRecommend.setNestedScrollingEnabled(false);
        rvRecommend.setAdapter(adapter);
        goodsList = new ArrayList<>();
        goodsList.add(goodsInformation);
        adapter.setBorderless(true);
        adapter.addGoods(goodsList);
        adapter.setOnItemClickListener(new GoodsListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is ignored; with a one-item list every tap opens goodsInformation's
                // prid.
                ActivityNavigator.openProductDetailWithSales(context, "", goodsInformation.prid, "");
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("recommended_id",goodsInformation.prid);
                    StatLogger.logJson("goto_recommended",jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
