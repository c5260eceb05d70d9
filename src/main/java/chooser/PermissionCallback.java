package chooser;

import com.obsez.android.lib.filechooser.permissions.a_2;

/** Shows the chooser once its storage permission is granted. */
public final class PermissionCallback implements a_2.Listener {
    private final FileChooserBuilder chooser;

    public PermissionCallback(FileChooserBuilder chooser) {
        this.chooser = chooser;
    }

    @Override
    public void a(String[] granted) {
        if (granted.length > 0) chooser.show();
    }
}
