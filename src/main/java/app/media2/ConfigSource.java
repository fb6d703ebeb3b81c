/*
 * Marker type that extends Receiver and adds no members; GifEncoderProvider's constructor accepts
 * one without reading it.
 */
package app.media2;

import streams.Receiver;

public interface ConfigSource extends Receiver {
}
