package com.daltarel.clean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.daltarel.clean.mvp.view.fragment.MainPageFragment3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app the way a launcher does and saves the screen to target/screens/start.png (the
 * README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherStartsMainActivityWithTheHomePage() throws Exception {
        assertEquals(MainActivity.class.getName(), AppTestSupport.launcherIntent().getComponent().getClassName());
        MainActivity activity = AppTestSupport.startMain(AppTestSupport.launcherIntent());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof MainPageFragment3);

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
