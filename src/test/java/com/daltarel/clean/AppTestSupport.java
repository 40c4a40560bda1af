package com.daltarel.clean;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.ui.cache.AppSizeCache;
import com.ui.cleaner.CleanResultManager;
import com.ui.cleaner.SharedPrefs;
import com.ui.click.SafeClickListener;
import com.ui.format.JunkDataHolder;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests. Drives the app in Robolectric: starts it as the launcher does, lets
 * frames and posted work run (in 16 ms steps, so endless animations don't spin forever) and waits
 * for background threads.
 */
public abstract class AppTestSupport {

    /**
     * Each test gets a fresh application, but static fields outlive it: cached preferences of the
     * last test's application, the click guard, singletons and the event bus with its subscribers.
     */
    @Before
    public void freshStatics() throws Exception {
        SharedPrefs.instanceCache.clear();
        SafeClickListener.enabled = true;
        JunkDataHolder.instance = null;
        CleanResultManager.instance = null;
        AppSizeCache.packageSizes.clear();
        // EventBus keeps its default instance in a private static field. Clearing it drops the
        // last test's subscribers, and getDefault() then builds a new one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // With the choreographer paused, frames run only as frames() advances the looper clock, so
        // animations move in test time.
        ShadowChoreographer.setPaused(true);
    }

    /** The intent a launcher sends, resolved from the manifest. */
    public static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Starts MainActivity from the launcher intent (plus extras) and runs its first frames. */
    public static MainActivity startMain(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // 300 ms of frames covers the first layout and posted start-up work.
        frames(300);
        return activity;
    }

    /** Runs the main thread for ms of app time, one frame at a time. */
    public static void frames(long ms) {
        // Rounds up to whole 16 ms frames: 100 runs 7 frames (112 ms), 16 runs one, and 0 runs
        // none.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Runs frames and lets background threads work until the condition holds (at most ms of app time). */
    public static void waitUntil(BooleanSupplier condition, long ms) {
        // The deadline is in looper time, which frames() advances. The 2 ms sleep gives background
        // threads real time to work.
        long end = SystemClock.uptimeMillis() + ms;
        while (!condition.getAsBoolean() && SystemClock.uptimeMillis() < end) {
            frames(16);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Checks once more, so a condition met on the last step still passes.
        assertTrue("condition not met in " + ms + " ms", condition.getAsBoolean());
    }

    /** The page on top of the home page, or null on the home page. */
    public static Fragment top(FragmentActivity activity) {
        // fl_container holds the pages opened over the home page.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** A file of the given size under dir, with its folders made. */
    public static File file(File dir, String path, long size) throws IOException {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        // setLength gives the file its size without writing any content.
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }
}
