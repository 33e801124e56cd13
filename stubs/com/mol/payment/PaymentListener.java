package com.mol.payment;

import android.os.Bundle;

/**
 * Stand-in for MOL's payment SDK: told the outcome of a payment.
 */
public interface PaymentListener {
	public void onBack(int action, Bundle outputBundle);
}
