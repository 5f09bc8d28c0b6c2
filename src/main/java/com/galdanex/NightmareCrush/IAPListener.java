/*
 * Receives callbacks from the mm.purchasesdk billing SDK and turns them into actions in the game
 * activity. A billing result with one of three accepted codes counts as success and is sent to the
 * main activity's handler as a Message whose what equals NightmareCrush.curBuyIndex. Any other
 * code prints the SDK's reason text. The init result goes to the IAPHandler passed in, as message
 * 10000 carrying the reason string. Billing and unsubscribe callbacks close the activity's
 * progress dialog, while the download, apply and query callbacks do nothing.
 */
package com.galdanex.NightmareCrush;

import android.content.Context;
import android.os.Message;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	private final String TAG = "IAPListener";
	private NightmareCrush context; 
	private IAPHandler iapHandler;
	
	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast requires the Context to be a NightmareCrush activity; any other context throws
		// ClassCastException here, at construction time.
		this.context = (NightmareCrush) context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onAfterApply() {
		
	}

	@Override
	public void onAfterDownload() {
		
	}

	@Override
	public void onBeforeApply() {
		
	}

	@Override
	public void onBeforeDownload() {
		
	}

	@Override
	public void onBillingFinish(String orderAli, HashMap arg1) {
		String sMsg = "订购结果：订购成功";
		// Only these three codes take the success path; any other code, including null, goes to
		// the failure branch, because equalsIgnoreCase called on a literal returns false for null.
		if ("1030000".equalsIgnoreCase(orderAli) || "1020000".equalsIgnoreCase(orderAli) || "1090003".equalsIgnoreCase(orderAli) ) {
			// 按购买项通知主界面发放对应内容
			switch(NightmareCrush.curBuyIndex)
			{
			// Each case from 100 to 109 sends a Message whose what equals the purchase index. An
			// index outside that range sends nothing, yet the success text is still printed and
			// the dialog is still dismissed.
			case 100:
				Message msg1 = Message.obtain();
			     msg1.what = 100;
			     NightmareCrush.m_oMainActivity.m_handler.sendMessage(msg1);
				
				
				System.out.println("________________________________________1");
				break;
			case 101:
				Message msg2 = Message.obtain();
				msg2.what = 101;
				NightmareCrush.m_oMainActivity.m_handler.sendMessage(msg2);
				System.out.println("________________________________________2");
				
				break;
			case 102:
				
				Message msg3 = Message.obtain();
				msg3.what = 102;
				NightmareCrush.m_oMainActivity.m_handler.sendMessage(msg3);
				
				
				System.out.println("________________________________________3");
				
				break;
			case 103:
				Message msg4 = Message.obtain();
 				msg4.what = 103;
				NightmareCrush.m_oMainActivity.m_handler.sendMessage(msg4);
				
				
				System.out.println("________________________________________4");
				break;
			case 104:
				Message msg5 = Message.obtain();
 				msg5.what = 104;
				NightmareCrush.m_oMainActivity.m_handler.sendMessage(msg5);
				System.out.println("________________________________________5");
				break;
			case 105:
				
				Message msg6 = Message.obtain();
				msg6.what = 105;
				NightmareCrush.m_oMainActivity.m_handler.sendMessage(msg6);
				
				
				System.out.println("________________________________________6");
				
				break;
			case 106:
				Message msg7 = Message.obtain();
				msg7.what = 106;
				NightmareCrush.m_oMainActivity.m_handler.sendMessage(msg7);
				
				
				System.out.println("________________________________________7");
				break;	
			case 107:
				Message msg8 =Message.obtain();
				msg8.what = 107;
				NightmareCrush.m_oMainActivity.m_handler.sendMessage(msg8);
				
				System.out.println("________________________________________8");
				break;
			case 108:
				Message msg9 =Message.obtain();
				msg9.what = 108;
				NightmareCrush.m_oMainActivity.m_handler.sendMessage(msg9);
				
				System.out.println("________________________________________9");
				break;
			case 109:
				Message msg10 =Message.obtain();
				msg10.what = 109;
				NightmareCrush.m_oMainActivity.m_handler.sendMessage(msg10);
				
				System.out.println("________________________________________10");
				break;
			}
			
		}else {
			sMsg = "订购结果：" + Purchase.getReason(orderAli);
			System.out.println("购买失败！");
		}
		// This runs on both success and failure, so the progress dialog is closed after every
		// billing result.
		context.dismissProgressDialog();
		System.out.println(sMsg);
		
		
	}

	@Override
	public void onInitFinish(String orderAli) {
		// 显示初始化执行结果给用户
		Message message = iapHandler.obtainMessage(10000);
		// The reason text travels in message.obj, so the IAPHandler must read obj when it handles
		// what 10000.
		String sMsg = "初始化结果：" + Purchase.getReason(orderAli); 
		message.obj = sMsg;
		message.sendToTarget();
	}

	@Override
	public void onQueryFinish(String orderAli, HashMap arg1) {
		
	}

	@Override
	public void onUnsubscribeFinish(String orderAli) {
		String sMsg = "退订结果：" + Purchase.getReason(orderAli);
	
		System.out.println(sMsg);
		// The unsubscribe result is only printed, not sent to any handler, so the user sees
		// nothing but the dialog closing.
		context.dismissProgressDialog();
	}
}
