/*
 * Wraps a log string by passing it unchanged to the DeviceInfo constructor.
 */
package app.message;

public final class TextLogMessage extends DeviceInfo {
	
	public TextLogMessage(String log) {
		super(log);
	}
}
