/*
 * Checks OrderActionButtonManager's visibility rules for each side (USER or BABY), button and
 * status, along with setButtonVisible and OrderStatus.genderOfValue. Each assertion is one
 * buttonVisible lookup on the shared instance from getInstance. The user-side and baby-side tests
 * each mix buttons that should show with buttons that should not. setsViewVisibility shows how
 * that boolean becomes GONE or VISIBLE on a real View.
 */
package com.app.shanjiang.shanyue.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which buttons an order shows, per side and status. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionButtonManagerTest {
    /**
     * getInstance() gives the one shared manager that every test here queries.
     */
    private final OrderActionButtonManager manager = OrderActionButtonManager.getInstance();

    @Test
    public void userSideButtons() {
        assertTrue(manager.buttonVisible(OrderSourceType.USER, OrderButton.WAIT_PAY, OrderStatus.WAIT_PAY));
        // The pay button follows the status: it shows for WAIT_PAY and not once the order is
        // WAIT_ASSIGN.
        assertFalse(manager.buttonVisible(OrderSourceType.USER, OrderButton.WAIT_PAY, OrderStatus.WAIT_ASSIGN));
        assertTrue(manager.buttonVisible(OrderSourceType.USER, OrderButton.CANCEL, OrderStatus.WAIT_ASSIGN));
        assertTrue(manager.buttonVisible(OrderSourceType.USER, OrderButton.APPRAISE, OrderStatus.COMPLETED));
        assertTrue(manager.buttonVisible(OrderSourceType.USER, OrderButton.AGAIN_CREATE_ORDER, OrderStatus.ALR_LOSE_EFFICACY));
        // baby-only buttons never show on the user side
        assertFalse(manager.buttonVisible(OrderSourceType.USER, OrderButton.TAKER, OrderStatus.WAIT_ASSIGN));
    }

    @Test
    public void babySideButtons() {
        assertTrue(manager.buttonVisible(OrderSourceType.BABY, OrderButton.TAKER, OrderStatus.WAIT_ASSIGN));
        assertTrue(manager.buttonVisible(OrderSourceType.BABY, OrderButton.REFUSE_TAKER, OrderStatus.WAIT_ASSIGN));
        // CANCEL shows for the user at WAIT_ASSIGN but not for the baby, so the rules depend on
        // the side as well as the status.
        assertFalse(manager.buttonVisible(OrderSourceType.BABY, OrderButton.CANCEL, OrderStatus.WAIT_ASSIGN));
        assertTrue(manager.buttonVisible(OrderSourceType.BABY, OrderButton.CONFIRM_RETURN_MONEY, OrderStatus.WAIT_REFUNDED));
        assertTrue(manager.buttonVisible(OrderSourceType.BABY, OrderButton.REFUSE_RETURN_MONEY, OrderStatus.WAIT_REFUNDED));
        assertFalse(manager.buttonVisible(OrderSourceType.BABY, OrderButton.FINISH, OrderStatus.ONGOING));
        // A null side gives false rather than an exception.
        assertFalse(manager.buttonVisible(null, OrderButton.CANCEL, OrderStatus.ONGOING));
    }

    @Test
    public void setsViewVisibility() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A false rule gives GONE rather than INVISIBLE, so the view takes no space; COMPLAIN is
        // hidden under ALL and shown once the order is COMPLETED.
        manager.setButtonVisible(view, OrderSourceType.USER, OrderButton.COMPLAIN, OrderStatus.ALL);
        assertEquals(View.GONE, view.getVisibility());
        manager.setButtonVisible(view, OrderSourceType.USER, OrderButton.COMPLAIN, OrderStatus.COMPLETED);
        assertEquals(View.VISIBLE, view.getVisibility());
        // genderOfValue maps a status code string to its OrderStatus; an unknown code such as "99"
        // falls back to ALL, and "6" is WAIT_REFUNDED.
        assertEquals(OrderStatus.ALL, OrderStatus.genderOfValue("99"));
        assertEquals(OrderStatus.WAIT_REFUNDED, OrderStatus.genderOfValue("6"));
    }
}
