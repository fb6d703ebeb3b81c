package T9;

/** Kotlin's Unit, under the name these callers return it by. */
public final class k_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private k_2() {
    }
}
