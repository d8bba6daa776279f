/*
 * Gives the activity_answer screen typed access to its views, found once by id instead of on every
 * use. Construction runs inflate and then bind, or bind alone on an existing tree. bind performs
 * twenty lookups in a fixed order and builds the instance only when all of them succeed; otherwise
 * it throws with the name of the first id not found. The root is expected to be a RelativeLayout.
 * bind casts it twice, once for the root argument and once for rootContainer, so both refer to the
 * same object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.common.view.voiceview.VoiceContainView;
import com.lorrorex.courser.common.view.widget.AddPhotoAlbumView;

public final class AnswerBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; it is the same object as rootContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText answerContent;

  @NonNull
  public final ImageView arrowClose;

  @NonNull
  public final ImageView arrowOpen;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomContain;

  @NonNull
  public final RelativeLayout headBar;

  @NonNull
  public final View line;

  @NonNull
  public final NineGridLayout nineGridLayout;

  @NonNull
  public final ImageView openAlbum;

  @NonNull
  public final AddPhotoAlbumView photoAlbumView;

  @NonNull
  public final RelativeLayout questionContain;

  @NonNull
  public final RelativeLayout questionSupplement;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ImageView record;

  /**
   * Not looked up by id: bind fills this field with the root itself, so it duplicates getRoot
   * rather than naming a child view.
   */
  @NonNull
  public final RelativeLayout rootContainer;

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

  @NonNull
  public final VoiceContainView voiceContainView;

  /**
   * Private and called only from bind, so each of the references it stores has been found by id or
   * cast from the root there first.
   */
  private AnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText answerContent, @NonNull ImageView arrowClose,
      @NonNull ImageView arrowOpen, @NonNull ImageView back,
      @NonNull ConstraintLayout bottomContain,
      @NonNull RelativeLayout headBar, @NonNull View line,
      @NonNull NineGridLayout nineGridLayout,
      @NonNull ImageView openAlbum,
      @NonNull AddPhotoAlbumView photoAlbumView,
      @NonNull RelativeLayout questionContain,
      @NonNull RelativeLayout questionSupplement,
      @NonNull TextView questionText, @NonNull ImageView record,
      @NonNull RelativeLayout rootContainer,
      @NonNull ScrollView scrollView, @NonNull TextView submit,
      @NonNull TextView surplusText, @NonNull TextView title,
      @NonNull TextView topicTitle,
      @NonNull VoiceContainView voiceContainView) {
    this.rootView = rootView;
    this.answerContent = answerContent;
    this.arrowClose = arrowClose;
    this.arrowOpen = arrowOpen;
    this.back = back;
    this.bottomContain = bottomContain;
    this.headBar = headBar;
    this.line = line;
    this.nineGridLayout = nineGridLayout;
    this.openAlbum = openAlbum;
    this.photoAlbumView = photoAlbumView;
    this.questionContain = questionContain;
    this.questionSupplement = questionSupplement;
    this.questionText = questionText;
    this.record = record;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.submit = submit;
    this.surplusText = surplusText;
    this.title = title;
    this.topicTitle = topicTitle;
    this.voiceContainView = voiceContainView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only so the inflater can create matching layout params; because
    // attachToRoot is false, the returned view is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_answer, parent, false);
    // Adding the view by hand, instead of asking the inflater to attach it, keeps root pointing at
    // the layout root, so bind receives the view tree it expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still set to that lookup's id.
    missingId: {
      id = R.id.answer_content;
      EditText answerContent = rootView.findViewById(id);
      if (answerContent == null) {
        break missingId;
      }

      id = R.id.arrow_close;
      ImageView arrowClose = rootView.findViewById(id);
      if (arrowClose == null) {
        break missingId;
      }

      id = R.id.arrow_open;
      ImageView arrowOpen = rootView.findViewById(id);
      if (arrowOpen == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_contain;
      ConstraintLayout bottomContain = rootView.findViewById(id);
      if (bottomContain == null) {
        break missingId;
      }

      id = R.id.headBar;
      RelativeLayout headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nineGridLayout;
      NineGridLayout nineGridLayout = rootView.findViewById(id);
      if (nineGridLayout == null) {
        break missingId;
      }

      id = R.id.open_album;
      ImageView openAlbum = rootView.findViewById(id);
      if (openAlbum == null) {
        break missingId;
      }

      id = R.id.photoAlbumView;
      AddPhotoAlbumView photoAlbumView = rootView.findViewById(id);
      if (photoAlbumView == null) {
        break missingId;
      }

      id = R.id.question_contain;
      RelativeLayout questionContain = rootView.findViewById(id);
      if (questionContain == null) {
        break missingId;
      }

      id = R.id.question_supplement;
      RelativeLayout questionSupplement = rootView.findViewById(id);
      if (questionSupplement == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      // This step needs no lookup and sets no id. If the root is not a RelativeLayout, the cast
      // throws ClassCastException, but only after the first fourteen lookups have succeeded,
      // because a missing view among those exits first.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.surplus_text;
      TextView surplusText = rootView.findViewById(id);
      if (surplusText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = rootView.findViewById(id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.voiceContainView;
      VoiceContainView voiceContainView = rootView.findViewById(id);
      if (voiceContainView == null) {
        break missingId;
      }

      // The root argument and rootContainer both come from the same rootView, so getRoot() and
      // rootContainer are one object.
      return new AnswerBinding((RelativeLayout) rootView, answerContent, arrowClose, arrowOpen,
          back, bottomContain, headBar, line, nineGridLayout, openAlbum, photoAlbumView,
          questionContain, questionSupplement, questionText, record, rootContainer, scrollView,
          submit, surplusText, title, topicTitle, voiceContainView);
    }
    // For example, if surplus_text is missing, id holds R.id.surplus_text here and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
