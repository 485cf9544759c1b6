package com.app.shanjiang.data;

/**
 * What a special shares.
 */
public class DataShare {
	/**
	 * Public fields read directly, and any of them may be null.
	 */
	public String shId;
	public String shImgUrl;
	public String share_title;
	public String share_content;
}
