/*
 * Builds the shared dialog showing the server's root address, and wires its positive and negative
 * buttons to click listeners with modes 8 and 13.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import api.Routes;
import app.ui.listener.ActionClickListener;
import app.ui.listener.ButtonClickListener;
import com.wanjiavip.android.tv.databinding.DialogBinding;

/** Shows the app server's address: open it in the browser, or reset it to the default. */
public final class UrlDialog {
    public final Context context;
    /**
     * Any object; HomeActivity passes its UrlCallback.
     */
    public final Object callback;
    public final AlertDialog dialog;

    public UrlDialog(Context context, Object callback) {
        this.context = context;
        this.callback = callback;
        DialogBinding binding = DialogBinding.inflate(context);
        // Read once here, so the text does not follow a server change made while the dialog is
        // open.
        binding.message.setText(getUrl());
        binding.positive.setOnClickListener(new ButtonClickListener(this, 8));
        binding.negative.setOnClickListener(new ActionClickListener(this, 13));
        dialog = binding.dialog;
    }

    public String getUrl() {
        return Routes.Tabs.instance.resolveUrl("/");
    }
}
