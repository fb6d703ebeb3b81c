package resolve;

/**
 * Resolves a name from two parts; null when there is none.
 */
public interface NameResolver {
    String resolve(String first, String second);
}
