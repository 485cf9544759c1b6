package com.app.shanjiang.main.frame;

/**
 * Base of the full-screen pages of the yue side (the order centre), which draw under the status
 * bar as the home tabs do.
 */
public class ContentFragment2 extends ContentFragment {
}
