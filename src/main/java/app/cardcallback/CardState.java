package app.cardcallback;

/**
 * The state a card is in, as CardStateListener is told it.
 */
public final class CardState {
}
