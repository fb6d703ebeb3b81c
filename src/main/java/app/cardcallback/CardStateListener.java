/*
 * Callback for reacting when a card's state changes.
 */
package app.cardcallback;

public interface CardStateListener {

    void onCardStateChanged(CardState state);
}
