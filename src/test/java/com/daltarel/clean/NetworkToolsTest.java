package com.daltarel.clean;

import android.app.Application;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import com.daltarel.clean.bean.WifiDeviceInfo;
import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.daltarel.clean.mvp.view.fragment.ArpCheckFragment;
import com.daltarel.clean.mvp.view.fragment.FinishCleanFragment3;
import com.daltarel.clean.mvp.view.fragment.MainPageFragment3;
import com.daltarel.clean.mvp.view.fragment.NetSpeedTestFragment;
import com.sun.net.httpserver.HttpServer;
import com.ui.cache.AppPrefs;
import com.ui.cleaner.SharedPrefs;
import com.ui.wifi.ArpTableParser;
import com.ui.wifi.NetUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Network speed test and LAN device check, against servers and tables on this machine only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.daltarel.clean.mvp.view.fragment.NetSpeedTestFragment")
public class NetworkToolsTest extends AppTestSupport {
    /**
     * Bytes per served chunk. One chunk per 2.2 s window gives 5000 / 2.2 = 2272 B/s, which shows
     * as 2.21K/s (÷1024) and as 2.27KB/S (÷1000).
     */
    private static final int CHUNK = 5000;
    private HttpServer server;

    @After
    public void tearDown() {
        // Tests that never serve anything leave the server null.
        if (server != null) {
            server.stop(0);
        }
        // Drops the TestScheduler handler so later tests get real computation threads again.
        RxJavaPlugins.reset();
    }

    /** Serves path on 127.0.0.1 in 40 chunks of CHUNK bytes, one per permit, and sets the URL. */
    private Semaphore serveChunks(String path) throws Exception {
        // Starts at zero, so the handler writes nothing until the test releases a permit.
        Semaphore permits = new Semaphore(0);
        if (server == null) {
            // One loopback server per test on a free port; a second call only adds a path to it.
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            // With HttpServer's default executor, a handler blocked on permits would hold up every
            // other exchange, including the next run's ping and download.
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        server.createContext(path, exchange -> {
            // Announces all 40 chunks (200000 bytes), so the download is still open while the test
            // holds permits back.
            exchange.sendResponseHeaders(200, 40L * CHUNK);
            try (OutputStream out = exchange.getResponseBody()) {
                // A handler given no further permits gives up after 10 s instead of blocking
                // forever.
                for (int i = 0; i < 40 && permits.tryAcquire(10, TimeUnit.SECONDS); i++) {
                    out.write(new byte[CHUNK]);
                    // Flushing each chunk makes it reach the app when its permit is released, and
                    // that moment bounds a measuring window.
                    out.flush();
                }
            } catch (Exception ignored) {
                // the app hangs up once it has measured enough
            }
        });
        // A second call points the next run at the new path.
        SharedPrefs.getGlobal().putString("speed_test_url", "http://127.0.0.1:" + server.getAddress().getPort() + path);
        SharedPrefs.getGlobal().putString("speed_test_ping_host", "127.0.0.1");
        return permits;
    }

    /** Runs work due on the main thread, without moving the clock, until the condition holds. */
    private static void settle(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about 10 s, before the assertion fails.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            // Only runs tasks already due, so window time passes only through the test's idleFor
            // calls.
            shadowOf(Looper.getMainLooper()).idle();
            // Gives the download thread time to read the chunk and post its result.
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static MainActivity startHome() {
        // Consuming the first-visit flag keeps launch on the home page. Without it, the first
        // visit opens the one-key optimization (see PhoneToolsTest).
        AppPrefs.consumeFirstFlag(MainPageFragment3.class.getName());
        return AppTestSupport.startMain(AppTestSupport.launcherIntent());
    }

    /**
     * The fragment's clock is the test's (instrumented, see @Config), so each measuring window lasts
     * the time the test lets pass between two chunks; the upload ticker and the button's throttle
     * run on the test's ticks. A first run, with a window of 1.1 s, is stopped by a tap; the run
     * tapped after it, with windows of 2.2 s, reports its own speed.
     */
    @Test
    public void speedTestFromTheHomeEyeMeasuresTheServedBytesThenOpensTheResult() throws Exception {
        Semaphore first = serveChunks("/first.apk");
        // The upload ticker and the button's throttle move only on advanceTimeBy.
        TestScheduler ticks = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> ticks);
        MainActivity activity = startHome();
        activity.findViewById(R.id.iv_speed_center).performClick();
        AppTestSupport.frames(1100);
        NetSpeedTestFragment speed = (NetSpeedTestFragment) AppTestSupport.top(activity);
        // The latency comes from a real ping of 127.0.0.1 before the download starts.
        AppTestSupport.waitUntil(() -> speed.mTvNetDelay.getText().toString().matches("\\d+ms"), 60_000);
        // One frame lays out the download stage, so its layout holds no progress back in settle.
        AppTestSupport.frames(16);
        // The first chunk opens a window of one chunk.
        first.release();
        settle(() -> speed.baseLength == CHUNK);
        // This 1.1 s is the length of the first run's window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The second chunk closes the window and records one sample.
        first.release();
        settle(() -> speed.sampleCount == 1);
        // On a device the sticky connectivity broadcast sets this when the page registers; the
        // instrumented receiver gets no broadcasts here.
        speed.networkAvailable = true;
        // A tap while the test runs stops it.
        speed.mTvTestSpeed.performClick();
        assertTrue(speed.stopped);
        // The stopped download's io thread is reused by the next ping once its read returns.
        first.release(40);

        // Same server, new path for the second run.
        Semaphore chunks = serveChunks("/test.apk");
        // Lets the button's throttle pass the second tap.
        ticks.advanceTimeBy(1, TimeUnit.SECONDS);
        speed.mTvTestSpeed.performClick();
        AppTestSupport.waitUntil(() -> speed.mTvNetDelay.getText().toString().matches("\\d+ms"), 60_000);
        AppTestSupport.frames(16);

        // Chunks 1..18 open and close 9 windows of one chunk each; chunk 19 ends the download.
        for (int i = 1; i <= 19; i++) {
            if (i == 2) {
                System.gc(); // the download's callback must outlive a collection
            }
            chunks.release();
            int n = i;
            // Odd chunks open a window, so after chunk 3 baseLength is 15000. Even chunks close
            // one, so chunk 4 makes sampleCount 2.
            settle(() -> n % 2 == 1 ? speed.baseLength == (long) n * CHUNK : speed.sampleCount == n / 2);
            if (n == 2) { // one chunk in 2.2 s: 2272 B/s, 2272 / 1024 K/s
                assertEquals("2.21K/s", speed.mTvSpeedShow.getText().toString());
            }
            // Every window is 2.2 s, so every sample is 2272 B/s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        }
        // The best window's speed, 2272 B/s, in units of 1000.
        assertEquals("2.27KB/S", speed.mTvDownLoadSpeed.getText().toString());
        // The cancelled download's io thread is reused by the upload ticker once its read returns.
        chunks.release(40);

        AppTestSupport.waitUntil(() -> {
            // Each poll moves the ticks 1 s so the upload stage can run out and open the result.
            ticks.advanceTimeBy(1, TimeUnit.SECONDS);
            return AppTestSupport.top(activity) instanceof FinishCleanFragment3;
        }, 60_000);
        FinishCleanFragment3 result = (FinishCleanFragment3) AppTestSupport.top(activity);
        assertEquals("type_wifi_speed_test", result.getArguments().getString("ex_type"));
        assertEquals("网速2.27KB/S", result.mTvTitle.getText().toString());
    }

    /** Also: a pause without a stop (a dialog over the page) leaves one network receiver. */
    @Test
    public void speedTestWithTheServerDownStopsTheTest() throws Exception {
        serveChunks("/test.apk");
        // The URL now points at a closed port, so the download fails.
        server.stop(0);
        AppPrefs.consumeFirstFlag(MainPageFragment3.class.getName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                AppTestSupport.launcherIntent()).setup();
        MainActivity activity = controller.get();
        AppTestSupport.frames(300);
        activity.switchFragment(AppTestSupport.top(activity), NetSpeedTestFragment.newInstance("HomeEyeBtn"));
        NetSpeedTestFragment speed = (NetSpeedTestFragment) activity.currentFragment;
        AppTestSupport.frames(100);
        // Pause then resume, as a dialog over the page would cause. The resume must not register a
        // second receiver.
        controller.pause().resume();
        long receivers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver instanceof NetSpeedTestFragment.WifiBroadcastReceiver).count();
        assertEquals(1, receivers);

        // The failed download stops the test; the toast and labels below are the stopped state.
        AppTestSupport.waitUntil(() -> speed.stopped, 30_000);
        assertEquals("网络不稳定,请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("已停止测速", speed.mTvStatusProgress.getText().toString());
        assertEquals("重新测速", speed.mTvTestSpeed.getText().toString());
        assertEquals("--/S", speed.mTvDownLoadSpeed.getText().toString());
    }

    @Test
    public void lanCheckWithWifiOnButNotConnectedLeavesWithoutAResult() {
        WifiManager wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        // Wi-Fi on but not connected.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance()); // no address
        MainActivity activity = startHome();
        activity.switchFragment(AppTestSupport.top(activity), ArpCheckFragment.newInstance("HomePopup"));
        AppTestSupport.frames(100);
        assertTrue(AppTestSupport.top(activity) instanceof ArpCheckFragment);
        // The page closes itself and nothing replaces it.
        AppTestSupport.waitUntil(() -> AppTestSupport.top(activity) == null, 30_000);
    }

    @Test
    public void lanCheckOpensWifiThenScansTheLoopbackSubnetAndOpensTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File arp = File.createTempFile("arp", ".txt");
        Files.write(arp.toPath(), ("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "127.0.0.2        0x1         0x2         aa:bb:cc:00:00:02     *        wlan0\n"
                + "192.168.1.9      0x1         0x2         aa:bb:cc:00:00:09     *        wlan0\n").getBytes());
        SharedPrefs.getGlobal().putString("arp_table_path", arp.getPath());
        // The scan runs the host's ping binary at this path.
        SharedPrefs.getGlobal().putString("ping_path", "/usr/bin/ping");
        WifiManager wifi = app.getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(info).setMacAddress("aa:bb:cc:00:00:01");
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.netmask = 0xFCFFFFFF; // 255.255.255.252, first octet in the lowest byte
        shadowOf(wifi).setDhcpInfo(dhcp);
        // Starting with Wi-Fi off shows the open-Wi-Fi panel first.
        wifi.setWifiEnabled(false);
        MainActivity activity = startHome();

        // Wi-Fi off: the open-Wi-Fi panel; its button turns Wi-Fi on and leaves.
        activity.switchFragment(AppTestSupport.top(activity), ArpCheckFragment.newInstance("HomePopup"));
        AppTestSupport.frames(100);
        ArpCheckFragment off = (ArpCheckFragment) AppTestSupport.top(activity);
        assertEquals(View.VISIBLE, off.mIncludeWifiCloseView.getVisibility());
        off.getView().findViewById(R.id.btn_open).performClick();
        AppTestSupport.frames(100);
        assertTrue(wifi.isWifiEnabled());
        assertNull(AppTestSupport.top(activity));

        // Wi-Fi on: the table holds one neighbour in the subnet and one outside it.
        ArrayList<WifiDeviceInfo> known = ArpTableParser.getArpDevices(app,
                NetUtils.listLanAddresses(NetUtils.getLocalIp(app), NetUtils.getMask(app)));
        assertEquals(2, known.size());
        assertEquals("127.0.0.1 aa:bb:cc:00:00:01", known.get(0).ip + " " + known.get(0).mac);
        assertEquals("127.0.0.2 aa:bb:cc:00:00:02", known.get(1).ip + " " + known.get(1).mac);

        // Opened again with Wi-Fi on, the page scans and opens the result.
        activity.switchFragment(AppTestSupport.top(activity), ArpCheckFragment.newInstance("HomePopup"));
        AppTestSupport.waitUntil(() -> AppTestSupport.top(activity) instanceof FinishCleanFragment3, 60_000);
        FinishCleanFragment3 result = (FinishCleanFragment3) AppTestSupport.top(activity);
        assertEquals("type_net_safe", result.getArguments().getString("ex_type"));
        // Both hosts of the /30 answer ping: this machine and its loopback neighbour.
        TreeSet<String> found = new TreeSet<>();
        for (Object device : (ArrayList<?>) result.getArguments().getSerializable("ex_dev_list")) {
            found.add(((WifiDeviceInfo) device).ip);
        }
        assertEquals("[127.0.0.1, 127.0.0.2]", found.toString());
        assertEquals(2, result.getArguments().getInt("ex_dev_count"));
    }
}
