package com.app.shanjiang.net;

/**
 * Handler type of the cached home answer (MainApp.homeJson); nothing in the app creates one.
 */
public class JSONObjectHandler extends JsonHttpResponseHandler {
}
