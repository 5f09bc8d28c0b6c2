/*
 * Creates the main activity, which sets up the purchase SDK in onCreate and offers a static buy
 * entry point that other code calls without holding the activity. onCreate must run before buy,
 * because buy reads the static m_oMainActivity and its listener. buy first shows a wait dialog and
 * then places an order. m_handler counts items that have been handed out into m_items.
 */
package com.galdanex.NightmareCrush;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import mm.purchasesdk.Purchase;

public class NightmareCrush extends Activity {
	// 占位值
	private static final String APPID = "300000000000";
	private static final String APPKEY = "0000000000000000";
	public static NightmareCrush m_oMainActivity;
	public static int curBuyIndex;
	// 已发放的购买项
	public int[] m_items = new int[10];
	private IAPListener m_listener;
	private ProgressDialog m_progressDialog;

	public Handler m_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Code 100 goes to slot 0 and 109 to slot 9, which fills the ten-slot array; any other
			// code changes nothing.
			if (msg.what >= 100 && msg.what <= 109)
				m_items[msg.what - 100]++;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_oMainActivity = this;
		m_listener = new IAPListener(this, new IAPHandler(this));
		Purchase purchase = Purchase.getInstance();
		purchase.setAppInfo(APPID, APPKEY);
		purchase.init(this, m_listener);
	}

	// 购买 100~109，计费点为 APPID 加 01~10
	public static void buy(int index) {
		curBuyIndex = index;
		m_oMainActivity.m_progressDialog = ProgressDialog.show(m_oMainActivity, null, "请稍候");
		// The paycode suffix is index minus 99, padded to two digits: 103 gives "04" and 109 gives
		// "10", each appended to APPID.
		Purchase.getInstance().order(m_oMainActivity, APPID + String.format("%02d", index - 99), m_oMainActivity.m_listener);
	}

	public void dismissProgressDialog() {
		if (m_progressDialog != null && m_progressDialog.isShowing())
			m_progressDialog.dismiss();
	}
}
