/*
 * Six download states in declared order: START, DOWN, PAUSE, STOP, ERROR, FINISH.
 */
package com.daltarel.clean.http.download.httpdownload;

/**
 * 下载状态枚举
 *
 */

public enum DownState {
    START, DOWN, PAUSE, STOP, ERROR, FINISH
}
