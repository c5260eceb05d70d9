/*
 * Routes one result object to a dialog, chosen by kind: a permission answer dismisses a
 * PermissionDialog, and a file fills a SubtitleSelector's target.
 */
package callback;

import java.io.File;
import java.util.function.Consumer;

import dialog.PermissionDialog;
import dialog.SubtitleSelector;

/** Hands a result to its target: 8 a permission answer (Boolean), 10 a chosen subtitle file. */
public final class ResultCallback implements Consumer<Object> {
    private final Object target;
    private final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        // Only Boolean.TRUE dismisses the dialog; false or null leaves it open. Every kind other
        // than 8 takes the subtitle path, and the result must then be a File.
        if (kind == 8) {
            if (Boolean.TRUE.equals(result)) ((PermissionDialog) target).dialog.dismiss();
            return;
        }
        SubtitleSelector selector = (SubtitleSelector) target;
        selector.subtitleTarget.setText(((File) result).getPath());
        selector.dialog.refresh();
    }
}
