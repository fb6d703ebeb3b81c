package streams;

/**
 * A source that a GifEncoderProvider can be built from; it adds no members of its own.
 */
public interface Receiver {
}
