/*
 * Builds the home list from up to two header rows followed by either course rows or one status
 * row. Positions run: the entries row when entries exist, then the study center row when signed in
 * with study info, then the courses. When there are no courses and loading or an error is set, a
 * single status row takes their place. Course rows reuse views, while header and status rows are
 * built fresh each time.
 */
package com.lorrorex.courser.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrorex.base.error.BaseErrorView.ErrorState;
import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.courser.adapter.shared.BaseListAdapter;
import com.lorrorex.courser.bean.LoadStudyInfoCompletedEvent;
import com.lorrorex.courser.model.contact.Banner;
import com.lorrorex.courser.model.contact.Course;
import com.lorrorex.courser.model.contact.EntryItem;
import com.lorrorex.courser.model.contact.MainContentList;

import java.util.List;

/**
 * The older home list. Above the courses of the home content stand the entries and, for a
 * signed-in user with study info, a study center row; while there are no courses a status row
 * shows loading (between start and stop) or the last error, with retry.
 */
public class HomeContentAdapter extends BaseListAdapter<Course> {

    /** What the home list asks of its page. */
    public interface HomeListener {
        void onStudyInfoClick();

        void onRetry();
    }

    /**
     * May stay null; the study row and the retry button then do nothing.
     */
    private HomeListener listener;
    private List<Banner> banners;
    private List<EntryItem> entries;
    private LoadStudyInfoCompletedEvent.StudyInfoDataBean studyInfo;
    private boolean signedIn;
    private boolean loading;
    private ErrorState errorState;

    public HomeContentAdapter(Context context) {
        super(context);
    }

    public void setListener(HomeListener listener) {
        this.listener = listener;
    }

    public void setContent(MainContentList content) {
        // New content ends loading and clears any error, so the status row goes away even when the
        // new list is empty.
        loading = false;
        errorState = null;
        setData(content == null ? null : content.getCourses());
    }

    /**
     * Only the courses are dropped; the loading and error flags stay, so a status row can appear.
     */
    public void clearContent() {
        setData(null);
    }

    public void showError(ErrorState errorState) {
        this.errorState = errorState;
        notifyDataSetChanged();
    }

    /** Loading shows until stop or new content. */
    public void start() {
        // Clearing the error makes the status row show loading; it shows only while there are no
        // courses.
        loading = true;
        errorState = null;
        notifyDataSetChanged();
    }

    public void stop() {
        loading = false;
        notifyDataSetChanged();
    }

    public void reset() {
        loading = false;
        errorState = null;
        clearContent();
    }

    /** The banners are kept for the page; Banner carries nothing to show. */
    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public boolean hasBanners() {
        return banners != null && !banners.isEmpty();
    }

    public void setEntries(List<EntryItem> entries) {
        this.entries = entries;
        notifyDataSetChanged();
    }

    public void setStudyInfo(LoadStudyInfoCompletedEvent.StudyInfoDataBean studyInfo) {
        this.studyInfo = studyInfo;
        notifyDataSetChanged();
    }

    public void setSignedIn(boolean signedIn) {
        this.signedIn = signedIn;
        notifyDataSetChanged();
    }

    public boolean isLoggedIn() {
        return signedIn;
    }

    public boolean hasHeader() {
        return hasEntries() || hasStudyRow();
    }

    private boolean hasEntries() {
        return entries != null && !entries.isEmpty();
    }

    private boolean hasStudyRow() {
        return signedIn && studyInfo != null;
    }

    /**
     * Counts 0, 1 or 2; with entries present but signed out it is 1, which puts the first course
     * at position 1.
     */
    private int headerCount() {
        return (hasEntries() ? 1 : 0) + (hasStudyRow() ? 1 : 0);
    }

    private boolean hasStatusRow() {
        return items.isEmpty() && (loading || errorState != null);
    }

    @Override
    public int getCount() {
        // Example: entries, study row and 5 courses give 7 rows; entries, study row, no courses
        // and loading give 3, the last being the status row.
        return headerCount() + (hasStatusRow() ? 1 : items.size());
    }

    /** The course of a course row; null for the other rows. */
    @Override
    public Object getItem(int position) {
        // Header and status rows fall outside the course range and yield null, which is how
        // getView and getItemViewType tell them apart.
        int index = position - headerCount();
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /** Course rows are recycled; the few other rows are made anew. */
    @Override
    public int getItemViewType(int position) {
        // IGNORE_ITEM_VIEW_TYPE keeps the list from passing a header or status view back as
        // convertView for a course row.
        return getItem(position) != null ? 0 : IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        if (item != null) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            Course course = (Course) item;
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(course.video_title);
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(course.teacher_name);
            return convertView;
        }
        // Position 0 is the entries row only when entries exist; otherwise the study row takes
        // position 0.
        if (position == 0 && hasEntries()) {
            StringBuilder names = new StringBuilder();
            for (EntryItem entry : entries) {
                // Entries without a name are skipped; the names are separated by two spaces.
                if (!TextUtils.isEmpty(entry.getEntryName())) {
                    // A dot marks an entry with something new.
                    names.append(names.length() > 0 ? "  " : "").append(entry.getEntryName()).append(entry.isHasNew() ? " •" : "");
                }
            }
            return textRow(parent, names.toString());
        }
        // Any other header position is the study center row, since it always follows the entries
        // row.
        if (position < headerCount()) {
            View row = textRow(parent, "学习中心");
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onStudyInfoClick();
                }
            });
            return row;
        }
        DefaultErrorView status = new DefaultErrorView(context);
        // With no error set, the status row can only be here because loading is true, so it shows
        // the loading state.
        status.setErrorType(errorState != null ? errorState : ErrorState.Loading);
        status.setErrorListener(() -> {
            if (listener != null) {
                listener.onRetry();
            }
        });
        return status;
    }

    private View textRow(ViewGroup parent, String text) {
        TextView row = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        row.setText(text);
        return row;
    }
}
