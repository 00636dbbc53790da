/*
 * Plays a live camera stream into a PlayView on request from React Native and reports the outcome
 * back as events. initPlayModule and onStartPlay fetch the view from MonitorConfig, register this
 * module on its surface holder and pass the option map to startPlayEvent. startPlayEvent fills
 * camera and device details on one worker thread, while a second worker thread builds an RTSP URL
 * in getPlayUrl and starts LiveControl on the view. LiveControl reports status codes to
 * onMessageCallback, which posts them to MyHandler, and the handler turns them into JS events or
 * toasts on its own thread. Stop, capture and record methods return result maps from
 * getPlayViewInfo after first overwriting the shared errCode, errDesc and errState fields.
 */
package com.minovan.zhcjmonitor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.hik.mcrsdk.rtsp.LiveInfo;
import com.hik.mcrsdk.rtsp.RtspClient;
import com.hikvision.vmsnetsdk.CameraInfoEx;
import com.hikvision.vmsnetsdk.RealPlayURL;
import com.hikvision.vmsnetsdk.VMSNetSDK;
import com.hikvision.vmsnetsdk.netLayer.msp.deviceInfo.DeviceInfo;
import com.minovan.R;
import com.minovan.zhcjmonitor.constants.Constants;
import com.minovan.zhcjmonitor.live.LiveCallBack;
import com.minovan.zhcjmonitor.live.LiveControl;
import com.minovan.zhcjmonitor.utils.DebugLog;
import com.minovan.zhcjmonitor.utils.UIUtil;
import com.minovan.zhcjmonitor.utils.UtilAudioPlay;
import com.minovan.zhcjmonitor.utils.UtilFilePath;

import java.io.File;
import java.util.List;

/**
 * Acts as the surface callback of the play view, so the stream can stop when the surface goes
 * away. It is also LiveControl's callback, so status codes from the player reach
 * onMessageCallback.
 */
public class MonitorPlayModule extends MonitorBaseModule implements  SurfaceHolder.Callback,LiveCallBack {

    private static final String REACT_CLASS = "MonitorPlayModule";
    private static final int PTZ_CONTROL=4;
    /**
     * Kept for the toasts and the capture sound, which need a context.
     */
    private ReactApplicationContext mContext;
    /**
     * 播放视频的窗口
     */
    PlayView mPlayView;

    /**
     * 播放相关对象
     */
    private LiveControl mLiveControl;
    /**
     * Reused for every play: getPlayUrl overwrites url1 and clears url2 each time. If this field
     * were null, getPlayUrl would return a null URL.
     */
    private RealPlayURL mRealPlayURL;
    private CameraInfoEx mCameraInfoEx;
    // 存放用户对当前监控点的操作权限
    private List<Integer> mUserCap;

    /**
     * Set from the JS option map on each start and read later by getPlayUrl on the play thread for
     * the token and the camera index code.
     */
    private String mSessionID = null;
    private String mCameraID = null;

    /**
     * Platform address passed to getCameraInfoEx and getDeviceInfo. The stream itself goes to
     * magIp and magPort.
     */
    private String serverAddr = "http://192.168.108.2";
    /**
     * Field initializers run after the super constructor returns and before the constructor body.
     * These credentials feed setLiveParams, and they fill in the device login whenever the
     * platform returns none.
     */
    private String username  = getReactApplicationContext().getString(R.string.monitor_username);
    private String password  = getReactApplicationContext().getString(R.string.monitor_password);

    /**
     * Gateway host and port copied into every LiveInfo that getPlayUrl builds.
     */
    private String magIp = "192.168.108.2";
    private int magPort = 556;
    private final int STREAM_TYPE = 0; // 1-全封装包取流，2-ehome取流,0-rtsp取流

    private final int MCU_NET_ID = 1;  // 流媒体网络ID
    private final int IPRIORITY = 50;  // 级联结构中上下级MCU间关系
    private final boolean IS_INTERNET = false; // 是否在外网自适应中进行取流
    private final int CASCADE_FLAG = 1; // 是否跨域标识
    private final int DEVICE_NET_ID = 1; // 流媒体设备网络ID
    /**
     * Created lazily by initPlayModule or onStartPlay. Until then, sendMessageCase drops every
     * status code from LiveControl.
     */
    private Handler mMessageHandler = null; //负责将子线程的通知消息发送到主线程显示

    private boolean mIsAudioOpen = false;
    /**
     * Set only by startRecordEvent and cleared only by stopRecordEvent. It keeps both methods from
     * starting or stopping a recording twice.
     */
    private boolean mIsRecord;
    private long mStreamRate = 0; // 当前流量
    /**
     * Replaced with a new object on each getCameraDetailInfo run. getPlayUrl writes the login into
     * it when the cascade flag is 1.
     */
    private DeviceInfo deviceInfo;
    private String mDeviceID = "";// 设备编号
    /**
     * A singleton from the SDK. initPlayData only logs when it is null and leaves the RTSP client
     * unset.
     */
    private VMSNetSDK mVmsNetSDK = null;

    //真实播放相关变量
    private RtspClient mRtspHandle = null;

    /**
     * Written on the camera-info worker thread and only logged.
     */
    private boolean getCameraDetailInfoResult = false;
    private boolean getDeviceInfoResult = false;

    /**
     * A fresh token is fetched with the session ID every time getPlayUrl builds a URL.
     */
    private String mToken = null;
    /**
     * Shared by all the event methods. Each one resets them to PlayStateUnknown and "Description
     * Unknown", then sets the outcome before building its map.
     */
    private int errCode;
    private String errDesc;
    private String errState;

    /**
     * initPlayData runs once here, so the LiveControl, camera info and SDK handles live as long as
     * the module and are reused by every play.
     */
    public MonitorPlayModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mContext = reactContext;
        initPlayData();
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Does the same as onStartPlay, then at once sends "initPlayModule" with errorCode 0. That
     * event only says the start was dispatched to a thread; whether video plays arrives later as
     * "onStartPlay". If MonitorConfig has no view, nothing starts and no event is sent.
     */
    @ReactMethod
    public void initPlayModule(final ReadableMap option ){
        if (mMessageHandler == null) {
            mMessageHandler = new MyHandler();
        }
        if(mPlayView != null){
            mPlayView = null ;
        }
        // The view is fetched again on each call, so a view swapped in MonitorConfig is picked up
        // by the next start.
        mPlayView = MonitorConfig.getIns().getPlayView();
        if(mPlayView != null){
            //播放窗口初始化
            //getHolder().addCallback()中添加通过状态方便使用
            mPlayView.getHolder().addCallback(MonitorPlayModule.this);
            startPlayEvent(option);
            WritableMap result = Arguments.createMap();
            result.putInt("errorCode",0);
            sendEvent("initPlayModule",result);
        }
    }

    @ReactMethod
    public void onStartPlay(final ReadableMap option ){
        if (mMessageHandler == null) {
            mMessageHandler = new MyHandler();
        }
        if(mPlayView != null){
            mPlayView = null ;
        }
        mPlayView = MonitorConfig.getIns().getPlayView();
        if(mPlayView != null){
            //播放窗口初始化
            //getHolder().addCallback()中添加通过状态方便使用
            mPlayView.getHolder().addCallback(MonitorPlayModule.this);
            startPlayEvent(option);
        }
    }


    @ReactMethod
    public void onStopPlay(String event){
        if(mPlayView != null){
            mPlayView = null ;
        }
        mPlayView = MonitorConfig.getIns().getPlayView();
        if(mPlayView != null){
            stopPlayEvent();
        }
    }



    /**
     * Builds the objects reused by every play. LiveControl is created regardless, while
     * mRtspHandle is fetched only when the SDK instance exists and stays null otherwise.
     */
    private void initPlayData(){
        //便于后面初始url
        mRealPlayURL = new RealPlayURL();
        //创建该对象
        mLiveControl = new LiveControl();
        // Routes LiveControl's status codes to onMessageCallback.
        mLiveControl.setLiveCallBack(this);
        //为获取摄像机编码信息创建该对象
        mCameraInfoEx = new CameraInfoEx();
        //获取VmsNetSDK对象
        mVmsNetSDK = VMSNetSDK.getInstance();
        if (null == mVmsNetSDK) {
            Log.e(Constants.LOG_TAG,"mVmsNetSDK is null");
        }
        else {
            // 获取RtspClient实例对象
            mRtspHandle = RtspClient.getInstance();
            if (null == mRtspHandle) {
                Log.e(Constants.LOG_TAG,"initialize:RealPlay mRtspHandle is null!");
            }
        }
    }

    /**
     * The option must hold "sessionID" and "cameraID" strings. Both are read with getString and
     * stored in fields that the worker threads read.
     */
    public void startPlayEvent(final ReadableMap option){
        errCode = PlayState.PlayStateUnknown;
        errDesc = "Description Unknown";
        errState = "START_PLAY";
        mSessionID = option.getString("sessionID");
        mCameraID = option.getString("cameraID");
        // 获取cameraIndexCode

        mCameraInfoEx.setId(mCameraID);
        mCameraInfoEx.setCascadeFlag(CASCADE_FLAG);

        // Returns at once after starting its own thread. The play thread below starts right after,
        // and nothing here makes it wait for that fetch.
        getCameraDetailInfo(serverAddr, mSessionID, mCameraID, mCameraInfoEx);
        //直接使用不了主线程，必须将取流放到线程中
        new Thread() {
            @Override
            public void run() {
                super.run();
                //参数1：如果实时取流的话，参数1为实时取流的url,如果回放取流，则参数1为回放取流的url
                mLiveControl.setLiveParams(getPlayUrl(),username,password);
                //如果之前已在播放，则再播放之前将其停止（状态2）
                if (LiveControl.LIVE_PLAY == mLiveControl.getLiveState()) {
                    mLiveControl.stop();
                }
                //当前处于停止状态（状态0）时再去启动
                if (LiveControl.LIVE_INIT == mLiveControl.getLiveState()) {
                    mLiveControl.startLive(mPlayView);
                }
            }
        }.start();
    }

    /**
     * Reports PlayStateOK whenever a LiveControl exists, since the stop call returns nothing to
     * check. The JS-facing "onStopPlay" event comes separately, from MyHandler.
     */
    public WritableMap stopPlayEvent(){
        errCode = PlayState.PlayStateUnknown;
        errDesc = "Description Unknown";
        errState = "STOP_PLAY";
        WritableMap params;
        if (mLiveControl != null) {
            //停止取流，结束播放
            mLiveControl.stop();
            errCode = PlayState.PlayStateOK;
            errDesc = "停止监控成功";
            params = getPlayViewInfo(errCode,errDesc,errState);
        }else {
            errCode = PlayState.PlayStateStopError;
            errDesc = "停止监控失败";
            params = getPlayViewInfo(errCode,errDesc,errState);
        }
        return params;
    }

    /**
     * Runs on the play thread. It fills a LiveInfo with the gateway address, the camera ID, a
     * fresh token and the fixed stream constants, then has RtspClient generate url1.
     */
    private String getPlayUrl(){
        String url = null;
        if (mRealPlayURL == null) {
            url=null;
        }else {
            // 获取订阅播放视频的token
            mToken = mVmsNetSDK.getPlayToken(mSessionID);
            DebugLog.info(Constants.LOG_TAG, "mToken is :" + mToken);
            LiveInfo mLiveInfo = new LiveInfo();
            mLiveInfo.setMagIp(magIp);
            mLiveInfo.setMagPort(magPort);
            mLiveInfo.setCameraIndexCode(mCameraID);
            mLiveInfo.setToken(mToken);

            mLiveInfo.setStreamType(STREAM_TYPE);
            mLiveInfo.setMcuNetID(MCU_NET_ID);
            mLiveInfo.setDeviceNetID(DEVICE_NET_ID);
            mLiveInfo.setiPriority(IPRIORITY);
            mLiveInfo.setCascadeFlag(CASCADE_FLAG);
            // 设置设备登录信息，透传信息中增加当前登录摄像机平台用户和密码，现在只限于编解码设备登录时使用)
            if (deviceInfo != null && mCameraInfoEx.getCascadeFlag() == 1) {
                deviceInfo.setLoginName(username);
                deviceInfo.setLoginPsw(password);
            }

            // Maps the boolean to the int the SDK field takes: false gives 0, true gives 1.
            mLiveInfo.setIsInternet(IS_INTERNET == true ? 1 : 0);
            mLiveInfo.setbTranscode(false);
            mRealPlayURL.setUrl1(mRtspHandle.generateLiveUrl(mLiveInfo));
            mRealPlayURL.setUrl2("");
            Log.d(Constants.LOG_TAG, "url1:" + mRealPlayURL.getUrl1());
            Log.d(Constants.LOG_TAG, "url2:" + mRealPlayURL.getUrl2());
            url = mRealPlayURL.getUrl1();

            Log.i(Constants.LOG_TAG, "mRTSPUrl" + url);
        }
        return url;
    }

    /**
     * 获取摄像机详细信息
     */
    private void getCameraDetailInfo(final String serAddr, final String sessionid, final String cameraID, final CameraInfoEx cameraInfoEx) {
        Thread getCameraInfoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i(Constants.LOG_TAG+"123", "result is :\nid1:"+cameraInfoEx.getId()
                        +"\nnam:"+cameraInfoEx.getName()
                        +"\ndeI:"+cameraInfoEx.getDeviceId()
                        +"\ncNo:"+cameraInfoEx.getChannelNo()
                        +"\nisO:"+cameraInfoEx.isOnline()
                        +"\nusC:"+cameraInfoEx.getUserCapability()
                        +"\nreP:"+cameraInfoEx.getRecordPos()
                        +"\ncoF:"+cameraInfoEx.getCollectedFlag()
                        +"\ngId:"+cameraInfoEx.getGroupId()
                        +"\ncaF:"+cameraInfoEx.getCascadeFlag()
                        +"\nlng:"+cameraInfoEx.getLongitude()
                        +"\nlat:"+cameraInfoEx.getLatitude()
                        +"\ndNI:"+cameraInfoEx.getDeviceNetId()
                        +"\nisP:"+cameraInfoEx.isPTZControl()
                        +"\naIp:"+cameraInfoEx.getAcsIP()
                        +"\naPo:"+cameraInfoEx.getAcsPort()
                        +"\nalS:"+cameraInfoEx.getAlarmStatus()+"\n");

                //真实场景
                getCameraDetailInfoResult = mVmsNetSDK.getCameraInfoEx(serAddr, sessionid, cameraID, cameraInfoEx);
                Log.i(Constants.LOG_TAG, "result is :" + getCameraDetailInfoResult);

                // 获取设备编码信息

                // 根据取流方式选择是对跨域平台还是监控点的编解码设备发起取流请求

                // 本地测试时设备编码是固定的值
                mDeviceID = "";

                Log.i(Constants.LOG_TAG, "mDeviceID is :" + mDeviceID);
                // Replaces the field that getPlayUrl reads on the other thread.
                deviceInfo = new DeviceInfo();

                getDeviceInfoResult = mVmsNetSDK.getDeviceInfo(serAddr, sessionid, mDeviceID, deviceInfo);
                // 无法从平台获取编解码设备登录用户和密码时，使用本地设置的用户和密码
                // 请根据实际监控平台中维护的信息进行设置

                if (!getDeviceInfoResult || deviceInfo == null
                        || TextUtils.isEmpty(deviceInfo.getLoginName())
                        || TextUtils.isEmpty(deviceInfo.getLoginPsw())) {
                    deviceInfo.setLoginName(username);
                    deviceInfo.setLoginPsw(password);
                }
                // The password is printed as a fixed mask; only the login name appears in the log.
                DebugLog.info(Constants.LOG_TAG,
                        "ret is :" + getDeviceInfoResult + "----------------" + deviceInfo.getDeviceName()
                                + "--------deviceLoginName is " + username + "---deviceLoginPassword is "
                                + "******" + "-----deviceID is " + mDeviceID);
            }
        });
        getCameraInfoThread.start();
    }

    /**
     * Surface creation and size changes are ignored. Playback starts only through the React
     * methods, with whatever surface the view has then.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if(mLiveControl !=null){
            mLiveControl.stop();
        }
    }
    @SuppressLint("HandlerLeak")
    private final class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // A new map is built for each message, so no event reuses another's map.
            WritableMap result =   Arguments.createMap();
            // Codes not listed are ignored. RTSP_FAIL and START_OPEN_FAILED both report errorCode
            // -1 on "onStartPlay", and START_OPEN_FAILED also stops the stream.
            // PLAY_DISPLAY_SUCCESS reports success on "onStartPlay", STOP_SUCCESS on "onStopPlay".
            switch (msg.arg1) {
                case LiveControl.RTSP_SUCCESS:
                    UIUtil.showToast(mContext, "启动取流成功");
                    break;
                case LiveControl.RTSP_FAIL:
                    result.putInt("errorCode",-1);
                    sendEvent("onStartPlay",result);
                    break;
                case LiveControl.PLAY_DISPLAY_SUCCESS:
                    result.putInt("errorCode",PlayState.PlayStateOK);
                    sendEvent("onStartPlay",result);
                    break;
                case LiveControl.STOP_SUCCESS:
                    result.putInt("errorCode",PlayState.PlayStateOK);
                    sendEvent("onStopPlay",result);
                    break;
                case LiveControl.START_OPEN_FAILED:
                    result.putInt("errorCode",-1);
                    sendEvent("onStartPlay",result);

                    if(mLiveControl!=null){
                        mLiveControl.stop();
                    }
                    break;
                case 10007:
                    UIUtil.showToast(mContext, "获取OSD时间失败");
                    break;
                case LiveControl.SD_CARD_UN_USEABLE:
                    UIUtil.showToast(mContext, "SD卡不可用");
                    break;
                case LiveControl.SD_CARD_SIZE_NOT_ENOUGH:
                    UIUtil.showToast(mContext, "SD卡空间不足");
                    break;
                case LiveControl.CAPTURE_FAILED_NPLAY_STATE:
                    UIUtil.showToast(mContext, "非播放状态不能抓拍");
                    break;
                case LiveControl.RECORD_FAILED_NPLAY_STATE:
                    UIUtil.showToast(mContext, "非播放状态不能录像");
                    break;
                case 10012:
                    UIUtil.showToast(mContext, "非播放状态不能开启音频");
                    break;
            }
        }
    }

    /**
     * 播放状态消息回调
     *
     * @param i
     */
    @Override
    public void onMessageCallback(int i) {
        this.sendMessageCase(i);
    }

    /**
     * 获得当前流量
     */
    public long getStreamRate() {
        return mStreamRate;
    }

    /**
     * 发送消息
     *
     * @param messageCase
     */
    private void sendMessageCase(int messageCase) {
        if (mMessageHandler != null) {
            Message msg = Message.obtain();
            msg.arg1 = messageCase;
            mMessageHandler.sendMessage(msg);
        }
    }

    /**
     * Builds the common result shape with the keys errorCode, errorDesc and errorState.
     */
    private WritableMap getPlayViewInfo(int code, String description, String errorState){
        WritableMap map = Arguments.createMap();
        map.putInt("errorCode",code);
        map.putString("errorDesc",description);
        map.putString("errorState",errorState);
        return map;
    }

    /*
        开启回放
     */
    public WritableMap  startBackPlayEvent(){
        errCode = PlayState.PlayStateUnknown;
        errDesc = "Description Unknown";
        errState = "BACK_PLAY";

        errCode = PlayState.PlayStateBackError ;
        errDesc = "回放开始失败" ;
        return getPlayViewInfo(errCode,errDesc,errState);
    }

    /*
        暂停回放
     */
    public WritableMap  pauseBackPlayEvent(){
        errCode = PlayState.PlayStateUnknown;
        errDesc = "Description Unknown";
        errState = "BACK_PLAY_PAUSE";

        errCode = PlayState.PlayStateBackPauseError ;
        errDesc = "回放暂停失败" ;
        return getPlayViewInfo(errCode,errDesc,errState);
    }

    /*
         停止回放
         */
    public WritableMap  stopBackPlayEvent(){
        return stopPlayEvent();
    }


    /*
        监控中的抓拍功能
     */
    public WritableMap  captureEvent(){
        errCode = PlayState.PlayStateUnknown;
        errDesc = "Description Unknown";
        errState = "CAPTURE_PLAY";
        WritableMap params;
        if (mLiveControl != null) {
            // The first number that no picture has yet, e.g. 4821 gives "Picture4821.jpg" in the
            // picture directory, so an earlier picture is never overwritten.
            File pictureDir = UtilFilePath.getPictureDirPath();
            // 抓拍图像
            boolean isSuccess = mLiveControl.capture(pictureDir.getAbsolutePath(),
                    UtilFilePath.getFreeFileName(pictureDir, "Picture", ".jpg"));
            if (isSuccess) {
                UIUtil.showToast(mContext, "抓拍成功");
                // 播放抓拍音效
                UtilAudioPlay.playAudioFile(mContext, R.raw.paizhao);

                errCode = PlayState.PlayStateOK;
                errDesc = "监控抓拍成功";
            } else {
                UIUtil.showToast(mContext, "抓拍失败");
                errCode = PlayState.PlayStateCaptureError;
                errDesc = "监控抓拍失败";
            }
            params = getPlayViewInfo(errCode,errDesc,errState);
        }else {
            errCode = PlayState.PlayStateCaptureError;
            errDesc = "监控抓拍失败,LiveControl为空";
            params = getPlayViewInfo(errCode,errDesc,errState);
        }
        return params;
    }


    /*
        开始录像
     */
    public WritableMap  startRecordEvent(){
        errCode = PlayState.PlayStateUnknown;
        errDesc = "Description Unknown";
        errState = "RECORD_PLAY";
        WritableMap params;
        if (mLiveControl != null) {
            if (!mIsRecord) { // 当前未录像，则开启录像
                // The first number that no video has yet, as for capture, e.g. "Video37.mp4".
                File videoDir = UtilFilePath.getVideoDirPath();
                boolean isSuccess = mLiveControl.startRecord(videoDir.getAbsolutePath(),
                        UtilFilePath.getFreeFileName(videoDir, "Video", ".mp4"));
                if (isSuccess) {
                    UIUtil.showToast(mContext, "启动录像成功");
                    // The flag is set only on success, so a failed start can be retried.
                    mIsRecord = true;
                    errCode = PlayState.PlayStateOK;
                    errDesc = "开始录像成功";
                } else {
                    UIUtil.showToast(mContext, "启动录像失败");
                    DebugLog.error(Constants.LOG_TAG,
                            "recordBtnOnClick():: 启动录像失败");
                    errCode = PlayState.PlayStateRecordError;
                    errDesc = "开始录像失败";
                }
                params = getPlayViewInfo(errCode,errDesc,errState);
            }else {
                errCode = PlayState.PlayStateRecordError;
                errDesc = "开始录像失败,当前已处在录像状态";
                params = getPlayViewInfo(errCode,errDesc,errState);
            }
        }else {
            errCode = PlayState.PlayStateRecordError;
            errDesc = "开始录像失败,LiveControl为空";
            params = getPlayViewInfo(errCode,errDesc,errState);
        }
        return params;
    }


    /*
        停止录像
     */
    public WritableMap  stopRecordEvent(){
        errCode = PlayState.PlayStateUnknown;
        errDesc = "Description Unknown";
        errState = "RECORD_PLAY_STOP";
        WritableMap params;
        if (mLiveControl != null) {
            if (mIsRecord) { // 当前录像，则停止录像
                // The flag is cleared right after stopRecord, so the next startRecordEvent may
                // start a new file.
                mLiveControl.stopRecord();
                mIsRecord = false;

                UIUtil.showToast(mContext, "停止录像成功");
                errCode = PlayState.PlayStateOK;
                errDesc = "停止录像成功";
                params = getPlayViewInfo(errCode,errDesc,errState);
            }else {
                errCode = PlayState.PlayStateRecordStopError;
                errDesc = "停止录像失败,当前录像处于停止状态";
                params = getPlayViewInfo(errCode,errDesc,errState);
            }
        }else {
            errCode = PlayState.PlayStateRecordError;
            errDesc = "停止录像失败,LiveControl为空";
            params = getPlayViewInfo(errCode,errDesc,errState);
        }
        return params;
    }

    /**
     * Codes 1 to 9 each name one failing operation. 101 is the reset value that each event method
     * writes before deciding, while MyHandler reports start failures as -1, which is outside this
     * set.
     */
    public interface PlayState {
        int PlayStateOK = 0; //视频ok
        int PlayStatePlayError = 1; //视频监控失败
        int PlayStateStopError = 2; //视频停止监控失败
        int PlayStateBackError = 3; //视频回放失败
        int PlayStateBackPauseError = 4;
        int PlayStateGetURLError = 5;
        int PlayStateGetTokenError = 6;
        int PlayStateCaptureError = 7;
        int PlayStateRecordError = 8;
        int PlayStateRecordStopError = 9;

        int PlayStateUnknown = 101; //刚启动视频监控时的默认状态
    }

}
