package mp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import mp.lib.cg;

/**
 * Stand-in for the Fortumo SDK's payment screen: shows the account login dialog for the request
 * it was started with.
 */
public class MpActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("MpActivity", "payment screen " + getIntent().getExtras());
		new cg(this, getIntent().getStringExtra("product_name")).showLogin();
	}
}
