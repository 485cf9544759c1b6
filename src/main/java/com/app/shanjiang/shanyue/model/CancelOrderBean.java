/*
 * Holds the cancellation reasons offered for an order and the chosen reason text. Each reason is
 * an inner CauseBean that data binding observes. Its default flag is stored as the string "1" or
 * "0" and read back as a boolean. Both of its setters raise a property-change notice so bound
 * views re-read the value.
 */
package com.app.shanjiang.shanyue.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;
import com.app.shanjiang.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 取消订单实体
 */
public class CancelOrderBean extends BaseBean{
    /**
     * 取消理由列表
     */
    public List<CauseBean> causes;

    /**
     * 取消原因
     */
    public String cancelCause;

    public List<CauseBean> getCauses() {
        return causes;
    }

    public void setCauses(List<CauseBean> causes) {
        this.causes = causes;
    }

    public String getCancelCause() {
        return cancelCause;
    }

    public void setCancelCause(String cancelCause) {
        this.cancelCause = cancelCause;
    }

    /**
     * CauseBean is an inner class, not a static one, so each instance holds a reference to an
     * enclosing CancelOrderBean and needs one to be created.
     */
    public class CauseBean extends BaseObservable implements Serializable {
        /**
         * Maps the JSON key "default" to this field, because default is a Java keyword and cannot
         * be a field name.
         */
        @JSONField(name = "default")
        private String isDefaul;
        private String cause;
        private String causeCode;
        private int causeType;

        @Bindable
        public boolean isDefaul() {
            // Only the exact string "1" reads as true; null, "0" or any other value reads as
            // false.
            return isDefaul != null && isDefaul.equals("1");
        }

        public void setDefaul(String aDefault) {
            isDefaul = aDefault;
            // Both setters notify with the same id 7, so views bound to that property re-read it
            // after either one runs.
            notifyPropertyChanged(7);
        }

        public void setDefaul(boolean defaul) {
            // true stores "1" and false stores "0", the forms that isDefaul reads back.
            if(defaul){
                isDefaul = "1";
            }else{
                isDefaul = "0";
            }
            notifyPropertyChanged(7);
        }

        public int getCauseType() {
            return causeType;
        }

        public void setCauseType(int causeType) {
            this.causeType = causeType;
        }

        public String getCauseCode() {
            return causeCode;
        }

        public void setCauseCode(String causeCode) {
            this.causeCode = causeCode;
        }

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }
    }
}
