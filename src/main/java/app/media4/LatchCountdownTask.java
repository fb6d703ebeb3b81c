/*
 * Each invoke counts the shared CountDownLatch down by one, so a thread waiting on it resumes
 * after as many invokes as its starting count. Both kind branches behave the same.
 */
package app.media4;

import T9.k_2;
import ga.a_2;

import java.util.concurrent.CountDownLatch;

public final class LatchCountdownTask implements a_2 {
    public final CountDownLatch latch;
    public final int kind;

    public LatchCountdownTask(CountDownLatch latch, int kind) {
        this.kind = kind;
        this.latch = latch;
    }

    public final Object invoke() {
        switch (kind) {
            case 0:
                latch.countDown();
                return k_2.a;
            default:
                latch.countDown();
                return k_2.a;
        }
    }
}
