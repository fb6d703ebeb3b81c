// Stand-in for the settings data of a Firebase SDK's internal settings fetch (not public in the
// served SDKs); it is only handed on as a task result.
package settings;

public class SettingsData {
}
