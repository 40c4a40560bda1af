package com.daltarel.clean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.daltarel.clean.mvp.view.fragment.MainPageFragment3;
import com.ui.prefs.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app the way a launcher does and saves the screen to target/screens/start.png (the
 * README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest extends AppTestSupport {

    @Test
    public void launcherStartsMainActivityWithTheHomePage() throws Exception {
        assertEquals(MainActivity.class.getName(), AppTestSupport.launcherIntent().getComponent().getClassName());
        // Usage statistics last uploaded two days ago: the start uploads them and records when.
        PreferenceStore.getInstance().putLong("SP_KEY_LAST_FREQ_UPLOAD_TIME", System.currentTimeMillis() - 2 * 86400000L);
        MainActivity activity = AppTestSupport.startMain(AppTestSupport.launcherIntent());
        // The one-minute window allows for the time the start itself takes.
        assertTrue(System.currentTimeMillis() - PreferenceStore.getInstance().getLong("SP_KEY_LAST_FREQ_UPLOAD_TIME", 0) < 60000);
        MainPageFragment3 home = activity.mainPageFragment;
        assertTrue(home.isResumed());
        // The card counts its figure up for 3 s with the button off, then turns the button on.
        assertFalse(home.mCleanButton.isEnabled());
        // Runs as 188 frames of 16 ms (3008 ms), just past the 3 s count-up.
        AppTestSupport.frames(3000);
        assertTrue(home.mCleanButton.isEnabled());

        View root = activity.getWindow().getDecorView();
        // The decor view is already laid out, so at w360dp-h640dp-xhdpi the bitmap is 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // A fresh install shows the agreement dialog in a dimmed window of its own, centred over
        // the page (Robolectric lays the window out but does not place it).
        Window dialog = ShadowDialog.getLatestDialog().getWindow();
        // Scales dimAmount from 0..1 to an alpha of 0..255: 0.5 gives 127.
        canvas.drawColor(Color.argb((int) (dialog.getAttributes().dimAmount * 255), 0, 0, 0));
        // Centres the dialog: a 600 px wide window on a 720 px screen starts 60 px in.
        canvas.translate((root.getWidth() - dialog.getDecorView().getWidth()) / 2f,
                (root.getHeight() - dialog.getDecorView().getHeight()) / 2f);
        dialog.getDecorView().draw(canvas);
        // The path is relative to the working directory of the test run.
        File out = new File("target/screens/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
