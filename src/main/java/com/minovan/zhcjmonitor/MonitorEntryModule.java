/*
 * Logs in to the video management server and reports the outcome to JavaScript. loginMonitor
 * records the fixed server address in Config and reads the Wi-Fi MAC address. If the address is
 * present, it logs in through VMSNetSDK on a new thread, using the username and password from
 * string resources. That thread posts what 4 on success or 5 on failure to MsgHandler, which
 * closes the progress dialog and sends onGetMonitorEntry carrying isLoginSuccess, the server
 * address and either the session data or null. A successful login also stores the filled ServInfo
 * in TempData for later use.
 */
package com.minovan.zhcjmonitor;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.hikvision.vmsnetsdk.ServInfo;
import com.hikvision.vmsnetsdk.VMSNetSDK;
import com.hikvision.vmsnetsdk.netLayer.mag.MAGServer;
import com.minovan.R;
import com.minovan.zhcjmonitor.data.Config;
import com.minovan.zhcjmonitor.data.TempData;
import com.minovan.zhcjmonitor.utils.UIUtil;

public class MonitorEntryModule extends MonitorBaseModule{

    private static final String REACT_CLASS = "MonitorEntryModule";

    private MsgHandler msgHandler;
    private ServInfo servInfo;
    private String servAddr = "";
    /**
     * Used for the login and reported back in every onGetMonitorEntry event.
     */
    private final String SERV_ADDR = "http://192.168.108.2";
    /**
     * Field initializers run after super(reactContext), so the application context is available
     * when these resources are read.
     */
    private final String USERNAME = getReactApplicationContext().getString(R.string.monitor_username);
    private final String PASSWORD = getReactApplicationContext().getString(R.string.monitor_password);

    public MonitorEntryModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void loginMonitor(String info){
        // Created on the calling thread, so the login result is handled on that thread's Looper
        // rather than on the login thread.
        msgHandler = new MsgHandler();
        // Starts empty; a successful login fills it with the session data.
        servInfo = new ServInfo();
        servAddr = SERV_ADDR;
        Config.getIns().setServerAddr(SERV_ADDR);

        final String macAddress = getMacAddr();
        // With no MAC address only a toast is shown; no login is attempted and no event is sent.
        if(macAddress.length() == 0){
            UIUtil.showToast(context,R.string.macaddr_empty_tip);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Blocking network call, which is why it runs on its own thread.
                    boolean ret = VMSNetSDK.getInstance().login(servAddr, USERNAME, PASSWORD, macAddress, servInfo);

                    // 4 = login succeeded, 5 = login failed
                    if (ret) {
                        // Stored before the success message is posted, so TempData already holds
                        // the session when the handler reports it.
                        TempData.getInstance().setLoginData(servInfo);
                        msgHandler.sendEmptyMessage(4);
                    } else {
                        msgHandler.sendEmptyMessage(5);
                    }
                }
            }).start();
        }
    }

    public void onLoginFailed() {
        cancelProgress();
        UIUtil.showToast(context, context.getString(R.string.login_failed,
                UIUtil.getErrorDesc()));
        WritableMap params = Arguments.createMap();
        params.putBoolean("isLoginSuccess", false);
        params.putString("serverAddress",SERV_ADDR);
        // Failure events carry null session data so that they have the same keys as success
        // events.
        params.putNull("CMSPInfo");
        params.putString("rowInfo", null);
        sendEvent("onGetMonitorEntry",params);
    }
    public void onLoginSuccess(){
        cancelProgress();
        WritableMap params = Arguments.createMap();
        params.putBoolean("isLoginSuccess", true);
        params.putString("serverAddress", SERV_ADDR);
        // Uses the ServInfo that the login just filled.
        params.putMap("CMSPInfo",transformCMSPInfoToRJSobj(servInfo));
        params.putString("rowInfo",null);
        sendEvent("onGetMonitorEntry",params);
    }



    /**
     * 转化json数据
     *@param cMSPInfo CMSPInfo
     */
    private WritableMap transformCMSPInfoToRJSobj(ServInfo cMSPInfo) {
        WritableMap cmspInfoRJSobj = Arguments.createMap();
        cmspInfoRJSobj.putString("sessionID", cMSPInfo.getSessionID());
        cmspInfoRJSobj.putString("type", "CMSPInfo");
        cmspInfoRJSobj.putInt("appNetID", cMSPInfo.getAppNetId());
        cmspInfoRJSobj.putBoolean("isInternet",cMSPInfo.isInternet());
        cmspInfoRJSobj.putInt("userAuthority", cMSPInfo.getUserAuthority());
        //MAGServer
        MAGServer magServer = cMSPInfo.getMagServer();
        WritableMap magServerRJSobj = Arguments.createMap();
        magServerRJSobj.putString("servAddr",magServer.getMagStreamSerAddr());
        magServerRJSobj.putInt("port",magServer.getMagStreamSerPort());
        cmspInfoRJSobj.putMap("magStreamServer",magServerRJSobj);

        return cmspInfoRJSobj;
    }



    private void showLoginProgress(){

    }

    private void cancelProgress() {
        UIUtil.cancelProgressDialog();
    }

    protected String getMacAddr() {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Null becomes an empty string, which loginMonitor treats as a missing address.
        String mac = wm.getConnectionInfo().getMacAddress();
        if (mac == null) {
            mac = "";
        }
        return mac;
    }

    private final class MsgHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Only closes the progress dialog and sends no event.
                case 3:
                    cancelProgress();
                    break;

                case 4:
                    onLoginSuccess();
                    break;

                case 5:
                    onLoginFailed();
                    break;

                default:
                    break;
            }
        }
    }



}
