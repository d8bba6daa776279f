/*
 * Collects typed references to the views of the activity_question layout, fifteen public view
 * fields in all, so callers can use them without repeated lookups. Either inflate method builds
 * the tree and passes its root to bind. bind checks each child id in a fixed order and calls the
 * private constructor only when all are present, and getRoot returns the top RelativeLayout. A
 * failed lookup ends bind with a NullPointerException naming the first missing id, so no field of
 * an existing binding is null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.widget.AddPhotoAlbumView;

public final class QuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ConstraintLayout bottomContain;

  @NonNull
  public final RelativeLayout headBar;

  @NonNull
  public final View headLine;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView openAlbum;

  @NonNull
  public final AddPhotoAlbumView photoAlbumView;

  @NonNull
  public final EditText questionContent;

  /**
   * Refers to the same object as the private rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView surplusText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topicTitle;

  /**
   * Only bind calls this, with each argument already checked for null.
   */
  private QuestionBinding(@NonNull RelativeLayout rootView, @NonNull TextView back,
      @NonNull ConstraintLayout bottomContain, @NonNull RelativeLayout headBar,
      @NonNull View headLine, @NonNull View line, @NonNull ImageView openAlbum,
      @NonNull AddPhotoAlbumView photoAlbumView, @NonNull EditText questionContent,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout scrollContent,
      @NonNull ScrollView scrollView, @NonNull TextView submit, @NonNull TextView surplusText,
      @NonNull TextView title, @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.back = back;
    this.bottomContain = bottomContain;
    this.headBar = headBar;
    this.headLine = headLine;
    this.line = line;
    this.openAlbum = openAlbum;
    this.photoAlbumView = photoAlbumView;
    this.questionContent = questionContent;
    this.rootLayout = rootLayout;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.submit = submit;
    this.surplusText = surplusText;
    this.title = title;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's parent-dependent layout attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside inflate keeps the returned view as the new root for bind; attaching
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // id is assigned before each search, so a break leaves it naming the view that was just
      // missed.
      id = R.id.back;
      TextView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_contain;
      ConstraintLayout bottomContain = rootView.findViewById(R.id.bottom_contain);
      if (bottomContain == null) {
        break missingId;
      }

      id = R.id.headBar;
      RelativeLayout headBar = rootView.findViewById(R.id.headBar);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.head_line;
      View headLine = rootView.findViewById(R.id.head_line);
      if (headLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.open_album;
      ImageView openAlbum = rootView.findViewById(R.id.open_album);
      if (openAlbum == null) {
        break missingId;
      }

      id = R.id.photoAlbumView;
      AddPhotoAlbumView photoAlbumView = rootView.findViewById(R.id.photoAlbumView);
      if (photoAlbumView == null) {
        break missingId;
      }

      id = R.id.question_content;
      // Assigning to EditText adds a cast, so a view with this id that is not an EditText throws
      // ClassCastException instead of breaking out.
      EditText questionContent = rootView.findViewById(R.id.question_content);
      if (questionContent == null) {
        break missingId;
      }

      // The root doubles as rootLayout without a lookup, and id is not changed here. The cast
      // comes after the question_content step, so a root that is not a RelativeLayout throws
      // ClassCastException only when the first eight lookups succeed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.scroll_content;
      LinearLayout scrollContent = rootView.findViewById(R.id.scroll_content);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(R.id.submit);
      if (submit == null) {
        break missingId;
      }

      id = R.id.surplus_text;
      TextView surplusText = rootView.findViewById(R.id.surplus_text);
      if (surplusText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = rootView.findViewById(R.id.topic_title);
      if (topicTitle == null) {
        break missingId;
      }

      // Casting rootView again always succeeds here, since the same cast already passed for
      // rootLayout.
      return new QuestionBinding((RelativeLayout) rootView, back, bottomContain, headBar, headLine,
          line, openAlbum, photoAlbumView, questionContent, rootLayout, scrollContent, scrollView,
          submit, surplusText, title, topicTitle);
    }
    // Only a break reaches this point; the message carries the full resource name of the missing
    // id, for example one ending in id/topic_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
