/*
 * Connects the nine view fields of CommunityVoiceView to the views with matching ids under a
 * source view, and clears them again on unbind. In CommunityVoiceView, ButterKnife.bind creates it
 * with the inflated child layout as the source.
 */
package com.lorrorex.courser.community.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class CommunityVoiceView_ViewBinding implements Unbinder {
    private CommunityVoiceView target;

    @UiThread
    public CommunityVoiceView_ViewBinding(CommunityVoiceView target) {
        // The single-argument form searches the target view itself for the ids.
        this(target, target);
    }

    @UiThread
    public CommunityVoiceView_ViewBinding(CommunityVoiceView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted field name is used in that error message.
        target.voiceImageView1 = Utils.findRequiredViewAsType(source, R.id.voice_image_view1, "field 'voiceImageView1'", ImageView.class);
        target.voiceTextView1 = Utils.findRequiredViewAsType(source, R.id.voice_text_view1, "field 'voiceTextView1'", TextView.class);
        target.voiceLayout1 = Utils.findRequiredViewAsType(source, R.id.voice_layout1, "field 'voiceLayout1'", LinearLayout.class);
        target.voiceImageView2 = Utils.findRequiredViewAsType(source, R.id.voice_image_view2, "field 'voiceImageView2'", ImageView.class);
        target.voiceTextView2 = Utils.findRequiredViewAsType(source, R.id.voice_text_view2, "field 'voiceTextView2'", TextView.class);
        target.voiceLayout2 = Utils.findRequiredViewAsType(source, R.id.voice_layout2, "field 'voiceLayout2'", LinearLayout.class);
        target.voiceImageView3 = Utils.findRequiredViewAsType(source, R.id.voice_image_view3, "field 'voiceImageView3'", ImageView.class);
        target.voiceTextView3 = Utils.findRequiredViewAsType(source, R.id.voice_text_view3, "field 'voiceTextView3'", TextView.class);
        target.voiceLayout3 = Utils.findRequiredViewAsType(source, R.id.voice_layout3, "field 'voiceLayout3'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityVoiceView target = this.target;
        // target is cleared on the first unbind, so a second call throws here. Nulling the fields
        // afterwards drops the references the CommunityVoiceView object holds to its row views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voiceImageView1 = null;
        target.voiceTextView1 = null;
        target.voiceLayout1 = null;
        target.voiceImageView2 = null;
        target.voiceTextView2 = null;
        target.voiceLayout2 = null;
        target.voiceImageView3 = null;
        target.voiceTextView3 = null;
        target.voiceLayout3 = null;
    }
}
