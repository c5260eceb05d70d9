/*
 * Runs one deferred action on a stored target, chosen by the int kind fixed at construction. The
 * target must have the runtime type that kind's case casts it to, or run() throws
 * ClassCastException. Most kinds are a single call on the target. Kind 2 loads emoji font metadata
 * and reports it to a callback, and kind 13 detaches a Room invalidation observer, each in a
 * private helper. Kinds without a case, such as 1 and 17, go to the default branch.
 */
package app.backevent;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;

import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.ui.DefaultTimeBar;

import panels.ListPanel;
import panels.TopListPanel;
import panels.SelectionPanel;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.tvbus.engine.TVCore;
import com.wanjiavip.android.tv.App;
import com.wanjiavip.android.tv.ui.activity.LiveActivity;
import com.wanjiavip.android.tv.ui.activity.UserActivity;
import com.wanjiavip.android.tv.ui.activity.VodActivity;
import com.wanjiavip.android.tv.ui.custom.CustomRecyclerView;

import font.FontResult;

import metadata.MetadataParser;

import models.ListItem;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.chromium.net.AndroidTelephonyManagerBridge;

import source.MediaLoader;

import typeface.FontFiles;
import typeface.TypefaceBuilder;

import callbacks.UserActivityCallback;

/**
 * Runs one of several deferred actions on its target, chosen by the kind given at construction.
 */
public final class TaskRunner implements Runnable {
    /**
     * Receiver of the action; any object, but it must match the cast in the case for kind.
     */
    public final Object target;
    /**
     * Never changes, so every call to run() on one instance takes the same branch.
     */
    public final int kind;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 25 uses this, as the cursor of its search from the first item.
        int position = 0;
        switch (this.kind) {
            case 0:
                ((MenuActivity) this.target).invalidateOptionsMenu();
                return;
            case 2:
                loadEmojiFont();
                return;
            case 3:
                android.support.v4.media.a_2.D(this.target);
                throw null;
            case 4:
                DashMediaSource dashMediaSource = (DashMediaSource) this.target;
                dashMediaSource.H();
                return;
            case 5:
                ((results.PendingResult) this.target).set(null);
                return;
            case 6:
                tracks.TrackController trackController = (tracks.TrackController) this.target;
                trackController.refresh();
                return;
            case 7:
                sync.RefCounter referenceCounter = (sync.RefCounter) this.target;
                // The decrement, the zero check and the failure recording all happen under the
                // counter's lock, so concurrent runs each see a distinct count.
                synchronized (referenceCounter.lock) {
                    // Once closed, the count is left as it is.
                    if (referenceCounter.closed) {
                        return;
                    }
                    // Worked cases: count 3 becomes 2 and returns; count 1 becomes 0 and reaches
                    // onZero(); count 0 becomes -1 and records an IllegalStateException in failure
                    // instead. The new value is stored in every case.
                    long count = referenceCounter.count - 1;
                    referenceCounter.count = count;
                    if (count > 0) {
                        return;
                    }
                    if (count < 0) {
                        IllegalStateException error = new IllegalStateException();
                        // Java monitors are reentrant, so taking the same lock again inside the
                        // outer block does not block.
                        synchronized (referenceCounter.lock) {
                            referenceCounter.failure = error;
                        }
                        return;
                    }
                    referenceCounter.onZero();
                    return;
                }
            case 8:
                androidx.media3.exoplayer.rtsp.f_2.e((androidx.media3.exoplayer.rtsp.f_2) this.target);
                return;
            case 9:
                MediaLoader mediaLoader = (MediaLoader) this.target;
                mediaLoader.reload();
                return;
            case 10:
                pipeline.Sink sink = ((pipeline.Stage.Worker) this.target).sink;
                // A null sink throws NullPointerException here instead of inside flush().
                Objects.requireNonNull(sink);
                sink.flush();
                return;
            case 11:
                ((DefaultTimeBar) this.target).stopScrubbing(false);
                return;
            case 12:
                controls.ControlsOverlay controlsOverlay = (controls.ControlsOverlay) this.target;
                // The animation starts at once and delayedTask is queued to run 2000 ms later.
                controlsOverlay.animator.start();
                controlsOverlay.schedule(controlsOverlay.delayedTask, 2000L);
                return;
            case 13:
                removeObserver();
                return;
            case 14:
                relay.PrimaryRelay primaryRelay = (relay.PrimaryRelay) this.target;
                // The cast lets a null target through, so this check turns it into a named failure
                // before trigger() is called.
                Intrinsics.checkNotNullParameter(primaryRelay, "this$0");
                primaryRelay.target.trigger();
                return;
            case 15:
                relay.SecondaryRelay secondaryRelay = (relay.SecondaryRelay) this.target;
                Intrinsics.checkNotNullParameter(secondaryRelay, "this$0");
                secondaryRelay.target.trigger();
                return;
            case 16:
                ((CarouselLayoutManager) this.target).B1();
                return;
            case 18:
                functions.Callback callback = (functions.Callback) this.target;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke();
                return;
            case 19:
                TVCore.a((TVCore) this.target);
                return;
            case 20:
                ((launch.LiveLauncher) this.target).getClass();
                // The boot_live preference is written before LiveActivity is started from the
                // application instance, not from an activity.
                prefs.Prefs.put("boot_live", Boolean.FALSE);
                LiveActivity.start(App.instance);
                return;
            case 21:
                UserActivity userActivity = (UserActivity) this.target;
                Objects.requireNonNull(userActivity);
                // A new Worker is created on each run, with the activity wrapped in a
                // UserActivityCallback.
                new work.Worker().execute(new UserActivityCallback(userActivity));
                return;
            case 22:
                ((VodActivity) this.target).pending = false;
                return;
            case 23:
                ((ListPanel) this.target).binding.list.scrollToPosition(util.Selection.index());
                return;
            case 24:
                ((TopListPanel) this.target).binding.list.scrollToPosition(0);
                return;
            case 25:
                SelectionPanel selectionPanel = (SelectionPanel) this.target;
                CustomRecyclerView customRecyclerView = (CustomRecyclerView) selectionPanel.binding.list;
                adapters.ItemAdapter adapter = selectionPanel.adapter;
                // Linear search for the first selected item. For example, items [unselected,
                // selected, selected] stop at position 1.
                while (true) {
                    if (position < adapter.items.size()) {
                        if (((ListItem) adapter.items.get(position)).selected) {
                            break;
                        } else {
                            position++;
                        }
                    } else {
                        // An empty list, or one with no selected item, scrolls to the top.
                        position = 0;
                        break;
                    }
                }
                customRecyclerView.scrollToPosition(position);
                return;
            case 26:
                ((grids.GridPanel) this.target).binding.grid.scrollToPosition(0);
                return;
            case 27:
                events.EventDispatch eventDispatch = (events.EventDispatch) this.target;
                // The stored event reaches the stored listener on whichever thread runs this task.
                eventDispatch.listener.onEvent(eventDispatch.event);
                return;
            case 28:
                // Lowers the thread's priority to background before the wrapped action starts.
                Runnable action = (Runnable) this.target;
                // The change stays on this thread after the action returns.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                action.run();
                return;
            default:
                // Reached by every kind without its own case, including negative values.
                AndroidTelephonyManagerBridge.a((AndroidTelephonyManagerBridge) this.target);
                return;
        }
    }

    /**
     * Fetches the emoji font and builds its metadata, then hands either the result or the failure
     * to the callback. loader.cleanUp() runs on both paths.
     */
    private final void loadEmojiFont() {
        androidx.emoji2.text.FontRequestMetadataLoader loader = (androidx.emoji2.text.FontRequestMetadataLoader) this.target;
        // If the callback was cleared before the task ran, the method returns without fetching and
        // without calling cleanUp().
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontResult fontResult = loader.retrieveFontInfo();
            int resultCode = fontResult.resultCode;
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            // Only result code 0 continues. Any other code, 2 included, throws and reaches the
            // onFailed path below.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            androidx.emoji2.text.MetadataRepo metadataRepo;
            try {
                // Trace sections mark font building and metadata parsing for system tracing.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                androidx.emoji2.text.FontRequestMetadataLoader.FontProviderHelper fontHelper = loader.fontProviderHelper;
                Context context = loader.context;
                Objects.requireNonNull(fontHelper);
                // The typeface is built from the single fetched font.
                Typeface typeface = TypefaceBuilder.INSTANCE.create(context, new FontResult[]{fontResult}, 0);
                // Reads the font file's bytes from the URI in the fetch result.
                ByteBuffer buffer = FontFiles.read(loader.context, fontResult.uri);
                // A missing file buffer or typeface becomes a RuntimeException, reported through
                // onFailed.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // A parse error from MetadataParser propagates to the outer catch and ends as
                    // onFailed.
                    metadataRepo = new androidx.emoji2.text.MetadataRepo(typeface, MetadataParser.parse(buffer));
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
            } catch (Throwable th2) {
                Trace.endSection();
                throw th2;
            }
            Trace.endSection();
            // The callback is read again under the lock because it may have been cleared since the
            // first check. If it is null, the result is dropped, but cleanUp() still runs.
            synchronized (loader.lock) {
                androidx.emoji2.text.MetadataRepoLoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            loader.cleanUp();
        } catch (Throwable th3) {
            synchronized (loader.lock) {
                androidx.emoji2.text.MetadataRepoLoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(th3);
                }
            }
            loader.cleanUp();
        }
    }

    // Drops the observer and releases its tables, syncing the tracker when a table is no longer observed.
    private final void removeObserver() {
        androidx.room.MultiInstanceInvalidationClient owner = (androidx.room.MultiInstanceInvalidationClient) this.target;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        androidx.room.InvalidationTracker tracker = owner.invalidationTracker;
        androidx.room.InvalidationTracker.Observer observer = owner.observer;
        // An observer that was never assigned throws UninitializedPropertyAccessException instead
        // of a plain NullPointerException.
        if (observer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("observer");
            throw null;
        }
        Objects.requireNonNull(tracker);
        androidx.room.InvalidationTracker.ObserverWrapper wrapper;
        // The removal happens under the map's lock. A null wrapper means the observer was not
        // registered, and the method then does nothing more.
        synchronized (tracker.observerMap) {
            wrapper = tracker.observerMap.remove(observer);
        }
        if (wrapper != null) {
            androidx.room.InvalidationTracker.ObservedTableTracker counter = tracker.observedTableTracker;
            int[] ids = wrapper.tableIds;
            // The counts are updated from a copy of the wrapper's table ids.
            int[] tableIds = Arrays.copyOf(ids, ids.length);
            Objects.requireNonNull(counter);
            Intrinsics.checkNotNullParameter(tableIds, "tableIds");
            boolean changed;
            // All counts change under the counter's monitor, so needsSync and the per-table counts
            // move together.
            synchronized (counter) {
                changed = false;
                for (int tableId : tableIds) {
                    // The post-decrement compares the old value. A table observed twice goes from
                    // 2 to 1 with no sync; the last observer takes it from 1 to 0 and marks a
                    // sync.
                    if (counter.tableObservers[tableId]-- == 1L) {
                        counter.needsSync = true;
                        changed = true;
                    }
                }
            }
            // Triggers are resynced only when at least one table lost its last observer.
            if (changed) {
                tracker.syncTriggers();
            }
        }
    }
}
