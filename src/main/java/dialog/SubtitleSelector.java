/*
 * Groups what ResultCallback updates after a subtitle file is picked.
 */
package dialog;

import android.widget.TextView;

import chooser.FileChooserBuilder;

public final class SubtitleSelector {
    public TextView subtitleTarget;
    public SubtitleDialog dialog;
    public FileChooserBuilder chooser;
}
