/*
 * Binds the dialog_question_feedback layout and exposes its image picker, two EditTexts, question
 * selector, four TextViews, a plain View and the LinearLayout root as public final fields. inflate
 * builds the tree and hands it to bind. bind looks up nine children in a fixed order and stops at
 * the first one that is absent, throwing with its resource name; otherwise it constructs the
 * binding. questionLayout is never looked up, because it is the root itself, so questionLayout and
 * getRoot() return the same object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.live.widget.AddUploadPhotoView;
import com.lorrorex.courser.live.widget.LiveQuestionSelectView;

/**
 *  问题反馈
 */
public final class DialogQuestionFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddUploadPhotoView selectImage;

  @NonNull
  public final EditText questionFeedbackInput;

  @NonNull
  public final EditText telephoneNum;

  /**
   * This is the same instance as rootView: bind assigns it from the root cast and never looks it
   * up by id.
   */
  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final LiveQuestionSelectView questionItems;

  @NonNull
  public final TextView leaveTelephoneLabel;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final TextView onlineConsultation;

  @NonNull
  public final TextView submit;

  @NonNull
  public final View viewSeat;

  /**
   * This is private, so instances come only from bind, after every lookup has returned non-null.
   */
  private DialogQuestionFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AddUploadPhotoView selectImage, @NonNull EditText questionFeedbackInput,
      @NonNull EditText telephoneNum, @NonNull LinearLayout questionLayout,
      @NonNull LiveQuestionSelectView questionItems, @NonNull TextView leaveTelephoneLabel,
      @NonNull TextView liveTitle, @NonNull TextView onlineConsultation, @NonNull TextView submit,
      @NonNull View viewSeat) {
    this.rootView = rootView;
    this.selectImage = selectImage;
    this.questionFeedbackInput = questionFeedbackInput;
    this.telephoneNum = telephoneNum;
    this.questionLayout = questionLayout;
    this.questionItems = questionItems;
    this.leaveTelephoneLabel = leaveTelephoneLabel;
    this.liveTitle = liveTitle;
    this.onlineConsultation = onlineConsultation;
    this.submit = submit;
    this.viewSeat = viewSeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means a given parent only shapes the root's layout params; the attaching happens
    // in the addView below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_question_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_select_image;
      AddUploadPhotoView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.et_question_feedback_input;
      EditText questionFeedbackInput = rootView.findViewById(id);
      if (questionFeedbackInput == null) {
        break missingId;
      }

      id = R.id.et_telephone_num;
      EditText telephoneNum = rootView.findViewById(id);
      if (telephoneNum == null) {
        break missingId;
      }

      // The root needs no lookup. If the layout's root is not a LinearLayout, this cast throws
      // ClassCastException before questionItems and the later ids are checked.
      LinearLayout questionLayout = (LinearLayout) rootView;

      id = R.id.qv_questionItems;
      // findViewById is generic, so assigning its result to LiveQuestionSelectView adds a cast; a
      // view of another class under this id throws ClassCastException here.
      LiveQuestionSelectView questionItems = rootView.findViewById(id);
      if (questionItems == null) {
        break missingId;
      }

      id = R.id.tv_leave_teltphone;
      TextView leaveTelephoneLabel = rootView.findViewById(id);
      if (leaveTelephoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView liveTitle = rootView.findViewById(id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.tv_online_consultation;
      TextView onlineConsultation = rootView.findViewById(id);
      if (onlineConsultation == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.view_seat;
      View viewSeat = rootView.findViewById(id);
      if (viewSeat == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so the root and questionLayout
      // end up as one instance.
      return new DialogQuestionFeedbackBinding((LinearLayout) rootView, selectImage,
          questionFeedbackInput, telephoneNum, questionLayout, questionItems, leaveTelephoneLabel,
          liveTitle, onlineConsultation, submit, viewSeat);
    }
    // id holds the id assigned just before the failed check. If tv_submit is absent, the message
    // names tv_submit, and view_seat is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
