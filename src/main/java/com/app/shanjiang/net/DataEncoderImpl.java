package com.app.shanjiang.net;

/**
 * The data encoder MainApp hands out; no caller encodes anything with it.
 */
public class DataEncoderImpl {
}
