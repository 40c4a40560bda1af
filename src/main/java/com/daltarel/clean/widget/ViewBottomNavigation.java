package com.daltarel.clean.widget;

/**
 * Holds the tab listener that SlideTapTopLayout reports to.
 */
public final class ViewBottomNavigation {
    /**
     * The class has no other members; this interface is all it holds.
     */
    public interface OnTabChangeListener {
        /** tab is 0 to 3, in the order the tabs are shown. */
        void onTabChange(int tab);
    }
}
