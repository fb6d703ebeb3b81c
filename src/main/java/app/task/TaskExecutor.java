/*
 * A Future that also runs a given Runnable on a given Executor.
 */
package app.task;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface TaskExecutor extends Future {

    void execute(Runnable runnable, Executor executor);
}
