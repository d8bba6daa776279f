/*
 * Gives typed access to the activity_community_search layout: a LinearLayout root with a search
 * bar, cancel text, default, error and result areas, and a tab strip over a ViewPager. The inflate
 * overloads create the tree and delegate to bind. bind resolves eleven child views by ID in a
 * fixed order and stops at the first one that is absent. The resulting object only stores
 * references; nothing here changes the visibility or content of the default, error or result
 * areas.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;

public final class CommunitySearchBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout contentTitle;

  @androidx.annotation.NonNull
  public final FrameLayout defaultLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout errorLayout;

  /**
   * Some field names differ from their IDs: this one is read from headbar_cancle_text, and
   * searchBarContainer from search_bar_cotainer_content.
   */
  @androidx.annotation.NonNull
  public final TextView headbarCancelText;

  @androidx.annotation.NonNull
  public final LinearLayout searchBarContainer;

  @androidx.annotation.NonNull
  public final ImageButton searchBarDelImage;

  @androidx.annotation.NonNull
  public final ImageButton searchBarSearchIcon;

  @androidx.annotation.NonNull
  public final EditTextWithDel searchBarInput;

  @androidx.annotation.NonNull
  public final LinearLayout searchResultLayout;

  /**
   * Read from ID titleIndicate; that view must be a CommonTabLayout, or the assignment in bind
   * throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final CommonTabLayout titleIndicator;

  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  private CommunitySearchBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull RelativeLayout contentTitle,
      @androidx.annotation.NonNull FrameLayout defaultLayout, @androidx.annotation.NonNull RelativeLayout errorLayout,
      @androidx.annotation.NonNull TextView headbarCancelText,
      @androidx.annotation.NonNull LinearLayout searchBarContainer,
      @androidx.annotation.NonNull ImageButton searchBarDelImage,
      @androidx.annotation.NonNull ImageButton searchBarSearchIcon,
      @androidx.annotation.NonNull EditTextWithDel searchBarInput,
      @androidx.annotation.NonNull LinearLayout searchResultLayout,
      @androidx.annotation.NonNull CommonTabLayout titleIndicator, @androidx.annotation.NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.contentTitle = contentTitle;
    this.defaultLayout = defaultLayout;
    this.errorLayout = errorLayout;
    this.headbarCancelText = headbarCancelText;
    this.searchBarContainer = searchBarContainer;
    this.searchBarDelImage = searchBarDelImage;
    this.searchBarSearchIcon = searchBarSearchIcon;
    this.searchBarInput = searchBarInput;
    this.searchResultLayout = searchResultLayout;
    this.titleIndicator = titleIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static CommunitySearchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CommunitySearchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root from the parent. It still returns the root itself, which bind requires; any attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_community_search, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CommunitySearchBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup jumps straight to the error path with id set to the failing ID, and later
    // lookups are skipped. The order here therefore decides which ID is reported when several are
    // absent. For example, with both error_layout and view_pager missing, only error_layout is
    // named.
    missingId: {
      id = R.id.content_title;
      RelativeLayout contentTitle = rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.default_layout;
      FrameLayout defaultLayout = rootView.findViewById(id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      RelativeLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.headbar_cancle_text;
      TextView headbarCancelText = rootView.findViewById(id);
      if (headbarCancelText == null) {
        break missingId;
      }

      id = R.id.search_bar_cotainer_content;
      LinearLayout searchBarContainer = rootView.findViewById(id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.search_bar_del_imageview;
      ImageButton searchBarDelImage = rootView.findViewById(id);
      if (searchBarDelImage == null) {
        break missingId;
      }

      id = R.id.search_bar_icon_search;
      ImageButton searchBarSearchIcon = rootView.findViewById(id);
      if (searchBarSearchIcon == null) {
        break missingId;
      }

      id = R.id.search_bar_input;
      EditTextWithDel searchBarInput = rootView.findViewById(id);
      if (searchBarInput == null) {
        break missingId;
      }

      id = R.id.search_result_layout;
      LinearLayout searchResultLayout = rootView.findViewById(id);
      if (searchResultLayout == null) {
        break missingId;
      }

      id = R.id.titleIndicate;
      CommonTabLayout titleIndicator = rootView.findViewById(id);
      if (titleIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All eleven lookups succeeded; a root that is not a LinearLayout throws ClassCastException
      // at this cast.
      return new CommunitySearchBinding((LinearLayout) rootView, contentTitle, defaultLayout,
          errorLayout, headbarCancelText, searchBarContainer, searchBarDelImage,
          searchBarSearchIcon, searchBarInput, searchResultLayout, titleIndicator, viewPager);
    }
    // Turns the failing int ID into its full resource name for the message, for example one ending
    // in id/view_pager when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
