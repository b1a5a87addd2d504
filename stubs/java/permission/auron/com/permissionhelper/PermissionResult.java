// Stand-in for the permission helper library: the answer to one askCompactPermissions call.
package permission.auron.com.permissionhelper;

public interface PermissionResult {
    /** Every permission asked for is granted. */
    void permissionGranted();

    /** At least one was refused, and Android will ask again next time. */
    void permissionDenied();

    /** At least one was refused with "don't ask again", so only the settings screen can grant it. */
    void permissionForeverDenied();
}
