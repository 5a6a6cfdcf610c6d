package app.stats;

import mocktest.MockTestViewModel;

/** Publishes the selection counts on the main thread after DispatchTask kind 26 removed a question. */
public final class TrackerTask implements Runnable {
    public final MockTestViewModel tracker;

    public TrackerTask(MockTestViewModel tracker, int kind) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        tracker.categoryCountsLiveData.setValue(tracker.categoryCounts);
        tracker.selectedCount.setValue(tracker.selectedQuestions.size());
    }
}
