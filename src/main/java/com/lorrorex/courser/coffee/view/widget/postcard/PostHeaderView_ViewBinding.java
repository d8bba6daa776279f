/*
 * Connects a PostHeaderView's fields to the views in its layout, and later disconnects them. The
 * constructor looks up each view by resource id under a source view and stores it, cast where a
 * type is given, in the matching field of the target. unbind nulls every one of those fields and
 * drops the target. A binding can therefore be cleared only once.
 */
package com.lorrorex.courser.coffee.view.widget.postcard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.SubjectsView;
import com.lorrorex.courser.common.view.privilege.PrivilegeView;

public class PostHeaderView_ViewBinding implements Unbinder {
    private PostHeaderView target;

    /**
     * Uses the target itself as the root that is searched, for when the header view holds its own
     * layout.
     */
    @UiThread
    public PostHeaderView_ViewBinding(PostHeaderView target) {
        this(target, target);
    }

    @UiThread
    public PostHeaderView_ViewBinding(PostHeaderView target, View source) {
        // The target is kept so that unbind can reach the same fields later.
        this.target = target;

        // Each lookup is required: Utils throws IllegalStateException when an id is absent from
        // source or has the wrong type. The quoted field name goes into that message. A layout
        // that drops one of these ids fails here, not later when the field is read.
        target.repliedType = Utils.findRequiredViewAsType(source, R.id.post_header_post_replied_type, "field 'repliedType'", TextView.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.post_user_icon, "field 'userIcon'", SimpleDraweeView.class);
        target.userGender = Utils.findRequiredViewAsType(source, R.id.post_user_sex_icon, "field 'userGender'", ImageView.class);
        target.userIdentity = Utils.findRequiredViewAsType(source, R.id.post_user_identity_view, "field 'userIdentity'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.post_user_name_view, "field 'userName'", TextView.class);
        target.postTime = Utils.findRequiredViewAsType(source, R.id.post_time_view, "field 'postTime'", TextView.class);
        // ownerContainer and postMoreView are stored as plain View, so no cast is checked for
        // them.
        target.ownerContainer = Utils.findRequiredView(source, R.id.owner_container_view, "field 'ownerContainer'");
        target.postFloor = Utils.findRequiredViewAsType(source, R.id.post_floor_view, "field 'postFloor'", TextView.class);
        target.focusOnView = Utils.findRequiredViewAsType(source, R.id.focus_on_view, "field 'focusOnView'", CheckBox.class);
        target.postMoreView = Utils.findRequiredView(source, R.id.postMoreView, "field 'postMoreView'");
        target.splitLeft = Utils.findRequiredView(source, R.id.split_right, "field 'splitLeft'");
        target.itemTypeImage = Utils.findRequiredViewAsType(source, R.id.item_type_image, "field 'itemTypeImage'", ImageView.class);
        target.subjectsView = Utils.findRequiredViewAsType(source, R.id.subject_view, "field 'subjectsView'", SubjectsView.class);
        target.privilegeView = Utils.findRequiredViewAsType(source, R.id.privilegeView, "field 'privilegeView'", PrivilegeView.class);
        target.postUserDecoration = Utils.findRequiredViewAsType(source, R.id.post_user_decoration, "field 'postUserDecoration'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostHeaderView target = this.target;
        // A second unbind throws, since the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that this binding holds no reference to the
        // view once unbind returns.
        this.target = null;

        target.repliedType = null;
        target.userIcon = null;
        target.userGender = null;
        target.userIdentity = null;
        target.userName = null;
        target.postTime = null;
        target.ownerContainer = null;
        target.postFloor = null;
        target.focusOnView = null;
        target.postMoreView = null;
        target.splitLeft = null;
        target.itemTypeImage = null;
        target.subjectsView = null;
        target.privilegeView = null;
        target.postUserDecoration = null;
    }
}
