// Stand-in for com.money.common.app.BaseActivity of the maker's shared library (not served): a
// plain AppCompatActivity.
package com.money.common.app;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
