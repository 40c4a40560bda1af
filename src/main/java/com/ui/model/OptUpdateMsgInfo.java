/*
 * Mutable message pairing a target TextView with what to show in it: number, run time, content,
 * remarks, format flag, position and count. One instance can be refilled through update rather
 * than rebuilt.
 */
package com.ui.model;

import android.widget.TextView;

public class OptUpdateMsgInfo {
    public TextView view;
    public String content;
    public String remarks;
    public int number;
    public int count;
    public int position;
    public long totalRunTime;
    public boolean needFormat;
    /**
     * Leaves every field at its default, with view null and numbers 0, until update is called.
     */
    public OptUpdateMsgInfo() {

    }

    /**
     * Overwrites every field in one call.
     */
    public void update(TextView view, int number,long totalRunTime, String content, String remarks, boolean needFormat, int position, int count) {
        // update overwrites all eight fields together, so no value from an earlier fill survives a
        // later call.
        this.view = view;
        this.number = number;
        this.totalRunTime = totalRunTime;
        this.content = content;
        this.remarks = remarks;
        this.needFormat = needFormat;
        this.position = position;
        this.count = count;
    }

    @Override
    public String toString() {
        // The view field is left out, so the printed line holds only the values.
        return "OptUpdateMsgInfo{" +
                "number=" + number +
                ", totalRunTime=" + totalRunTime +
                ", content='" + content + '\'' +
                ", remarks='" + remarks + '\'' +
                ", count='" + count + '\'' +
                ", position='" + position + '\'' +
                ", needFormat=" + needFormat +
                '}';
    }
}
