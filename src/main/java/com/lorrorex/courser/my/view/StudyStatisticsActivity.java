package com.lorrorex.courser.my.view;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.StudyStatisticsData;
import com.lorrorex.courser.eventbus.my.StudyStatisticsAndCreditActivityCloseEvent;
import com.lorrorex.courser.contract6.StudyStatisticsContract;
import com.lorrorex.courser.exchange.presenter.StudyStatisticsPresenter;
import com.lorrorex.courser.my.adapter.StudyStatisticsAdapter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.my.view.linechartview.LineChartView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for study statistics. It shows a loading state at start, asks the presenter for data, and
 * fills a seven-point line chart, a total duration and a list from the result.
 */
public class StudyStatisticsActivity extends BaseActivity implements StudyStatisticsContract.View2 {

	StudyStatisticsContract.Presenter presenter;
	ImageView backButton;
	LineChartView chartView;
	private TextView totalDurationView;
	private RecyclerView listView;
	private RefreshLayout refreshLayout;
	private StudyStatisticsAdapter adapter;

	@Override
	public void showStatistics(StudyStatisticsData data) {
		// Hide the error view first so a result after a retry replaces the loading or error state.
		hideErrorView();
		bindStatistics(data);
		adapter.setStatistics(data);
	}

	@Override
	public void showError(String error) {

	}

	private List<LineChartView.ChartItem> chartItems;
	private int[] shadeColors;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_study_statistics);
		presenter = new StudyStatisticsPresenter(this);

		StatusBarUtils.makeStatusBarTranslucentWithDarkIcons(this,true);

		initView();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Posted on every destroy, whichever path closes the screen.
		EventBus.getDefault().post(StudyStatisticsAndCreditActivityCloseEvent.build());
	}

	/**
	 * Always builds a fresh item list. If data or its nested stat is null, the chart gets an empty
	 * list and the total duration text is left unchanged.
	 */
	private void bindStatistics(StudyStatisticsData data){
		chartItems=new ArrayList<LineChartView.ChartItem>();
		// Starting at 1 keeps the chart ceiling above zero. With all durations at 0 the ceiling is
		// (int)(1*1.1)+1 = 2.
		int max=1;
		if(data!=null&&data.getData()!=null&&data.getData().dailyStudyStat!=null){
			totalDurationView.setText(StringUtils.convertDoubleToString(data.getData().dailyStudyStat.totalStudyDuration));
			if(data.getData().dailyStudyStat.dailyStudyTimeList!=null){
				// Always 7 points; missing days are filled with empty items
				for (int i=0;i<7;i++){
					// Entries past index 6 are ignored, and missing indices get a placeholder.
					if(i<=data.getData().dailyStudyStat.dailyStudyTimeList.size()-1){
						chartItems.add(new LineChartView.ChartItem(data.getData().dailyStudyStat.dailyStudyTimeList.get(i).studyDate,data.getData().dailyStudyStat.dailyStudyTimeList.get(i).studyDay,data.getData().dailyStudyStat.dailyStudyTimeList.get(i).studyDuration));
						if(data.getData().dailyStudyStat.dailyStudyTimeList.get(i).studyDuration>max) max=data.getData().dailyStudyStat.dailyStudyTimeList.get(i).studyDuration;
					}else{
						chartItems.add(new LineChartView.ChartItem(0L,"",0));
					}
				}
			}
		}

		// One blue at alpha 255, 100 and 0, so the shade fades out.
		shadeColors= new int[]{Color.argb(255,0,130,254),Color.argb(100,0,130,254),Color.argb(0,0,130,254)};
		// About 10% headroom plus one. For example, a max of 60 gives (int)(66.0)+1 = 67.
		chartView.setMax((int) (max*1.1)+1);
		chartView.setItems(chartItems);
		chartView.setShadeColors(shadeColors);
		chartView.playAnimation(chartView,0L);
	}

	@Override
	public void showLoading() {
		setupErrorView(BaseErrorView.ErrorState.Error);
	}

	private void initErrorListener() {
		errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
			@Override
			public void onRetry() {
				presenter.getData();
			}
		});
	}

	private void initView(){
		backButton=(ImageView)findViewById(R.id.imgBack);
		backButton.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				StudyStatisticsActivity.this.finish();
			}
		});

		chartView=(LineChartView)findViewById(R.id.lcvStudyOverView);

		totalDurationView=(TextView)findViewById(R.id.tvTotle);
		refreshLayout=(RefreshLayout)findViewById(R.id.refreshLayout);
		refreshLayout.setEnableLoadMore(false);
		refreshLayout.setEnableAutoLoadMore(false);
		listView=(RecyclerView)findViewById(R.id.listview);
		listView.setLayoutManager(new LinearLayoutManager(this));

		adapter=new StudyStatisticsAdapter(this);
		listView.setAdapter(adapter);
		setupErrorView(((RelativeLayout)findViewById(R.id.errorViewContainer)),((RelativeLayout)findViewById(R.id.errorViewContainer)).getContext().getResources().getDimensionPixelSize(R.dimen.x86));
		// Loading state is shown until the presenter answers.
		setupErrorView(BaseErrorView.ErrorState.Loading);
		initErrorListener();

		// Must run last, because showStatistics and showLoading use the adapter, chart and
		// error view set up above.
		presenter.getData();
	}
}
