/*
 * Robolectric tests of deep clean, started from the home page card on files laid out under
 * external storage. Each test opens the page, waits for the scan progress to reach 100 and starts
 * the clean. It then checks which files remain and that the result page is on top. row scrolls the
 * list one adapter position at a time until a row shows the text. hasText searches a view tree for
 * a TextView with exactly that text.
 */
package com.daltarel.clean;

import android.Manifest;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.daltarel.clean.mvp.view.fragment.DeepCleanFragment;
import com.daltarel.clean.mvp.view.fragment.FinishCleanFragment3;
import com.daltarel.clean.mvp.view.fragment.MainPageFragment3;
import com.ui.cache.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import static com.daltarel.clean.AppTestSupport.frames;
import static com.daltarel.clean.AppTestSupport.top;
import static com.daltarel.clean.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Deep clean from the home page's card on files the test lays out on external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepCleanTest extends AppTestSupport {

    /**
     * The files created for a test are placed under this directory.
     */
    private final File root = Environment.getExternalStorageDirectory();

    @Before
    public void setUp() {
        // Consumes MainPageFragment3's first flag before every test, ahead of the home page
        // starting.
        AppPrefs.consumeFirstFlag(MainPageFragment3.class.getName());
    }

    @Test
    public void deletesExactlyTheTickedApksAndLargeFile() throws IOException {
        grantStorage();
        // The two .apk files and the 12,000,000-byte video are deleted unless unticked, while the
        // 500-byte text file is left alone.
        File kept = file("Download/keep.apk", 2000);
        File apk = file("Download/old.apk", 3000);
        File big = file("Movies/big.mp4", 12_000_000);
        File small = file("Movies/clip.txt", 500);
        MainActivity activity = openDeepClean();
        DeepCleanFragment page = (DeepCleanFragment) top(activity);
        // The scan is done when the progress bar reaches 100, within at most 20 s of app time.
        waitUntil(() -> page.cleanProgress.getProgress() == 100, 20_000);

        // The found files are listed in the container's first child.
        RecyclerView list = (RecyclerView) page.container.getChildAt(0);
        // Rows start ticked, since old.apk goes without any click, so this click unticks keep.apk
        // and it survives.
        row(list, "keep.apk").findViewById(R.id.checkbox).performClick();
        page.rlBottom.performClick();
        // Waits for the files to disappear, then runs 4.5 s of frames until the result page is on
        // top.
        waitUntil(() -> !apk.exists() && !big.exists(), 10_000);
        frames(4_500);

        assertTrue(kept.exists());
        assertTrue(small.exists());
        assertTrue(top(activity) instanceof FinishCleanFragment3);
    }

    /** Without storage permission the page asks first; after the grant an empty storage still ends in the result page. */
    @Test
    public void asksForStorageThenCleansWhenNothingIsFound() throws IOException {
        File small = file("Documents/note.txt", 500);
        MainActivity activity = openDeepClean();
        DeepCleanFragment page = (DeepCleanFragment) top(activity);
        // Storage is not granted yet, so the page shows its permission layout before scanning.
        assertEquals(View.VISIBLE, page.rlPermissionLayout.getVisibility());

        // The grant has to exist before the open button is clicked for the layout to go away.
        grantStorage();
        page.promissionOpen.performClick();
        frames(100);
        assertEquals(View.GONE, page.rlPermissionLayout.getVisibility());
        waitUntil(() -> page.cleanProgress.getProgress() == 100, 20_000);
        // An empty scan still lets the clean run through to the result page.
        page.rlBottom.performClick();
        frames(4_500);

        assertTrue(small.exists());
        assertTrue(top(activity) instanceof FinishCleanFragment3);
    }

    /**
     * Grants the permissions on the application shadow, which answers the app's permission checks.
     */
    private void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * After the card click, 100 ms of frames let the deep clean page get on top.
     */
    private MainActivity openDeepClean() {
        MainActivity activity = AppTestSupport.startMain(AppTestSupport.launcherIntent());
        activity.findViewById(R.id.cl_deep_clean).performClick();
        frames(100);
        return activity;
    }

    /**
     * The path is relative to the external storage root.
     */
    private File file(String path, long size) throws IOException {
        return file(root, path, size);
    }

    /** The list row that shows the text, scrolled into view. */
    static View row(RecyclerView list, String text) {
        // Each position is scrolled to and given two 16 ms frames, because
        // findViewHolderForAdapterPosition only finds rows that are laid out. The test fails when
        // no row has the text.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            frames(32);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (hasText(row, text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * The search is depth first and matches only the whole text, so a TextView reading "keep.apk
     * (2 KB)" would not match "keep.apk".
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
