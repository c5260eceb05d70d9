// Stand-in for the file chooser's permission screen: tells the listener which permissions are granted.
package com.obsez.android.lib.filechooser.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> granted = new ArrayList<>();
        // Checks grants without prompting; the library's screen first requests the missing
        // permissions.
        for (String permission : getIntent().getStringArrayExtra("PERMISSIONS")) {
            if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) granted.add(permission);
        }
        PermissionsUtil.Listener listener = PermissionsUtil.listeners.remove(getIntent().getIntExtra("REQUEST_CODE", -1));
        if (listener != null) listener.onPermissionGranted(granted.toArray(new String[0]));
        finish();
    }
}
