// Stand-in for a settings response of a Firebase SDK's internal settings fetch (not public in the
// served SDKs); only its type is checked.
package settings;

public class SettingsResponse {
}
