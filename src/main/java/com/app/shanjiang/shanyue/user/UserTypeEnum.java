/*
 * Maps the integer user type codes 0, 1 and 2 to enum constants and back.
 */
package com.app.shanjiang.shanyue.user;

/**
 * 用户类型：0 未知，1 普通用户，2 宝贝（可接单）
 */
public enum UserTypeEnum {
    UNKNOWN(0), USER(1), BABY(2);

    private Integer value;

    UserTypeEnum(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * Searches the constants in order and returns null for any code other than 0, 1 or 2.
     */
    public static UserTypeEnum genderOfValue(int value) {
        for (UserTypeEnum type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
