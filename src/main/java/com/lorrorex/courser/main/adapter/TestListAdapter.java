/*
 * Lists test papers, showing each paper's title, up to three optional tags, print and practice
 * counts, and two action buttons. The list comes from setTestList and is used as given. Printing
 * opens a PDF reader for the paper's file, while practising opens a web quiz page for logged-in
 * users and the login screen for everyone else.
 */
package com.lorrorex.courser.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.user.Session;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.TestListData;
import com.lorrorex.courser.common.util.ActivityNavigator;

import java.util.List;

public class TestListAdapter extends RecyclerView.Adapter<TestListAdapter.TestViewHolder> {

    private Context context;

    private OnItemClickListener onItemClickListener;

    /**
     * Held by reference from setTestList, with no copy and no refresh. It is null until then, and
     * getItemCount reads its size directly, so a list must be set before RecyclerView asks for
     * rows.
     */
    private List<TestListData.Data> testList;

    public TestListAdapter(Context context) {
        this.context = context;
    }

    public List<TestListData.Data> getTestList() {
        return testList;
    }

    @Override
    public int getItemCount() {
        return testList.size();
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void onBindViewHolder(TestViewHolder holder, final int position) {
        if (testList == null || testList.size() <= 0) {
            return;
        }
        holder.titleView.setText(testList.get(position).name);
        // Each tag is hidden when its value is missing: an empty grade or area, or a year of zero
        // or below.
        if (TextUtils.isEmpty(testList.get(position).grade)) {
            holder.tagView1.setVisibility(View.GONE);
        } else {
            holder.tagView1.setVisibility(View.VISIBLE);
            holder.tagView1.setText(testList.get(position).grade);
        }
        if (testList.get(position).year <= 0) {
            holder.tagView2.setVisibility(View.GONE);
        } else {
            holder.tagView2.setVisibility(View.VISIBLE);
            // Appending an empty string turns the int year into text, since setText with a bare
            // int would be read as a string resource id.
            holder.tagView2.setText(testList.get(position).year + "");
        }
        if (TextUtils.isEmpty(testList.get(position).area)) {
            holder.tagView3.setVisibility(View.GONE);
        } else {
            holder.tagView3.setVisibility(View.VISIBLE);
            holder.tagView3.setText(testList.get(position).area);
        }
        // Counts are appended to fixed labels, so a print count of 12 shows the label followed by
        // 12.
        holder.printCountView.setText("打印" + testList.get(position).printNumber);
        holder.testCountView.setText("练习" + testList.get(position).answerNumber);
        // Without a PDF file the print button is hidden. Its listener is only set when the button
        // is shown, and at click time it reads the list with the bind-time position.
        if (TextUtils.isEmpty(testList.get(position).pdfFile)) {
            holder.printButton.setVisibility(View.GONE);
        } else {
            holder.printButton.setVisibility(View.VISIBLE);
            holder.printButton.setOnClickListener(v -> {
                ActivityNavigator.openPdfReaderForTestPaper(context, testList.get(position).id, testList.get(position).pdfFile);
            });
        }
        holder.testButton.setOnClickListener(v -> {
            // Login is checked at click time, not at bind time, so a user who logs in later can
            // practise without the list being bound again.
            if (Session.initInstance().isLogin()) {
                // The quiz URL joins the current host with a fixed path, then fills the two query
                // parameters with the paper's localTestPaperId and id, in that order.
                String pdfUrl = String.format(AppConfig.getCurrentHost() +
                                ".quiz-host.example/appHome/answer/quiz?publishTestPaperId=%s&testPaperInfoId=%s",
                        testList.get(position).localTestPaperId, testList.get(position).id);
                ActivityNavigator.openWebPage(context, "", pdfUrl);
            } else {
                ActivityNavigator.openLogin(context);
            }
        });
    }

    @Override
    public TestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item layout, so viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_main_test_item, parent, false);
        return new TestViewHolder(view);
    }

    public void setTestList(List<TestListData.Data> testList) {
        this.testList = testList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class TestViewHolder extends RecyclerView.ViewHolder {
        LinearLayout testLayout;
        TextView titleView;
        LinearLayout tagLayout;
        TextView tagView1;
        TextView tagView2;
        TextView tagView3;
        TextView printCountView;
        TextView testCountView;
        TextView printButton;
        TextView testButton;

        TestViewHolder(View viewHolder) {
            super(viewHolder);
            testLayout = (LinearLayout) viewHolder.findViewById(R.id.llTest);
            titleView = (TextView) viewHolder.findViewById(R.id.tvTestTitle);
            tagLayout = (LinearLayout) viewHolder.findViewById(R.id.llTag);
            tagView1 = (TextView) viewHolder.findViewById(R.id.tvTag1);
            tagView2 = (TextView) viewHolder.findViewById(R.id.tvTag2);
            tagView3 = (TextView) viewHolder.findViewById(R.id.tvTag3);
            printCountView = (TextView) viewHolder.findViewById(R.id.tvPrintCount);
            testCountView = (TextView) viewHolder.findViewById(R.id.tvTestCount);
            printButton = (TextView) viewHolder.findViewById(R.id.tvPrint);
            testButton = (TextView) viewHolder.findViewById(R.id.tvTest);
        }
    }
}
