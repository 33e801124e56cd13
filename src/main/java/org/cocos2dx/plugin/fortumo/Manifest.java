package org.cocos2dx.plugin.fortumo;

/**
 * Holds the name of the payment broadcast permission.
 */
public final class Manifest {
    
    /**
     * Must equal the literal UserFortumoInApp passes to MpUtils.enablePaymentBroadcast.
     */
    public static final class permission {
        public static final String PAYMENT_BROADCAST_PERMISSION
                                         = "com.lantarel.gloryguardians.PAYMENT_BROADCAST_PERMISSION";
    }
}
