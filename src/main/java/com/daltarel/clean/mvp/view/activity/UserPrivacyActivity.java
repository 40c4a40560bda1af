package com.daltarel.clean.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.daltarel.clean.R;

/**
 * The user-agreement page: the privacy-policy page's layout with the agreement's title and text.
 */
public class UserPrivacyActivity extends SecurityPrivacyActivity {

    /**
     * Static, so this hides the parent's method rather than overriding it.
     * SecurityPrivacyActivity.startActivity still opens the security page.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, UserPrivacyActivity.class));
    }

    @Override
    public int pageTitle() {
        return R.string.privacy_page_user_title;
    }

    @Override
    public int pageText() {
        return R.string.privacy_page_user_text;
    }
}
