package com.qiyukf.unicorn.api;

/** Qiyu stand-in (customer-service chat, a remote service that can't be reached here): power-saving settings. */
public class SavePowerConfig {
}
