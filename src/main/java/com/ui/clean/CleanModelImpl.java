/*
 * Implements CleanModel; its constructor takes a Context but stores no state.
 */
package com.ui.clean;

import android.content.Context;

import com.ui.listener.CleanModel;

import java.util.ArrayList;

public class CleanModelImpl implements CleanModel {

    public CleanModelImpl(Context context) {
        new ArrayList<>();
    }
}
