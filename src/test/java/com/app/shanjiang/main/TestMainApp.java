package com.app.shanjiang.main;

import com.app.shanjiang.stub.StubServer;

/**
 * The application Robolectric runs instead of MainApp (it picks "Test" + the manifest's class):
 * starts the backend stand-in before MainApp.onCreate reads the server setting.
 */
public class TestMainApp extends MainApp {
    static {
        // The static block runs when the class loads, before MainApp.onCreate.
        StubServer.start();
    }
}
