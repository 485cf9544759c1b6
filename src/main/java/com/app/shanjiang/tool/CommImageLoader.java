package com.app.shanjiang.tool;

/**
 * Image loader holder of the pay result screen; the screen declares one but loads no image.
 */
public class CommImageLoader {
}
