/*
 * Delivers an integer message id with an untyped result that receivers must cast.
 */
package com.minovan.zhcjmonitor.callback;

public interface MsgCallback {
    void onMsg( int msgId, Object result );
}
