/*
 * Connects a payment SDK to InterfaceIAP with two flows. When a product id is given, a fixed price
 * is charged. When the id is empty, a virtual-currency pin payment is made. configDeveloperInfo
 * stores the rate and debug flag, then builds MOLPayment on the main thread. payForProduct gathers
 * the order fields and dispatches to onPay or onPinPay on the main thread. Each registers a
 * PaymentListener whose callback builds a {price, currency} JSON string, and SendPayResult turns
 * the SDK result code into a numeric status. The fields id, coin, jsonArray and rate are written
 * before dispatch and read later inside those callbacks.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.mol.payment.MOLPayment;
import com.mol.payment.PaymentListener;

import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserMOLPoints implements InterfaceIAP {

    /**
     * Values of the "result" string in the SDK's output bundle, mapped to numeric codes in
     * SendPayResult.
     */
    static final String Result_TimeOut = "A10001";
    static final String Result_User_CancelPayment = "A10002";
    static final String Result_Success = "A10000";
    
	protected static String TAG = "MOLPoints";
	private String rate;
	private String coin;
	private String id;
	/**
	 * Reset on every payForProduct call and filled from product_list only in the pin flow. The pin
	 * callback reads it to resolve id.
	 */
	private JSONArray jsonArray;
	private Activity mContext = null;
	private static UserMOLPoints mAdapter = null;
	MOLPayment molPayment  ;
	
	protected static void LogE(String msg, Exception e) {
		Log.e(TAG, msg, e);
		e.printStackTrace();
	}
	private static boolean isDebug = false;
	protected static void LogD(String msg) {
		if (isDebug) {
			Log.d(TAG, msg);
		}
	}
	
	public UserMOLPoints(Context context) {
		mContext = (Activity)context;
		mAdapter = this;
	}

	@Override
	public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
		LogD("configDeveloperInfo invoked!");
		final String Secret_Key=cpInfo.get("MOLPoints_SecretKey");
		final String Application_Code=cpInfo.get("MOLPoints_ApplicationCode");
		final String Debug=cpInfo.get("MOLPoints_IsDebug");
		// Boolean.parseBoolean gives true only for "true", ignoring case. Any other string turns
		// debug off.
		if(Debug != null)
			isDebug=Boolean.parseBoolean(Debug);
		rate=cpInfo.get("MOLPoints_VirtualCurrencyRate");
		
		PluginWrapper.runOnMainThread(new Runnable(){
			@Override
			public void run() {
				initSDK(Secret_Key,Application_Code,Debug);
			}
		});
		
	}

    public void initSDK(String secretkey , String applicationcode, String Debug){
    	// Test mode follows isDebug only when a debug value was configured, and is otherwise
    	// forced off.
    	if(Debug != null)
    		MOLPayment.setTestMode(isDebug);
    	else
	    	MOLPayment.setTestMode(false);
		molPayment = new MOLPayment(mContext, secretkey, applicationcode);
     }
    public String getProductId(){
   	 return id;
   }
    @Override
	public void payForProduct(Hashtable<String, String> cpInfo) {
		LogD("payForProduct invoked!");
		final String order = cpInfo.get("order");
		final String payType = cpInfo.get("payType");
		// A missing price throws NullPointerException, and a non-numeric one throws
		// NumberFormatException, before any flow starts.
		final double price=Double.parseDouble(cpInfo.get("price"));
		final String productName = cpInfo.get("name");
		final String currency = cpInfo.get("currency");
		final String roleid=cpInfo.get("role_id");
		final String product_list = cpInfo.get("product_list");
		id = cpInfo.get("id");
		System.out.println("+++++++++++++++++++++++PayForProduct ID: " + id);
		jsonArray = new JSONArray();
		// id must be non-null here. coin is copied from cpInfo "coin" when any list entry has type
		// "mol_pinpay".
		if(id.length()==0 && product_list != null){
			try {
				jsonArray = new JSONArray(product_list);
				for(int i = 0; i < jsonArray.length(); i++){
					JSONObject jo = jsonArray.getJSONObject(i);
					String type = jo.getString("type");
					if(type.equals("mol_pinpay")){
						coin = cpInfo.get("coin");
						System.out.println("+++++++++++++++++++++++PayForProduct Coin: " + coin);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// Returns without starting a payment, reporting a failure.
				payResult(1, e.getMessage());
				return;
			}
		}
		
		PluginWrapper.runOnMainThread(new Runnable(){
			@Override
			public void run() {
				// id is read when the Runnable runs, which decides between the priced flow and the
				// pin flow.
				if(id.length() != 0)
					onPay(order,price,currency,roleid);
				else
					onPinPay(order,coin,rate,roleid);
			}
		});
		
	}
	/**
	 * For example, price 19.99 times 100 gives 1998.9999999999998 in double arithmetic, and adding
	 * 0.5 before truncating yields 1999 rather than 1998.
	 */
	private void onPay(final String order, final double price, final String currency, final String roleid){
		Bundle inputBundle = new Bundle();
		inputBundle.putString("referenceId", order);
		// amount in cents, rounded
		inputBundle.putLong("amount", (long)(price*100+0.5));
		inputBundle.putString("currencyCode",currency);
		inputBundle.putString("customerId", roleid);
		try {
			molPayment.pay(mContext, inputBundle, new PaymentListener() {
				@Override
				public void onBack(int action, Bundle outputBundle) {
					// Converts the returned amount from cents back to units, so 1999 becomes
					// 19.99.
					double price = outputBundle.getLong("amount")/100.0;
					LogD("-----------price----------"+price);
					String currency_code = outputBundle.getString("currencyCode");
					JSONObject PriceMsg = new JSONObject();
					try {
						PriceMsg.put("price", price);
						PriceMsg.put("currency", currency_code);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					SendPayResult(outputBundle.getString("result"),PriceMsg.toString());
				}
			});		
		} catch (Exception e) {
			// Exceptions thrown by pay are shown in a dialog and produce no payResult.
			showInfo(e.getMessage());
		}
	}
	private void onPinPay(final String order, final String coin, final String rate, final String roleid){
		Bundle inputBundle = new Bundle();
		inputBundle.putString("referenceId", order);
		inputBundle.putString("virtualCurrencyName", coin);
		inputBundle.putString("customerId", roleid);
		try {
			// Parsing the rate inside the try means a missing or invalid rate ends in the dialog
			// instead of crashing.
			inputBundle.putFloat("virtualCurrencyRate",Float.valueOf(rate));
			molPayment.pay(mContext, inputBundle, new PaymentListener() {
						@Override
						public void onBack(int action, Bundle outputBundle) {
							double price = outputBundle.getLong("amount")/100.0;
							LogD("-----------price----------"+price);
							String currency_code = outputBundle.getString("currencyCode");
							JSONObject PriceMsg = new JSONObject();
							try {
								PriceMsg.put("price", price);
								PriceMsg.put("currency", currency_code);
								// Sets id from the last "mol_pinpay" entry whose currency and
								// amount exactly equal the returned values. An entry lacking
								// "currency" throws, which ends the loop, but the result is still
								// sent.
								for(int i = 0; i < jsonArray.length(); i++){
									JSONObject json = jsonArray.getJSONObject(i);
									String type = json.getString("type");
									if(type.equals("mol_pinpay")){
										if(json.getString("currency").equals(currency_code) && json.getDouble("amount")==price)
											id = json.getString("id");
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
							SendPayResult(outputBundle.getString("result"),PriceMsg.toString());
						}
					});
		} catch (Exception e) {
			showInfo(e.getMessage());
		}
		
	}
	public String makeReferenceId() {
        // Keeps only the low 32 bits of the current milliseconds, prefixed with "RID".
        return "RID" + (System.currentTimeMillis() & 0xFFFFFFFFL);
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

	@Override
	public void setDebugMode(boolean isDebugMode) {
		isDebug = isDebugMode;
	}
	/**
	 * A10000 maps to 0, A10002 to 2 and A10001 to 3. Anything else, including a null result, maps
	 * to 1.
	 */
	private void SendPayResult(String result, String resultinfo){
		if(Result_Success.equals(result)){
			payResult(0 , resultinfo);
		}else if(Result_TimeOut.equals(result)){
			payResult(3 , resultinfo);
		}else if(Result_User_CancelPayment.equals(result)){
			payResult(2 , resultinfo);
		}else{
			payResult(1, resultinfo);
		}
	}
	private void showInfo(String message) {
		new AlertDialog.Builder(mContext)
				.setTitle("Payment Result").setMessage(message)
				.setPositiveButton("OK", null)
				.show();
		
	}
	
	/**
	 * Reports through IAPWrapper using the instance recorded in mAdapter.
	 */
	private static void payResult(int ret, String msg){
		System.out.println("+++++++++++++++++++++++payResult Msg: " + msg);
		IAPWrapper.onPayResult(mAdapter, ret, msg);
		LogD("GooglePlayBilling result : " + ret + " msg : " + msg);
	}
}
