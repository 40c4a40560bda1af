/*
 * Holds one shared, index-driven set of home-card content. Six parallel arrays give the icon,
 * title, colour, scan text and action button for each of six card states, and each getter reads
 * its array at the current index. setIndex picks the state. The id set records which states are
 * still shown: resetDismissed refills it with all six, and dismiss removes one and marks the
 * object dirty.
 */
package com.ui.cleaner;

import com.daltarel.clean.R;
import com.ui.log.LogManager;

import java.util.HashSet;
import java.util.Set;

public final class CleanCardState {
    /**
     * Index into every parallel array. It must stay in 0..5, because setIndex does not check it
     * and the getters would throw ArrayIndexOutOfBoundsException.
     */
    public int index = 0;
    /**
     * Ids of card states not yet dismissed; it stays empty until resetDismissed fills it.
     */
    public Set<Integer> shownIds = new HashSet<Integer>();
    /**
     * Entry i of this and each following array belongs to card state i, so a new state needs an
     * entry at the same position in every array.
     */
    public final int[] cardIcons = {
            R.drawable.ic_e4_green_16,
            R.drawable.ic_e4_green_17,
            R.drawable.ic_e4_green_16,
            R.drawable.ic_e4_green_17,
            R.drawable.ic_e4_green_16,
            R.drawable.ic_e4_green_15
    };

    public int[] cardIconsAlt = {
            R.drawable.ic_e4_desk_avatar_28,
            R.drawable.ic_e4_desk_avatar_26,
            R.drawable.ic_e4_desk_avatar_28,
            R.drawable.ic_e4_desk_avatar_26,
            R.drawable.ic_e4_desk_avatar_28,
            R.drawable.ic_e4_desk_avatar_11
    };

    public final String[] cardTitles = {
            "微信垃圾详情 >",
            "内存占用过多 >",
            "发现大量垃圾 >",
            "可释放空间 >",
            "当前CPU温度过高 >",
            "手机非常干净 "
    };

    public String[] cardColors = {
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF"
    };

    public int[] scanIcons = {
            R.drawable.ic_e4_scan_icon_9,
            R.drawable.ic_e4_scan_icon_8,
            R.drawable.ic_e4_scan_icon_9,
            R.drawable.ic_e4_scan_icon_8,
            R.drawable.ic_e4_scan_icon_9,
            R.drawable.ic_e4_scan_icon_5
    };

    public String[] scanTexts = {
            "微信垃圾扫描中",
            "内存检测中",
            "垃圾扫描中",
            "手机空间扫描中",
            "正在扫描CPU",
            "重新扫描垃圾"
    };

    public String[] actionTexts = {
            "点击清理微信垃圾",
            "点击加速手机",
            "立即清理",
            "深度清理",
            "点击降温",
            "重新扫描垃圾"
    };

    public int[] actionIcons = {
            R.drawable.ic_e4_white_btn_10,
            R.drawable.ic_e4_white_btn_12,
            R.drawable.ic_e4_white_btn_10,
            R.drawable.ic_e4_white_btn_12,
            R.drawable.ic_e4_white_btn_10,
            R.drawable.ic_e4_white_btn_8
    };

    public int[] actionIconsAlt = {
            R.drawable.ic_e4_green_btn_10,
            R.drawable.ic_e4_green_btn_12,
            R.drawable.ic_e4_green_btn_10,
            R.drawable.ic_e4_green_btn_12,
            R.drawable.ic_e4_green_btn_10,
            R.drawable.ic_e4_white_btn_8
    };

    public static CleanCardState instance = null;

    /**
     * Creates the single instance lazily, taking the class lock only while it is still null and
     * checking again inside so that two threads cannot both create one.
     */
    public static CleanCardState getInstance() {
        if (instance == null) {
            synchronized (CleanCardState.class) {
                if (instance == null) {
                    instance = new CleanCardState();
                }
            }
        }
        return instance;
    }

    public int getActionIconAlt(){
        return actionIconsAlt[index];
    }

    public void setIndex(int c){
        index = c;
    }

    public int getActionIcon() {
        return actionIcons[index];
    }

    public String getScanText() {
        return scanTexts[index];
    }

    public int getScanIcon() {
        return scanIcons[index];
    }

    public int getCardIcon() {
        return cardIcons[index];
    }

    public int getCardIconAlt(){
        return cardIconsAlt[index];
    }

    public String getCardTitle() {
        return cardTitles[index];
    }

    public String getCardColor() {
        return cardColors[index];
    }

    public int getIndex() {
        return index;
    }

    /**
     * Refills the set with ids 0 through 5, recreating it first if it was set to null, and logs
     * its contents.
     */
    public void resetDismissed(){
        if(shownIds==null){
            shownIds = new HashSet<Integer>();
        }else{
            shownIds.clear();
        }

        shownIds.add(0);
        shownIds.add(1);
        shownIds.add(2);
        shownIds.add(3);
        shownIds.add(4);
        shownIds.add(5);

        LogManager.error("主页状态码", " = " + shownIds.toString());
    }

    public boolean dirty = false;

    public boolean isDirty(){
        return dirty;
    }

    /**
     * Removes id c only if it is present and not 5, so state 5 can never be dismissed. dirty is
     * set only when an id is actually removed: calling dismiss(2) twice flags once, and the second
     * call does nothing.
     */
    public void dismiss(int c) {
        if (shownIds.contains(c)) {
            if (c!=5) {
                shownIds.remove(c);
                dirty = true;
            }
        }
    }

    public String getActionText() {
        return actionTexts[index];
    }
}
