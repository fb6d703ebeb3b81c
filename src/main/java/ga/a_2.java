package ga;

/** Kotlin's Function0, under the name these callers import. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
