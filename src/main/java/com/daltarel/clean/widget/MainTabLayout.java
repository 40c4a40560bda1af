/*
 * A bottom tab bar of three TextView tabs, each showing an icon above its text. After inflation,
 * onFinishInflate gathers the tabs, their normal and selected icons, the badge views and the two
 * text colours into parallel arrays indexed 0 to 2, then styles tab 0 as selected. A click goes to
 * onClick, which asks the TabSelectListener through canSelectTab and only then calls selectTab, so
 * the listener can refuse a switch; with no listener set, clicks never change the tab. selectTab
 * moves the icon and colour from the old index to the new one and hides the new tab's badge.
 */
package com.daltarel.clean.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.daltarel.clean.R;

public class MainTabLayout extends ConstraintLayout implements View.OnClickListener  {

    public MainTabLayout(Context context) {
        this(context, null);
    }

    public MainTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation is finished, so views and drawables are gathered
        // here and not in the constructors.
        tabViews = new TextView[3];
        TextView tab1 = findViewById(R.id.tab_layout_tv1);
        tabViews[0] = tab1;
        TextView tab2 = findViewById(R.id.tab_layout_tv2);
        tab2.setText("工具箱");
        tabViews[1] = tab2;
        TextView tab3 = findViewById(R.id.tab_layout_tv3);
        tabViews[2] = tab3;
        Resources res = getResources();
        normalIcons = new Drawable[] {
                res.getDrawable(R.drawable.icon_home_unselect),
                res.getDrawable(R.drawable.icon_box_select),
                res.getDrawable(R.drawable.icon_che_select)
        };
        selectedIcons = new Drawable[] {
                res.getDrawable(R.drawable.icon_home),
                res.getDrawable(R.drawable.icon_box_unselect),
                res.getDrawable(R.drawable.icon_che)
        };
        // Slot 0 is null because the first tab has no badge view; selectTab checks for null before
        // hiding a badge.
        badgeViews = new TextView[] {
                null, findViewById(R.id.tab_one_badge), findViewById(R.id.tab_three_badge)
        };
        findViewById(R.id.tab_layout_tv1).setOnClickListener(this);
        findViewById(R.id.tab_layout_tv2).setOnClickListener(this);
        findViewById(R.id.tab_layout_tv3).setOnClickListener(this);
        normalTextColor = res.getColor(R.color.gray8);
        selectedTextColor = res.getColor(R.color.blue_0d86ff);
        // Every tab starts with its normal icon. selectTab skips the tab already selected, so the
        // index starts on another tab for tab 0 to be styled.
        for (int i = 0; i < tabViews.length; i++) {
            setTabIcon(tabViews[i], normalIcons[i]);
        }
        selectedIndex = 1;
        selectTab(0);
    }

    public void setMainTabLayoutListener(TabSelectListener listener) {
        tabSelectListener = listener;
    }

    /**
     * Expects tab in 0 to 2, with no bounds check. Example: with selectedIndex 0, selectTab(2)
     * gives tab 0 its normal icon and normal colour, gives tab 2 its selected icon and selected
     * colour, hides tab 2's badge and stores 2.
     */
    public void selectTab(int tab) {
        if (selectedIndex == tab) {
            return;
        }
        setTabIcon(tabViews[selectedIndex], normalIcons[selectedIndex]);
        setTabIcon(tabViews[tab], selectedIcons[tab]);
        tabViews[selectedIndex].setTextColor(normalTextColor);
        tabViews[tab].setTextColor(selectedTextColor);
        if (badgeViews[tab] != null) {
            badgeViews[tab].setVisibility(View.GONE);
        }
        selectedIndex = tab;
    }

    /**
     * Shows the number on that tab's badge; an index outside the badge array is ignored.
     */
    public void setBadge(int tab, int badge) {
        if (tab < 0 || tab >= badgeViews.length) {
            return;
        }
        badgeViews[tab].setVisibility(View.VISIBLE);
        badgeViews[tab].setText(String.valueOf(badge));
    }

    @Override
    public void onClick(View v) {
        // Each case returns early for the tab already selected, so canSelectTab is only asked
        // about a real change.
        switch (v.getId()) {
            case R.id.tab_layout_tv1: {
                if (selectedIndex == 0) {
                    return;
                }
                if (tabSelectListener != null) {
                    boolean canSelect = tabSelectListener.canSelectTab(0);
                    if (canSelect) {
                        selectTab(0);
                    }
                }
                break;
            }
            case R.id.tab_layout_tv2: {
                if (selectedIndex == 1) {
                    return;
                }
                if (tabSelectListener != null) {
                    boolean canSelect = tabSelectListener.canSelectTab(1);
                    if (canSelect) {
                        selectTab(1);
                    }
                }
                break;
            }
            case R.id.tab_layout_tv3: {
                if (selectedIndex == 2) {
                    return;
                }
                if (tabSelectListener != null) {
                    boolean canSelect = tabSelectListener.canSelectTab(2);
                    if (canSelect) {
                        selectTab(2);
                    }
                }
                break;
            }
        }
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the drawable is first sized to its
     * intrinsic width and height, then placed above the text.
     */
    public final void setTabIcon(TextView tvTab, Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvTab.setCompoundDrawables(null, drawable, null, null);
    }

    public TabSelectListener tabSelectListener;
    public Drawable[] normalIcons;
    public Drawable[] selectedIcons;
    public TextView tabViews[];
    public TextView badgeViews[];
    /**
     * Index of the styled tab; selectTab moves the styling away from it, and onClick uses it to
     * ignore repeat clicks.
     */
    public int selectedIndex;
    public int normalTextColor;
    public int selectedTextColor;

    /**
     * Lets the owner refuse a tab change: returning false leaves the current tab selected.
     */
    public interface TabSelectListener {
        boolean canSelectTab(int tabIndex);
    }

}
