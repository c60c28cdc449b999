package com.bellerex.sagarale.b;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Asks for one runtime permission and reports the answer: the permission callback hears whether
 * it is allowed; the grant callback is asked to go on when the system wants a rationale first.
 */
public class PermissionHelper {
    private static final int REQUEST_CODE = 1;

    public interface GrantCallback {
        void onGranted();
    }

    public interface PermissionCallback {
        void onAllowed();

        void onDenied();
    }

    private final String permission;
    private GrantCallback grantCallback;
    private PermissionCallback permissionCallback;

    public PermissionHelper(String permission) {
        this.permission = permission;
    }

    public void setGrantCallback(GrantCallback grantCallback) {
        this.grantCallback = grantCallback;
    }

    public void setPermissionCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    public void requestPermission(Activity activity) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            permissionCallback.onAllowed();
        } else if (activity.shouldShowRequestPermissionRationale(permission)) {
            grantCallback.onGranted();
        } else {
            requestPermissionDirectly(activity);
        }
    }

    public void requestPermissionDirectly(Activity activity) {
        activity.requestPermissions(new String[]{permission}, REQUEST_CODE);
    }

    /** The activity's answer to requestPermissionDirectly. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionCallback.onAllowed();
        } else {
            permissionCallback.onDenied();
        }
    }
}
