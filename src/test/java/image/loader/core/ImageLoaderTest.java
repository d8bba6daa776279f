/*
 * Runs the app's image loader under Robolectric against the test server. A 3x2 red PNG is built in
 * memory and served at img/logo, and loading that URL must hand the listener a bitmap 3 wide with
 * red at pixel (1,1). Loading img/none, for which no answer was registered, must instead reach
 * onLoadFailed. The listener writes into atomics, and TestServer.await must report true once each
 * result is set.
 */
package image.loader.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.lorrorex.base.api.AppConfig;
import com.lorrorex.courser.TestServer;

import image.loader.core.callback.ImageLoadCallbacks;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's image loader, as the Application sets it up, fetches and decodes a picture for a listener. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    /** Ends what the test left running, so none of its work reaches the next test (one sandbox for all tests). */
    @After
    public void leaveNoWork() throws Exception {
        TestServer.leaveNoWork();
    }

    @Test
    public void pictureFromTheServerReachesTheListenerAndAMissingOneFails() throws Exception {
        TestServer.fresh();
        Bitmap picture = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the decoded pixels stay exactly Color.RED; the quality value 100
        // does not affect PNG output.
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        TestServer.answer("img/logo", png.toByteArray());

        AtomicReference<Bitmap> loaded = new AtomicReference<>();
        AtomicBoolean failed = new AtomicBoolean();
        ImageLoadCallbacks.BitmapLoadListener listener = new ImageLoadCallbacks.BitmapLoadListener() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                loaded.set(bitmap);
            }

            @Override
            public void onLoadFailed() {
                failed.set(true);
            }
        };
        ImageLoader.with(RuntimeEnvironment.getApplication()).url(AppConfig.API_URL + "img/logo").into(listener);
        assertTrue(TestServer.await(() -> loaded.get() != null));
        assertEquals(3, loaded.get().getWidth());
        // Pixel (1,1) lies inside the 3x2 picture, whose x runs 0..2 and y 0..1.
        assertEquals(Color.RED, loaded.get().getPixel(1, 1));

        // The same listener is reused, and the first load ended with loaded set, so failed
        // becoming true can only come from this second load.
        ImageLoader.with(RuntimeEnvironment.getApplication()).url(AppConfig.API_URL + "img/none").into(listener);
        assertTrue(TestServer.await(failed::get));
    }
}
