/*
 * Holds one int array, null until set; the getter and setter share the same array reference with
 * callers rather than copying it.
 */
package com.daltarel.clean.bean.response;

import com.daltarel.clean.base.BaseEntity;

public class TargetStepStrategy extends BaseEntity {

    public int[] stepValues;

    public int[] getStepValues() {
        return stepValues;
    }

    public void setStepValues(int[] stepValues) {
        this.stepValues = stepValues;
    }
}
