/*
 * Supplies createRandom with the value stored in a ThreadLocalHolder, cast to Random.
 */
package randomsource

import app.core.firebase.ThreadLocalHolder
import java.util.Random

class HolderRandomSource() : RandomSource() {
    val holder = ThreadLocalHolder(9)

    override fun createRandom(): Random {
        return holder.get() as Random
    }
}
