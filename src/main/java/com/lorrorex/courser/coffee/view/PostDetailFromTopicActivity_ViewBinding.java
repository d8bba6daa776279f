/*
 * Ties a PostDetailFromTopicActivity to its layout through ButterKnife. It uses the same ids,
 * field types and four clickable views as the PostDetailActivity binding, only in another order.
 * The constructor resolves each id under a source view, casts the result and writes it into the
 * activity. Each of the four clickable views also goes into a private field and gets a debounced
 * listener that calls the activity's handler. unbind reverses all of this once: it clears the
 * activity's 37 fields, takes the listeners off the stored views and drops its own references.
 */
package com.lorrorex.courser.coffee.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.postinput.PostInputBoxView;
import com.lorrorex.courser.coffee.view.widget.voiceview.ExpressionView;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of a PostDetailFromTopicActivity layout to its fields and sends the clicks on the add-image, delete-image, dim and
 * back-to-top views to its onViewClicked handler.
 */
public class PostDetailFromTopicActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind. A later call to unbind checks this null and throws.
   */
  private PostDetailFromTopicActivity target;

  /**
   * This field and the next three hold the clickable views apart from the activity's fields. The
   * activity's copies are nulled before unbind takes the listeners off, so unbind uses these
   * references.
   */
  private View viewImageAddImageview;

  private View viewBtnDeleteImage;

  private View viewCoffeehouseCafeDetailBgDim;

  private View viewCoffeedetailToTopBtn;

  /**
   * Searches the whole window from its decor view, so the activity's content view must be set
   * first. Otherwise the first required lookup throws.
   */
  @UiThread
  public PostDetailFromTopicActivity_ViewBinding(PostDetailFromTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes the fields in the listed order. A missing id or a view of the wrong class throws with
   * the quoted field description, and any fields already written stay in place.
   */
  @UiThread
  public PostDetailFromTopicActivity_ViewBinding(final PostDetailFromTopicActivity target, View source) {
    this.target = target;

    // Holds each clickable view uncast, so the one reference can be cast into the field, stored
    // for unbind and given a listener.
    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", CommonHeadBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.coffeehouse_cafe_detail_listview, "field 'recyclerView'", RecyclerView.class);
    target.inputBox = Utils.findRequiredViewAsType(source, R.id.coffeehouse_cafe_detail_input_box, "field 'inputBox'", PostInputBoxView.class);
    // Here the back-to-top view is bound first of the four clickable views. The description names
    // both field and handler, so a lookup failure points to both.
    view = Utils.findRequiredView(source, R.id.coffeedetail_to_top_btn, "field 'toTopView' and method 'onViewClicked'");
    target.toTopView = Utils.castView(view, R.id.coffeedetail_to_top_btn, "field 'toTopView'", ImageView.class);
    viewCoffeedetailToTopBtn = view;
    // The debounce drops any click that arrives before the re-enable it posts to the view has run.
    // Repeated fast taps therefore call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity gets the clicked view itself. The same handler serves all four views and
        // must tell them apart by this argument.
        target.onViewClicked(p0);
      }
    });
    target.coffeehouseErrorviewContainer = Utils.findRequiredViewAsType(source, R.id.coffeehouse_errorview_container, "field 'coffeehouseErrorviewContainer'", RelativeLayout.class);
    // The dim view is bound in the same steps: cast into bgDimeView, kept in
    // viewCoffeehouseCafeDetailBgDim, and given a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.coffeehouse_cafe_detail_bg_dim, "field 'bgDimeView' and method 'onViewClicked'");
    target.bgDimeView = Utils.castView(view, R.id.coffeehouse_cafe_detail_bg_dim, "field 'bgDimeView'", LinearLayout.class);
    viewCoffeehouseCafeDetailBgDim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edittextLayout = Utils.findRequiredViewAsType(source, R.id.edittext_layout, "field 'edittextLayout'", RelativeLayout.class);
    target.etSendmessage = Utils.findRequiredViewAsType(source, R.id.et_sendmessage, "field 'etSendmessage'", EditText.class);
    target.btnShowExpression = Utils.findRequiredViewAsType(source, R.id.btn_show_expression, "field 'btnShowExpression'", ImageView.class);
    target.btnSetModeKeyboard = Utils.findRequiredViewAsType(source, R.id.btn_set_mode_keyboard, "field 'btnSetModeKeyboard'", ImageView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.keyboardComment = Utils.findRequiredViewAsType(source, R.id.keyboard_comment, "field 'keyboardComment'", RelativeLayout.class);
    target.toolviewCommentMore = Utils.findRequiredViewAsType(source, R.id.toolview_comment_more, "field 'toolviewCommentMore'", ImageView.class);
    target.toolviewCommentRotatemore = Utils.findRequiredViewAsType(source, R.id.toolview_comment_rotatemore, "field 'toolviewCommentRotatemore'", ImageView.class);
    target.inputVoice = Utils.findRequiredViewAsType(source, R.id.input_voice, "field 'inputVoice'", LinearLayout.class);
    target.imgVoice = Utils.findRequiredViewAsType(source, R.id.imgVoice, "field 'imgVoice'", ImageView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tvVoice, "field 'tvVoice'", TextView.class);
    target.inputPicture = Utils.findRequiredViewAsType(source, R.id.input_picture, "field 'inputPicture'", LinearLayout.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgPic, "field 'imgPic'", ImageView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tvPic, "field 'tvPic'", TextView.class);
    target.inputCam = Utils.findRequiredViewAsType(source, R.id.input_cam, "field 'inputCam'", LinearLayout.class);
    target.imgCam = Utils.findRequiredViewAsType(source, R.id.imgCam, "field 'imgCam'", ImageView.class);
    target.tvCam = Utils.findRequiredViewAsType(source, R.id.tvCam, "field 'tvCam'", TextView.class);
    target.inputPlay = Utils.findRequiredViewAsType(source, R.id.input_play, "field 'inputPlay'", LinearLayout.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tvPlay, "field 'tvPlay'", TextView.class);
    target.navPromptNew = Utils.findRequiredViewAsType(source, R.id.nav_prompt_new, "field 'navPromptNew'", ImageView.class);
    target.inputMore = Utils.findRequiredViewAsType(source, R.id.input_more, "field 'inputMore'", LinearLayout.class);
    target.keyboardExpressionContainer = Utils.findRequiredViewAsType(source, R.id.keyboard_expression_container, "field 'keyboardExpressionContainer'", LinearLayout.class);
    target.inputExpressionView = Utils.findRequiredViewAsType(source, R.id.input_expression_view, "field 'inputExpressionView'", ExpressionView.class);
    target.inputSupportContentDelete = Utils.findRequiredViewAsType(source, R.id.input_support_content_delete, "field 'inputSupportContentDelete'", ImageView.class);
    target.inputSupportContentCount = Utils.findRequiredViewAsType(source, R.id.input_support_content_count, "field 'inputSupportContentCount'", TextView.class);
    target.inputSupportContainer = Utils.findRequiredViewAsType(source, R.id.input_support_container, "field 'inputSupportContainer'", LinearLayout.class);
    target.addimgContainer = Utils.findRequiredViewAsType(source, R.id.comment_addimg_container, "field 'addimgContainer'", RelativeLayout.class);
    // The add-image view is bound in the same way, near the end here.
    view = Utils.findRequiredView(source, R.id.image_add_imageview, "field 'addImageview' and method 'onViewClicked'");
    target.addImageview = Utils.castView(view, R.id.image_add_imageview, "field 'addImageview'", SimpleDraweeView.class);
    viewImageAddImageview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the four clickable views. If the constructor returns without throwing, every field
    // unbind clears has been assigned.
    view = Utils.findRequiredView(source, R.id.btn_delete_image, "field 'btnDeleteImage' and method 'onViewClicked'");
    target.btnDeleteImage = Utils.castView(view, R.id.btn_delete_image, "field 'btnDeleteImage'", ImageButton.class);
    viewBtnDeleteImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for the rest of the method after the field is
    // cleared.
    PostDetailFromTopicActivity target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a failure later in the method still leaves the binding
    // marked as unbound.
    this.target = null;

    // Nulls exactly the 37 fields the constructor wrote. Activity code that reads them afterwards
    // sees null.
    target.headBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.inputBox = null;
    target.toTopView = null;
    target.coffeehouseErrorviewContainer = null;
    target.bgDimeView = null;
    target.edittextLayout = null;
    target.etSendmessage = null;
    target.btnShowExpression = null;
    target.btnSetModeKeyboard = null;
    target.btnSend = null;
    target.keyboardComment = null;
    target.toolviewCommentMore = null;
    target.toolviewCommentRotatemore = null;
    target.inputVoice = null;
    target.imgVoice = null;
    target.tvVoice = null;
    target.inputPicture = null;
    target.imgPic = null;
    target.tvPic = null;
    target.inputCam = null;
    target.imgCam = null;
    target.tvCam = null;
    target.inputPlay = null;
    target.imgPlay = null;
    target.tvPlay = null;
    target.navPromptNew = null;
    target.inputMore = null;
    target.keyboardExpressionContainer = null;
    target.inputExpressionView = null;
    target.inputSupportContentDelete = null;
    target.inputSupportContentCount = null;
    target.inputSupportContainer = null;
    target.addimgContainer = null;
    target.addImageview = null;
    target.btnDeleteImage = null;

    // The activity fields are already null, so the listeners are taken off through the stored
    // views. Each listener had captured the activity, so this drops the views' hold on it.
    viewImageAddImageview.setOnClickListener(null);
    viewImageAddImageview = null;
    viewBtnDeleteImage.setOnClickListener(null);
    viewBtnDeleteImage = null;
    viewCoffeehouseCafeDetailBgDim.setOnClickListener(null);
    viewCoffeehouseCafeDetailBgDim = null;
    viewCoffeedetailToTopBtn.setOnClickListener(null);
    // The last stored view is dropped, so the binding keeps nothing after unbind.
    viewCoffeedetailToTopBtn = null;
  }
}
