// Stand-in for the premium SDK's interface of a screen that asks for its permissions.
package permissions;

public interface PermissionRequester {
    void requestPermissionIfNeeded(boolean askIfNeeded);
}
