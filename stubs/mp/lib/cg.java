/*
 * Builds the login dialog in code, and LoginViewClickListener handles its buttons. Submitting a
 * form through a(a) always broadcasts a failed payment status, then dismisses the dialog and
 * finishes the activity, so no payment in this stub ever succeeds.
 */
package mp.lib;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import mp.MpUtils;
import mp.lib.model.a;

/**
 * Stand-in for the Fortumo SDK's billing call, a billing service: it builds the account login
 * dialog in code, holds the login_account form, and answers each submit unpaid.
 */
public class cg {
	private static final String TAG = "cg";

	Dialog j;
	String i;
	int l;

	private final Activity activity;
	private final String productName;
	private final Map<String, a> forms = new HashMap<String, a>();

	public cg(Activity activity, String productName) {
		this.activity = activity;
		this.productName = productName;
		forms.put("login_account", new a("login_account"));
	}

	public void showLogin() {
		LoginViewClickListener listener = new LoginViewClickListener(this);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(field(1010, "E-mail", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS));
		layout.addView(field(1011, "Password", InputType.TYPE_TEXT_VARIATION_PASSWORD));
		layout.addView(button(4, "Confirm", listener));
		layout.addView(button(5, "Cancel", listener));
		layout.addView(button(6, "Forgot password", listener));
		j = new Dialog(activity);
		j.setContentView(layout);
		j.show();
	}

	private EditText field(int id, String hint, int variation) {
		EditText field = new EditText(activity);
		field.setId(id);
		field.setHint(hint);
		field.setInputType(InputType.TYPE_CLASS_TEXT | variation);
		return field;
	}

	private Button button(int id, String text, LoginViewClickListener listener) {
		Button button = new Button(activity);
		button.setId(id);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	a h(String name) {
		return forms.get(name);
	}

	void a(a form) {
		Log.d(TAG, "submit " + form);
		MpUtils.sendPaymentStatus(activity, MpUtils.MESSAGE_STATUS_FAILED, productName);
		j.dismiss();
		activity.finish();
	}

	void a(String action) {
		Log.d(TAG, "action " + action + " l=" + l);
	}

	public static String g(String password) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(password.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	static void access$2700(cg billingCall, String event) {
		Log.d(TAG, event);
	}
}
