package app.stats;

import mocktest.MockTestViewModel;

/** Publishes the selection counts on the main thread after DispatchTask kind 26 removed a question. */
public final class TrackerTask implements Runnable {
    public final MockTestViewModel viewModel;

    public TrackerTask(MockTestViewModel viewModel, int kind) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.categoryCountsLiveData.setValue(viewModel.categoryCounts);
        viewModel.selectedCount.setValue(viewModel.selectedQuestions.size());
    }
}
