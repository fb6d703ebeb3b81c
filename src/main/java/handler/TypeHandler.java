package handler;

/**
 * A handler that a ServiceRegistry hands out for the types it serves.
 */
public interface TypeHandler {
}
