/*
 * Answers a JavaScript request for the children of one resource row. getMonitorData reads the
 * row's type and id, chooses a resource type and parent id, and starts ResourceControl.reqResList
 * on a new thread. The reply comes back through MsgHandler, which moves it onto the handler's
 * thread. A success list is converted element by element into maps and sent back inside a copy of
 * the request. A failure only shows a toast. Each call replaces the rc, handler and id fields, so
 * the background thread and the handler hold on to what they need from their own call.
 */
package com.minovan.zhcjmonitor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.hikvision.vmsnetsdk.CameraInfo;
import com.hikvision.vmsnetsdk.ControlUnitInfo;
import com.hikvision.vmsnetsdk.RegionInfo;
import com.hikvision.vmsnetsdk.ServInfo;
import com.hikvision.vmsnetsdk.netLayer.mag.MAGServer;
import com.minovan.R;
import com.minovan.zhcjmonitor.callback.MsgCallback;
import com.minovan.zhcjmonitor.callback.MsgIds;
import com.minovan.zhcjmonitor.resource.ResourceControl;
import com.minovan.zhcjmonitor.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * React Native module that fetches the resource list for the row in a request and returns it in
 * the onGetMonitorData event. ResourceControl replies arrive through the onMsg of the request's
 * MsgHandler, which handles them.
 */
public class MonitorDataModule extends MonitorBaseModule {

    private static final String REACT_CLASS = "MonitorDataModule";

    private Dialog mDialog;
    private MsgHandler handler;
    private ResourceControl rc;
    /**
     * Any value other than CControlUnitInfo or CRegionInfo, including this default, leads to
     * resource type 3.
     */
    private String mType = "Undefine";
    /**
     * 1 asks for the children of a control unit, 2 for the children of a region, and 3 for the top
     * level with parent id 0.
     */
    private int pResType = 3;
    /**
     * Only the id that matches pResType is filled in; the other stays 0.
     */
    private int pCtrlUnitId, pRegionId;
    private List mList;
    private WritableMap mMap;

    /**
     * Handled as a no-op by MsgHandler.
     */
    private static final int GOTO_LIVE_OR_PLAYBACK = 11;

    public MonitorDataModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }


    @ReactMethod
    public void getMonitorData(ReadableMap data_com) {
        // Each call builds a fresh handler and ResourceControl and resets the ids, so nothing
        // carries over from a previous request. The handler keeps this call's request, so its
        // reply goes out with it even when a later call comes first.
        mList = new ArrayList();
        // Handler() binds to the Looper of the thread that runs this method, so handleMessage
        // later runs on that thread.
        handler = new MsgHandler();
        rc = new ResourceControl();
        rc.setCallback(handler);

        pCtrlUnitId = 0;
        pRegionId = 0;

        // A ReadableMap cannot be written to. The round trip through a Bundle gives a writable
        // copy that the handler can later extend with resData.
        WritableMap mData = Arguments.fromBundle(Arguments.toBundle(data_com));
        mMap = mData;
        handler.mRequest = mData;
        mType = "Undefine";

        // When rowInfo is null, mType stays Undefine and the request goes out as type 3 with
        // parent id 0.
        if (data_com.getMap("rowInfo") != null) {
            mType = data_com.getMap("rowInfo").getString("type");
        }

        if (mType.equals("CControlUnitInfo")) {
            pResType = 1;
            // For example, a controlUnitID of "12" gives pResType 1 and pCtrlUnitId 12, so
            // reqResList asks for the children of unit 12. A non-numeric id throws
            // NumberFormatException, and then no request is made.
            pCtrlUnitId = Integer.parseInt(data_com.getMap("rowInfo").getString("controlUnitID"));
        } else if (mType.equals("CRegionInfo")) {
            pResType = 2;
            pRegionId = Integer.parseInt(data_com.getMap("rowInfo").getString("regionID"));
        } else {
            pResType = 3;
        }

        reqResList(pCtrlUnitId, pRegionId, pResType);
    }


    private void reqResList(final int ctrlUnitId, final int regionId, final int resType) {
        // Taken into a local so that the thread keeps this call's ResourceControl even if a later
        // call replaces the field first.
        final ResourceControl rc = this.rc;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays 0 for type 3, which is the top-level request.
                int pId = 0;
                // resource type 1 is a control unit, 2 is a region
                if (1 == resType) {
                    pId = ctrlUnitId;
                } else if (2 == resType) {
                    pId = regionId;
                }
                // Runs off the calling thread. The result is delivered through the callback set in
                // getMonitorData, that is, the handler's onMsg.
                rc.reqResList(context, resType, pId);
            }
        }).start();
    }

    /**
     * 转化json数据
     *
     * @param data list
     */
    private WritableArray transformJavaarrayToRJSarray(List data) {
        WritableArray cdataRJSarray = Arguments.createArray();

        // Elements of any type other than the four handled here are left out of the result, so the
        // array can be shorter than the list.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof ServInfo) {
                ServInfo mSer = (ServInfo) data.get(i);
                cdataRJSarray.pushMap(transformCMSPInfoToRJSobj(mSer));

            } else if (data.get(i) instanceof CameraInfo) {
                CameraInfo mCamara = (CameraInfo) data.get(i);
                cdataRJSarray.pushMap(transformCCameraInfoToRJSobj(mCamara));

            }

            if (data.get(i) instanceof ControlUnitInfo) {
                ControlUnitInfo mCtrl = (ControlUnitInfo) data.get(i);
                cdataRJSarray.pushMap(transformCControlUnitInfoToRJSobj(mCtrl));
                // A side effect on the shared field: after the loop it holds the type of the last
                // control unit or region in the list. For example, the list [region, control unit]
                // leaves it at 1.
                pResType = 1;
                Integer.parseInt(mCtrl.getControlUnitID());
            }

            if (data.get(i) instanceof RegionInfo) {
                RegionInfo mRegion = (RegionInfo) data.get(i);
                cdataRJSarray.pushMap(transformCRegionInfoToRJSobj(mRegion));
                pResType = 2;
                Integer.parseInt(mRegion.getRegionID());
            }
        }
        return cdataRJSarray;
    }

    /**
     * 转化json数据
     *
     * @param cMSPInfo CMSPInfo
     */
    private WritableMap transformCMSPInfoToRJSobj(ServInfo cMSPInfo) {
        WritableMap cmspInfoRJSobj = Arguments.createMap();
        cmspInfoRJSobj.putString("sessionID", cMSPInfo.getSessionID());
        // The type tag lets JavaScript tell the kinds of entries in one array apart.
        cmspInfoRJSobj.putString("type", "CMSPInfo");
        cmspInfoRJSobj.putInt("appNetID", cMSPInfo.getAppNetId());
        cmspInfoRJSobj.putBoolean("isInternet", cMSPInfo.isInternet());
        cmspInfoRJSobj.putInt("userAuthority", cMSPInfo.getUserAuthority());
        //MAGServer
        MAGServer magServer = cMSPInfo.getMagServer();
        // The stream server is nested as its own map under magStreamServer, holding its address
        // and port.
        WritableMap magServerRJSobj = Arguments.createMap();
        magServerRJSobj.putString("servAddr", magServer.getMagStreamSerAddr());
        magServerRJSobj.putInt("port", magServer.getMagStreamSerPort());
        cmspInfoRJSobj.putMap("magStreamServer", magServerRJSobj);

        return cmspInfoRJSobj;
    }

    /**
     * 转化json数据
     *
     * @param cControlUnitInfo ControlUnitInfo
     */
    private WritableMap transformCControlUnitInfoToRJSobj(ControlUnitInfo cControlUnitInfo) {
        WritableMap controlUnitRJSobj = Arguments.createMap();
        controlUnitRJSobj.putString("name", cControlUnitInfo.getName());
        // Matches the string getMonitorData checks, so JavaScript can send this map back as
        // rowInfo to list the unit's children.
        controlUnitRJSobj.putString("type", "CControlUnitInfo");
        controlUnitRJSobj.putString("controlUnitID", cControlUnitInfo.getControlUnitID());
        return controlUnitRJSobj;
    }

    /**
     * 转化json数据
     *
     * @param cRegionInfo RegionInfo
     */
    private WritableMap transformCRegionInfoToRJSobj(RegionInfo cRegionInfo) {
        WritableMap regionInfo = Arguments.createMap();
        regionInfo.putString("name", cRegionInfo.getName());
        // Matches the string getMonitorData checks, so this map can be sent back as rowInfo to
        // list the region's children.
        regionInfo.putString("type", "CRegionInfo");
        regionInfo.putString("regionID", cRegionInfo.getRegionID());
        return regionInfo;
    }

    /**
     * 转化json数据
     *
     * @param cCameraInfo <CameraInfo>
     */
    private WritableMap transformCCameraInfoToRJSobj(CameraInfo cCameraInfo) {
        WritableMap cameraInfoRJSobj = Arguments.createMap();
        cameraInfoRJSobj.putString("name", cCameraInfo.getName());
        // getMonitorData does not check for this type, so sending a camera back as rowInfo gives a
        // type 3 request.
        cameraInfoRJSobj.putString("type", "CCameraInfo");
        cameraInfoRJSobj.putString("cameraID", cCameraInfo.getId());
        cameraInfoRJSobj.putString("deviceID", cCameraInfo.getDeviceID());
        cameraInfoRJSobj.putInt("cascadeFlag", cCameraInfo.getCascadeFlag());
        cameraInfoRJSobj.putBoolean("isPTZControl", cCameraInfo.isPTZControl());
        return cameraInfoRJSobj;
    }


    /**
     * 获取资源列表失败
     */
    private void onGetResListFailed() {
        // Only a toast is shown; no onGetMonitorData event is sent, so JavaScript gets no reply
        // for a failed request.
        UIUtil.showToast(context, context.getString(R.string.fetch_reslist_failed,
                UIUtil.getErrorDesc()));
    }


    @SuppressLint("HandlerLeak")
    private final class MsgHandler extends Handler implements MsgCallback {
        /**
         * The writable copy of the request that this handler answers. It is set right after
         * construction in getMonitorData.
         */
        private WritableMap mRequest;

        @Override
        public void onMsg(int msgId, Object data) {
            // Moves the reply onto the handler's thread before the request is touched or an event
            // is sent.
            sendMessage(obtainMessage(msgId, data));
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The three success ids carry a result list, and the other listed ids are failures.
            // Any unlisted id is ignored.
            switch (msg.what) {
                case MsgIds.GET_C_F_NONE_SUC:
                case MsgIds.GET_SUB_F_C_SUC:
                case MsgIds.GET_SUB_F_R_SUC:
                    // The result list is added to the request copy under resData, so JavaScript
                    // gets its original fields back together with the result.
                    mRequest.putArray("resData", transformJavaarrayToRJSarray((List) msg.obj));
                    sendEvent("onGetMonitorData", mRequest);
                    break;

                case MsgIds.GET_C_F_NONE_FAIL:
                case MsgIds.GET_CU_F_CU_FAIL:
                case MsgIds.GET_R_F_C_FAIL:
                case MsgIds.GET_C_F_C_FAIL:
                case MsgIds.GET_SUB_F_C_FAIL:
                case MsgIds.GET_R_F_R_FAIL:
                case MsgIds.GET_C_F_R_FAIL:
                case MsgIds.GET_SUB_F_R_FAILED:
                    onGetResListFailed();
                    break;

                // Deliberately does nothing.
                case GOTO_LIVE_OR_PLAYBACK:
                    break;

                default:
                    break;
            }
        }
    }


}
