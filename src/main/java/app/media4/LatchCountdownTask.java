package app.media4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.CountDownLatch;

public final class LatchCountdownTask implements Function0 {
    public final CountDownLatch latch;
    public final int kind;

    public LatchCountdownTask(CountDownLatch latch, int kind) {
        this.kind = kind;
        this.latch = latch;
    }

    /**
     * Both kinds count the latch down exactly once; kind does not change the behaviour.
     */
    public final Object invoke() {
        switch (kind) {
            case 0:
                latch.countDown();
                return Unit.INSTANCE;
            default:
                latch.countDown();
                return Unit.INSTANCE;
        }
    }
}
