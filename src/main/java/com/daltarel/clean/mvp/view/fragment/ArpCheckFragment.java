/*
 * Runs a network security scan page. initViews first checks that Wi-Fi is on, then starts
 * WifiScanTask with this fragment as both the result listener and the progress listener. Each
 * device the task reports is added to the list, and the count line is rewritten with the number
 * highlighted. When progress reaches its maximum, the count is saved and the page is replaced by
 * FinishCleanFragment3 with the devices found. If Wi-Fi is off, a prompt view is shown and nothing
 * is scanned; onDestroyView cancels a scan that is still running or pending.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.daltarel.clean.base.BaseMvpFragment;
import com.daltarel.clean.bean.WifiDeviceInfo;
import com.daltarel.clean.manager.WifiSupportManager;
import com.ui.cleaner.ThreadModeTask;
import com.ui.wifi.WifiScanTask;
import com.ui.wifi.ScanListener;
import com.ui.listener.ScanProgressListener;
import com.ui.log.Logger;
import com.ui.cache.AppPrefs;
import com.ui.app.AppContext;
import com.ui.garbage.WifiDeviceAdapter;
import com.ui.stats.StatsReporter;
import com.ui.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ArpCheckFragment extends BaseMvpFragment implements ScanListener, ScanProgressListener {
  /**
   * Made visible only when Wi-Fi is off; its open button enables Wi-Fi and then goes back.
   */
  public View mIncludeWifiCloseView;
  public WifiScanTask scanTask;

  /**
   * Incremented once per found device and never reset here; it becomes the count passed to the
   * result page and saved when the scan completes.
   */
  public int devCount;
  /**
   * Highlight colour, set only on the scanning path of initViews.
   */
  public int color;
  public List<WifiDeviceInfo> devices;
  public WifiDeviceAdapter deviceAdapter;
  public LinearLayoutManager layoutManager;
  public TextView tvDevNumber;
  public RecyclerView rvDev;
  public LottieAnimationView mLottie;
  public TextView mTvTitle;

  //-----------arguments--------
  public String functionEntrance;

  public static ArpCheckFragment newInstance(String functionEntrance) {
    ArpCheckFragment fragment = new ArpCheckFragment();
    Bundle args = new Bundle();
    args.putString("functionEntrance", functionEntrance);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_lock_fragment;
  }

  @Override
  public void addPresenters(List<BasePresenter> presenters) {

  }

  @Override
  public void loadData() {

  }

  @Override
  public void onDestroyView() {
    // Only an unfinished task is cancelled, with interruption allowed; a finished task is left as
    // it is and keeps its reference.
    if (scanTask != null && (scanTask.getStatus() == AsyncTask.Status.RUNNING || scanTask.getStatus() == AsyncTask.Status.PENDING)) {
      scanTask.cancel(true);
      scanTask = null;
    }
    super.onDestroyView();
  }

  @Override
  public void handleBack() {
    // A "HomePopup" entrance always pops to the root. "ResultPage" does so only when
    // checkClassOnce is true, and anything else falls back to the base behaviour.
    // isBackIntercepted below follows the same rule and reports true when it popped.
    if (TextUtils.equals("HomePopup", functionEntrance)) {
      popToRoot();
      return;
    } else if (checkClassOnce()) {
      if (TextUtils.equals("ResultPage", functionEntrance)) {
        popToRoot();
        return;
      }
    }
    super.handleBack();
  }

  @Override
  public boolean isBackIntercepted() {
    if (TextUtils.equals("HomePopup", functionEntrance)) {
      popToRoot();
      return true;
    } else if (checkClassOnce()) {
      if (TextUtils.equals("ResultPage", functionEntrance)) {
        popToRoot();
        return true;
      }
    }
    return super.isBackIntercepted();
  }

  private void readArguments() {
    final Bundle args = getArguments();
    if (args != null) {
      // "unknown" is used when the key is absent; with no bundle at all, functionEntrance stays
      // null.
      functionEntrance = args.getString("functionEntrance", "unknown");
    }
  }

  @Override
  public void initViews(View root) {
    readArguments();
    mTvTitle.setText("安全检测");

    boolean wifiEnabled = WifiSupportManager.isWifiEnabled(AppContext.getContext());
    if (!wifiEnabled) {
      showToast("请打开wifi,并连接后重试");
      mIncludeWifiCloseView.setVisibility(View.VISIBLE);
      VdsAgent.onSetViewVisibility(mIncludeWifiCloseView, View.VISIBLE);
      ((TextView) mIncludeWifiCloseView.findViewById(R.id.tv_open_tip)).setText("连接免费WiFi，请先打开WLAN");
      // Returning here leaves devices, deviceAdapter and scanTask unset, so no scan callbacks
      // follow.
      return;
    }

    final String wifiColor = "#F99A10";
    color = Color.parseColor(wifiColor);
    devices = new ArrayList<>();
    deviceAdapter = new WifiDeviceAdapter(R.layout.item_scan_device, devices);
    layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    rvDev.setLayoutManager(layoutManager);
    deviceAdapter.bindToRecyclerView(rvDev);
    SpannableString scanning = new SpannableString("网络安全检测中");
    // Colours characters 4 to 6 of the seven-character text, which are its last three.
    scanning.setSpan(new ForegroundColorSpan(color), 4, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvDevNumber.setText(scanning);
    //开始扫描
    scanTask = new WifiScanTask(getContext(), this);
    // SERIAL_EXECUTOR runs the task in the shared one-at-a-time queue, after any AsyncTask already
    // queued there.
    scanTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
    //-----------Lottie------------------
    mLottie.setImageAssetsFolder("dunpai");
    mLottie.setAnimation("dunpai.json");
    mLottie.enableMergePathsForKitKatAndAbove(true);
    mLottie.loop(true);
    mLottie.useHardwareAcceleration(true);
    mLottie.playAnimation();
    showToast("安全查杀需要较长时间，请耐心等候");
    // The pairs log whether checkClassOnce held ("firstin" or "UnFirstin") and which entrance
    // opened the page.
    StatsReporter.track("wifiSafePageShow", new String[]{"ifFirst", checkClassOnce() ? "firstin" : "UnFirstin", "functionEntrance", functionEntrance});
  }

  @Override
  public void initListeners(View root) {
    root.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        handleBack();
      }
    });
    root.findViewById(R.id.btn_open).setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        WifiSupportManager.enableWifi(getActivity());
        handleBack();
      }
    });
  }

  /**
   * The scan found no address to probe (Wi-Fi not connected): the user is told, as with Wi-Fi off,
   * and the page is left.
   */
  @Override
  public void onError(int errCode, String errMsg) {
    Logger.debug("test", "===> error code: " + errCode + ", msg: " + errMsg);
    showToast("请打开wifi,并连接后重试");
    handleBack();
  }

  @Override
  public void onDeviceFound(WifiDeviceInfo dev) {
    // Skips callbacks once the fragment is detached or has no context, since getString needs an
    // attached fragment.
    if (isDetached() || getContext() == null) {
      return;
    }
    Logger.debug("test", "===> find WifiDeviceInfo: " + dev.toString());
    ++devCount;
    String sourceStr = getString(R.string.time_to_clean_scannning_find, devCount);
    SpannableString ss = new SpannableString(sourceStr);
    String deviceCount = String.valueOf(devCount);
    //highlight the part of color
    int start = sourceStr.indexOf(deviceCount);
    int end = start + deviceCount.length() + 1;  //注意这里的+1
    ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvDevNumber.setText(ss);
    deviceAdapter.addData(dev);
    // Posted to run later on the view's queue; rvDev is read again when the runnable runs, because
    // unbinding may have set it to null in the meantime.
    rvDev.post(() -> {
      if (rvDev == null) {
        return;
      }
      int lastPosition = deviceAdapter.getItemCount() - 1;
      rvDev.smoothScrollToPosition(lastPosition);
    });
  }

  public final void finishWithResult(boolean isClean) {
    final FragmentActivity activity = getActivity();
    // Nothing happens if the host activity is not a BaseMvpActivity.
    if (activity instanceof BaseMvpActivity) {
      // The switch happens when this ThreadModeTask runs, so devCount and the adapter's list are
      // read at that moment, not at this call.
      new ThreadModeTask(1) {
        @Override
        public void run() {
          ((BaseMvpActivity) activity).switchFragment(ArpCheckFragment.this, FinishCleanFragment3.newInstanceWithDevices("安全检测",
              "type_net_safe", functionEntrance, isClean, devCount, deviceAdapter.getData(), checkClassOnce()));
        }
      }.dispatch();
    }
  }

  @Override
  public void onProgress(int progress, int smax) {
    Logger.debug("test", "===> progress: " + progress + ", total: " + smax);
    // For example, progress 254 of smax 254 ends the scan, and so does any value past smax; this
    // is the only caller of finishWithResult, and it always passes false.
    if (progress >= smax) {
      AppPrefs.setApkCheckCount(devCount);  //记录扫描完成时发现的设备数量
      finishWithResult(false);
    }
  }
}
