/*
 * Wraps one real transaction taken from the given FragmentManager and forwards fragment operations
 * to it, returning itself from most chained calls so later calls also go through the wrapper. The
 * overridden FragmentTransaction methods route to the matching Tracked variants or straight to the
 * inner transaction. Add, replace, attach and show also hand the inner transaction, their
 * arguments and the inner call's result to VdsAgent; detach, remove, hide and the title, animation
 * and transition setters are forwarded without a report. Callers build up operations on the
 * wrapper and finish with commit, commitAllowingStateLoss or commitWithBackStack, each of which
 * commits the inner transaction.
 */
package com.ui.cache;

import android.support.annotation.AnimRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Wraps a real transaction and reports attach, show, add and replace to GrowingIO.
 */
public class TrackedFragmentTransaction extends FragmentTransaction {
    /**
     * Receives every forwarded operation and is the transaction that actually gets committed.
     */
    public final FragmentTransaction transaction;

    public TrackedFragmentTransaction(FragmentManager fragmentManager) {
        // beginTransaction runs once here, so each wrapper holds exactly one inner transaction and
        // serves one commit.
        this.transaction = fragmentManager.beginTransaction();
    }

    /**
     * When the inner transaction still allows it, the transaction is pushed onto the back stack
     * under a null name before committing. If disallowAddToBackStack was called earlier, it only
     * commits. Both paths use the state-loss-tolerant commit.
     */
    public void commitWithBackStack() {
        if (isAddToBackStackAllowed()) {
            addToBackStackTracked(null);
            commitAllowingStateLoss();
        } else {
            commitAllowingStateLoss();
        }
    }

    @Override
    public FragmentTransaction addSharedElement(View view, String name) {
        // The overrides delegate to the Tracked methods, which return the wrapper, so a chain such
        // as add(...).addToBackStack(...) stays on this object.
        return addSharedElementTracked(view, name);
    }

    @Override
    public FragmentTransaction addToBackStack(@Nullable String name) {
        return addToBackStackTracked(name);
    }

    @Override
    public FragmentTransaction attach(Fragment fragment) {
        return attachTracked(fragment);
    }

    @Override
    public int commit() {
        return transaction.commit();
    }

    @Override
    public int commitAllowingStateLoss() {
        // Allows committing after the host's state has been saved; such a change can be lost if
        // the activity is later restored.
        return transaction.commitAllowingStateLoss();
    }

    @Override
    public FragmentTransaction detach(Fragment fragment) {
        return detachTracked(fragment);
    }

    @Override
    public FragmentTransaction disallowAddToBackStack() {
        return disallowAddToBackStackTracked();
    }

    @Override
    public boolean isAddToBackStackAllowed() {
        return transaction.isAddToBackStackAllowed();
    }

    @Override
    public boolean isEmpty() {
        return transaction.isEmpty();
    }

    @Override
    public FragmentTransaction remove(Fragment fragment) {
        return removeTracked(fragment);
    }

    @Override
    public FragmentTransaction replace(@IdRes int id, Fragment fragment) {
        return replaceTracked(id, fragment);
    }

    @Override
    public FragmentTransaction setBreadCrumbShortTitle(@StringRes int title) {
        return setBreadCrumbShortTitleTracked(title);
    }

    @Override
    public FragmentTransaction setBreadCrumbTitle(@StringRes int title) {
        return setBreadCrumbTitleTracked(title);
    }

    @Override
    public FragmentTransaction setCustomAnimations(@AnimRes int enter, @AnimRes int exit) {
        return setCustomAnimationsTracked(enter, exit);
    }

    @Override
    public FragmentTransaction setTransition(int transition) {
        return setTransitionTracked(transition);
    }

    @Override
    public FragmentTransaction setTransitionStyle(@StyleRes int styleRes) {
        return setTransitionStyleTracked(styleRes);
    }

    @Override
    public FragmentTransaction add(@IdRes int containerViewId, Fragment fragment, @Nullable String tag) {
        return addTracked(containerViewId, fragment, tag);
    }

    public TrackedFragmentTransaction addSharedElementTracked(View view, String name) {
        this.transaction.addSharedElement(view, name);
        return this;
    }

    public TrackedFragmentTransaction addToBackStackTracked(@Nullable String name) {
        this.transaction.addToBackStack(name);
        return this;
    }

    public TrackedFragmentTransaction attachTracked(Fragment fragment) {
        FragmentTransaction fragmentTransaction = this.transaction;
        // The inner attach runs first because its result is the last argument to
        // VdsAgent.onFragmentAttach, so the fragment is already attached when the report is made.
        VdsAgent.onFragmentAttach(fragmentTransaction, fragment, fragmentTransaction.attach(fragment));
        return this;
    }

    public TrackedFragmentTransaction detachTracked(Fragment fragment) {
        // Detach and remove are forwarded to the inner transaction with no VdsAgent report.
        this.transaction.detach(fragment);
        return this;
    }

    public TrackedFragmentTransaction disallowAddToBackStackTracked() {
        this.transaction.disallowAddToBackStack();
        return this;
    }

    @Override
    public TrackedFragmentTransaction hide(Fragment fragment) {
        // A null fragment is skipped instead of being passed on, so hiding a fragment that was
        // never created does nothing.
        if (fragment != null) {
            this.transaction.hide(fragment);
        }
        return this;
    }

    public TrackedFragmentTransaction removeTracked(Fragment fragment) {
        this.transaction.remove(fragment);
        return this;
    }

    @Override
    public FragmentTransaction replace(@IdRes int containerViewId, Fragment fragment, @Nullable String tag) {
        return replaceTracked(containerViewId, fragment, tag);
    }

    @Override
    public FragmentTransaction setBreadCrumbShortTitle(CharSequence text) {
        return setBreadCrumbShortTitleTracked(text);
    }

    @Override
    public FragmentTransaction setBreadCrumbTitle(CharSequence text) {
        return setBreadCrumbTitleTracked(text);
    }

    @Override
    public FragmentTransaction setCustomAnimations(@AnimRes int enter, @AnimRes int exit, @AnimRes int popEnter, @AnimRes int popExit) {
        return setCustomAnimationsTracked(enter, exit, popEnter, popExit);
    }

    public TrackedFragmentTransaction setTransitionTracked(int transition) {
        this.transaction.setTransition(transition);
        return this;
    }

    public TrackedFragmentTransaction setTransitionStyleTracked(@StyleRes int styleRes) {
        this.transaction.setTransitionStyle(styleRes);
        return this;
    }

    @Override
    public TrackedFragmentTransaction show(Fragment fragment) {
        FragmentTransaction fragmentTransaction = this.transaction;
        // The inner show is evaluated before VdsAgent.onFragmentShow receives its result; unlike
        // hide, a null fragment goes straight to the inner transaction.
        VdsAgent.onFragmentShow(fragmentTransaction, fragment, fragmentTransaction.show(fragment));
        return this;
    }

    @Override
    public FragmentTransaction add(Fragment fragment, String tag) {
        return addTracked(fragment, tag);
    }

    public TrackedFragmentTransaction replaceTracked(@IdRes int containerViewId, Fragment fragment) {
        FragmentTransaction fragmentTransaction = this.transaction;
        // Reported through the VdsAgent replace overload without a tag; the inner replace runs
        // first and its result is passed on.
        VdsAgent.onFragmentTransactionReplace(fragmentTransaction, containerViewId, fragment, fragmentTransaction.replace(containerViewId, fragment));
        return this;
    }

    public TrackedFragmentTransaction setBreadCrumbShortTitleTracked(@StringRes int resId) {
        this.transaction.setBreadCrumbShortTitle(resId);
        return this;
    }

    public TrackedFragmentTransaction setBreadCrumbTitleTracked(@StringRes int resId) {
        this.transaction.setBreadCrumbTitle(resId);
        return this;
    }

    public TrackedFragmentTransaction setCustomAnimationsTracked(@AnimRes int enter, @AnimRes int exit) {
        this.transaction.setCustomAnimations(enter, exit);
        return this;
    }

    /**
     * Adds the fragment to the container when it is not yet added, otherwise only shows it, and
     * both paths go through the reporting add or show. It hides nothing itself, so other fragments
     * in the container stay visible unless the caller hides them.
     */
    public TrackedFragmentTransaction addOrShow(@IdRes int layoutId, @NonNull Fragment fragment) {
        if (!fragment.isAdded()) {
            add(layoutId, fragment);
        } else {
            show(fragment);
        }
        return this;
    }

    public TrackedFragmentTransaction addTracked(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = this.transaction;
        // Headless add with a tag and no container view, reported through the VdsAgent add
        // overload that takes a tag but no container id.
        VdsAgent.onFragmentTransactionAdd(fragmentTransaction, fragment, tag, fragmentTransaction.add(fragment, tag));
        return this;
    }

    public TrackedFragmentTransaction replaceTracked(@IdRes int containerViewId, Fragment fragment, @Nullable String tag) {
        FragmentTransaction fragmentTransaction = this.transaction;
        VdsAgent.onFragmentTransactionReplace(fragmentTransaction, containerViewId, fragment, tag, fragmentTransaction.replace(containerViewId, fragment, tag));
        return this;
    }

    public TrackedFragmentTransaction setBreadCrumbShortTitleTracked(CharSequence text) {
        this.transaction.setBreadCrumbShortTitle(text);
        return this;
    }

    public TrackedFragmentTransaction setBreadCrumbTitleTracked(CharSequence text) {
        this.transaction.setBreadCrumbTitle(text);
        return this;
    }

    public TrackedFragmentTransaction setCustomAnimationsTracked(@AnimRes int enter, @AnimRes int exit, @AnimRes int popEnter, @AnimRes int popExit) {
        this.transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    @Override
    public TrackedFragmentTransaction add(@IdRes int containerViewId, Fragment fragment) {
        FragmentTransaction fragmentTransaction = this.transaction;
        // Called by addOrShow; reported through the VdsAgent add overload that takes a container
        // id but no tag.
        VdsAgent.onFragmentTransactionAdd(fragmentTransaction, containerViewId, fragment, fragmentTransaction.add(containerViewId, fragment));
        return this;
    }

    public TrackedFragmentTransaction addTracked(@IdRes int containerViewId, Fragment fragment, @Nullable String tag) {
        FragmentTransaction fragmentTransaction = this.transaction;
        VdsAgent.onFragmentTransactionAdd(fragmentTransaction, containerViewId, fragment, tag, fragmentTransaction.add(containerViewId, fragment, tag));
        return this;
    }

    @Override
    @Deprecated
    public void commitNow() {
    }

    @Override
    @Deprecated
    public void commitNowAllowingStateLoss() {
    }

    @Override
    @NonNull
    public FragmentTransaction runOnCommit(@NonNull Runnable runnable) {
        return null;
    }

    @Override
    public FragmentTransaction setAllowOptimization(boolean allowOptimization) {
        return null;
    }

    @Override
    @NonNull
    public FragmentTransaction setPrimaryNavigationFragment(@Nullable Fragment fragment) {
        return null;
    }

    @Override
    @NonNull
    public FragmentTransaction setReorderingAllowed(boolean reorderingAllowed) {
        return null;
    }
}
