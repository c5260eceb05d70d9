/*
 * A LinearLayout, horizontal by default, that builds its text field and clear button in code. The
 * field is added before the button, so the button sits after it. A click on the button goes to
 * ButtonClickListener with this box and code 2.
 */
package input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ui.listener.ButtonClickListener;

/** A search field with a clear button. */
public class SearchBox extends LinearLayout {
    public final EditText inputField;

    public SearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputField = new EditText(context);
        Button clear = new Button(context);
        clear.setText("×");
        clear.setOnClickListener(new ButtonClickListener(this, 2));
        addView(inputField);
        addView(clear);
    }

    // Puts the focus back on the field.
    public void reset() {
        // Only focus moves; the text in the field is left as it is.
        inputField.requestFocus();
    }
}
