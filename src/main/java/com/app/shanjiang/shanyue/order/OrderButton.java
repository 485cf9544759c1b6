/*
 * Enumerates the order action buttons; each pairs a numeric button type code with a string,
 * "user", "baby" or "user_baby", naming which party the button belongs to, and only the numeric
 * code has a getter.
 */
package com.app.shanjiang.shanyue.order;

public enum OrderButton {

   CANCEL(1,"user_baby"),
   FINISH(10,"user"),
   ALREADY_APPRIASE(11,"user"),
   AGAIN_CREATE_ORDER(12,"user"),
   APPRAISE(13,"user"),
   COMPLAIN(14,"user"),
   WAIT_PAY(15,"user"),
   REFUSE_TAKER(20,"baby"),
   TAKER(21,"baby"),
   ALREADY_REFUSE_RETURN_MONEY(22,"baby"),
   CONFIRM_RETURN_MONEY(23,"baby"),
   REFUSE_RETURN_MONEY(24,"baby"),
   ALREADY_RETURN_MONEY(25,"baby");

    OrderButton(int buttonType,String userType) {
        this.userType  = userType;
        this.buttonType = buttonType;
    }
    private String userType;
    private Integer buttonType;
    public Integer getButtonType() {
        return buttonType;
    }
}
