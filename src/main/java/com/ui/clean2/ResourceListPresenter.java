package com.ui.clean2;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.daltarel.clean.R;
import com.ui.cleaner.CleanCardState;
import com.ui.cleaner.CleanResultManager;
import com.ui.listener.IndexListener;
import com.ui.model.ItemInfo;
import com.ui.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The result page's recommendations: one row per function CleanResultManager still has pending.
 */
public class ResourceListPresenter extends BasePresenter<IndexListener> {
    private static final String[] TITLES = {"微信专清", "手机加速", "垃圾清理", "深度清理", "手机降温"};

    public ResourceListPresenter(Context context) {
        super(context);
    }

    /**
     * The template with number put in for its %s, the number coloured.
     */
    public CharSequence highlight(String template, String number) {
        String text = String.format(template, number);
        SpannableString spannable = new SpannableString(text);
        // indexOf colours the first occurrence, which may lie in the template's own text if it
        // holds the same digits.
        int start = text.indexOf(number);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_ff5c5c)),
                    start, start + number.length(), spanFlag);
        }
        return spannable;
    }

    /**
     * Rows for the pending functions (functionId = function index 0 wx, 1 speed-up, 2 junk, 3 deep, 4
     * cooling; number = the score it adds; remarks = name of its picture). Tells the page how many
     * there are through onIndexSelected, 0 meaning nothing is left to do. score is the phone score
     * the page shows; the rows do not depend on it.
     */
    public List<ItemInfo> loadItems(int score) {
        List<ItemInfo> items = new ArrayList<>();
        CleanCardState card = CleanCardState.getInstance();
        // index is the function index and picks the title, card title, icon and score.
        for (int index : CleanResultManager.getInstance().getSelectedItems()) {
            // Drops the " >" suffix the card titles carry.
            String content = card.cardTitles[index].replace(" >", "");
            String picture = context.getResources().getResourceEntryName(card.scanIcons[index]);
            // The last argument numbers the rows from 1 in list order.
            items.add(new ItemInfo(index, CleanResultManager.getInstance().getSavedScore(index),
                    TITLES[index], picture, content, items.size() + 1));
        }
        // Reported even when the list is empty.
        IndexListener view = getView();
        if (view != null) {
            view.onIndexSelected(items.size());
        }
        return items;
    }
}
