/*
 * Lays out four files under Android/data and opens the short-video clean page on MainActivity. The
 * test waits for its scan, changes the ticks of its two groups and cleans. It then checks which
 * files are left and that the finish page is shown.
 */
package com.daltarel.clean;

import android.Manifest;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.daltarel.clean.mvp.view.fragment.FinishCleanFragment3;
import com.daltarel.clean.mvp.view.fragment.MainPageFragment3;
import com.daltarel.clean.mvp.view.fragment.VideoCleanFragment;
import com.ui.cache.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import static com.daltarel.clean.AppTestSupport.frames;
import static com.daltarel.clean.AppTestSupport.top;
import static com.daltarel.clean.AppTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Short-video clean: nothing in the app opens it, so the test shows it through its factory and
 * switchFragment, on files laid out in the short-video apps' folders.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCleanTest extends AppTestSupport {

    private final File data = new File(Environment.getExternalStorageDirectory(), "Android/data");

    @Test
    public void deletesTheFilesOfTheTickedGroupsOnly() throws IOException {
        AppPrefs.consumeFirstFlag(MainPageFragment3.class.getName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // NativeUtil's short-video scan reports files below a package's cache folder as videos and
        // files below a log folder as junk. files/saved.mp4 falls into neither and is never
        // listed.
        File douyin = file("com.ss.android.ugc.aweme/cache/v1.mp4", 4000);
        File kuaishou = file("com.smile.gifmaker/cache/v2.mp4", 5000);
        File log = file("com.ss.android.ugc.aweme/log/run.log", 300);
        File saved = file("com.ss.android.ugc.aweme/files/saved.mp4", 6000);

        MainActivity activity = AppTestSupport.startMain(AppTestSupport.launcherIntent());
        VideoCleanFragment page = VideoCleanFragment.newInstance();
        activity.switchFragment(activity.getSupportFragmentManager().getFragments().get(0), page);
        frames(100);
        // A progress of 100 marks the end of the scan, which may take up to 20 seconds.
        waitUntil(() -> page.cleanProgress.getProgress() == 100, 20_000);

        RecyclerView list = (RecyclerView) page.container.getChildAt(0);
        DeepCleanTest.row(list, "垃圾缓存").performClick();
        frames(100);
        // Clicking this group's checkbox leaves the log file out of the clean, as the final assert
        // expects.
        DeepCleanTest.row(list, "垃圾文件").findViewById(R.id.checkbox).performClick();
        page.cleanProgress.performClick();
        waitUntil(() -> !douyin.exists() && !kuaishou.exists(), 10_000);
        // The remaining frames cover the time before the finish page replaces the clean page.
        frames(3_500);

        assertTrue(log.exists() && saved.exists());
        assertTrue(top(activity) instanceof FinishCleanFragment3);
    }

    /**
     * Resolves the path against Android/data on external storage.
     */
    private File file(String path, long size) throws IOException {
        return file(data, path, size);
    }
}
