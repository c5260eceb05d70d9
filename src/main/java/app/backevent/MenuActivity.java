package app.backevent;

import android.app.Activity;

/** The app's base screen. */
public class MenuActivity extends Activity {
}
