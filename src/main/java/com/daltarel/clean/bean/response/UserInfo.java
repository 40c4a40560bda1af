/*
 * Holds sixteen profile and account values as public fields, each with a getter and setter that
 * move the value straight in or out without checks. Numeric values such as age, height and weight
 * are ints with no range limits, and several codes and ids are ints as well.
 */
package com.daltarel.clean.bean.response;

import com.daltarel.clean.base.BaseEntity;

public class UserInfo extends BaseEntity {

    public int targetStepNumber;
    public int age;
    /**
     * factherInvatitionCode and invatitionCode are ints, so a code with leading zeros or letters
     * cannot be held, and an unset code reads as 0.
     */
    public int factherInvatitionCode;
    public int roleId;
    public String userUuid;
    /**
     * phone is a String, so its digits keep any leading zeros; no format check is made.
     */
    public String phone;
    public int height;
    public int invatitionCode;
    /**
     * createTime is kept as raw text; nothing here parses it into a date or time type.
     */
    public String createTime;
    public String name;
    public int weight;
    public int gradeId;
    /**
     * isNew is an int, not a boolean, and getIsNew returns it unchanged, so callers compare it
     * against numbers.
     */
    public int isNew;
    public String weixinOpenid;
    /**
     * gender is a bare int with no constants here to name its values; it reads 0 if never set.
     */
    public int gender;
    public int goldcoinNumber;

    public int getTargetStepNumber() {
        return targetStepNumber;
    }

    public int getAge() {
        return age;
    }

    public int getFactherInvatitionCode() {
        return factherInvatitionCode;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public String getPhone() {
        return phone;
    }

    public int getHeight() {
        return height;
    }

    public int getInvatitionCode() {
        return invatitionCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public int getWeight() {
        return weight;
    }

    public int getGradeId() {
        return gradeId;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public int getGender() {
        return gender;
    }

    public int getGoldcoinNumber() {
        return goldcoinNumber;
    }

    public void setTargetStepNumber(int targetStepNumber) {
        this.targetStepNumber = targetStepNumber;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setFactherInvatitionCode(int factherInvatitionCode) {
        this.factherInvatitionCode = factherInvatitionCode;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setInvatitionCode(int invatitionCode) {
        this.invatitionCode = invatitionCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setWeixinOpenid(String weixinOpenid) {
        this.weixinOpenid = weixinOpenid;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGoldcoinNumber(int goldcoinNumber) {
        this.goldcoinNumber = goldcoinNumber;
    }
}
