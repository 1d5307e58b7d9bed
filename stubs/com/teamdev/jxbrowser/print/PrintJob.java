// Stand-in for JxBrowser's com.teamdev.jxbrowser.print.PrintJob (see README): a job's settings and the observers
// told when it has completed.
package com.teamdev.jxbrowser.print;

import com.teamdev.jxbrowser.print.event.PrintCompleted;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class PrintJob<S> {
    private final S settings;
    private final List<Consumer<PrintCompleted>> completedObservers = new CopyOnWriteArrayList<>();

    PrintJob(S settings) {
        this.settings = settings;
    }

    public S settings() {
        return settings;
    }

    /**
     * Ignores eventType and returns nothing, unlike JxBrowser's Subscription.
     */
    public void on(Class<PrintCompleted> eventType, Consumer<PrintCompleted> observer) {
        completedObservers.add(observer);
    }

    void completed(PrintCompleted event) {
        completedObservers.forEach(observer -> observer.accept(event));
    }
}
