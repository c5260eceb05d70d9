// Stand-in for appcompat's AlertDialog and its builder, over the platform AlertDialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b_2 {
    public static class a_2 {
        public final Params a = new Params();
        private final AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a_2 d(int title) {
            builder.setTitle(title);
            return this;
        }

        public a_2 setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        // The copy button.
        public a_2 c(DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(android.R.string.copy, listener);
            return this;
        }

        public AlertDialog e() {
            return builder.setMessage(a.g).show();
        }
    }

    public static class Params {
        public CharSequence g;
    }
}
