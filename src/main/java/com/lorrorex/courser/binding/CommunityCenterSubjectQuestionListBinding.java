/*
 * Binds the community-center question-list layout to typed public fields: the app bar, toolbar,
 * tab indicator, topic strip, view pager and several action views. Either inflate variant inflates
 * the layout and passes its root to bind. bind looks up each of the sixteen child views by id in a
 * fixed order and builds the binding only when all of them are found. The first lookup that
 * returns null ends the search and becomes a NullPointerException naming that view's resource.
 * getRoot returns the root LinearLayout.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.HorRecyclerView;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;

public final class CommunityCenterSubjectQuestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final HeadBar communityCenterTitle;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView postMessage;

  @NonNull
  public final TextView returnTop;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView showMoreImage;

  @NonNull
  public final TextView showMoreText;

  @NonNull
  public final CommonTabLayout titleIndicate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topLine;

  @NonNull
  public final LinearLayout topicHeadLine;

  @NonNull
  public final LinearLayout topicLayout;

  @NonNull
  public final HorRecyclerView topicRecyclerView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private CommunityCenterSubjectQuestionListBinding(@NonNull LinearLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull HeadBar communityCenterTitle, @NonNull ImageView moreImage, @NonNull TextView postMessage,
      @NonNull TextView returnTop, @NonNull ImageView searchImage, @NonNull ImageView showMoreImage,
      @NonNull TextView showMoreText, @NonNull CommonTabLayout titleIndicate, @NonNull Toolbar toolbar,
      @NonNull ImageView topLine, @NonNull LinearLayout topicHeadLine, @NonNull LinearLayout topicLayout,
      @NonNull HorRecyclerView topicRecyclerView, @NonNull ViewPager viewPager) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.communityCenterTitle = communityCenterTitle;
    this.moreImage = moreImage;
    this.postMessage = postMessage;
    this.returnTop = returnTop;
    this.searchImage = searchImage;
    this.showMoreImage = showMoreImage;
    this.showMoreText = showMoreText;
    this.titleIndicate = titleIndicate;
    this.toolbar = toolbar;
    this.topLine = topLine;
    this.topicHeadLine = topicHeadLine;
    this.topicLayout = topicLayout;
    this.topicRecyclerView = topicRecyclerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommunityCenterSubjectQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCenterSubjectQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so the inflater uses parent only for layout params,
    // and attaching happens through the addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_community_center_subject_question_list, parent, false);
    // Attaching needs a non-null parent; the root is added with the layout params the inflater
    // derived from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityCenterSubjectQuestionListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a miss id names exactly the absent view;
      // lookups run top to bottom and stop at the first null.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout != null) {
        id = R.id.collapsingToolbarLayout;
        CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(R.id.collapsingToolbarLayout);
        if (collapsingToolbarLayout != null) {
          id = R.id.community_center_title;
          HeadBar communityCenterTitle = rootView.findViewById(R.id.community_center_title);
          if (communityCenterTitle != null) {
            id = R.id.more_image;
            ImageView moreImage = rootView.findViewById(R.id.more_image);
            if (moreImage != null) {
              id = R.id.postMessage;
              TextView postMessage = rootView.findViewById(R.id.postMessage);
              if (postMessage != null) {
                id = R.id.returnTop;
                TextView returnTop = rootView.findViewById(R.id.returnTop);
                if (returnTop != null) {
                  id = R.id.search_image;
                  ImageView searchImage = rootView.findViewById(R.id.search_image);
                  if (searchImage != null) {
                    id = R.id.show_more_image_view;
                    ImageView showMoreImage = rootView.findViewById(R.id.show_more_image_view);
                    if (showMoreImage != null) {
                      id = R.id.show_more_text_view;
                      TextView showMoreText = rootView.findViewById(R.id.show_more_text_view);
                      if (showMoreText != null) {
                        id = R.id.titleIndicate;
                        CommonTabLayout titleIndicate = rootView.findViewById(R.id.titleIndicate);
                        if (titleIndicate != null) {
                          id = R.id.toolbar;
                          Toolbar toolbar = rootView.findViewById(R.id.toolbar);
                          if (toolbar != null) {
                            id = R.id.top_line;
                            ImageView topLine = rootView.findViewById(R.id.top_line);
                            if (topLine != null) {
                              id = R.id.topicHeadLine;
                              LinearLayout topicHeadLine = rootView.findViewById(R.id.topicHeadLine);
                              if (topicHeadLine != null) {
                                id = R.id.topicLayout;
                                LinearLayout topicLayout = rootView.findViewById(R.id.topicLayout);
                                if (topicLayout != null) {
                                  id = R.id.topic_recycler_view;
                                  HorRecyclerView topicRecyclerView = rootView.findViewById(R.id.topic_recycler_view);
                                  if (topicRecyclerView != null) {
                                    id = R.id.view_pager;
                                    ViewPager viewPager = rootView.findViewById(R.id.view_pager);
                                    if (viewPager != null) {
                                      // All sixteen views were found; the cast requires the root
                                      // itself to be a LinearLayout, or it throws
                                      // ClassCastException.
                                      return new CommunityCenterSubjectQuestionListBinding((LinearLayout) rootView, appBarLayout, collapsingToolbarLayout, communityCenterTitle, moreImage, postMessage, returnTop, searchImage, showMoreImage, showMoreText, titleIndicate, toolbar, topLine, topicHeadLine, topicLayout, topicRecyclerView, viewPager);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached only after a null lookup. For example, if view_pager alone is missing, every
      // earlier check passes, id was last set to R.id.view_pager, and the error names that view.
      break missingId;
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view by its resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
