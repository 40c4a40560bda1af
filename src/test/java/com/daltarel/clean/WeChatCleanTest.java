/*
 * Each test lays out six files in one account folder under tencent/MicroMsg, opens the clean page
 * from the home card and waits on its views. It then clicks and checks which files survive and
 * which fragment is on top. NativeUtil's scan finds the xlog folder as junk and sns as cache
 * inside the account folder. voice2 belongs to no category, and the image2 files are left to the
 * chat-images page. setUp runs before each test, so every test starts from a fresh scan.
 */
package com.daltarel.clean;

import android.Manifest;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.daltarel.clean.mvp.view.fragment.FinishCleanFragment3;
import com.daltarel.clean.mvp.view.fragment.MainPageFragment3;
import com.daltarel.clean.mvp.view.fragment.WXCleanerFragment;
import com.daltarel.clean.mvp.view.fragment.WXImagesFragment;
import com.daltarel.clean.widget.SpreadItem;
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
 * WeChat clean and its chat-images page, from the home page's card, on files laid out under
 * tencent/MicroMsg on external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatCleanTest extends AppTestSupport {

    /**
     * A folder right below MicroMsg, the one level that the scan descends into.
     */
    private final File account = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/0a1b2c");
    private File log, moments, voice, image1, image2, image3;
    private MainActivity activity;
    private View page;

    @Before
    public void setUp() throws IOException {
        AppPrefs.consumeFirstFlag(MainPageFragment3.class.getName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        log = file("xlog/app.xlog", 4000);
        moments = file("sns/moment.dat", 5000);
        voice = file("voice2/msg.amr", 600);
        image1 = file("image2/ab/one.jpg", 1000);
        image2 = file("image2/ab/two.jpg", 2000);
        image3 = file("image2/cd/three.jpg", 3000);

        activity = AppTestSupport.startMain(AppTestSupport.launcherIntent());
        activity.findViewById(R.id.cl_wx_clean).performClick();
        frames(100);
        // Views are looked up on the clean page's root, which is held for the whole test.
        page = top(activity).getView();
    }

    /**
     * The tips text turning visible is taken as the sign that the scan has finished; the wait
     * allows 20 seconds.
     */
    private void scanEnds() {
        waitUntil(() -> page.findViewById(R.id.tv_wx_clean_tips).getVisibility() == View.VISIBLE, 20_000);
    }

    /** Three of the scan's four steps are in (images, cache and junk files), the progress runs on. */
    @Test
    public void aTapBeforeTheScanEndsCleansNothing() {
        SpreadItem cache = page.findViewById(R.id.view_useless_cache);
        SpreadItem images = page.findViewById(R.id.view_chat_images);
        // These two boxes show up as their scan steps finish, while the tips stay hidden until the
        // last step.
        waitUntil(() -> cache.mainCheckBox.getVisibility() == View.VISIBLE
                && images.subCheckBox.getVisibility() == View.VISIBLE, 4_000);
        assertEquals(View.GONE, page.findViewById(R.id.tv_wx_clean_tips).getVisibility());
        page.findViewById(R.id.cleanProgress).performClick();
        scanEnds();
        frames(3_500);

        assertTrue(log.exists() && moments.exists() && voice.exists());
        assertTrue(image1.exists() && image2.exists() && image3.exists());
        // Nothing is removed and the page stays, since the tap came before the scan ended.
        assertTrue(top(activity) instanceof WXCleanerFragment);
    }

    @Test
    public void cleansTheTickedCategoriesOnly() {
        scanEnds();
        ((SpreadItem) page.findViewById(R.id.view_useless_cache)).mainCheckBox.performClick();
        // After that click on the main checkbox, the clean is expected to remove only the xlog
        // file.
        page.findViewById(R.id.cleanProgress).performClick();
        waitUntil(() -> !log.exists(), 10_000);
        frames(3_500);

        assertTrue(moments.exists());
        assertTrue(voice.exists() && image1.exists() && image2.exists() && image3.exists());
        assertTrue(top(activity) instanceof FinishCleanFragment3);
    }

    @Test
    public void deletesExactlyTheTickedChatImages() {
        scanEnds();
        ((SpreadItem) page.findViewById(R.id.view_chat_images)).subItemLayout.performClick();
        frames(100);
        assertTrue(top(activity) instanceof WXImagesFragment);
        View images = top(activity).getView();
        RecyclerView grid = images.findViewById(R.id.rv_images);
        // Rows are found by their size label: 1000 bytes show as 1.00KB and 3000 as 3.00KB, so
        // these clicks tick image1 and image3 but not image2.
        DeepCleanTest.row(grid, "1.00KB").findViewById(R.id.cb_junk).performClick();
        DeepCleanTest.row(grid, "3.00KB").findViewById(R.id.cb_junk).performClick();
        images.findViewById(R.id.btn_clear).performClick();
        // Clearing the images touches no category of the main page, so the log, moments and voice
        // files stay.
        waitUntil(() -> !image1.exists() && !image3.exists(), 10_000);
        frames(3_500);

        assertTrue(image2.exists());
        assertTrue(log.exists() && moments.exists() && voice.exists());
        assertTrue(top(activity) instanceof FinishCleanFragment3);
    }

    /**
     * Resolves the path against the account folder.
     */
    private File file(String path, long size) throws IOException {
        return file(account, path, size);
    }
}
