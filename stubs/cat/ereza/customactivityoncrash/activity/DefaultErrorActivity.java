// Stand-in for the crash library's error screen: one button that shows the error details.
package cat.ereza.customactivityoncrash.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import app.ui.listener.ActionClickListener;

public class DefaultErrorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lacks the library's restart-or-close button; only details.
        Button details = new Button(this);
        details.setText("Details");
        details.setOnClickListener(new ActionClickListener(this, 3));
        setContentView(details);
    }
}
