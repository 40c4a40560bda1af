/*
 * Holds an int array and a list of StepRewardInfo entries; both read null until set, and both are
 * stored and returned as the same references, with no copying, so edits a caller makes to them
 * show up here.
 */
package com.daltarel.clean.bean.response;

import com.daltarel.clean.base.BaseEntity;

import java.util.List;

public class StepStrategy extends BaseEntity {

    public int[] stepPlateKeyValues;
    public List<StepRewardInfo> stepRewardInfos;

    public int[] getStepPlateKeyValues() {
        return stepPlateKeyValues;
    }

    public List<StepRewardInfo> getStepRewardInfos() {
        return stepRewardInfos;
    }

    public void setStepPlateKeyValues(int[] stepPlateKeyValues) {
        this.stepPlateKeyValues = stepPlateKeyValues;
    }

    public void setStepRewardInfos(List<StepRewardInfo> stepRewardInfos) {
        this.stepRewardInfos = stepRewardInfos;
    }
}
