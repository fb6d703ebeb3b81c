/*
 * Declares a single operation, request, through which callers pass a long count n.
 */
package app.media2;

public interface Subscription {
    void request(long n);
}
