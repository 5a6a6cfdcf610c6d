// Stand-in for Google Play services' task executors: the direct one runs a task on the calling thread.
package app.tasks;

import java.util.concurrent.Executor;

public final class ExecutorHolder {

    public static final Executor direct = Runnable::run;
}
