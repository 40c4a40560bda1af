package com.daltarel.clean.utils;

import com.ui.cleaner.CleanResultManager;

import java.util.List;

/**
 * Chooses the function the home card recommends: the first one CleanResultManager still has
 * pending, in card order, or null (the optimization card) when none is. The listener hears only
 * changes, so a page returning to the foreground does not restart its card animation.
 */
public class HomePageRefreshHelper {
    /**
     * One shared instance; the listener set on it stays referenced until it is replaced.
     */
    public static final HomePageRefreshHelper instance = new HomePageRefreshHelper();

    public interface StateListener {
        void onStateChanged(HomePageState state);
    }

    /**
     * tag is the CleanCardState index of the function.
     */
    public enum HomePageState {
        /**
         * values()[index] is used, not tag, so the declaration order must match the tags. For
         * example, pending [2, 0] gives TYPE_GARBAGE_CLEANING.
         */
        TYPE_WX(0), TYPE_PHONE_ACCELERATION(1), TYPE_GARBAGE_CLEANING(2), TYPE_DEEP_CLEANING(3),
        TYPE_PHONE_COOLING_DOWN(4);

        public final int tag;

        HomePageState(int tag) {
            this.tag = tag;
        }
    }

    private StateListener listener;
    private HomePageState currentState;
    /**
     * Separates "nothing reported yet" from "null reported"; without it, a first null state would
     * never reach the listener.
     */
    private boolean hasState;

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public void refreshState() {
        List<Integer> pending = CleanResultManager.getInstance().getSelectedItems();
        // An index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        HomePageState state = pending.isEmpty() ? null : HomePageState.values()[pending.get(0)];
        if (hasState && state == currentState) {
            return;
        }
        currentState = state;
        hasState = true;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    /**
     * Forgets the last state, so the next refreshState reports whatever is pending.
     */
    public void clearCurrentState() {
        currentState = null;
        hasState = false;
    }
}
