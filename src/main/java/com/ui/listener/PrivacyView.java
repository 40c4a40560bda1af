/*
 * Extends PresenterOwner with show and hide calls, each given the target TextView.
 */
package com.ui.listener;

import android.widget.TextView;

import com.ui.mvp.PresenterOwner;

public interface PrivacyView extends PresenterOwner {
    public void show(TextView mPrivacyInfo);
    public void hide(TextView mPrivacyInfo) ;
}
