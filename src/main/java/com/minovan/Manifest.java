/*
 * Declares the app-specific JPush message permission name as a constant.
 */
package com.minovan;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.minovan.permission.JPUSH_MESSAGE";
    }
}
