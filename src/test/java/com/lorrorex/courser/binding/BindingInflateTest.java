/*
 * Inflates three generated layouts through their binding classes inside a Robolectric activity and
 * checks that the bound views exist: a plain screen, a merge-rooted item that must attach its
 * children to the parent it is given, and a layout whose included layout is exposed as a nested
 * binding.
 */
package com.lorrorex.courser.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The generated layouts inflate through the app's binding classes: a screen, a merge root, an include. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void layoutsOfEachRootKindInflateThroughTheirBindings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);

        ActivityAboutCourseBinding screen = ActivityAboutCourseBinding.inflate(inflater);
        assertNotNull(screen.aboutHeadBar);
        assertNotNull(screen.aboutVersion);

        FrameLayout parent = new FrameLayout(activity);
        // A merge root has no view of its own, so inflate takes the parent and getRoot returns
        // that same parent.
        MineLineItemBinding merged = MineLineItemBinding.inflate(inflater, parent);
        assertSame(parent, merged.getRoot());
        assertSame(parent, merged.messageText.getParent());

        AnswerVideoBinding withInclude = AnswerVideoBinding.inflate(inflater);
        assertNotNull(withInclude.productDetailPlayLay.answerVideoView);
        assertNotNull(withInclude.productDetailPlayLay.imgCover);
    }
}
