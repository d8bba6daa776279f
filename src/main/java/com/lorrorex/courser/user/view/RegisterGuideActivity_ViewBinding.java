/*
 * Connects the 29 view fields of a RegisterGuideActivity to widgets in its layout by resource id,
 * and clears them all again in unbind. The one-argument constructor searches the activity's window
 * decor view, so it has to run after the layout is set. Otherwise the first required lookup fails.
 * No click listeners are attached here, so only fields are written. unbind sets every bound field
 * to null and throws if it is called a second time.
 */
package com.lorrorex.courser.user.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class RegisterGuideActivity_ViewBinding implements Unbinder {
  /**
   * The target stays set until unbind runs, and null marks bindings that have already been
   * cleared.
   */
  private RegisterGuideActivity target;

  @UiThread
  public RegisterGuideActivity_ViewBinding(RegisterGuideActivity target) {
    // The decor view is the root of the whole window, so ids from the inflated content layout can
    // be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterGuideActivity_ViewBinding(RegisterGuideActivity target, View source) {
    // Each lookup fails at once, naming the quoted field, if the id is missing or the view has a
    // different type. A layout change therefore shows up when binding happens, not later as a
    // NullPointerException.
    this.target = target;

    // SimpleDraweeView is the Fresco image view, so userHeadPortrait must be declared as that
    // widget in the layout.
    target.userHeadPortrait = Utils.findRequiredViewAsType(source, R.id.userHeadPortrait, "field 'userHeadPortrait'", SimpleDraweeView.class);
    target.userHeadPortraitIcon = Utils.findRequiredViewAsType(source, R.id.userHeadPortraitIcon, "field 'userHeadPortraitIcon'", ImageView.class);
    target.relPortraitContainer = Utils.findRequiredViewAsType(source, R.id.relPortraitContainer, "field 'relPortraitContainer'", RelativeLayout.class);
    target.tvSexMale = Utils.findRequiredViewAsType(source, R.id.tvSexMale, "field 'tvSexMale'", TextView.class);
    target.tvSexFemale = Utils.findRequiredViewAsType(source, R.id.tvSexFemale, "field 'tvSexFemale'", TextView.class);
    target.llGuideSex = Utils.findRequiredViewAsType(source, R.id.llGuideSex, "field 'llGuideSex'", LinearLayout.class);
    target.tvNickNameSuggest = Utils.findRequiredViewAsType(source, R.id.tvNickNameSuggest, "field 'tvNickNameSuggest'", TextView.class);
    // The field etNickName reads from the id etNikeName, so renaming either name in the layout or
    // the class means updating this lookup too.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNikeName, "field 'etNickName'", EditText.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", TextView.class);
    target.imgRegionArrow = Utils.findRequiredViewAsType(source, R.id.imgRegionArrow, "field 'imgRegionArrow'", ImageView.class);
    target.guideRegionContainer = Utils.findRequiredViewAsType(source, R.id.guide_region_container, "field 'guideRegionContainer'", RelativeLayout.class);
    target.llGuideOne = Utils.findRequiredViewAsType(source, R.id.llGuideOne, "field 'llGuideOne'", LinearLayout.class);
    target.tvGuideGrade = Utils.findRequiredViewAsType(source, R.id.tvGuideGrade, "field 'tvGuideGrade'", TextView.class);
    target.tvGuideGradeTip = Utils.findRequiredViewAsType(source, R.id.tvGuideGradeTip, "field 'tvGuideGradeTip'", TextView.class);
    target.tvGuideSubject = Utils.findRequiredViewAsType(source, R.id.tvGuideSubject, "field 'tvGuideSubject'", TextView.class);
    target.tvGuideSubjectTip = Utils.findRequiredViewAsType(source, R.id.tvGuideSubjectTip, "field 'tvGuideSubjectTip'", TextView.class);
    target.guideSubjectArt = Utils.findRequiredViewAsType(source, R.id.guide_subject_art, "field 'guideSubjectArt'", TextView.class);
    target.guideSubjectScience = Utils.findRequiredViewAsType(source, R.id.guide_subject_science, "field 'guideSubjectScience'", TextView.class);
    target.guideSubjectBoth = Utils.findRequiredViewAsType(source, R.id.guide_subject_both, "field 'guideSubjectBoth'", TextView.class);
    target.guideSubjectContainer = Utils.findRequiredViewAsType(source, R.id.guide_subject_container, "field 'guideSubjectContainer'", RelativeLayout.class);
    target.llGuideTwo = Utils.findRequiredViewAsType(source, R.id.llGuideTwo, "field 'llGuideTwo'", LinearLayout.class);
    target.tvChooseSubject = Utils.findRequiredViewAsType(source, R.id.tvChooseSubject, "field 'tvChooseSubject'", TextView.class);
    target.tvGuideChooseTip = Utils.findRequiredViewAsType(source, R.id.tvGuideChooseTip, "field 'tvGuideChooseTip'", TextView.class);
    // Both RecyclerViews, this one and recyclerViewGradeSelect, are only found here, and their
    // adapters and layout managers are left to the activity.
    target.recyclerViewSubjectSelect = Utils.findRequiredViewAsType(source, R.id.recyclerViewSubjectSelect, "field 'recyclerViewSubjectSelect'", RecyclerView.class);
    // llGuideThree reads from guide_page_three, which is not named after the field the way most
    // ids here are.
    target.llGuideThree = Utils.findRequiredViewAsType(source, R.id.guide_page_three, "field 'llGuideThree'", LinearLayout.class);
    target.ivGuideBack = Utils.findRequiredViewAsType(source, R.id.ivGuideBack, "field 'ivGuideBack'", ImageView.class);
    target.ivGuideClose = Utils.findRequiredViewAsType(source, R.id.ivGuideClose, "field 'ivGuideClose'", ImageView.class);
    target.recyclerViewGradeSelect = Utils.findRequiredViewAsType(source, R.id.recyclerViewGradeSelect, "field 'recyclerViewGradeSelect'", RecyclerView.class);
    // The activity can use these fields only after this constructor returns, since before then
    // every one of them is null.
    target.btnNextButton = Utils.findRequiredViewAsType(source, R.id.btnNextButton, "field 'btnNextButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterGuideActivity target = this.target;
    // Checking target first makes a repeated unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set to null here, so the activity code must not
    // touch them after unbind.
    target.userHeadPortrait = null;
    target.userHeadPortraitIcon = null;
    target.relPortraitContainer = null;
    target.tvSexMale = null;
    target.tvSexFemale = null;
    target.llGuideSex = null;
    target.tvNickNameSuggest = null;
    target.etNickName = null;
    target.tvRegion = null;
    target.imgRegionArrow = null;
    target.guideRegionContainer = null;
    target.llGuideOne = null;
    target.tvGuideGrade = null;
    target.tvGuideGradeTip = null;
    target.tvGuideSubject = null;
    target.tvGuideSubjectTip = null;
    target.guideSubjectArt = null;
    target.guideSubjectScience = null;
    target.guideSubjectBoth = null;
    target.guideSubjectContainer = null;
    target.llGuideTwo = null;
    target.tvChooseSubject = null;
    target.tvGuideChooseTip = null;
    target.recyclerViewSubjectSelect = null;
    target.llGuideThree = null;
    target.ivGuideBack = null;
    target.ivGuideClose = null;
    target.recyclerViewGradeSelect = null;
    target.btnNextButton = null;
  }
}
