/*
 * Provides one shared zero-length immutable collection with default metadata.
 */
package comparison;

public final class EmptyCollection extends ImmutableCollection {
	public EmptyCollection(Metadata2 metadata, int length) {
		super(metadata, length);
	}

	public static final EmptyCollection EMPTY = new EmptyCollection(Metadata2.DEFAULT, 0);
}
