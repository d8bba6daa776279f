/*
 * Final step of history delivery, run on the main looper: passes the decoded list and the sync
 * time kept by the convert task to the listener.
 */
package app.im.transport;

import java.util.List;

class HistoryDeliverTask implements Runnable {
    final HistoryConvertTask task;
    final List decoded;

    HistoryDeliverTask(HistoryConvertTask task, List decoded) {
        this.task = task;
        this.decoded = decoded;
    }

    @Override
    public void run() {
        task.owner.listener.onSuccess(decoded, task.timestamp);
    }
}
