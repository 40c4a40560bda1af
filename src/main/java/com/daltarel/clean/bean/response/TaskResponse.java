/*
 * Groups a list of Task entries under a type id and a type name; the list is stored and returned
 * as the same reference, and it reads null, not empty, until set.
 */
package com.daltarel.clean.bean.response;

import com.daltarel.clean.base.BaseEntity;

import java.util.List;

public class TaskResponse extends BaseEntity {

    public int taskTypeId;
    /**
     * Each Task also has its own taskTypeName, which nothing here keeps in step with this one.
     */
    public String taskTypeName;
    public List<Task> taskItemList;

    public int getTaskTypeId() {
        return taskTypeId;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public List<Task> getTaskItemList() {
        return taskItemList;
    }

    public void setTaskTypeId(int taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public void setTaskItemList(List<Task> taskItemList) {
        this.taskItemList = taskItemList;
    }
}
