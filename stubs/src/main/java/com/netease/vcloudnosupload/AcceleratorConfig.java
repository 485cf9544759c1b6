package com.netease.vcloudnosupload;

/** NetEase NOS/vcloud upload stand-in (cloud storage, a remote service that can't be reached here): upload acceleration settings. */
public class AcceleratorConfig {
}
