/*
 * Gives typed access to the thirty child views of the activity_registerguide layout under its
 * RelativeLayout root. These include a Button, an EditText, image views, text views, nested
 * layouts, two RecyclerViews and a Fresco SimpleDraweeView. inflate builds the hierarchy and
 * passes its root to bind. bind resolves every child in a fixed order and either passes all of
 * them to the private constructor or throws on the first one not found. Because the constructor is
 * private and only bind calls it, every public field is non-null for the object's whole life.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class RegisterGuideBinding implements ViewBinding {
  /**
   * Held privately and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names do not always mirror the layout ids: this one comes from btnNextButton and
   * nikeName from etNikeName. When tracing a field back to the layout, search by the id used in
   * bind.
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText nikeName;

  @NonNull
  public final LinearLayout guidePageThree;

  @NonNull
  public final RelativeLayout guideRegionContainer;

  @NonNull
  public final TextView guideSubjectArt;

  @NonNull
  public final TextView guideSubjectBoth;

  @NonNull
  public final RelativeLayout guideSubjectContainer;

  @NonNull
  public final TextView guideSubjectScience;

  /**
   * Resolved from imgRegionArrow. In the same way, the iv, ll, rel and tv prefixes of other ids
   * are dropped from their field names, as in ivGuideBack becoming guideBack.
   */
  @NonNull
  public final ImageView regionArrow;

  @NonNull
  public final ImageView guideBack;

  @NonNull
  public final ImageView guideClose;

  @NonNull
  public final LinearLayout guideOne;

  @NonNull
  public final LinearLayout guideSex;

  @NonNull
  public final LinearLayout guideTwo;

  /**
   * Found through recyclerViewGradeSelect, and subjectSelectList through
   * recyclerViewSubjectSelect. The binding only stores them, so a RecyclerView here shows no items
   * until the caller gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView gradeSelectList;

  @NonNull
  public final RecyclerView subjectSelectList;

  @NonNull
  public final RelativeLayout guideGradeContainer;

  @NonNull
  public final RelativeLayout portraitContainer;

  @NonNull
  public final TextView chooseSubject;

  @NonNull
  public final TextView guideChooseTip;

  @NonNull
  public final TextView guideGrade;

  @NonNull
  public final TextView guideGradeTip;

  @NonNull
  public final TextView guideSubject;

  @NonNull
  public final TextView guideSubjectTip;

  @NonNull
  public final TextView nickNameSuggest;

  @NonNull
  public final TextView region;

  @NonNull
  public final TextView sexFemale;

  @NonNull
  public final TextView sexMale;

  /**
   * Typed as Fresco's SimpleDraweeView and resolved from userHeadPortrait. The lookup casts to
   * this type, so the layout must declare that class or a subclass under that id.
   */
  @NonNull
  public final SimpleDraweeView headPortrait;

  @NonNull
  public final ImageView headPortraitIcon;

  /**
   * Takes every view positionally, in the same order bind resolves them. Thirteen parameters are
   * TextViews, so swapping a pair of TextView arguments compiles and silently binds the wrong
   * views to those fields.
   */
  private RegisterGuideBinding(@NonNull RelativeLayout rootView, @NonNull Button nextButton,
      @NonNull EditText nikeName, @NonNull LinearLayout guidePageThree,
      @NonNull RelativeLayout guideRegionContainer, @NonNull TextView guideSubjectArt,
      @NonNull TextView guideSubjectBoth, @NonNull RelativeLayout guideSubjectContainer,
      @NonNull TextView guideSubjectScience,
      @NonNull ImageView regionArrow, @NonNull ImageView guideBack, @NonNull ImageView guideClose,
      @NonNull LinearLayout guideOne, @NonNull LinearLayout guideSex,
      @NonNull LinearLayout guideTwo, @NonNull RecyclerView gradeSelectList,
      @NonNull RecyclerView subjectSelectList, @NonNull RelativeLayout guideGradeContainer,
      @NonNull RelativeLayout portraitContainer, @NonNull TextView chooseSubject,
      @NonNull TextView guideChooseTip, @NonNull TextView guideGrade,
      @NonNull TextView guideGradeTip, @NonNull TextView guideSubject,
      @NonNull TextView guideSubjectTip, @NonNull TextView nickNameSuggest,
      @NonNull TextView region, @NonNull TextView sexFemale, @NonNull TextView sexMale,
      @NonNull SimpleDraweeView headPortrait, @NonNull ImageView headPortraitIcon) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.nikeName = nikeName;
    this.guidePageThree = guidePageThree;
    this.guideRegionContainer = guideRegionContainer;
    this.guideSubjectArt = guideSubjectArt;
    this.guideSubjectBoth = guideSubjectBoth;
    this.guideSubjectContainer = guideSubjectContainer;
    this.guideSubjectScience = guideSubjectScience;
    this.regionArrow = regionArrow;
    this.guideBack = guideBack;
    this.guideClose = guideClose;
    this.guideOne = guideOne;
    this.guideSex = guideSex;
    this.guideTwo = guideTwo;
    this.gradeSelectList = gradeSelectList;
    this.subjectSelectList = subjectSelectList;
    this.guideGradeContainer = guideGradeContainer;
    this.portraitContainer = portraitContainer;
    this.chooseSubject = chooseSubject;
    this.guideChooseTip = guideChooseTip;
    this.guideGrade = guideGrade;
    this.guideGradeTip = guideGradeTip;
    this.guideSubject = guideSubject;
    this.guideSubjectTip = guideSubjectTip;
    this.nickNameSuggest = nickNameSuggest;
    this.region = region;
    this.sexFemale = sexFemale;
    this.sexMale = sexMale;
    this.headPortrait = headPortrait;
    this.headPortraitIcon = headPortraitIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root gets no parent-derived layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params without adding the view twice.
    // The explicit addView then attaches it, so attachToParent true requires a non-null parent, or
    // a NullPointerException follows.
    View root = inflater.inflate(R.layout.activity_registerguide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose hierarchy holds all thirty ids, not only one just inflated here, and
   * performs one tree search per id on each call.
   */
  @NonNull
  public static RegisterGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block gives failures a single exit: every check breaks to the code after it, so
    // the error path is written once instead of thirty times.
    missingId: {
      // Checks run in the listed order, which decides which error is reported: only the first
      // absent id is named, and the ids after it are not searched.
      id = R.id.btnNextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.etNikeName;
      // findViewById is generic, so the result is cast to EditText on assignment. A view with this
      // id but another type throws ClassCastException instead of reaching the missing-id path.
      EditText nikeName = rootView.findViewById(id);
      if (nikeName == null) {
        break missingId;
      }

      id = R.id.guide_page_three;
      LinearLayout guidePageThree = rootView.findViewById(id);
      if (guidePageThree == null) {
        break missingId;
      }

      id = R.id.guide_region_container;
      RelativeLayout guideRegionContainer = rootView.findViewById(id);
      if (guideRegionContainer == null) {
        break missingId;
      }

      id = R.id.guide_subject_art;
      TextView guideSubjectArt = rootView.findViewById(id);
      if (guideSubjectArt == null) {
        break missingId;
      }

      id = R.id.guide_subject_both;
      TextView guideSubjectBoth = rootView.findViewById(id);
      if (guideSubjectBoth == null) {
        break missingId;
      }

      // Finding a container does not imply that the views around it exist; the subject text views
      // on either side of it are each checked on their own.
      id = R.id.guide_subject_container;
      RelativeLayout guideSubjectContainer = rootView.findViewById(id);
      if (guideSubjectContainer == null) {
        break missingId;
      }

      id = R.id.guide_subject_science;
      TextView guideSubjectScience = rootView.findViewById(id);
      if (guideSubjectScience == null) {
        break missingId;
      }

      id = R.id.imgRegionArrow;
      ImageView regionArrow = rootView.findViewById(id);
      if (regionArrow == null) {
        break missingId;
      }

      id = R.id.ivGuideBack;
      ImageView guideBack = rootView.findViewById(id);
      if (guideBack == null) {
        break missingId;
      }

      id = R.id.ivGuideClose;
      ImageView guideClose = rootView.findViewById(id);
      if (guideClose == null) {
        break missingId;
      }

      id = R.id.llGuideOne;
      LinearLayout guideOne = rootView.findViewById(id);
      if (guideOne == null) {
        break missingId;
      }

      id = R.id.llGuideSex;
      LinearLayout guideSex = rootView.findViewById(id);
      if (guideSex == null) {
        break missingId;
      }

      id = R.id.llGuideTwo;
      LinearLayout guideTwo = rootView.findViewById(id);
      if (guideTwo == null) {
        break missingId;
      }

      id = R.id.recyclerViewGradeSelect;
      RecyclerView gradeSelectList = rootView.findViewById(id);
      if (gradeSelectList == null) {
        break missingId;
      }

      // Both lists are checked separately, so a layout with only one of the two RecyclerViews
      // still fails here or at the previous check.
      id = R.id.recyclerViewSubjectSelect;
      RecyclerView subjectSelectList = rootView.findViewById(id);
      if (subjectSelectList == null) {
        break missingId;
      }

      id = R.id.relGuideGradeContainer;
      RelativeLayout guideGradeContainer = rootView.findViewById(id);
      if (guideGradeContainer == null) {
        break missingId;
      }

      id = R.id.relPortraitContainer;
      RelativeLayout portraitContainer = rootView.findViewById(id);
      if (portraitContainer == null) {
        break missingId;
      }

      id = R.id.tvChooseSubject;
      TextView chooseSubject = rootView.findViewById(id);
      if (chooseSubject == null) {
        break missingId;
      }

      id = R.id.tvGuideChooseTip;
      TextView guideChooseTip = rootView.findViewById(id);
      if (guideChooseTip == null) {
        break missingId;
      }

      id = R.id.tvGuideGrade;
      TextView guideGrade = rootView.findViewById(id);
      if (guideGrade == null) {
        break missingId;
      }

      id = R.id.tvGuideGradeTip;
      TextView guideGradeTip = rootView.findViewById(id);
      if (guideGradeTip == null) {
        break missingId;
      }

      id = R.id.tvGuideSubject;
      TextView guideSubject = rootView.findViewById(id);
      if (guideSubject == null) {
        break missingId;
      }

      id = R.id.tvGuideSubjectTip;
      TextView guideSubjectTip = rootView.findViewById(id);
      if (guideSubjectTip == null) {
        break missingId;
      }

      id = R.id.tvNickNameSuggest;
      TextView nickNameSuggest = rootView.findViewById(id);
      if (nickNameSuggest == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.tvSexFemale;
      TextView sexFemale = rootView.findViewById(id);
      if (sexFemale == null) {
        break missingId;
      }

      id = R.id.tvSexMale;
      TextView sexMale = rootView.findViewById(id);
      if (sexMale == null) {
        break missingId;
      }

      // These are the last two lookups. Once both succeed, all thirty references are known to be
      // non-null, and only the root cast below can still fail.
      id = R.id.userHeadPortrait;
      SimpleDraweeView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.userHeadPortraitIcon;
      ImageView headPortraitIcon = rootView.findViewById(id);
      if (headPortraitIcon == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout passes all thirty
      // lookups and then fails with ClassCastException, not with the missing-view error.
      return new RegisterGuideBinding((RelativeLayout) rootView, nextButton, nikeName,
          guidePageThree, guideRegionContainer, guideSubjectArt, guideSubjectBoth,
          guideSubjectContainer, guideSubjectScience, regionArrow, guideBack, guideClose,
          guideOne, guideSex, guideTwo, gradeSelectList, subjectSelectList, guideGradeContainer,
          portraitContainer, chooseSubject, guideChooseTip, guideGrade, guideGradeTip, guideSubject,
          guideSubjectTip, nickNameSuggest, region, sexFemale, sexMale, headPortrait,
          headPortraitIcon);
    }
    // Reached only through a break, with id left at the failing lookup. For example, if tvRegion
    // is absent, the message ends with the resource name for tvRegion, and tvSexFemale and every
    // id after it were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of the @NonNull result never receive
    // a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
