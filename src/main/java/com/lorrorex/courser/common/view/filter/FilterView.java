/*
 * Slide-in filter panel around a `ListView` of filter groups and items plus an error/loading view.
 * `show` makes the container visible, fades in the background, slides in the content, snapshots
 * the adapter's selection, and requests data when the list is empty. OK closes and reports the
 * selected title and value to the listener; Cancel or a background tap first restores the
 * snapshot. `dismiss` animates out and only then hides the container and closes the optional
 * `popupWindow`. The `animating` flag blocks overlapping dismissals and makes `isShowing` false
 * while closing.
 */
package com.lorrorex.courser.common.view.filter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.dragedit.FilterAdapter;

import java.util.List;

public class FilterView extends RelativeLayout {

    private RelativeLayout container;

    private View background;

    private DefaultErrorView errorView;

    private View content;

    private ListView listView;

    private FilterAdapter adapter;

    /**
     * Last list from `setData`; while null or empty it drives the NoData and NetworkNotAvailable
     * states.
     */
    private List<FilterAdapter.FilterGroup> sections;

    private OnFilterListener listener;

    /**
     * True only while the `dismiss` animation runs; repeated `dismiss` calls are ignored until it
     * ends or is cancelled.
     */
    private boolean animating;

    private View okButton;

    private View cancelButton;

    /**
     * Optional host window, closed only after the exit animation finishes so the panel can slide
     * out first.
     */
    public PopupWindow popupWindow;

    /**
     * `onFilterChanged` gets the adapter's selected title and value after OK, or after a
     * successful `setElementChecked`. `onRetry` fires each time loading is shown.
     */
    public interface OnFilterListener{

        public void onFilterChanged(String title, String value);

        public void onRetry();
    }

    /**
     * Each constructor inflates the layout immediately, so the panel works when created from code
     * as well as from XML.
     */
    public FilterView(Context context) {
        super(context);
        initViews();
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_shared_filterview, this);
        container = (RelativeLayout)findViewById(R.id.filterview_filter_container);
        background = findViewById(R.id.filterview_filter_background);
        content = findViewById(R.id.filterview_filter_content_container);
        listView = (ListView)findViewById(R.id.filterview_filter_listview);
        adapter = new FilterAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only `FilterItem` rows change the selection; group headers and empty positions
                // are ignored.
                if (parent == null || (parent.getItemAtPosition(position) == null)){
                    return;
                }
                Object object = parent.getItemAtPosition(position);
                if (object == null) return ;

                if (!(object instanceof FilterAdapter.FilterGroup)
                        && (object instanceof FilterAdapter.FilterItem)){
                    FilterAdapter.FilterItem item = (FilterAdapter.FilterItem)object;
                    adapter.selectItem(item, position);
                }
            }
        });
        okButton = findViewById(R.id.filter_headbar_ok_btn_container);
        cancelButton = findViewById(R.id.filter_headbar_cancel_btn_container);
        errorView = (DefaultErrorView) findViewById(R.id.filter_container_error_view);
        // Retry re-enters `showLoading`, which re-checks connectivity and asks the listener to
        // reload.
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                showLoading();
            }
        });

        okButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        background.setOnClickListener(clickListener);
    }

    /**
     * One listener serves all three views and dispatches on the clicked view's id.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.filter_headbar_cancel_btn_container:
                    // Cancel and a tap on the dimmed background both roll back to the selection
                    // saved by `show` before closing.
                    case R.id.filterview_filter_background: {
                        adapter.restoreSelection();
                        dismiss();
                        break;
                    }
                    case R.id.filter_headbar_ok_btn_container: {
                        // The listener is called right after the exit animation starts, not after
                        // it ends.
                        dismiss();
                        if (listener != null) {
                            listener.onFilterChanged(adapter.getSelectedTitle(), adapter.getSelectedValue());
                        }
                        break;
                    }
            }
        }
    };

    /**
     * Order matters: Loading is set first, then an offline check with no sections overwrites it
     * with NetworkNotAvailable, and `onRetry` is still called either way.
     */
    private void showLoading(){
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(BaseErrorView.ErrorState.Loading);
        showNetworkErrorIfOffline();
        if (listener != null) {
            listener.onRetry();
        }
    }

    private void refreshState(){
        // With a null or empty list the adapter is not updated; only the NoData state is shown.
        if (sections == null || sections.size() == 0)
        {
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(BaseErrorView.ErrorState.NoData);
        }else{
            errorView.setVisibility(View.GONE);
            adapter.setData(sections);
        }
    }

    public void clearSelection(){
        if (adapter != null)
        {
            adapter.clearSelection();
        }
    }


    /**
     * No-op while already closing or when the container is not visible.
     */
    public void dismiss(){
        if (animating){
            return;
        }

        if (container.getVisibility() == View.VISIBLE){
            animating = true;
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(background, "alpha", 1f, 0f).setDuration(300);
            // Content slides from 0 to the display width minus the `R.dimen.x86` size. For
            // example, a 1080 px display and a 200 px dimension end 880 px to the right.
            ObjectAnimator transAnimator = ObjectAnimator.ofFloat(content, "translationX", 0f, (float) DeviceUtils.getDisplayWidth(getContext())- getContext().getResources().getDimensionPixelSize(R.dimen.x86)).setDuration(300);
            // The set's 300 ms duration applies to both child animators.
            animatorSet.setDuration(300);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.setTarget(content);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // End and cancel do the same cleanup, so a cancelled animation still leaves
                    // the panel closed and `animating` cleared.
                    container.setVisibility(View.GONE);
                    animating = false;
                    if(popupWindow!= null){
                        popupWindow.dismiss();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    container.setVisibility(View.GONE);
                    animating = false;
                    if(popupWindow!= null){
                        popupWindow.dismiss();
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.playTogether(alphaAnimator, transAnimator);
            animatorSet.start();
        }
    }

    public boolean isShowing(){
        // Returns false during the exit animation even though the container is still visible.
        if (container.getVisibility() == View.VISIBLE && !animating)
        {
            return true;
        } else {
            return false;
        }
    }

    public void show(){
        // No-op when already visible; clears `animating` so the next `dismiss` is not blocked.
        if (container.getVisibility() != View.VISIBLE){
            animating = false;
            container.setVisibility(View.VISIBLE);

            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(background, "alpha", 0f, 1f).setDuration(300);
            // Reverse of the dismiss path: slides from the offset back to 0 while the background
            // fades in.
            ObjectAnimator transAnimator = ObjectAnimator.ofFloat(content, "translationX", (float) DeviceUtils.getDisplayWidth(getContext())- getContext().getResources().getDimensionPixelSize(R.dimen.x86), 0f).setDuration(300);
            animatorSet.setDuration(300);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.setTarget(content);
            animatorSet.playTogether(alphaAnimator, transAnimator);
            animatorSet.start();

            // Snapshot taken on every opening; Cancel and background taps restore to it.
            adapter.backupSelection();

            //未获取到数据，显示加载界面
            if (adapter.getCount() <= 0 ){
                // An empty adapter turns opening into a data request through `onRetry`.
                showLoading();
            }
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Being attached while offline with no sections shows the network error immediately.
        showNetworkErrorIfOffline();
    }

    public void showNetworkErrorIfOffline(){
        //检测网络状态
        boolean connected = NetworkUtils.isConnected(getContext());
        // Acts only when offline with no sections; otherwise the current error state is left
        // untouched.
        if (!connected && errorView != null){
            if (sections == null || sections.size() == 0){
                errorView.setVisibility(View.VISIBLE);
                errorView.setErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
            }
        }
    }

    public void updateNetworkState(){
        // Does not check connectivity: with no sections it always shows NetworkNotAvailable,
        // otherwise it hides the error view.
        if (sections == null || sections.size() == 0){
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
            return;
        }else{
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // Back starts closing, but the event still goes to `super` and is not consumed here.
            dismiss();
        }
        return super.onKeyUp(keyCode, event);
    }

    public void setData(List<FilterAdapter.FilterGroup> filterGroups){
        // Replaces the groups and refreshes the adapter or the empty state.
        this.sections = filterGroups;
        refreshState();
    }

    /**
     * 以第一组为准设置默认选中
     */
    public void selectFirstItem(){
        // Needs at least one group; only the first group is passed to `selectDefault`, and no
        // listener is notified.
        if (sections != null && sections.size() >= 1 && adapter != null)
        {
            adapter.selectDefault(sections.get(0));
        }
    }

    public void setElementChecked(int queryId){
        if (adapter != null){
            // The id is turned into its decimal string, e.g. 42 becomes "42", and the listener
            // hears about it only when `checkElement` reports success.
            boolean result = adapter.checkElement(""+queryId);
            if (listener != null && result){
                listener.onFilterChanged(adapter.getSelectedTitle(), adapter.getSelectedValue());
            }
        }
    }



    /**
     * Holds a single listener; each call replaces the previous one, and null stops callbacks
     * because every use is null-checked.
     */
    public void setOnFilterListener(OnFilterListener listener)
    {
        this.listener = listener;
    }
}
