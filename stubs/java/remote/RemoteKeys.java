// Stand-in for the premium SDK's remote-config keys that the app reads.
package remote;

public enum RemoteKeys { RATE_DIALOG_ENABLED, RATE_DIALOG_MODE }
