package com.app.shanjiang.data;

import java.io.Serializable;

/**
 * The goods list of a special, handed between screens.
 */
public class DataGoods implements Serializable {
	/**
	 * A fixed id keeps stored or passed instances readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;
}
