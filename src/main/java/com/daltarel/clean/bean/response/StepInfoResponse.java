/*
 * Pairs a step count with a flag for the target step task; both are public and unchecked, and read
 * 0 and false until assigned, so an unset object looks like zero steps with the task not finished.
 */
package com.daltarel.clean.bean.response;

import com.daltarel.clean.base.BaseEntity;

public class StepInfoResponse extends BaseEntity {

    public int lastStepNum;
    public boolean finishedTargetStepTask;

    public int getLastStepNum() {
        return lastStepNum;
    }

    public boolean isFinishedTargetStepTask() {
        return finishedTargetStepTask;
    }

    public void setFinishedTargetStepTask(boolean finishedTargetStepTask) {
        this.finishedTargetStepTask = finishedTargetStepTask;
    }

    public void setLastStepNum(int lastStepNum) {
        this.lastStepNum = lastStepNum;
    }
}
