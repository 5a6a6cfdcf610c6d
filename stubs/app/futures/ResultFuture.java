// Stand-in for the future of a worker's result (Guava's ListenableFuture as WorkManager uses it).
package app.futures;

public interface ResultFuture {
}
