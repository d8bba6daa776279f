/*
 * Wraps the question-list item layout so callers reach its child views through typed fields
 * instead of repeated lookups. Either inflate method builds the view tree and hands it to bind,
 * which finds each required child by id in a fixed order, casts the root, and passes everything to
 * the private constructor. A missing child ends binding with a NullPointerException that names the
 * first absent id. Otherwise every field is set once and never changes, so one binding instance
 * belongs to one inflated item view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.community.weight.CommunityVoiceView;

/**
 * Instances come only from bind, since the constructor is private; each public field points at a
 * view inside the tree returned by getRoot.
 */
public final class CommunityQuestionItemBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same object as the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommunityVoiceView communityVoiceView;

  @NonNull
  public final SimpleDraweeView imgAsk;

  @NonNull
  public final LinearLayout iv_more;

  @NonNull
  public final LinearLayout ll_ask;

  @NonNull
  public final LinearLayout llAskInfo;

  /**
   * Exposed as a nested binding for the included layout rather than as a plain view, so callers
   * reach that layout's children through it.
   */
  @NonNull
  public final AnswerVideoContainBinding productDetailPlayLay;

  @NonNull
  public final LinearLayout question_answer_ll;

  @NonNull
  public final LinearLayout question_ask_ll;

  @NonNull
  public final NineGridLayout questionImageLayout;

  @NonNull
  public final RelativeLayout questionRelTopicTitle;

  @NonNull
  public final TextView questionTopicImg;

  @NonNull
  public final TextView questionTvAnswer;

  @NonNull
  public final ImageView questionTvAnswerImg;

  @NonNull
  public final TextView questionTvAsk;

  @NonNull
  public final ImageView questionTvAskImg;

  @NonNull
  public final TextView questionTvTopicTitle;

  @NonNull
  public final SimpleDraweeView questionUserIcon;

  @NonNull
  public final TextView questionUserName;

  @NonNull
  public final ImageView questionUserSex;

  @NonNull
  public final RelativeLayout relAskRoot;

  @NonNull
  public final RelativeLayout relQuestionTag;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it and getRoot refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView teacher_accept_label;

  @NonNull
  public final TextView tvAskContent;

  @NonNull
  public final TextView tvHotQuestionTag;

  @NonNull
  public final TextView tvNewQuestionTag;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvUnAnsweredTag;

  @NonNull
  public final View view_line;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument arrives null and the
   * fields need no later checks.
   */
  private CommunityQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull CommunityVoiceView communityVoiceView, @NonNull SimpleDraweeView imgAsk,
      @NonNull LinearLayout iv_more, @NonNull LinearLayout ll_ask, @NonNull LinearLayout llAskInfo,
      @NonNull AnswerVideoContainBinding productDetailPlayLay,
      @NonNull LinearLayout question_answer_ll, @NonNull LinearLayout question_ask_ll,
      @NonNull NineGridLayout questionImageLayout,
      @NonNull RelativeLayout questionRelTopicTitle, @NonNull TextView questionTopicImg,
      @NonNull TextView questionTvAnswer, @NonNull ImageView questionTvAnswerImg,
      @NonNull TextView questionTvAsk, @NonNull ImageView questionTvAskImg,
      @NonNull TextView questionTvTopicTitle, @NonNull SimpleDraweeView questionUserIcon,
      @NonNull TextView questionUserName, @NonNull ImageView questionUserSex,
      @NonNull RelativeLayout relAskRoot, @NonNull RelativeLayout relQuestionTag,
      @NonNull LinearLayout root, @NonNull ImageView teacher_accept_label,
      @NonNull TextView tvAskContent, @NonNull TextView tvHotQuestionTag,
      @NonNull TextView tvNewQuestionTag, @NonNull TextView tvQuestionTitle,
      @NonNull TextView tvUnAnsweredTag, @NonNull View view_line) {
    this.rootView = rootView;
    this.communityVoiceView = communityVoiceView;
    this.imgAsk = imgAsk;
    this.iv_more = iv_more;
    this.ll_ask = ll_ask;
    this.llAskInfo = llAskInfo;
    this.productDetailPlayLay = productDetailPlayLay;
    this.question_answer_ll = question_answer_ll;
    this.question_ask_ll = question_ask_ll;
    this.questionImageLayout = questionImageLayout;
    this.questionRelTopicTitle = questionRelTopicTitle;
    this.questionTopicImg = questionTopicImg;
    this.questionTvAnswer = questionTvAnswer;
    this.questionTvAnswerImg = questionTvAnswerImg;
    this.questionTvAsk = questionTvAsk;
    this.questionTvAskImg = questionTvAskImg;
    this.questionTvTopicTitle = questionTvTopicTitle;
    this.questionUserIcon = questionUserIcon;
    this.questionUserName = questionUserName;
    this.questionUserSex = questionUserSex;
    this.relAskRoot = relAskRoot;
    this.relQuestionTag = relQuestionTag;
    this.root = root;
    this.teacher_accept_label = teacher_accept_label;
    this.tvAskContent = tvAskContent;
    this.tvHotQuestionTag = tvHotQuestionTag;
    this.tvNewQuestionTag = tvNewQuestionTag;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvUnAnsweredTag = tvUnAnsweredTag;
    this.view_line = view_line;
  }

  /**
   * Returns the view given to bind, which is the whole inflated item, for adding to a list or
   * other container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to build layout
   * params from; suits callers that attach the view themselves later.
   */
  @NonNull
  public static CommunityQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CommunityQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching, and the call returns the item root rather than parent, which is what bind needs;
    // attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.item_new_community_subject_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in the order written, and the first one not found stops the search, so
   * only that id is reported even if later ones are also absent. For example, if question_tv_ask
   * is absent, id holds R.id.question_tv_ask when the block breaks, and the message names that
   * resource.
   */
  @NonNull
  public static CommunityQuestionItemBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id naming that view.
    int id;
    missingId: {
      id = R.id.communityVoiceView;
      // findViewById searches the root and all its descendants, so a child may sit at any depth in
      // the item layout.
      CommunityVoiceView communityVoiceView = rootView.findViewById(id);
      if (communityVoiceView == null) {
        break missingId;
      }

      id = R.id.imgAsk;
      SimpleDraweeView imgAsk = rootView.findViewById(id);
      if (imgAsk == null) {
        break missingId;
      }

      id = R.id.iv_more;
      LinearLayout iv_more = rootView.findViewById(id);
      if (iv_more == null) {
        break missingId;
      }

      id = R.id.ll_ask;
      LinearLayout ll_ask = rootView.findViewById(id);
      if (ll_ask == null) {
        break missingId;
      }

      id = R.id.llAskInfo;
      LinearLayout llAskInfo = rootView.findViewById(id);
      if (llAskInfo == null) {
        break missingId;
      }

      // The included layout is found as a plain View and then bound by AnswerVideoContainBinding,
      // whose own work runs before the remaining lookups here.
      id = R.id.productDetailPlayLay;
      View productDetailPlayLay = rootView.findViewById(id);
      if (productDetailPlayLay == null) {
        break missingId;
      }
      AnswerVideoContainBinding binding_productDetailPlayLay = AnswerVideoContainBinding.bind(productDetailPlayLay);

      id = R.id.question_answer_ll;
      LinearLayout question_answer_ll = rootView.findViewById(id);
      if (question_answer_ll == null) {
        break missingId;
      }

      id = R.id.question_ask_ll;
      LinearLayout question_ask_ll = rootView.findViewById(id);
      if (question_ask_ll == null) {
        break missingId;
      }

      id = R.id.question_image_layout;
      NineGridLayout questionImageLayout = rootView.findViewById(id);
      if (questionImageLayout == null) {
        break missingId;
      }

      id = R.id.question_rel_topic_title;
      RelativeLayout questionRelTopicTitle = rootView.findViewById(id);
      if (questionRelTopicTitle == null) {
        break missingId;
      }

      id = R.id.question_topic_img;
      TextView questionTopicImg = rootView.findViewById(id);
      if (questionTopicImg == null) {
        break missingId;
      }

      id = R.id.question_tv_answer;
      TextView questionTvAnswer = rootView.findViewById(id);
      if (questionTvAnswer == null) {
        break missingId;
      }

      id = R.id.question_tv_answer_img;
      ImageView questionTvAnswerImg = rootView.findViewById(id);
      if (questionTvAnswerImg == null) {
        break missingId;
      }

      id = R.id.question_tv_ask;
      TextView questionTvAsk = rootView.findViewById(id);
      if (questionTvAsk == null) {
        break missingId;
      }

      id = R.id.question_tv_ask_img;
      ImageView questionTvAskImg = rootView.findViewById(id);
      if (questionTvAskImg == null) {
        break missingId;
      }

      id = R.id.question_tv_topic_title;
      TextView questionTvTopicTitle = rootView.findViewById(id);
      if (questionTvTopicTitle == null) {
        break missingId;
      }

      id = R.id.question_user_icon;
      SimpleDraweeView questionUserIcon = rootView.findViewById(id);
      if (questionUserIcon == null) {
        break missingId;
      }

      id = R.id.question_user_name;
      TextView questionUserName = rootView.findViewById(id);
      if (questionUserName == null) {
        break missingId;
      }

      id = R.id.question_user_sex;
      ImageView questionUserSex = rootView.findViewById(id);
      if (questionUserSex == null) {
        break missingId;
      }

      id = R.id.relAskRoot;
      RelativeLayout relAskRoot = rootView.findViewById(id);
      if (relAskRoot == null) {
        break missingId;
      }

      id = R.id.relQuestionTag;
      RelativeLayout relQuestionTag = rootView.findViewById(id);
      if (relQuestionTag == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing; if the layout root is not a LinearLayout,
      // the cast throws ClassCastException rather than the missing-view NullPointerException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.teacher_accept_label;
      ImageView teacher_accept_label = rootView.findViewById(id);
      if (teacher_accept_label == null) {
        break missingId;
      }

      id = R.id.tvAskContent;
      TextView tvAskContent = rootView.findViewById(id);
      if (tvAskContent == null) {
        break missingId;
      }

      id = R.id.tvHotQuestionTag;
      TextView tvHotQuestionTag = rootView.findViewById(id);
      if (tvHotQuestionTag == null) {
        break missingId;
      }

      id = R.id.tvNewQuestionTag;
      TextView tvNewQuestionTag = rootView.findViewById(id);
      if (tvNewQuestionTag == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      TextView tvQuestionTitle = rootView.findViewById(id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tvUnAnsweredTag;
      TextView tvUnAnsweredTag = rootView.findViewById(id);
      if (tvUnAnsweredTag == null) {
        break missingId;
      }

      id = R.id.view_line;
      View view_line = rootView.findViewById(id);
      if (view_line == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and root end up holding
      // the same object.
      return new CommunityQuestionItemBinding((LinearLayout) rootView, communityVoiceView, imgAsk,
          iv_more, ll_ask, llAskInfo, binding_productDetailPlayLay, question_answer_ll,
          question_ask_ll, questionImageLayout, questionRelTopicTitle, questionTopicImg,
          questionTvAnswer, questionTvAnswerImg, questionTvAsk, questionTvAskImg,
          questionTvTopicTitle, questionUserIcon, questionUserName, questionUserSex, relAskRoot,
          relQuestionTag, root, teacher_accept_label, tvAskContent, tvHotQuestionTag,
          tvNewQuestionTag, tvQuestionTitle, tvUnAnsweredTag, view_line);
    }
    // Reached only by breaking out of the block; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
