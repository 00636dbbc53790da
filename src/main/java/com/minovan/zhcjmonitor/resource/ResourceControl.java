/*
 * Fetches one level of the monitoring resource tree from the platform and reports it through a
 * MsgCallback. reqResList reads the server address from Config and the session from TempData's
 * login data. It makes the SDK list calls chosen by resType on the calling thread, all into one
 * shared list, then calls onMsg once with a message id and either that list or null.
 */
package com.minovan.zhcjmonitor.resource;

import android.content.Context;

import com.hikvision.vmsnetsdk.ServInfo;
import com.hikvision.vmsnetsdk.VMSNetSDK;
import com.minovan.zhcjmonitor.callback.MsgCallback;
import com.minovan.zhcjmonitor.callback.MsgIds;
import com.minovan.zhcjmonitor.data.Config;
import com.minovan.zhcjmonitor.data.TempData;

import java.util.ArrayList;
import java.util.List;

/**
 * 向平台请求资源列表，结果以 MsgIds 中的消息码回调
 */
public class ResourceControl {
    private MsgCallback mCallback;

    public void setCallback(MsgCallback callback) {
        mCallback = callback;
    }

    /**
     * @param resType 3：根控制中心下的控制中心；1：控制中心 parentId 下的控制中心、区域、监控点；
     *                2：区域 parentId 下的区域、监控点
     */
    public void reqResList(Context context, int resType, int parentId) {
        String servAddr = Config.getIns().getServerAddr();
        ServInfo loginData = TempData.getInstance().getLoginData();
        // With no login data the session id is null, and it is passed on to the SDK as null.
        String sessionID = loginData == null ? null : loginData.getSessionID();
        String pId = String.valueOf(parentId);
        VMSNetSDK sdk = VMSNetSDK.getInstance();
        List<Object> list = new ArrayList<>();
        int msgId;
        // For type 1 the three calls run in order into the same list and stop at the first
        // failure. If the region call fails, onMsg gets GET_R_F_C_FAIL with null, even though
        // control units were already added.
        if (resType == 1) {
            if (!sdk.getControlUnitList(servAddr, sessionID, pId, list))
                msgId = MsgIds.GET_CU_F_CU_FAIL;
            else if (!sdk.getRegionListFromCtrlUnit(servAddr, sessionID, pId, list))
                msgId = MsgIds.GET_R_F_C_FAIL;
            else if (!sdk.getCameraListFromCtrlUnit(servAddr, sessionID, pId, list))
                msgId = MsgIds.GET_C_F_C_FAIL;
            else
                msgId = MsgIds.GET_SUB_F_C_SUC;
        } else if (resType == 2) {
            // For type 2 regions are listed, then cameras, into the same list, stopping at the
            // first failure.
            if (!sdk.getRegionListFromRegion(servAddr, sessionID, pId, list))
                msgId = MsgIds.GET_R_F_R_FAIL;
            else if (!sdk.getCameraListFromRegion(servAddr, sessionID, pId, list))
                msgId = MsgIds.GET_C_F_R_FAIL;
            else
                msgId = MsgIds.GET_SUB_F_R_SUC;
        } else {
            // Any resType other than 1 or 2 lists only the control units under parentId.
            msgId = sdk.getControlUnitList(servAddr, sessionID, pId, list)
                    ? MsgIds.GET_C_F_NONE_SUC : MsgIds.GET_C_F_NONE_FAIL;
        }
        // Only the three success ids pass the list on; every failure passes null.
        boolean success = msgId == MsgIds.GET_C_F_NONE_SUC || msgId == MsgIds.GET_SUB_F_C_SUC
                || msgId == MsgIds.GET_SUB_F_R_SUC;
        // setCallback must have been called before any request.
        mCallback.onMsg(msgId, success ? list : null);
    }
}
