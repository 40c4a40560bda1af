/*
 * Shows a fixed text page. onCreate inflates the privacy layout, puts pageTitle() on the toolbar,
 * makes the navigation arrow finish the activity and fills the text view from pageText().
 * Subclasses reuse the whole page by returning other string ids from those two methods.
 */
package com.daltarel.clean.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.daltarel.clean.R;
import com.money.common.app.BaseActivity;

/**
 * The privacy-policy page: a title bar whose back arrow closes it, over the scrollable text.
 */
public class SecurityPrivacyActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SecurityPrivacyActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_page);
        Toolbar toolbar = findViewById(R.id.privacy_page_toolbar);
        toolbar.setTitle(pageTitle());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to whichever screen started this page.
                finish();
            }
        });
        TextView text = findViewById(R.id.privacy_page_text);
        text.setText(pageText());
    }

    /**
     * Read once in onCreate, so an override takes effect only for newly created pages; both
     * methods must return string resource ids.
     */
    public int pageTitle() {
        return R.string.privacy_page_security_title;
    }

    public int pageText() {
        return R.string.privacy_page_security_text;
    }
}
