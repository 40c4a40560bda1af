/*
 * Scans the phone's Wi-Fi subnet for live hosts off the main thread and reports them through a
 * ScanListener. doInBackground lists every host address of the local subnet, sends each one an
 * empty UDP datagram and reads the ARP table for known MACs. scanHosts then pings every address on
 * the executor built in onPreExecute and adds a NetBiosQuery name and MAC for each host that
 * answers. Each finished check is published as a ProgressUpdate and delivered on the main thread
 * by onProgressUpdate. onPostExecute shuts the pool down and reports a failure, and onCancelled
 * stops running checks.
 */
package com.ui.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.daltarel.clean.bean.WifiDeviceInfo;
import com.ui.cleaner.SharedPrefs;
import com.ui.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class WifiScanTask extends AsyncTask<Void, WifiScanTask.ProgressUpdate, WifiScanTask.TaskResult> {

    /**
     * Created in onPreExecute, shut down by onPostExecute, or with interrupts by onCancelled.
     */
    private ExecutorService executor;
    private Context context;
    private ScanListener callback;

    private ReentrantLock lock = new ReentrantLock();// 可重入锁
    /**
     * The background thread waits on this inside scanHosts, and the worker that finishes the last
     * address signals it.
     */
    private Condition condition = this.lock.newCondition();

    public WifiScanTask(Context context, ScanListener listener) {
        this.context = context;
        this.callback = listener;
    }

    protected void onPreExecute() {
        // On API 25 and below, at most one thread per core runs checks, so pings go in batches.
        // Above that, the cached pool can start a thread for every queued check.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        } else {
            executor = Executors.newCachedThreadPool();
        }
    }

    /**
     * index counts finished checks, not the address's position, and total is the number of
     * addresses. info is null for a host that did not answer.
     */
    public static class ProgressUpdate {
        WifiDeviceInfo info;
        int index;
        int total;

        public ProgressUpdate(int index, int total, WifiDeviceInfo device) {
            this.index = index;
            this.total = total;
            this.info = device;
        }
    }

    /**
     * The code-and-message constructor leaves success false, which makes onPostExecute report an
     * error. The boolean constructor always marks success.
     */
    public static class TaskResult {
        boolean success;
        String message;
        int code;

        public TaskResult(boolean success) {
            this.success = true;
        }

        public TaskResult(int code, String message) {
            this.code = 501;
            this.message = message;
        }
    }

    @Override
    protected void onPostExecute(TaskResult result) {
        // shutdown accepts no new tasks and lets running ones end normally.
        executor.shutdown();
        // A successful scan calls no listener here, because found devices were already delivered
        // through onProgressUpdate.
        if (!result.success) {
            callback.onError(result.code, result.message);
        }
    }

    @Override
    protected void onProgressUpdate(ProgressUpdate... p) {
        // Each publishProgress call passes one update, so only p[0] is read. The device callback
        // comes before the count that includes it.
        ProgressUpdate pu = p[0];
        if (p[0].info != null) {
            callback.onDeviceFound(pu.info);
        }
        callback.onProgress(p[0].index, p[0].total);
    }

    @Override
    protected void onCancelled(TaskResult result) {
        Logger.debug("test", "====> onCancelled");
        // shutdownNow drops queued checks and interrupts running ones.
        executor.shutdownNow();
    }

    @Override
    protected TaskResult doInBackground(Void... params) {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // An interrupt only cuts the delay short, and the scan still runs.
            e.printStackTrace();
        }
        ArrayList<WifiDeviceInfo> devices = null;
        // No IPv4 address (Wi-Fi not connected, IPv6 only or none at all) leaves nothing to scan.
        String localIp = NetUtils.getLocalIp(context);
        ArrayList<String> ips = localIp == null || NetUtils.ipToInt(localIp) == 0 ? null
                : NetUtils.listLanAddresses(localIp, NetUtils.getMask(context));

        if (ips == null || ips.isEmpty()) {
            // success stays false, so onPostExecute hands this code and message to onError.
            return new TaskResult(501, "Unkonw Error[501]");
        }

        // Probes and the ARP read come first so that scanHosts can reuse their MACs for hosts that
        // answer a ping.
        devices = sendProbes(ips);
        scanHosts(ips, devices);
        return new TaskResult(true);
    }

    @SuppressLint("NewApi")
    private ArrayList<WifiDeviceInfo> sendProbes(ArrayList<String> ips) {
        if (ips == null || ips.isEmpty()) {
            return new ArrayList<>();
        }
        // One empty datagram is reused, with only its address changing per send. Its port is fixed
        // at 137.
        DatagramPacket pkt = new DatagramPacket(new byte[0], 0, 0);
        pkt.setPort(137);
        DatagramSocket skt = null;
        try {
            skt = new DatagramSocket();
            // j starts at 2 and never resets, so the socket is replaced exactly once, after the
            // 123rd send (n = 122 brings j to 125).
            for (int n = 0, j = 2; n < ips.size(); n++) {
                pkt.setAddress(InetAddress.getByName(ips.get(n)));
                skt.send(pkt);
                if (++j == 125) {
                    skt.close();
                    skt = new DatagramSocket();
                }
            }
            skt.close();
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Any exception stops the remaining sends, but the ARP table is still read below. This
            // close covers every path, whether or not the loop finished.
            if (skt != null) {
                skt.close();
            }
        }
        // Read only after all sends have been attempted, so entries the sends produced can be in
        // the table.
        return ArpTableParser.getArpDevices(context, ips);
    }

    @SuppressLint("NewApi")
    protected List<WifiDeviceInfo> scanHosts(List<String> ips, final ArrayList<WifiDeviceInfo> known) {
        // Workers add to this from several threads at once, so the list is synchronized.
        final List<WifiDeviceInfo> list = Collections.synchronizedList(new ArrayList<WifiDeviceInfo>());
        if (ips == null || ips.isEmpty()) {
            return list;
        }

        // The scan thread holds the lock from before the first submit until await releases it, so
        // a signal cannot fire before the wait begins.
        lock.lock();
        try {
            final AtomicInteger finished = new AtomicInteger(0);
            final AtomicInteger total = new AtomicInteger(ips.size());
            for (int i = 0; i < ips.size(); i++) {
                final String ip = ips.get(i);
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        WifiDeviceInfo device = null;
                        device = checkHost(ip, known);
                        // Counted whether or not the host answered, so progress always climbs to
                        // total; each count is reported once, so only one check reports total.
                        // Counting and publishing under one lock keeps the updates in count order,
                        // so the one that reports total comes after every found device.
                        int done;
                        synchronized (finished) {
                            done = finished.incrementAndGet();
                            if (device != null) {
                                list.add(device);
                            }
                            publishProgress(new ProgressUpdate(done, total.get(), device));
                        }

                        // the last finished host wakes up the waiting scan
                        if (done == total.get()) {
                            // Blocks until the scan thread is inside await, which guarantees the
                            // one signal reaches it.
                            lock.lock();
                            try {
                                condition.signal();
                            } finally {
                                lock.unlock();
                            }
                        }
                    }
                });
            }
            // await releases the lock while waiting. On return, the list holds every device from
            // the checks that completed.
            condition.await();
        } catch (Exception e) {
        } finally {
            // Also reached after an interrupt or a rejected submission, both swallowed by the
            // empty catch. The list then holds only what finished.
            lock.unlock();
        }
        return list;
    }

    /**
     * Only hosts that answer ping are returned, so an ARP entry whose host stays silent is
     * dropped.
     */
    public WifiDeviceInfo checkHost(String ip, ArrayList<WifiDeviceInfo> known) {
        try {
            WifiDeviceInfo device = null;
            if (ping(ip)) {
                if (known != null && !known.isEmpty()) {
                    // If the ARP list holds the IP twice, the last match wins. That object itself
                    // is updated and returned.
                    for (WifiDeviceInfo d : known) {
                        if (ip.equals(d.ip)) {
                            device = d;
                        }
                    }
                }
                if (device == null) {
                    device = new WifiDeviceInfo();
                }
                device.ip = ip;
                NetBiosQuery bios = new NetBiosQuery(ip);
                NetBiosQuery.NameInfo info = bios.query();//get the name and mac for the ip
                // NetBiosQuery values overwrite the ARP ones only when non-empty, so a host that
                // sends no name reply keeps its ARP MAC.
                if (info != null) {
                    if (!TextUtils.isEmpty(info.mac)) {
                        device.mac = info.mac;
                    }
                    if (!TextUtils.isEmpty(info.name)) {
                        device.computer = info.name;
                    }
                }
                Logger.debug("防蹭网", "===> ping success: " + ip);
                return device;
            } else {
                Logger.debug("防蹭网", "===> ping failure: " + ip);
            }
        } catch (Exception e) {
            // Any exception here counts as no reply and yields null.
            Logger.debug("防蹭网", "===> ping timeout: " + ip);
        }
        return null;
    }

    /**
     * -c 10 -w 4 sends up to ten echo requests within a four-second deadline. The first output
     * line containing "bytes from" is a reply and returns true. The method returns false when the
     * output ends without one or exec throws. The ping path comes from the global pref ping_path.
     */
    public static boolean ping(String ipAddress) {
        String line;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(SharedPrefs.getGlobal().getString("ping_path", "/system/bin/ping") + " -c 10 -w 4 " + ipAddress);
            if (process == null) {
                return false;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // 取到ping的结果
            while ((line = reader.readLine()) != null) {
                if (line.contains("bytes from")) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Ends the ping and closes its streams, also after an early reply.
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }
}
