package app.common.task

/** Work that SecretActionRunner kind 17 runs later. */
fun interface DeferredTask {
    fun invoke()
}
