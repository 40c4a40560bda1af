package com.daltarel.clean.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ui.cache.AppPrefs;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs: a title-less dialog on a transparent window showing getLayoutId();
 * its views are bound before initViews(), initListeners() and loadData() run.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public Unbinder unbinder;
    /**
     * Boxed so that null means "not asked yet"; once set, this instance keeps the answer.
     */
    private Boolean firstShown;

    public abstract int getLayoutId();

    public abstract void initViews(View root);

    public abstract void initListeners(View root);

    public abstract void loadData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme and only drops the title bar.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound before initViews() so that subclasses can use their bound view fields there.
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        initListeners(view);
        // Runs inside onCreateView, before the view is attached to the dialog window.
        loadData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is shown as a plain embedded fragment rather than
        // as a dialog, so both checks are needed.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        // Nulled after unbinding so that a second onDestroyView does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * True only while this dialog class is shown for the first time ever.
     */
    public boolean checkClassOnce() {
        if (firstShown == null) {
            // The key is the runtime class name, so each subclass has its own flag.
            firstShown = AppPrefs.consumeFirstFlag(getClass().getName());
        }
        return firstShown;
    }

    /**
     * True only the first time ever this dialog's view with this id is used.
     */
    public boolean checkResourceOnce(int resId) {
        // Not kept on the instance, unlike checkClassOnce(); every call consumes the flag for a
        // key like "<class name>_2131230721".
        return AppPrefs.consumeFirstFlag(getClass().getName() + "_" + resId);
    }
}
