package app.lib.im.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that is the device type messages are sent with.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SendMode {
}
