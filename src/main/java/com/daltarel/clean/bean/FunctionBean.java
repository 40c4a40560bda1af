/*
 * Holds one entry of a feature list: an int id, a name, an int icon value, a description and the
 * ifRed flag. All five are set together by the constructor and exposed both as public fields and
 * through getters and setters.
 */
package com.daltarel.clean.bean;

import com.daltarel.clean.base.BaseEntity;

public class FunctionBean extends BaseEntity {
    public int functionId;
    public String name;
    public int icon;
    public String desc;
    public boolean ifRed;

    /**
     * No argument is checked, so a null name or desc is stored exactly as given.
     */
    public FunctionBean(int functionId, String name, int icon, String desc, boolean ifRed) {
        this.functionId = functionId;
        this.name = name;
        this.icon = icon;
        this.desc = desc;
        this.ifRed = ifRed;
    }

    public String getDesc() {
        return desc;
    }

    public int getFunctionId() {
        return functionId;
    }

    public int getIcon() {
        return icon;
    }

    public boolean getIfRed() {
        return ifRed;
    }

    public String getName() {
        return name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIfRed(boolean ifRed) {
        this.ifRed = ifRed;
    }

    public void setName(String name) {
        this.name = name;
    }
}
