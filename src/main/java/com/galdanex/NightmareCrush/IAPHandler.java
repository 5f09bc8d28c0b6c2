/*
 * Shows the message's String payload as a long toast, but only for message code 10000; every other
 * code is ignored.
 */
package com.galdanex.NightmareCrush;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {
	private Activity context;

	public IAPHandler(Activity context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		// 初始化结果
		if (msg.what == 10000)
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
	}
}
