/*
 * One-method listener that receives an integer message code.
 */
package com.minovan.zhcjmonitor.live;

public interface LiveCallBack {
    void onMessageCallback( int msg );
}
