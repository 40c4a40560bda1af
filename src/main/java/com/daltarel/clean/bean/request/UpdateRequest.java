/*
 * Holds two strings, userUuid and name, plus seven Integer fields: age, fatherInvatitionCode,
 * gender, gradeId, height, targetStepNumber and weight. Each field has a getter and setter, and
 * there is no constructor.
 */
package com.daltarel.clean.bean.request;

import com.daltarel.clean.base.BaseEntity;

public class UpdateRequest extends BaseEntity {
    /**
     * Every numeric field here is a boxed Integer, so it can hold null, and null is its value
     * until set. Reading a null one into an int, as in int a = getAge(), throws
     * NullPointerException.
     */
    public Integer age;
    public Integer fatherInvatitionCode;
    public Integer gender;
    public Integer gradeId;
    public Integer height;
    public String name;
    public Integer targetStepNumber;
    public String userUuid;
    public Integer weight;
    /**
     * The accessors read and write the fields directly with no range checks. Zero or negative
     * values, such as a height of -5, are stored exactly as given.
     */
    public Integer getAge() {
        return age;
    }
    public Integer getFatherInvatitionCode() {
        return fatherInvatitionCode;
    }
    public Integer getGender() {
        return gender;
    }
    public Integer getGradeId() {
        return gradeId;
    }
    public Integer getHeight() {
        return height;
    }
    public String getName() {
        return name;
    }
    public Integer getTargetStepNumber() {
        return targetStepNumber;
    }
    public String getUserUuid() {
        return userUuid;
    }
    public Integer getWeight() {
        return weight;
    }
    public void setAge(Integer age) {
        this.age = age;
    }
    public void setFatherInvatitionCode(Integer fatherInvatitionCode) {
        this.fatherInvatitionCode = fatherInvatitionCode;
    }
    public void setGender(Integer gender) {
        this.gender = gender;
    }
    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }
    public void setHeight(Integer height) {
        this.height = height;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setTargetStepNumber(Integer targetStepNumber) {
        this.targetStepNumber = targetStepNumber;
    }
    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
    public void setWeight(Integer weight) {
        this.weight = weight;
    }

}
