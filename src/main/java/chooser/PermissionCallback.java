/*
 * Shows its FileChooserBuilder's dialog when the permission helper reports a grant.
 */
package chooser;

import com.obsez.android.lib.filechooser.permissions.PermissionsUtil;

/** Shows the chooser once its storage permission is granted. */
public final class PermissionCallback implements PermissionsUtil.Listener {
    private final FileChooserBuilder chooser;

    public PermissionCallback(FileChooserBuilder chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onPermissionGranted(String[] granted) {
        // An empty grant list leaves the chooser hidden. build must have run first, since show
        // uses the dialog that build creates.
        if (granted.length > 0) chooser.show();
    }
}
