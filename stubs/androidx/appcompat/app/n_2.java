// Stand-in for appcompat's AppCompatDelegate.SerialExecutor, a package-private class whose task
// wrapper the decompiled RemoveBgTask (kind 24) carries: b() schedules the next task. The real
// class can't be named from the app, so that branch compiles against this executor, which nothing
// in the app creates.
package androidx.appcompat.app;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class n_2 implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;

    public n_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(command);
    }

    public synchronized void b() {
        Runnable next = tasks.poll();
        if (next != null) executor.execute(next);
    }
}
