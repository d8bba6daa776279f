/*
 * A horizontal scroll strip holding one row of text tabs. Either setData overload rebuilds the row
 * from a list of subjects or from plain strings, with the first tab highlighted. Tapping a tab
 * recolours all tabs so only that one is highlighted, then reports the tapped index to the
 * optional listener. The subject overload also reports the subject, and the string overload
 * reports only the index.
 */
package com.lorrorex.courser.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.CommunityCenterResult;

import java.util.List;

public class ScrollSubjectLayout extends HorizontalScrollView {
  /**
   * The only child of this scroll view; every tab is a TextView added to it.
   */
  private LinearLayout tabContainer;
  private SubjectClickListener listener;

  public ScrollSubjectLayout(Context context) {
    this(context, null);
  }

  /**
   * Replaced with a new instance for each tab in both setData overloads.
   */
  private LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.WRAP_CONTENT,
      LinearLayout.LayoutParams.WRAP_CONTENT);

  /**
   * onSubjectSelected is called only by the subject-list overload, and onTabSelected only by the
   * string overload.
   */
  public interface SubjectClickListener {
    void onTabSelected(int index);

    void onSubjectSelected(int index, CommunityCenterResult.CommunitySubject subject);
  }

  public ScrollSubjectLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScrollSubjectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    tabContainer = new LinearLayout(context);
    tabContainer.setOrientation(LinearLayout.HORIZONTAL);
    tabContainer.setGravity(Gravity.CENTER_VERTICAL);
    // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height. The row can grow wider than the
    // view and scroll, while filling its height.
    addView(tabContainer, -2, -1);

  }

  public void setOnViewClickListener(SubjectClickListener listener) {
    this.listener = listener;
  }

  public void setData(final Context context, final List<CommunityCenterResult.CommunitySubject> subjectList) {
    // Null or empty input returns at once and leaves any existing tabs in place.
    if (subjectList == null || subjectList.size() == 0) {
      return;
    }
    // Removes the previous tabs so tabs from repeated calls do not pile up.
    tabContainer.removeAllViews();
    for (int i = 0; i < subjectList.size(); i++) {
      final CommunityCenterResult.CommunitySubject subject = subjectList.get(i);
      TextView textView = new TextView(context);
      textView.setText(subject.subjectName);

      textView.setPadding((int) context.getResources().getDimension(R.dimen.x38),
          (int) context.getResources().getDimension(R.dimen.x10),
          (int) context.getResources().getDimension(R.dimen.x38),
          (int) context.getResources().getDimension(R.dimen.x10));
      // Only the first tab starts in the highlighted style.
      if (i == 0) {
        textView.setTextColor(context.getResources().getColor(R.color.cl_0082fe));
        textView.setBackgroundResource(R.drawable.shape_bg_subject_tab_blue);
      } else {
        textView.setTextColor(context.getResources().getColor(R.color.cl_636363));
        textView.setBackgroundResource(R.drawable.shape_bg_subject_tab_gray);
      }

      // each tab keeps its own params so its margins stay its own
      layoutParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      // The outer edges get x30 and each inner side x10. With three tabs: x30, tab, 2 × x10, tab,
      // 2 × x10, tab, x30.
      if (i == 0) {
        layoutParams.leftMargin = (int) context.getResources().getDimension(R.dimen.x30);
      } else {
        layoutParams.leftMargin = (int) context.getResources().getDimension(R.dimen.x10);
      }
      if (i == subjectList.size() - 1) {
        layoutParams.rightMargin = (int) context.getResources().getDimension(R.dimen.x30);
      } else {
        layoutParams.rightMargin = (int) context.getResources().getDimension(R.dimen.x10);
      }
      tabContainer.addView(textView, layoutParams);

      textView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The index is taken from the tab's place in the container at click time, not from the
          // loop variable.
          int position = tabContainer.indexOfChild(view);
          TextView childAt;
          // Casts every child to TextView, which holds because this class adds only TextViews.
          for (int j = 0; j < tabContainer.getChildCount(); j++) {
            childAt = (TextView) tabContainer.getChildAt(j);
            if (j == position) {
              childAt.setTextColor(context.getResources().getColor(R.color.cl_0082fe));
              childAt.setBackgroundResource(R.drawable.shape_bg_subject_tab_blue);
            } else {
              childAt.setTextColor(context.getResources().getColor(R.color.cl_636363));
              childAt.setBackgroundResource(R.drawable.shape_bg_subject_tab_gray);
            }
          }
          // The listener is optional; without it, only the colours change.
          if (listener != null) {
            listener.onSubjectSelected(position, subject);
          }
        }
      });

    }

  }

  /**
   * Builds the same kind of row from plain strings. Inner gaps are x4 per side instead of x10, and
   * clicks report only the index.
   */
  public void setData(final Context context, String[] args) {
    // Null or empty input returns early, and the current tabs stay as they are.
    if (args == null || args.length == 0) {
      return;
    }
    tabContainer.removeAllViews();
    for (int i = 0; i < args.length; i++) {
      TextView textView = new TextView(context);
      textView.setText(args[i]);
      textView.setPadding((int) context.getResources().getDimension(R.dimen.x38),
          (int) context.getResources().getDimension(R.dimen.x10),
          (int) context.getResources().getDimension(R.dimen.x38),
          (int) context.getResources().getDimension(R.dimen.x10));
      if (i == 0) {
        textView.setTextColor(context.getResources().getColor(R.color.cl_0082fe));
        textView.setBackgroundResource(R.drawable.shape_bg_subject_tab_blue);
      } else {
        textView.setTextColor(context.getResources().getColor(R.color.cl_636363));
        textView.setBackgroundResource(R.drawable.shape_bg_subject_tab_gray);
      }

      // each tab keeps its own params so its margins stay its own
      layoutParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      // Example with two strings: x30, tab, x4 + x4, tab, x30.
      if (i == 0) {
        layoutParams.leftMargin = (int) context.getResources().getDimension(R.dimen.x30);
      } else {
        layoutParams.leftMargin = (int) context.getResources().getDimension(R.dimen.x4);
      }
      if (i == args.length - 1) {
        layoutParams.rightMargin = (int) context.getResources().getDimension(R.dimen.x30);
      } else {
        layoutParams.rightMargin = (int) context.getResources().getDimension(R.dimen.x4);
      }
      tabContainer.addView(textView, layoutParams);

      textView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          int position = tabContainer.indexOfChild(view);
          TextView childAt;
          for (int j = 0; j < tabContainer.getChildCount(); j++) {
            childAt = (TextView) tabContainer.getChildAt(j);
            if (j == position) {
              childAt.setTextColor(context.getResources().getColor(R.color.cl_0082fe));
              childAt.setBackgroundResource(R.drawable.shape_bg_subject_tab_blue);
            } else {
              childAt.setTextColor(context.getResources().getColor(R.color.cl_636363));
              childAt.setBackgroundResource(R.drawable.shape_bg_subject_tab_gray);
            }
          }
          if (listener != null) {
            // The string overload reports only the position, since it has no subject to pass.
            listener.onTabSelected(position);
          }
        }
      });

    }

  }

}
