/*
 * Exercises TaskRunner, which takes any target object plus an integer kind and, when run, performs
 * the action that kind selects on that target. The run helper executes one kind on the calling
 * thread and returns the same target, so a test can read the fields the action changed or run it
 * again. Actions that post work to the main looper only take effect after idleFor advances
 * Robolectric's main looper, so those tests idle before asserting. Several tests set static fields
 * on target classes first, because those actions read the static values rather than instance
 * state.
 */
package app.backevent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.emoji2.text.FontRequestMetadataLoader;
import androidx.emoji2.text.MetadataRepoLoaderCallback;
import androidx.room.*;
import androidx.room.InvalidationTracker.*;

import com.wanjiavip.android.tv.App;
import com.wanjiavip.android.tv.ui.activity.*;

import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

import font.FontResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import relay.Trigger;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the same target rather than a result, so calls can be nested, as in run(run(client,
     * 13), 13), and fields read straight off the return value.
     */
    private static <T> T run(T target, int kind) {
        new TaskRunner(target, kind).run();
        return target;
    }

    /**
     * Advances the main looper by the given time, running every task due within it; idleFor(0)
     * runs only what is already due.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void menuIsRebuilt() {
        var activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Adding an item after setup lets the test see that kind 0 clears the menu rather than
        // leaving it as it was.
        shadowOf(activity).getOptionsMenu().add("stale");
        run(activity, 0);
        // The looper is idled before checking, so a rebuild posted to the main thread is counted
        // too.
        idleFor(0);
        assertEquals(0, shadowOf(activity).getOptionsMenu().size());
    }

    @Test
    public void emojiFontLoads() throws Exception {
        // A fresh loader with no callback set makes no fetch under kind 2, so fetches stays 0.
        assertEquals(0, run(new FontRequestMetadataLoader(context, new FontRequestMetadataLoader.FontProviderHelper()), 2).fetches);
        var path = new java.io.File(context.getFilesDir(), "emoji.ttf").toPath();
        Files.write(path, font());
        Uri uri = Uri.fromFile(path.toFile());
        // Result code 0 with a readable file yields a repo whose metadata buffer holds the bytes
        // stored in the font's data map.
        assertEquals(ByteBuffer.wrap("abc".getBytes()), load(new FontResult(uri, 0)).repo.metadata);
        // A nonzero result code becomes the error, with the code quoted in parentheses in its
        // message.
        assertEquals("fetchFonts result is not OK. (3)", load(new FontResult(uri, 3)).error.getMessage());
        // Appending x to the URI names a file that does not exist, so opening it fails with this
        // message.
        assertEquals("Unable to open file.", load(new FontResult(Uri.parse(uri + "x"), 0)).error.getMessage());
    }

    /**
     * Runs kind 2 on a fresh loader whose helper returns the given font, and hands back the
     * callback that received either a repo or an error.
     */
    private MetadataRepoLoaderCallback load(FontResult font) {
        var loader = new FontRequestMetadataLoader(context, new FontRequestMetadataLoader.FontProviderHelper());
        var callback = loader.callback = new MetadataRepoLoaderCallback();
        loader.fontProviderHelper.font = font;
        // After the run the loader's own callback field is null, so the result has to be read from
        // the reference kept before running.
        assertNull(run(loader, 2).callback);
        return callback;
    }

    // A font with one table, "meta", whose one data map holds "abc" under "Emji".
    private static byte[] font() {
        ByteBuffer b = ByteBuffer.allocate(59).putInt(0x10000).putInt(0x10000).putInt(0);
        b.putInt(0x6d657461).putInt(0).putInt(28).putInt(31).putInt(1).putInt(0).putInt(0).putInt(1);
        return b.putInt(0x456d6a69).putInt(28).putInt(3).put("abc".getBytes()).array();
    }

    @Test
    public void targetsAreCalled() throws Exception {
        // Kind 5 completes the PendingResult with null; had it not, get would throw
        // TimeoutException after one second.
        assertNull(run(new results.PendingResult(), 5).get(1, java.util.concurrent.TimeUnit.SECONDS));
        tracks.TrackController.trackIds.add(3);
        // Kind 6 copies the static trackIds into the controller's tracks, here just {3}.
        assertEquals(Set.of(3), run(new tracks.TrackController(), 6).tracks);
        source.MediaLoader.headers.put("Referer", "r");
        // Kind 9 hands the static headers map on to requestHeaders; the assertion checks equality,
        // not identity.
        assertEquals(source.MediaLoader.headers, run(new source.MediaLoader(), 9).requestHeaders);
        var worker = new pipeline.Stage.Worker();
        // Kind 10 needs a sink: without one it throws NullPointerException, and with one it ends
        // with the buffered ab in out.
        assertThrows(NullPointerException.class, () -> run(worker, 10));
        worker.sink = new pipeline.Sink();
        worker.sink.buffer.append("ab");
        assertEquals("ab", run(worker, 10).sink.out.toString());
        List<Object> got = new ArrayList<>();
        // Each kind below calls its wrapped action once and synchronously, so the list records
        // them in run order; kind 27 passes its event, e, to the listener.
        run(new relay.PrimaryRelay(new Trigger(() -> got.add(14))), 14);
        run(new relay.SecondaryRelay(new Trigger(() -> got.add(15))), 15);
        run(new functions.Callback(() -> got.add(18)), 18);
        run(new events.EventDispatch(new events.EventListener(got::add), "e"), 27);
        run((Runnable) () -> got.add(28), 28);
        assertEquals(Arrays.asList(14, 15, 18, "e", 28), got);
        // After these runs the calling thread's priority reads 10, the value of
        // Process.THREAD_PRIORITY_BACKGROUND.
        assertEquals(10, android.os.Process.getThreadPriority(android.os.Process.myTid()));
        var vod = new VodActivity();
        vod.pending = true;
        // Kind 22 clears pending on a VodActivity made with new, outside any Robolectric
        // lifecycle.
        assertFalse(run(vod, 22).pending);
    }

    @Test
    public void referenceIsReleased() {
        var counter = new sync.RefCounter();
        // Trace from 2: the first release gives 1 and leaves the counter open, the second gives 0
        // and closes it, and a third leaves count at 0 rather than going negative.
        counter.count = 2;
        assertFalse(run(counter, 7).closed);
        assertTrue(run(counter, 7).closed);
        assertEquals(0, run(counter, 7).count);
        counter = new sync.RefCounter();
        // Releasing at a count of 0 on a fresh counter stores an IllegalStateException in failure;
        // run itself does not throw.
        counter.count = 0;
        assertTrue(run(counter, 7).failure instanceof IllegalStateException);
    }

    @Test
    public void controlsShowThenHide() {
        var overlay = run(new controls.ControlsOverlay(), 12);
        // Kind 12 starts the show animation at once and schedules the hide for later.
        assertTrue(overlay.animator.isStarted());
        // At 1999 ms the controls are still visible; the extra 1 ms below reaches 2000 ms, when
        // they hide.
        idleFor(1999);
        assertTrue(overlay.visible);
        idleFor(1);
        assertFalse(overlay.visible);
    }

    @Test
    public void roomObserverIsRemoved() {
        var tracker = new InvalidationTracker();
        // Per-table observer counts: table 0 has two observers and table 1 has one.
        tracker.observedTableTracker.tableObservers = new long[] {2, 1};
        var client = new MultiInstanceInvalidationClient(tracker);
        // client.observer has not been assigned yet, so reading it throws
        // UninitializedPropertyAccessException.
        assertThrows(kotlin.UninitializedPropertyAccessException.class, () -> run(client, 13));
        tracker.observerMap.put(client.observer = new InvalidationTracker.Observer(), new ObserverWrapper(new int[] {0}));
        // Removing an observer of table 0 lowers its count from 2 to 1; no count reaches 0, so
        // needsSync stays false.
        run(client, 13);
        assertFalse(tracker.observedTableTracker.needsSync);
        tracker.observerMap.put(client.observer = new InvalidationTracker.Observer(), new ObserverWrapper(new int[] {0, 1}));
        // The first run removes the observer of tables 0 and 1, dropping both counts to 0 and
        // flagging a sync; running again keeps both at 0, and only one sync happens over both
        // runs.
        run(run(client, 13), 13);
        assertTrue(tracker.observedTableTracker.needsSync);
        assertEquals(1, tracker.syncs);
        assertArrayEquals(new long[] {0, 0}, tracker.observedTableTracker.tableObservers);
    }

    @Test
    public void liveStartsFromTheApp() {
        run(new launch.LiveLauncher(), 20);
        // Kind 20 turns boot_live off; the read defaults to true, so a key that was never written
        // would fail the check.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(App.instance).getBoolean("boot_live", true));
        var intent = shadowOf(App.instance).getNextStartedActivity();
        // The start comes from the application context, which is why the intent carries
        // FLAG_ACTIVITY_NEW_TASK, as Android requires for starts outside an activity.
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    @Test
    public void userCodeLoadsOffMainThread() throws Exception {
        UserActivity.code = 42;
        var activity = run(Robolectric.buildActivity(UserActivity.class).setup().get(), 21);
        // Kind 21 returns before the title changes: the code is loaded off the main thread and the
        // title update is posted back later.
        assertNotEquals("42", activity.getTitle());
        // Polls up to 200 times, 5 ms apart (about 1 s), idling the main looper each round so the
        // posted update can run.
        for (int i = 0; i < 200 && !"42".equals(activity.getTitle()); i++) {
            Thread.sleep(5);
            idleFor(0);
        }
        assertEquals("42", activity.getTitle());
    }

    @Test
    public void panelsScroll() {
        util.Selection.selected = 2;
        // ListPanel scrolls to the static selection, 2, under kind 23, while the top list and grid
        // panels scroll to 0 whatever it holds.
        assertEquals(2, run(new panels.ListPanel(context), 23).binding.list.scrollPosition);
        assertEquals(0, run(new panels.TopListPanel(context), 24).binding.list.scrollPosition);
        assertEquals(0, run(new grids.GridPanel(context), 26).binding.grid.scrollPosition);
        var panel = new panels.SelectionPanel(context);
        List<models.ListItem> items = panel.adapter.items;
        for (int i = 0; i < 3; i++) items.add(new models.ListItem());
        items.get(1).selected = items.get(2).selected = true;
        // With items 1 and 2 selected, kind 25 scrolls to the first selected one, 1; with none
        // selected it falls back to 0.
        assertEquals(1, run(panel, 25).binding.list.scrollPosition);
        items.get(1).selected = items.get(2).selected = false;
        assertEquals(0, run(panel, 25).binding.list.scrollPosition);
    }

    @Test
    public void standInsAreCalled() {
        var bridge = new org.chromium.net.AndroidTelephonyManagerBridge();
        // Kinds 1, 17 and 99 each reach the bridge's update, so the three runs give three updates.
        for (int kind : new int[] {1, 17, 99}) run(bridge, kind);
        assertEquals(3, bridge.updates);
        assertEquals(1, run(new androidx.media3.exoplayer.dash.DashMediaSource(), 4).manifestLoads);
        assertEquals(1, run(new androidx.media3.exoplayer.rtsp.f_2(), 8).calls);
        var bar = new androidx.media3.ui.DefaultTimeBar(context);
        bar.scrubbing = true;
        assertFalse(run(bar, 11).scrubbing);
        assertEquals(1, run(new com.google.android.material.carousel.CarouselLayoutManager(), 16).refreshes);
        assertEquals(1, run(new com.tvbus.engine.TVCore(), 19).calls);
    }
}
