/*
 * Describes one task entry as a flat set of public fields: three local* fields beside a block of
 * task* values, plus currentCount and taskUrl. Every accessor reads or writes exactly one field,
 * so no field is derived from another, and nothing checks that currentCount stays within
 * taskMaxCount.
 */
package com.daltarel.clean.bean.response;

import com.daltarel.clean.base.BaseEntity;

public class Task extends BaseEntity {

    /**
     * Defaults to false; it is only stored, and nothing in this class consults it when returning
     * localIconName, localBtName or the URL fields.
     */
    public boolean localResourceFirst;
    public String localIconName;
    public String localBtName;

    /**
     * Not bounded here: a value above taskMaxCount, or below zero, is stored as given.
     */
    public int currentCount;
    public int taskId;
    /**
     * Only stored; this class does not sort or compare tasks by it.
     */
    public int taskOrder;
    public String taskName;
    public String taskDesc;
    /**
     * The URL fields are plain Strings; nothing here parses them, so a malformed value passes
     * through unchanged.
     */
    public String taskIconUrl;
    public String taskBtDesc;
    public String taskBtUrl;
    public int taskMaxCount;
    public int taskCoin;
    public String taskTypeName;
    /**
     * A plain int with no named constants here, so callers must know which values are meaningful.
     */
    public int taskAction;
    /**
     * This field and taskDelayIssuance are long rather than int, so values past 2147483647 fit;
     * this class fixes no unit for either.
     */
    public long taskPeriod;
    public long taskDelayIssuance;
    /**
     * Like every String field here, this reads null until set and is not checked for format.
     */
    public String taskUrl;

    public String getTaskUrl() {
        return taskUrl;
    }

    public void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }

    public boolean isLocalResourceFirst() {
        return localResourceFirst;
    }

    public void setLocalResourceFirst(boolean localResourceFirst) {
        this.localResourceFirst = localResourceFirst;
    }

    public String getLocalIconName() {
        return localIconName;
    }

    public void setLocalIconName(String localIconName) {
        this.localIconName = localIconName;
    }

    public String getLocalBtName() {
        return localBtName;
    }

    public void setLocalBtName(String localBtName) {
        this.localBtName = localBtName;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getTaskOrder() {
        return taskOrder;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getTaskIconUrl() {
        return taskIconUrl;
    }

    public String getTaskBtDesc() {
        return taskBtDesc;
    }

    public String getTaskBtUrl() {
        return taskBtUrl;
    }

    public int getTaskMaxCount() {
        return taskMaxCount;
    }

    public int getTaskCoin() {
        return taskCoin;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public int getTaskAction() {
        return taskAction;
    }

    public long getTaskPeriod() {
        return taskPeriod;
    }

    public long getTaskDelayIssuance() {
        return taskDelayIssuance;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskOrder(int taskOrder) {
        this.taskOrder = taskOrder;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setTaskIconUrl(String taskIconUrl) {
        this.taskIconUrl = taskIconUrl;
    }

    public void setTaskBtDesc(String taskBtDesc) {
        this.taskBtDesc = taskBtDesc;
    }

    public void setTaskBtUrl(String taskBtUrl) {
        this.taskBtUrl = taskBtUrl;
    }

    public void setTaskMaxCount(int taskMaxCount) {
        this.taskMaxCount = taskMaxCount;
    }

    public void setTaskCoin(int taskCoin) {
        this.taskCoin = taskCoin;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public void setTaskAction(int taskAction) {
        this.taskAction = taskAction;
    }

    public void setTaskPeriod(long taskPeriod) {
        this.taskPeriod = taskPeriod;
    }

    public void setTaskDelayIssuance(long taskDelayIssuance) {
        this.taskDelayIssuance = taskDelayIssuance;
    }
}
