/*
 * Exposes two custom permission names as string constants, grouped in the nested permission class
 * so other code can refer to them by name.
 */
package com.lantarel.gloryguardians;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.lantarel.Game3D.permission.JPUSH_MESSAGE";
        public static final String PAYMENT_BROADCAST_PERMISSION="com.lantarel.gloryguardians.PAYMENT_BROADCAST_PERMISSION";
    }
}
