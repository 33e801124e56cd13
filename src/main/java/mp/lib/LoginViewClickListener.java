/*
 * Handles clicks on a login form by view id. The confirm button checks that the e-mail and
 * password fields are not empty, adds both values to the value billingCall.h returns for
 * "login_account", and passes that object to billingCall.a. Cancel calls cancel on billingCall.j.
 * Forgot-password sets billingCall.l to 3 and then passes an action string to billingCall.a. Other
 * ids are ignored.
 */
package mp.lib;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

final class LoginViewClickListener implements View.OnClickListener {
	private cg billingCall;

	LoginViewClickListener(cg billingCall) {
		this.billingCall = billingCall;
	}

	@Override
	public final void onClick(View view) {
		mp.lib.model.a account;
		EditText passwordField;
		String email;
		String password;
		switch (view.getId()) {
			case 4: // confirm button
				account = billingCall.h("login_account");
				// Without that value or billingCall.j there is nothing to read the fields from or
				// fill, so the click is dropped.
				if (account == null || billingCall.j == null) {
					return;
				}

				// 1010: e-mail field, 1011: password field
				EditText emailField = (EditText) billingCall.j.findViewById(
						1010);
				passwordField = (EditText) billingCall.j.findViewById(
						1011);

				email = emailField.getText().toString();
				password = passwordField.getText().toString();

				// The fields are checked in order. With both empty, only the e-mail field shows
				// the required error and takes focus, and the password is checked only once an
				// e-mail is present.
				if (TextUtils.isEmpty(email)) {
					emailField.setError(en.a(emailField.getContext(),
                                    "cc_error_required", new String[0]));
					emailField.requestFocus();
					return;
				}
				if (TextUtils.isEmpty(password)) {
					passwordField.setError(en.a(passwordField
							.getContext(),
                            "cc_error_required", new String[0]));
					passwordField.requestFocus();
					return;
				}
				cg.access$2700(billingCall, "Confirm clicked");
				// Both values are added before billingCall.a receives the object. The password is
				// first passed through cg.g, while the e-mail goes in exactly as typed.
				account.a(new mp.lib.model.a.a_2("email",
						email, true, null));
				account.a(new mp.lib.model.a.a_2("password",
						cg.g(password), true, null));

				billingCall.i = "Login view displayed";
				billingCall.a(account);
				break;
			case 5: // cancel button
				if (billingCall.j != null) {
					billingCall.j.cancel();
				}
				break;
			case 6: // forgot password
				cg.access$2700(billingCall, "Forgot clicked");
				billingCall.l = 3;
				billingCall.a("fortumo:dialog/action");
				break;
			default:
				break;
		}
	}
}
