// Stand-in for appcompat's AlertDialog and its builder, over the platform AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public static class Builder {
        public final AlertParams P = new AlertParams();
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder setTitle(int title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        // The copy button.
        public Builder setNeutralButton(DialogInterface.OnClickListener listener) {
            // Unlike appcompat, whose setNeutralButton takes the button text, this stub always
            // labels the button with the platform's copy string.
            builder.setNeutralButton(android.R.string.copy, listener);
            return this;
        }

        public android.app.AlertDialog show() {
            return builder.setMessage(P.mMessage).show();
        }
    }

    public static class AlertParams {
        public CharSequence mMessage;
    }
}
