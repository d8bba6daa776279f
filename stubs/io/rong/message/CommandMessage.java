// Stands in for the RongCloud IMLib SDK's command body (io.rong.message.CommandMessage), a host SDK not served on Maven Central.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * A command body: a command name and its data (the app sends JSON as data).
 */
public class CommandMessage extends MessageContent {
    private final String name;
    private final String data;

    private CommandMessage(String name, String data) {
        super("RC:CmdMsg");
        this.name = name;
        this.data = data;
    }

    public static CommandMessage obtain(String name, String data) {
        return new CommandMessage(name, data);
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CommandMessage{name='" + name + "', data='" + data + "'}";
    }
}
