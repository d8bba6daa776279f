/*
 * Shows one ErrorNotePicPreviewFragment per screenshot in mData and tracks whichever fragment is
 * primary. FragmentPagerAdapter reattaches an existing fragment for a position instead of calling
 * getItem again. So setPrimaryItem pushes the current mark-view flag and screenshot into the shown
 * fragment, which lets data replaced through setData still reach it.
 */
package com.lorrorex.courser.errorbook.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.lorrorex.courser.bean.errorbook.ScreenShotInNoteDetail;
import com.lorrorex.courser.errorbook.view.ErrorNotePicPreviewFragment;

import java.util.List;

public class ErrorNotePicPreviewAdapter extends FragmentPagerAdapter {

    private static final String TAG = "NotePicPreviewAdapter";
    private List<ScreenShotInNoteDetail> mData;
    private boolean isShowMarkView;
    private boolean isFiling2NoteDetail;
    private ErrorNotePicPreviewFragment mCurrentFragment;

    public ErrorNotePicPreviewAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return ErrorNotePicPreviewFragment.newInstance(mData.get(position),isShowMarkView,isFiling2NoteDetail);
    }

    @Override
    public int getCount() {
        return (mData == null) ? 0 : mData.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged,
        // so all pages are instantiated again.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof ErrorNotePicPreviewFragment) {
            mCurrentFragment = ((ErrorNotePicPreviewFragment) object);
            // Guards against a primary position left over after setData shrank the list.
            if (mData != null && position < mData.size()) {
                mCurrentFragment.setShowMarkView(isShowMarkView);
                mCurrentFragment.updateScreenShot(mData.get(position));
            }
        } else {
            mCurrentFragment = null;
        }
    }

    public ErrorNotePicPreviewFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public void setData(List<ScreenShotInNoteDetail> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * 设置是否标记View的显示
     */
    public void setShowMarkPoint(boolean isShowMarkView){
        // Triggers no refresh; new fragments get the flag through getItem, and the shown fragment
        // gets it on its next setPrimaryItem.
        this.isShowMarkView = isShowMarkView;
    }

    private void addData(List<ScreenShotInNoteDetail> data) {
        // Appends into the list object last passed to setData, so mData must not be null here.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setCanFiling2Detail(boolean isFiling2NoteDetail) {
        this.isFiling2NoteDetail = isFiling2NoteDetail;
    }
}
