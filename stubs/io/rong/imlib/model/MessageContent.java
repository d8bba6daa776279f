// Stands in for the RongCloud IMLib SDK's message body base class (io.rong.imlib.model.MessageContent), a host SDK not served on Maven Central.
package io.rong.imlib.model;

/**
 * Body of a message; each kind is named by its object name (e.g. a text or a command body).
 */
public abstract class MessageContent {
    final String objectName;

    protected MessageContent(String objectName) {
        this.objectName = objectName;
    }
}
