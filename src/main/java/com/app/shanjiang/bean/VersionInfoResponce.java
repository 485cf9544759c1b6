/*
 * The newest-version answer: BaseBean's result wrapping one VersionData.
 */
package com.app.shanjiang.bean;

/**
 * The newest version of the app.
 */
public class VersionInfoResponce extends BaseBean {

    private VersionData data;

    public VersionData getData() {
        return data;
    }

    public void setData(VersionData data) {
        this.data = data;
    }

    public static class VersionData {
        /**
         * The version as text; nothing here compares versions.
         */
        private String now;
        /**
         * The prompt type as an int, 0 when unset; VersionInfo documents 0 as no prompt and 1 as
         * quiet for its field of the same name.
         */
        private int type;
        private String title;
        /**
         * An array of lines here, while VersionInfo holds remark as a single string, so copying
         * between the two has to join the lines.
         */
        private String[] remark;
        private String address;

        public String getNow() {
            return now;
        }

        public void setNow(String now) {
            this.now = now;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String[] getRemark() {
            return remark;
        }

        public void setRemark(String[] remark) {
            this.remark = remark;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
