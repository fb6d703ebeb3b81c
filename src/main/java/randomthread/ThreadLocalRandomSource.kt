/*
 * Uses the calling thread's ThreadLocalRandom. nextRandomDigit returns 0 through 9 because the
 * bound 10 is exclusive.
 */
package randomthread

import randomsource.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource() : RandomSource() {
    override fun nextRandomDigit(): Int {
        return ThreadLocalRandom.current().nextInt(0, 10)
    }

    override fun createRandom(): java.util.Random {
        return ThreadLocalRandom.current()
    }
}
