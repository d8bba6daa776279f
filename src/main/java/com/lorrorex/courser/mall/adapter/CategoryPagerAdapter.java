/*
 * Feeds a FragmentPagerAdapter with one MallFragment per category, passing the category's cgid and
 * cina as arguments under "cid" and "cina", and uses cina as the tab title. setData removes the
 * old fragments from the FragmentManager before building new ones. Because every page reports
 * POSITION_NONE, the pager then drops all pages and asks getItem again.
 */
package com.lorrorex.courser.mall.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrorex.courser.bean.main.CategoryListData;
import com.lorrorex.courser.mall.view.MallFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends FragmentPagerAdapter {

	private List<CategoryListData.DataBean> categories;

	List<Fragment> fragments;
	private FragmentManager fragmentManager;

	public CategoryPagerAdapter(FragmentManager fm, List<CategoryListData.DataBean> categories) {
		super(fm);
		fragmentManager = fm;
		this.categories = categories;
		fragments = createFragments(categories);
	}

	private List<Fragment> createFragments(List<CategoryListData.DataBean> categories) {
		// Reuses the existing list when there is one, so the same List instance held in fragments
		// is cleared and refilled.
		if (fragments == null) {
			fragments = new ArrayList<>();
		} else {
			fragments.clear();
		}
		// Null or empty categories leave an empty fragment list, which matches getCount returning
		// 0.
		if (categories == null || categories.size() <= 0) {
			return fragments;
		}
		for (CategoryListData.DataBean category : categories) {
			Bundle bundle = new Bundle();
			bundle.putInt("cid", category.getCgid());
			bundle.putString("cina", category.getCina());
			Fragment fragment = new MallFragment();
			fragment.setArguments(bundle);
			fragments.add(fragment);
		}

		return fragments;
	}

	@Override
	public int getCount() {
		return categories == null ? 0 : categories.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments == null ? null : fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return categories == null ? "" : categories.get(position).getCina();
	}

	public void setData(List<CategoryListData.DataBean> categories) {
		this.categories = categories;

		if (fragments != null) {
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			for (Fragment fragment : fragments) {
				transaction.remove(fragment);
			}

			transaction.commit();
			// Runs the removal at once, so the old fragments are gone before the pager asks
			// getItem for the new ones.
			fragmentManager.executePendingTransactions();
		}
		this.fragments = createFragments(categories);
		notifyDataSetChanged();
	}
	@Override
	public int getItemPosition(Object object) {
		// Every page reports as gone after notifyDataSetChanged, which forces new fragments to be
		// fetched through getItem.
		return POSITION_NONE;
	}
}
