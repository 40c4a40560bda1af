/*
 * Value holder for one row: an int icon id, three texts, the number shown in its circle, a total
 * run time and a needFormat flag. The constructor sets every field, and toString prints them all.
 */
package com.ui.model;

public class OptFunItemInfo {
    public int itemIcon;//应用图标
    public String title;
    public String content;
    public String remarks;
    public int number;//圆圈里面的数字
    public long totalRunTime;

    public boolean needFormat;

    /**
     * Argument order is icon, title, content, remarks, number, totalRunTime, needFormat. Title,
     * content and remarks are all Strings, so swapping them compiles silently.
     */
    public OptFunItemInfo(int itemIcon, String title,String content, String remarks, int number
    , long totalRunTime, boolean needFormat) {
        this.itemIcon = itemIcon;
        this.title = title;
        this.content = content;
        this.remarks = remarks;
        this.number = number;
        this.totalRunTime = totalRunTime;
        this.needFormat = needFormat;
    }

    @Override
    public String toString() {
        // needFormat is printed inside quotes, unlike the other non-String fields.
        return "OptFunItemInfo{" +
                "itemIcon=" + itemIcon +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", needFormat='" + needFormat + '\'' +
                ", remarks='" + remarks + '\'' +
                ", number=" + number +
                ", totalRunTime=" + totalRunTime +
                '}';
    }
}
