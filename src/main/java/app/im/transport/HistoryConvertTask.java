/*
 * Background step of history delivery: decodes the raw SDK messages with the connection's
 * converter, then posts the decoded list and the original sync time to the main-thread handler.
 */
package app.im.transport;

import java.util.List;

class HistoryConvertTask implements Runnable {
    final ChatRoomHistoryCallback owner;
    final List messages;
    final long timestamp;

    HistoryConvertTask(ChatRoomHistoryCallback owner, List messages, long timestamp) {
        this.owner = owner;
        this.messages = messages;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        List decoded = owner.connection.converter.decodeAll(messages);
        owner.connection.mainHandler.post(new HistoryDeliverTask(this, decoded));
    }
}
