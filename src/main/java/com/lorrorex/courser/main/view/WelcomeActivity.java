/*
 * Runs the first-launch guide: four inflated pages, each showing a picture and a text image on
 * white, in a CustomViewPager with an IconPageIndicator of dots. Selecting a page repaints the
 * dots, giving the current one point_selected and the rest point. Only the last page shows its
 * start button. That button opens the home screen, stores false through setFirst and finishes this
 * activity.
 */
package com.lorrorex.courser.main.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.lorrorex.base.adapter.pager.ViewListPagerAdapter;
import com.lorrorex.base.prefs.AppPreferences;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CustomViewPager;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.IconPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页欢迎页
 */
public class WelcomeActivity extends BaseActivity {

	private CustomViewPager viewPager;
	private IconPageIndicator pageIndicator;

	/**
	 * Pages 2 and 3 share the view_welcome_page_1 layout and page 4 uses view_welcome_page_2. Each
	 * layout must contain page_title_image and page_des_image, or the setImageResource calls throw
	 * NullPointerException.
	 */
	private List<View> createPages() {
		List<View> pages = new ArrayList<View>();
		View view;

		LayoutInflater inflater = getLayoutInflater();
		// 引导页1
		view = inflater.inflate(R.layout.view_welcome_page, null);
		// 初始化ImageView
		ImageView logoImageView = (ImageView) view.findViewById(R.id.page_title_image);
		ImageView bgImageView = (ImageView) view.findViewById(R.id.page_des_image);

		// 设置背景颜色
		view.setBackgroundColor(Color.parseColor("#ffffff"));
		logoImageView.setImageResource(R.drawable.first_pic);
		bgImageView.setImageResource(R.drawable.first_text);
		pages.add(view);

		// 引导页2
		view = inflater.inflate(R.layout.view_welcome_page_1, null);
		// 设置背景颜色
		view.setBackgroundColor(Color.parseColor("#ffffff"));
		// 初始化ImageView
		logoImageView = (ImageView) view.findViewById(R.id.page_title_image);
		bgImageView = (ImageView) view.findViewById(R.id.page_des_image);
		logoImageView.setImageResource(R.drawable.second_pic);
		bgImageView.setImageResource(R.drawable.second_text);
		pages.add(view);

		// 引导页3
		view = inflater.inflate(R.layout.view_welcome_page_1, null);
		view.setBackgroundColor(Color.parseColor("#ffffff"));
		logoImageView = (ImageView) view.findViewById(R.id.page_title_image);
		bgImageView = (ImageView) view.findViewById(R.id.page_des_image);
		logoImageView.setImageResource(R.drawable.third_pic);
		bgImageView.setImageResource(R.drawable.third_text);
		pages.add(view);

		// 引导页4
		view = inflater.inflate(R.layout.view_welcome_page_2, null);
		view.setBackgroundColor(Color.parseColor("#ffffff"));
		logoImageView = (ImageView) view.findViewById(R.id.page_title_image);
		bgImageView = (ImageView) view.findViewById(R.id.page_des_image);
		logoImageView.setImageResource(R.drawable.fourth_pic);
		bgImageView.setImageResource(R.drawable.fourth_text);

		// page_start is looked up and made visible only on the fourth page's layout.
		view.findViewById(R.id.page_start).setVisibility(View.VISIBLE);

		view.findViewById(R.id.page_start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// finish() removes this activity, so the guide is no longer on the back stack once
				// home is open.
				ActivityNavigator.openHome(WelcomeActivity.this);
				AppPreferences.getInstance(getApplicationContext()).setFirst(false);
				finish();
			}
		});
		pages.add(view);
		return pages;
	}

	/**
	 * 更新小点
	 * 
	 * @param position
	 */
	private void updateIndicator(int position) {
		// The dots are the children of the indicator's icon layout; if that layout is missing or
		// empty, there is nothing to update.
		ViewGroup iconsView = pageIndicator.getIconsLayout();
		if (iconsView == null || iconsView.getChildCount() <= 0)
			return;
		for (int i = 0; i < iconsView.getChildCount(); i++) {
			// Children that are not ImageViews are skipped but still count toward i, so dot
			// positions follow child order.
			if (iconsView.getChildAt(i) == null || !(iconsView.getChildAt(i) instanceof ImageView))
				continue;
			ImageView imageView = (ImageView) iconsView.getChildAt(i);
			int res = R.drawable.point;
			if (i == position) {
				// The selected drawable is applied only when the position is 0 to 3; every other
				// dot keeps point.
				if (i == 0 || i == 1 || i == 2 || i == 3) {
					res = R.drawable.point_selected;
				}

			}
			imageView.setImageResource(res);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		viewPager = (CustomViewPager) findViewById(R.id.welcome_viewpager);
		pageIndicator = (IconPageIndicator) findViewById(R.id.welcome_indicator);

		viewPager.setAdapter(new ViewListPagerAdapter(createPages()));

		// The indicator is bound to the pager before its page-change listener is set. Each
		// selection makes the indicator visible and repaints the dots.
		pageIndicator.setViewPager(viewPager);
		pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				pageIndicator.setVisibility(View.VISIBLE);
				updateIndicator(position);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

		// ViewPager sends no selection event for its initial page, so the first dot is marked
		// here.
		updateIndicator(0);
	}
}
