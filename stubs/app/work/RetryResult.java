// Stand-in for WorkManager's ListenableWorker.Result.Retry.
package app.work;

public final class RetryResult {
}
