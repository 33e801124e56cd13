/*
 * Connects a carrier-billing payment SDK to the plugin's InterfaceIAP contract.
 * configDeveloperInfo reads the service id and in-app secret and, on the main thread, creates the
 * shared PaymentRequestBuilder and enables payment broadcasts. payForProduct resolves a product
 * id, fills the builder with the stored credentials and the order, and starts the payment
 * activity. The builder only exists after initSDK has run, so configDeveloperInfo must come before
 * payForProduct. The static payResult reports outcomes to IAPWrapper through the most recently
 * constructed adapter.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

import mp.MpUtils;
import mp.PaymentRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserFortumoInApp implements InterfaceIAP {
	protected static String TAG = "FortumoInApp";
	private String Inapp_Secret;
	private String Service_Id;
	/**
	 * Created once in initSDK and reused by every payForProduct call, which overwrites its
	 * service, display string and product name before each build.
	 */
	PaymentRequest.PaymentRequestBuilder builder;
	private String id;

	private static final int REQUEST_CODE = 1234;
	
	private static boolean isDebug = false;

	private Activity mActivity = null;
	/**
	 * Set by the constructor so that the static payResult can report against the latest instance.
	 */
	private static UserFortumoInApp mAdapter = null;
	protected static void LogE(String msg, Exception e) {
		Log.e(TAG, msg, e);
		e.printStackTrace();
	}

	protected static void LogD(String msg) {
		if (isDebug) {
			Log.d(TAG, msg);
		}
	}
	
	public UserFortumoInApp(Context context) {
		// The context must be an Activity, or the cast throws ClassCastException.
		mActivity = (Activity) context;
		mAdapter = this;
		
	}

	@Override
	public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
		LogD("configDeveloperInfo invoked!");
		final String inapp_secret=cpInfo.get("Fortumo_InAppSecret");
		final String service_id=cpInfo.get("Fortumo_ServiceId");
		
		
		PluginWrapper.runOnMainThread(new Runnable(){
			@Override
			public void run() {
				initSDK(service_id,inapp_secret);
			}
		});
		
	}

	public void initSDK(String serviceid , String inappsecret){
		builder = new PaymentRequest.PaymentRequestBuilder();
		Inapp_Secret=inappsecret;
		Service_Id=serviceid;
		builder.setType(0);
		// The permission name matches Manifest.permission.PAYMENT_BROADCAST_PERMISSION.
		MpUtils.enablePaymentBroadcast(mActivity, "com.lantarel.gloryguardians.PAYMENT_BROADCAST_PERMISSION");
	}
	
	public String getProductId(){
		return id;
	}
	@Override
	public void payForProduct(Hashtable<String, String> cpInfo) {
		LogD("payForProduct invoked!");
		id = cpInfo.get("id");
    	// With no explicit id, product_list is scanned, and the last entry of type "fortumo" wins.
    	// For example, entries fortumo/a, other/b, fortumo/c leave id "c". With no match, id keeps
    	// its null or empty value.
    	if(id == null || id.equals("")) {
    		String productlist = cpInfo.get("product_list");
    		System.out.println(productlist);
    		if(productlist != null) {
	    		JSONArray jsonArray;
	    		try {
	    			if(productlist != ""){
			    		jsonArray = new JSONArray(productlist);
			    		for(int i = 0; i < jsonArray.length(); i++){
			    			JSONObject jo = jsonArray.getJSONObject(i);
			    			String type = jo.getString("type");
			    			if(type.equals("fortumo")){
			    				id = jo.getString("id");
			    			}
			    		}
	    			}
	    		} catch (JSONException e) {
					e.printStackTrace();
				}
    		}
    	}
		final String order = cpInfo.get("order");

		
		PluginWrapper.runOnMainThread(new Runnable(){
			@Override
			public void run() {
				builder.setService(Service_Id, Inapp_Secret);
				builder.setDisplayString("click dropdown box below for more price options");
				// The order string is sent as the product name, not the resolved id.
				builder.setProductName(order);
				PaymentRequest pr = builder.build();
				 makePayment(pr);
			}
		});
		
	}
	protected final void makePayment(final PaymentRequest pay) {
		PluginWrapper.runOnMainThread(new Runnable(){
			@Override
			public void run() {
				mActivity.startActivity(pay.toIntent(mActivity));
			}
		});
	}
	@Override
	public void setDebugMode(boolean isDebugMode) {
		isDebug = isDebugMode;
	}

	@Override
	public boolean canRequestProducts() {
		return false;
	}
	@Override
	public String getSDKVersion() {
		return "2.2.1";
	}
	@Override
	public String getPluginVersion() {
		return "0.2.0";
	}
	
	public static void payResult(int ret, String msg){
		IAPWrapper.onPayResult(mAdapter, ret, msg);
		LogD("FortumoInApp result : " + ret + " msg : " + msg);
	}
}
