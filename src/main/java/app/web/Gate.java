/*
 * A reusable gate. Threads block in waitUntilOpen until open wakes all waiters. open returns false
 * if the gate was already open, and close re-arms it for the next wait.
 */
package app.web;

public final class Gate {
    public boolean opened;

    public synchronized void waitUntilOpen() throws InterruptedException {
        // The loop re-checks after each wakeup, because of spurious wakeups or a close that runs
        // before the waiter regains the lock.
        while (!opened) {
            wait();
        }
    }

    public synchronized void close() {
        opened = false;
    }

    public synchronized boolean open() {
        if (opened) {
            return false;
        }
        opened = true;
        notifyAll();
        return true;
    }
}
