package com.app.shanjiang.bean;

import java.io.Serializable;

/**
 * An event of a special's goods in the cart.
 */
public class CartEventBean implements Serializable {
}
