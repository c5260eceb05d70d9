/*
 * Builds an activity named by its simple class name, runs it through Robolectric's setup (create,
 * start, resume) and walks the decor view depth first, printing texts in tree order.
 */
package app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts a screen of the app (-Dactivity=Name, HomeActivity by default) and prints the texts it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "HomeActivity");
        // Class.forName fails for an unknown name, and asSubclass throws ClassCastException for a
        // class that is not an Activity; either exception fails the test.
        Class<? extends Activity> type = Class.forName("com.wanjiavip.android.tv.ui.activity." + name).asSubclass(Activity.class);
        print(Robolectric.buildActivity(type).setup().get().getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false when any ancestor is hidden, so texts in hidden containers are skipped
        // even though the walk still descends into every ViewGroup.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
