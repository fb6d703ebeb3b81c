/*
 * Marker subtype of InstanceProvider declaring no members of its own.
 */
package app.di;

import app.inject.InstanceProvider;

public interface ProviderSource extends InstanceProvider {
}
