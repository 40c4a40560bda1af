/*
 * Wraps a single done flag that the constructor sets and setDone can later overwrite. There is no
 * no-argument constructor.
 */
package com.daltarel.clean.bean.event;

import com.daltarel.clean.base.BaseEntity;

public class CacheDoneEvent extends BaseEntity {
    public boolean done;

    public CacheDoneEvent(boolean done) {
        this.done = done;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
