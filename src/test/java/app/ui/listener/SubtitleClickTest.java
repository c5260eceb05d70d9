package app.ui.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.obsez.android.lib.filechooser.permissions.PermissionActivity;
import com.wanjiavip.android.tv.App;
import com.wanjiavip.android.tv.ui.activity.HomeActivity;
import com.wanjiavip.android.tv.ui.activity.VideoActivity;
import com.zhiyun4k.android.tv.R;
import dialog.SubtitleDialog;

@RunWith(RobolectricTestRunner.class)
public class SubtitleClickTest {
    @Test
    public void chosenSubtitleFileReachesThePlayer() throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        File srt = new File(downloads, "a.srt");
        srt.createNewFile();
        new File(downloads, "b.txt").createNewFile();
        shadowOf(App.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        ViewGroup root = (ViewGroup) video.subtitleTarget.getParent();
        root.getChildAt(root.getChildCount() - 1).performClick();
        AlertDialog subtitle = (AlertDialog) ShadowDialog.getLatestDialog();
        subtitle.findViewById(R.id.positive).performClick();
        assertFalse(subtitle.isShowing());

        Intent ask = shadowOf(video).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        Robolectric.buildActivity(PermissionActivity.class, ask).setup();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, chooser.getListView().getCount());
        shadowOf(chooser.getListView()).performItemClick(0);
        assertEquals(srt.getPath(), video.subtitleTarget.getText().toString());

        // "More" opens the subtitle options on the screen; the first option shows the subtitle.
        video.subtitleTarget.setVisibility(View.GONE);
        new SubtitleDialog(video, video).dialog.show();
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertEquals(View.VISIBLE, video.subtitleTarget.getVisibility());
    }

    @Test
    public void withoutAPlayerTheSystemPickerIsStarted() throws Exception {
        ComponentName picker = new ComponentName("documents", "documents.Picker");
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        shadowOf(App.instance.getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(App.instance.getPackageManager()).addIntentFilterForActivity(picker, filter);
        HomeActivity host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SubtitleDialog subtitle = new SubtitleDialog(host, null);
        subtitle.dialog.show();
        subtitle.binding.positive.performClick();
        assertFalse(subtitle.dialog.isShowing());
        assertEquals(9999, shadowOf(host).getNextStartedActivityForResult().requestCode);
    }
}
