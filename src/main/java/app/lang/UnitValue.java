package app.lang;

import kotlin.Unit;

/** The Kotlin Unit value under the name the player gesture callbacks return it by. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
