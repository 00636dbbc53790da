/*
 * Small UI helpers: short toasts from text or from a string resource, and the video SDK's last
 * error as its description followed by the code in brackets.
 */
package com.minovan.zhcjmonitor.utils;

import android.content.Context;
import android.widget.Toast;

import com.hikvision.vmsnetsdk.VMSNetSDK;

public final class UIUtil {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int stringId) {
        Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
    }

    /**
     * SDK 最近一次的错误，如 "用户名或密码错误(1001)"
     */
    public static String getErrorDesc() {
        VMSNetSDK sdk = VMSNetSDK.getInstance();
        // Both values are read from the SDK singleton, so they describe whichever SDK call failed
        // last.
        return sdk.getLastErrorDesc() + "(" + sdk.getLastErrorCode() + ")";
    }

    /**
     * 登录时不显示进度框（showLoginProgress 为空），因此没有要关闭的进度框
     */
    public static void cancelProgressDialog() {
    }
}
