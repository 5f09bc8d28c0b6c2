// Stand-in for China Mobile's MM purchase SDK: every order is unpaid unless a test calls setPaid(true).
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	private static final Purchase m_instance = new Purchase();
	private static boolean m_paid;

	public static Purchase getInstance() {
		return m_instance;
	}

	public static void setPaid(boolean paid) {
		m_paid = paid;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish("1010000");
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		// Calls back at once, unlike the MM SDK, which first shows its payment screen.
		listener.onBillingFinish(m_paid ? "1020000" : "1020001", new HashMap());
	}

	public static String getReason(String code) {
		if ("1010000".equals(code)) return "初始化成功";
		if ("1020000".equals(code)) return "订购成功";
		if ("1020001".equals(code)) return "未付费，订购未完成";
		return "未知结果码 " + code;
	}
}
