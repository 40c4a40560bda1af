/*
 * Robolectric tests of junk clean and its result page. setUp grants package visibility and
 * installs com.example.game, so that data folders of an installed app can be told apart from
 * folders of an app that is gone. Tests fill external storage with files of chosen sizes, open the
 * page from the home card, wait for isCleanReady, and then read the sizes that the list rows show.
 * row finds a list row by its text, and answerPermissionDialog returns a permission answer to the
 * activity the way the system dialog does.
 */
package com.daltarel.clean;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.daltarel.clean.mvp.view.fragment.FinishCleanFragment3;
import com.daltarel.clean.mvp.view.fragment.GarbageCleaningFragment;
import com.daltarel.clean.mvp.view.fragment.MainPageFragment3;
import com.ui.cache.AppPrefs;
import com.ui.format.SizeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static com.daltarel.clean.AppTestSupport.frames;
import static com.daltarel.clean.AppTestSupport.top;
import static com.daltarel.clean.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Junk clean from the home page: scan of a storage the test fills, unticking, deleting, the
 * cleaning animation and the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest extends AppTestSupport {
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private final Application app = RuntimeEnvironment.getApplication();
    private final File root = Environment.getExternalStorageDirectory();

    @Before
    public void setUp() {
        // Consumes MainPageFragment3's first flag before every test, ahead of the home page
        // starting.
        AppPrefs.consumeFirstFlag(MainPageFragment3.class.getName());
        // QUERY_ALL_PACKAGES lets the app list every installed package, including
        // com.example.game.
        shadowOf(app).grantPermissions("android.permission.QUERY_ALL_PACKAGES");
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        game.applicationInfo.nonLocalizedLabel = "Game";
        shadowOf(app.getPackageManager()).installPackage(game);
    }

    @Test
    public void cleanDeletesTheTickedFilesWithAPathAndOpensTheResultPage() throws IOException {
        shadowOf(app).grantPermissions(STORAGE, "android.permission.READ_EXTERNAL_STORAGE");
        // The splashad folder holds a.jpg and b.jpg, 3000 + 2000 = 5000 bytes. With the 5000 bytes
        // in adcache, that gives the 10000 bytes of the ad junk row.
        File gameAds = file("Android/data/com.example.game/cache/splashad/a.jpg", 3000).getParentFile();
        file("Android/data/com.example.game/cache/splashad/b.jpg", 2000);
        // The 4000-byte cache file sits outside splashad and outlives the clean, like the apk and
        // the large video.
        File gameCache = file("Android/data/com.example.game/cache/keep.tmp", 4000);
        File rootAds = file("adcache/c.dat", 5000).getParentFile();
        // Two getParentFile calls go from d.dat to the com.gone.app folder. That package is not
        // installed, so its 6000 bytes show as residue.
        File residue = file("Android/data/com.gone.app/files/d.dat", 6000).getParentFile().getParentFile();
        File apk = file("Download/old.apk", 7000);
        File big = file("Movies/big.mp4", 10_000_000);

        MainActivity activity = AppTestSupport.startMain(AppTestSupport.launcherIntent());
        activity.findViewById(R.id.cl_junk_clean).performClick();
        frames(100);
        GarbageCleaningFragment page = (GarbageCleaningFragment) top(activity);
        // Waits, for at most 20 s of app time, for the scan to finish.
        waitUntil(() -> page.isCleanReady, 20000);
        assertEquals(SizeFormatter.formatSize(10000), size(row(page.junkAdapter.recyclerView, "广告垃圾")));
        assertEquals(SizeFormatter.formatSize(6000), size(row(page.junkAdapter.recyclerView, "残留文件")));

        // The adcache row is unticked, so the total and the clean button both drop by its 5000
        // bytes.
        long before = page.totalBytes;
        View row = row(page.junkAdapter.recyclerView, "adcache");
        assertEquals(SizeFormatter.formatSize(5000), size(row));
        row.findViewById(R.id.checkbox).performClick();
        assertEquals(before - 5000, page.totalBytes);
        assertEquals("清理" + SizeFormatter.formatSize(before - 5000), page.tvClean.getText().toString());

        // Cleaning opens the result page first, and the ticked folders are then awaited for up to
        // 5 s.
        page.rlBottom.performClick();
        waitUntil(() -> top(activity) instanceof FinishCleanFragment3, 10000);
        waitUntil(() -> !gameAds.exists() && !residue.exists(), 5000);
        // The unticked adcache folder survives, and so do the files this clean does not delete.
        assertTrue(rootAds.exists() && gameCache.exists() && apk.exists() && big.exists());
        FinishCleanFragment3 result = (FinishCleanFragment3) top(activity);
        // The result title starts with the size that was cleaned, before - 5000.
        assertEquals(SizeFormatter.formatSize(before - 5000) + "垃圾已清理", result.mTvTitle.getText().toString());
    }

    @Test
    public void refusedStorageShowsThePermissionPageAndAGrantThereScansEmptyStorage() {
        MainActivity activity = AppTestSupport.startMain(AppTestSupport.launcherIntent());
        // Denies the storage request already made at start, so the junk page opens on its
        // permission layout.
        answerPermissionDialog(activity, false);
        activity.findViewById(R.id.cl_junk_clean).performClick();
        frames(100);
        GarbageCleaningFragment page = (GarbageCleaningFragment) top(activity);
        assertEquals(View.VISIBLE, page.rlPermissionLayout.getVisibility());

        // The open button asks again, and the grant answered here hides the layout.
        page.promissionOpen.performClick();
        frames(100);
        answerPermissionDialog(activity, true);
        frames(100);
        assertEquals(View.GONE, page.rlPermissionLayout.getVisibility());
        waitUntil(() -> page.isCleanReady, 20000);
        // Nothing was written to storage, so both groups come to 0 bytes.
        assertEquals(0, page.adJunkGroup.sizeBytes + page.uninstalledGroup.sizeBytes);
    }

    @Test
    public void resultPageShowsItsTitleAndItsRecommendationOpensTheFunction() {
        MainActivity activity = AppTestSupport.startMain(AppTestSupport.launcherIntent());
        // The title ends with the device count passed in here, 3.
        activity.switchFragment(null, FinishCleanFragment3.newInstanceWithDevices("安全检测", "type_net_safe",
                "test", false, 3, new ArrayList<>(), false));
        frames(300);
        FinishCleanFragment3 result = (FinishCleanFragment3) top(activity);
        assertEquals("网络安全，当前连接设备: 3", result.mTvTitle.getText().toString());

        // The recommendation row for junk clean opens GarbageCleaningFragment.
        row(result.mRvFunItems, "垃圾清理").performClick();
        frames(100);
        assertTrue(top(activity) instanceof GarbageCleaningFragment);
    }

    /** The list row that shows text, scrolled into view. */
    private static View row(RecyclerView list, String text) {
        // findViewsWithText matches any view whose text contains the search text, ignoring case. A
        // row can therefore match on a part of its text, such as a folder name inside a longer
        // path. One 16 ms frame lays out each scrolled row.
        ArrayList<View> found = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            frames(16);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String size(View row) {
        return ((TextView) row.findViewById(R.id.size_text)).getText().toString();
    }

    /** Answers the system permission dialog opened last, for all the permissions it asks. */
    private void answerPermissionDialog(MainActivity activity, boolean grant) {
        // The last request is the one the app made most recently, and each permission in it gets
        // the same answer.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // On a grant, the permissions are also granted on the application shadow, so the app's
            // later permission checks agree with the result.
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        // The result is delivered through the activity-result path that requestPermissions uses,
        // with the permission names and results as extras.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /**
     * The path is relative to the external storage root.
     */
    private File file(String path, long size) throws IOException {
        return file(root, path, size);
    }
}
