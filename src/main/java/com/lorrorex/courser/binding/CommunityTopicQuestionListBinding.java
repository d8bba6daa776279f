/*
 * Wraps the view tree of the activity_community_topic_question_list layout in one object, so
 * callers reach each required child through a typed final field instead of repeated id lookups.
 * Both inflate overloads build the tree and pass its root to bind. bind looks up each child by id
 * in a fixed order and stops with an exception at the first id it cannot find. Only when all
 * lookups succeed does bind call the private constructor, so each field is assigned once and holds
 * a non-null view. getRoot returns the same root object that bind received.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CommunityTopicQuestionListBinding implements ViewBinding {

  /**
   * Root of the bound tree and the value getRoot returns; it is the same object as rootFrame,
   * because bind passes its one argument into both slots.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView postMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relTopTitle;

  @NonNull
  public final TextView returnTop;

  @NonNull
  public final View titleBarBottomLine;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topWhiteBg;

  @NonNull
  public final View topWhiteCornerBg;

  @NonNull
  public final SmartRefreshLayout topicContentSmartRefreshLayout;

  @NonNull
  public final RelativeLayout topicErrorView;

  @NonNull
  public final RelativeLayout topicErrorViewContent;

  @NonNull
  public final SmartRefreshLayout topicListSmartRefreshLayout;

  /**
   * Not found by id like the other fields: bind casts the root itself to FrameLayout and stores it
   * here, so this field and rootView always refer to the same view.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView topicTopInvisibleBack;

  @NonNull
  public final SimpleDraweeView topicTopInvisibleImg;

  @NonNull
  public final TextView topicTopInvisibleTitle;

  @NonNull
  public final RelativeLayout topicTopRoot;

  @NonNull
  public final ImageView topicTopVisibleBack;

  @NonNull
  public final SimpleDraweeView topicTopVisibleBg;

  @NonNull
  public final TextView topicTopVisibleDescribe;

  @NonNull
  public final TextView topicTopVisibleDiscussNum;

  @NonNull
  public final SimpleDraweeView topicTopVisibleImg;

  @NonNull
  public final TextView topicTopVisibleSubject;

  @NonNull
  public final TextView topicTopVisibleTitle;

  @NonNull
  public final LinearLayout topicVisibleTopTitleBar;

  /**
   * Private, so instances only come from bind, which has already checked each view argument
   * against null; the constructor stores them without further checks.
   */
  private CommunityTopicQuestionListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout bg,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull TextView postMessage,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relTopTitle,
      @NonNull TextView returnTop, @NonNull View titleBarBottomLine, @NonNull Toolbar toolbar,
      @NonNull View topWhiteBg, @NonNull View topWhiteCornerBg,
      @NonNull SmartRefreshLayout topicContentSmartRefreshLayout,
      @NonNull RelativeLayout topicErrorView, @NonNull RelativeLayout topicErrorViewContent,
      @NonNull SmartRefreshLayout topicListSmartRefreshLayout, @NonNull FrameLayout rootFrame,
      @NonNull ImageView topicTopInvisibleBack, @NonNull SimpleDraweeView topicTopInvisibleImg,
      @NonNull TextView topicTopInvisibleTitle, @NonNull RelativeLayout topicTopRoot,
      @NonNull ImageView topicTopVisibleBack, @NonNull SimpleDraweeView topicTopVisibleBg,
      @NonNull TextView topicTopVisibleDescribe, @NonNull TextView topicTopVisibleDiscussNum,
      @NonNull SimpleDraweeView topicTopVisibleImg, @NonNull TextView topicTopVisibleSubject,
      @NonNull TextView topicTopVisibleTitle, @NonNull LinearLayout topicVisibleTopTitleBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bg = bg;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.postMessage = postMessage;
    this.recyclerView = recyclerView;
    this.relTopTitle = relTopTitle;
    this.returnTop = returnTop;
    this.titleBarBottomLine = titleBarBottomLine;
    this.toolbar = toolbar;
    this.topWhiteBg = topWhiteBg;
    this.topWhiteCornerBg = topWhiteCornerBg;
    this.topicContentSmartRefreshLayout = topicContentSmartRefreshLayout;
    this.topicErrorView = topicErrorView;
    this.topicErrorViewContent = topicErrorViewContent;
    this.topicListSmartRefreshLayout = topicListSmartRefreshLayout;
    this.rootFrame = rootFrame;
    this.topicTopInvisibleBack = topicTopInvisibleBack;
    this.topicTopInvisibleImg = topicTopInvisibleImg;
    this.topicTopInvisibleTitle = topicTopInvisibleTitle;
    this.topicTopRoot = topicTopRoot;
    this.topicTopVisibleBack = topicTopVisibleBack;
    this.topicTopVisibleBg = topicTopVisibleBg;
    this.topicTopVisibleDescribe = topicTopVisibleDescribe;
    this.topicTopVisibleDiscussNum = topicTopVisibleDiscussNum;
    this.topicTopVisibleImg = topicTopVisibleImg;
    this.topicTopVisibleSubject = topicTopVisibleSubject;
    this.topicTopVisibleTitle = topicTopVisibleTitle;
    this.topicVisibleTopTitleBar = topicVisibleTopTitleBar;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, the type bind casts the root to before
   * constructing.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params generated by a
   * container; the caller has to attach getRoot itself.
   */
  @NonNull
  public static CommunityTopicQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root gets layout params generated by that
   * parent; attaching is always left to the inflater as false and done by hand below, so bind
   * receives the layout root rather than the parent. A true attachToParent with a null parent
   * reaches addView on null and throws a NullPointerException.
   */
  @NonNull
  public static CommunityTopicQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_community_topic_question_list, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the returned binding rooted at the inflated layout, even when
      // it is placed inside an existing container.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children one by one in a fixed order and reports only the first one
   * missing, even if several are absent. The argument must be a FrameLayout, otherwise the casts
   * below throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static CommunityTopicQuestionListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if appBarLayout and bg are found but collapsingToolbarLayout is not, the break
    // leaves id equal to R.id.collapsingToolbarLayout and the exception below names that resource.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById also tests the root itself and returns the first match of a depth-first
      // search, so if the layout repeats an id only the first view found is bound.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bg;
      LinearLayout bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.postMessage;
      TextView postMessage = rootView.findViewById(id);
      if (postMessage == null) {
        break missingId;
      }

      // The resource name is recycler_view while the field is recyclerView; renaming one does not
      // rename the other, so both must be kept in step with the layout.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relTopTitle;
      RelativeLayout relTopTitle = rootView.findViewById(id);
      if (relTopTitle == null) {
        break missingId;
      }

      id = R.id.returnTop;
      TextView returnTop = rootView.findViewById(id);
      if (returnTop == null) {
        break missingId;
      }

      id = R.id.titleBarBottomLine;
      View titleBarBottomLine = rootView.findViewById(id);
      if (titleBarBottomLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topWhiteBg;
      View topWhiteBg = rootView.findViewById(id);
      if (topWhiteBg == null) {
        break missingId;
      }

      id = R.id.topWhiteCornerBg;
      View topWhiteCornerBg = rootView.findViewById(id);
      if (topWhiteCornerBg == null) {
        break missingId;
      }

      id = R.id.topic_content_smart_refresh_layout;
      SmartRefreshLayout topicContentSmartRefreshLayout = rootView.findViewById(id);
      if (topicContentSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topic_error_view;
      RelativeLayout topicErrorView = rootView.findViewById(id);
      if (topicErrorView == null) {
        break missingId;
      }

      id = R.id.topic_error_view_content;
      RelativeLayout topicErrorViewContent = rootView.findViewById(id);
      if (topicErrorViewContent == null) {
        break missingId;
      }

      id = R.id.topic_list_smart_refresh_layout;
      SmartRefreshLayout topicListSmartRefreshLayout = rootView.findViewById(id);
      if (topicListSmartRefreshLayout == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so id is not reassigned here and still
      // holds R.id.topic_list_smart_refresh_layout; a failed cast on this line bypasses the
      // missing-id message.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.topic_top_invisible_back;
      ImageView topicTopInvisibleBack = rootView.findViewById(id);
      if (topicTopInvisibleBack == null) {
        break missingId;
      }

      id = R.id.topic_top_invisible_img;
      SimpleDraweeView topicTopInvisibleImg = rootView.findViewById(id);
      if (topicTopInvisibleImg == null) {
        break missingId;
      }

      id = R.id.topic_top_invisible_title;
      TextView topicTopInvisibleTitle = rootView.findViewById(id);
      if (topicTopInvisibleTitle == null) {
        break missingId;
      }

      id = R.id.topic_top_root;
      RelativeLayout topicTopRoot = rootView.findViewById(id);
      if (topicTopRoot == null) {
        break missingId;
      }

      id = R.id.topic_top_visible_back;
      ImageView topicTopVisibleBack = rootView.findViewById(id);
      if (topicTopVisibleBack == null) {
        break missingId;
      }

      id = R.id.topic_top_visible_bg;
      SimpleDraweeView topicTopVisibleBg = rootView.findViewById(id);
      if (topicTopVisibleBg == null) {
        break missingId;
      }

      id = R.id.topic_top_visible_describe;
      TextView topicTopVisibleDescribe = rootView.findViewById(id);
      if (topicTopVisibleDescribe == null) {
        break missingId;
      }

      id = R.id.topic_top_visible_discuss_num;
      TextView topicTopVisibleDiscussNum = rootView.findViewById(id);
      if (topicTopVisibleDiscussNum == null) {
        break missingId;
      }

      id = R.id.topic_top_visible_img;
      SimpleDraweeView topicTopVisibleImg = rootView.findViewById(id);
      if (topicTopVisibleImg == null) {
        break missingId;
      }

      id = R.id.topic_top_visible_subject;
      TextView topicTopVisibleSubject = rootView.findViewById(id);
      if (topicTopVisibleSubject == null) {
        break missingId;
      }

      id = R.id.topic_top_visible_title;
      TextView topicTopVisibleTitle = rootView.findViewById(id);
      if (topicTopVisibleTitle == null) {
        break missingId;
      }

      id = R.id.topic_visible_top_title_bar;
      LinearLayout topicVisibleTopTitleBar = rootView.findViewById(id);
      if (topicVisibleTopTitleBar == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded; the root is passed twice, once as the
      // binding root and once as rootFrame.
      return new CommunityTopicQuestionListBinding((FrameLayout) rootView, appBarLayout, bg,
          collapsingToolbarLayout, postMessage, recyclerView, relTopTitle, returnTop,
          titleBarBottomLine, toolbar, topWhiteBg, topWhiteCornerBg, topicContentSmartRefreshLayout,
          topicErrorView, topicErrorViewContent, topicListSmartRefreshLayout, rootFrame,
          topicTopInvisibleBack, topicTopInvisibleImg, topicTopInvisibleTitle, topicTopRoot,
          topicTopVisibleBack, topicTopVisibleBg, topicTopVisibleDescribe,
          topicTopVisibleDiscussNum, topicTopVisibleImg, topicTopVisibleSubject,
          topicTopVisibleTitle, topicVisibleTopTitleBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of these views fails here at bind time instead of leaving a null field
    // to fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
