/*
 * Lists one folder and offers its entries in a dialog. Callers set the public fields, call build
 * and then show, and the tapped File goes to listener.
 */
package chooser;

import android.app.AlertDialog;
import android.content.Context;

import java.io.File;
import java.io.FileFilter;
import java.util.function.Consumer;

/** A dialog that lists the files of one folder; the chosen file goes to the listener. */
public final class FileChooserBuilder {
    public final Context context;
    public boolean dirOnly;
    public FileFilter filter;
    public File startDir;
    public Consumer<Object> listener;
    public AlertDialog dialog;
    public File[] entries;
    public PermissionCallback permissionCallback;

    public FileChooserBuilder(Context context) {
        this.context = context;
    }

    public void build() {
        // When dirOnly is set, only directories are kept and filter is ignored; otherwise filter
        // must be set. listFiles returns null for a missing folder or an I/O error, and that
        // becomes an empty list.
        File[] found = startDir.listFiles(file -> dirOnly ? file.isDirectory() : filter.accept(file));
        entries = found == null ? new File[0] : found;
        String[] names = new String[entries.length];
        for (int i = 0; i < names.length; i++) names[i] = entries[i].getName();
        // names and entries share indexes, so which picks the matching File.
        dialog = new AlertDialog.Builder(context).setItems(names, (d, which) -> listener.accept(entries[which])).create();
    }

    public void show() {
        dialog.show();
    }
}
