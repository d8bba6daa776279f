/*
 * Checks ExtraParser.parseExtra: the extra field's string value, an empty string when the object
 * lacks it, and null for empty or non-JSON input.
 */
package app.im.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The IM layer reads a message's "extra" field with this rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExtraParserTest {
    @Test
    public void readsExtraAndRejectsBadInput() {
        // The field holds escaped JSON text, so the result is that text unescaped.
        assertEquals("{\"gift\":3}", ExtraParser.parseExtra("{\"extra\":\"{\\\"gift\\\":3}\",\"content\":\"hi\"}"));
        assertEquals("", ExtraParser.parseExtra("{\"content\":\"hi\"}"));
        assertNull(ExtraParser.parseExtra(""));
        assertNull(ExtraParser.parseExtra("not json"));
    }
}
