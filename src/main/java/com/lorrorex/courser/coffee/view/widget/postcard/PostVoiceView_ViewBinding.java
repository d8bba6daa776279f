/*
 * Links PostVoiceView's play icon, duration label, tap container and loading bar to their layout
 * views, and clears them on unbind.
 */
package com.lorrorex.courser.coffee.view.widget.postcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.base.view.custom.ImageProgressBar;
import com.lorrorex.courser.R;

public class PostVoiceView_ViewBinding implements Unbinder {
    private PostVoiceView target;

    @UiThread
    public PostVoiceView_ViewBinding(PostVoiceView target) {
        // The voice view is searched for its own child ids.
        this(target, target);
    }

    @UiThread
    public PostVoiceView_ViewBinding(PostVoiceView target, View source) {
        this.target = target;

        target.voicePlayingView = Utils.findRequiredViewAsType(source, R.id.post_voice_playing, "field 'voicePlayingView'", ImageView.class);
        target.voiceLengthView = Utils.findRequiredViewAsType(source, R.id.post_voice_length, "field 'voiceLengthView'", TextView.class);
        target.voiceContainer = Utils.findRequiredView(source, R.id.post_voice_container, "field 'voiceContainer'");
        // Each lookup throws if its id is absent or has another type.
        target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.post_voice_loading_view, "field 'loadingProgressBar'", ImageProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostVoiceView target = this.target;
        // Unbinding twice throws because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voicePlayingView = null;
        target.voiceLengthView = null;
        target.voiceContainer = null;
        target.loadingProgressBar = null;
    }
}
