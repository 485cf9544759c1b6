package com.netease.vcloudnosupload;

/** NetEase NOS/vcloud upload stand-in (cloud storage, a remote service that can't be reached here): kinds of media uploaded. */
public class NOSUploadImpl {
    public enum UploadType {
        VIDEO("video"), VOICE("voice");

        private final String type;

        UploadType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
