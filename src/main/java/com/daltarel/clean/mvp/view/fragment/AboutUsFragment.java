/*
 * Shows an about page whose title is set in code and whose second text view shows the app's
 * version name, read from the package manager. The base fragment inflates activity_about.
 * onCreateView then binds the view fields through ButterKnife, which is what lets initViews use
 * textView2, tvTitle and ivBack. onDestroyView unbinds them before the base class tears the view
 * down. The back icon is the only click handled, and it leads to handleBack.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpFragment;
import com.ui.presenter.BasePresenter;
import com.ui.immersion.ImmersionHelper;
import com.ui.listener.Hideable;
import com.ui.clean2.ManagerPresenter;

import java.util.List;

/**
 * 关于页面
 */
public class AboutUsFragment extends BaseMvpFragment implements Hideable, View.OnClickListener {
  public ManagerPresenter managerPresenter;

  public TextView textView1;
  public TextView textView2;
  public TextView tvTitle;
  public ImageView ivBack;

  public Unbinder unbinder4;

  public static AboutUsFragment newInstance() {
    Bundle args = new Bundle();
    AboutUsFragment fragment = new AboutUsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_about;
  }

  @Override
  public void addPresenters(List<BasePresenter> presenters) {
    // The presenter is built with the fragment's current context and added to the list the caller
    // passes in, while the fragment keeps its own reference too.
    managerPresenter = new ManagerPresenter(getContext());
    presenters.add(managerPresenter);
  }

  @Override
  public void initImmersionBar() {
    super.initImmersionBar();
    // Runs after the base class setup, then asks for dark status bar text on this fragment.
    ImmersionHelper.with(this).statusBarDarkFont(true, 0.2f).init();
  }

  @Override
  public void loadData() {
  }

  @Override
  public void initViews(View savedInstanceView) {
    textView2.setText(getVersionName(getActivity()));

    tvTitle.setText("关于我们");
    ivBack.setOnClickListener(this);
  }



  @Override
  public void initListeners(View rootView) {

  }

  /**
   * Returns null when the lookup throws, since pi is only assigned by a successful call; the stack
   * trace is printed and no exception reaches the caller.
   */
  public PackageInfo getPackageInfo(Context context) {
    PackageInfo pi = null;

    try {
      PackageManager pm = context.getPackageManager();
      pi = pm.getPackageInfo(context.getPackageName(),
              PackageManager.GET_CONFIGURATIONS);

      return pi;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return pi;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // 点击操作
    if (view.getId() == R.id.iv_back) {
      handleBack();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binding after super.onCreateView means the inflated view already exists; the returned
    // Unbinder is kept so onDestroyView can clear the fields.
    unbinder4 = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    // The null check covers a view destroyed before onCreateView had assigned the unbinder.
    if (unbinder4 != null) {
      unbinder4.unbind();
    }
    super.onDestroyView();
  }

  public String getVersionName(Context context) {
    // Looks up the package of the given context itself, so the text is the running app's own
    // version name.
    return getPackageInfo(context).versionName;
  }
}
