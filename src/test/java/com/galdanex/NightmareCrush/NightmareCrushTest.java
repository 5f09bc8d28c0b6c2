/*
 * Robolectric tests build the activity and run the main looper, then check three things against
 * the purchase SDK stub: the init toast, item crediting and the printed unsubscribe result. Each
 * buy runs the looper before it asserts, so handler messages the purchase posts have been
 * processed first.
 */
package com.galdanex.NightmareCrush;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NightmareCrushTest {
	private NightmareCrush m_activity;

	@Before
	public void start() {
		m_activity = Robolectric.buildActivity(NightmareCrush.class).setup().get();
		// Runs messages queued during setup so their effects, such as the init toast, exist before
		// a test reads them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void buy(int index) {
		NightmareCrush.buy(index);
		shadowOf(Looper.getMainLooper()).idle();
		// After the looper runs, the wait dialog from buy must already be dismissed by the
		// purchase callback path.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void startShowsInitResult() {
		assertEquals("初始化结果：初始化成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buyCreditsOnlyPaidItem() {
		buy(103);
		// The stub reports unpaid by default, so this first order must credit nothing.
		assertArrayEquals(new int[10], m_activity.m_items);
		Purchase.setPaid(true);
		buy(103);
		// Resets the shared static flag so later tests see unpaid orders again; index 103 credits
		// slot 3.
		Purchase.setPaid(false);
		int[] expected = new int[10];
		expected[3] = 1;
		assertArrayEquals(expected, m_activity.m_items);
	}

	@Test
	public void unsubscribeResultIsPrinted() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out));
		new IAPListener(m_activity, new IAPHandler(m_activity)).onUnsubscribeFinish("1020001");
		// Restores System.out before asserting, so a failed assertion cannot leave console output
		// captured.
		System.setOut(old);
		assertTrue(out.toString().contains("退订结果：" + Purchase.getReason("1020001")));
	}
}
