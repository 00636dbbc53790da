// Stand-in for the Hikvision VMSNetSDK (the video management platform, a server that commands
// cameras). It answers from a platform data file: the one the system property vmsnetsdk.platform
// names, else platform.properties beside this class. It opens no connection. login checks the
// account and opens a session; the other calls check the session. Every failure sets the last
// error.
package com.hikvision.vmsnetsdk;

import android.util.Log;

import com.hikvision.vmsnetsdk.netLayer.msp.deviceInfo.DeviceInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.UUID;

public class VMSNetSDK {
    private static final String TAG = "VMSNetSDK";
    public static final int ERR_LOGIN = 1001;
    public static final int ERR_SESSION = 1002;
    public static final int ERR_NOT_FOUND = 1003;
    public static final int ERR_PLATFORM = 1004;

    private static VMSNetSDK ins;
    private Properties platform = new Properties();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> playTokens = new HashMap<>();
    private boolean log;
    private int lastErrorCode;
    private String lastErrorDesc = "";

    public static synchronized VMSNetSDK getInstance() {
        if (ins == null)
            ins = new VMSNetSDK();
        return ins;
    }

    public void openLog(boolean open) {
        log = open;
    }

    public synchronized boolean login(String servAddr, String userName, String password, String macAddress,
                                      ServInfo servInfo) {
        try {
            platform = loadPlatform();
        } catch (IOException e) {
            return fail(ERR_PLATFORM, "平台数据无法读取: " + e.getMessage());
        }
        if (password == null || !password.equals(platform.getProperty("account." + userName)))
            return fail(ERR_LOGIN, "用户名或密码错误");
        servInfo.sessionID = UUID.randomUUID().toString().replace("-", "");
        String[] mag = platform.getProperty("mag").split(":");
        servInfo.magServer.setMagStreamSerAddr(mag[0]);
        servInfo.magServer.setMagStreamSerPort(Integer.parseInt(mag[1]));
        sessions.put(servInfo.sessionID, userName);
        log("login " + userName + " from " + macAddress + " to " + servAddr);
        return true;
    }

    private static Properties loadPlatform() throws IOException {
        String path = System.getProperty("vmsnetsdk.platform");
        Properties properties = new Properties();
        try (InputStream in = path == null ? VMSNetSDK.class.getResourceAsStream("platform.properties")
                : new FileInputStream(path)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        return properties;
    }

    /** Control units whose parent is controlUnitID ("0": the root's). */
    public synchronized boolean getControlUnitList(String servAddr, String sessionID, String controlUnitID,
                                                   List<? super ControlUnitInfo> list) {
        if (!checkSession(sessionID))
            return false;
        for (Map.Entry<String, String[]> unit : records("unit.").entrySet())
            if (unit.getValue()[1].equals(controlUnitID))
                list.add(new ControlUnitInfo(unit.getKey(), unit.getValue()[0]));
        return true;
    }

    /** Regions of the control unit that lie in no other region. */
    public synchronized boolean getRegionListFromCtrlUnit(String servAddr, String sessionID, String controlUnitID,
                                                          List<? super RegionInfo> list) {
        return addRegions(sessionID, 1, controlUnitID, list);
    }

    public synchronized boolean getRegionListFromRegion(String servAddr, String sessionID, String regionID,
                                                        List<? super RegionInfo> list) {
        return addRegions(sessionID, 2, regionID, list);
    }

    /** Cameras of the control unit that lie in no region. */
    public synchronized boolean getCameraListFromCtrlUnit(String servAddr, String sessionID, String controlUnitID,
                                                          List<? super CameraInfo> list) {
        return addCameras(sessionID, 1, controlUnitID, list);
    }

    public synchronized boolean getCameraListFromRegion(String servAddr, String sessionID, String regionID,
                                                        List<? super CameraInfo> list) {
        return addCameras(sessionID, 2, regionID, list);
    }

    // region.ID=name,control unit,parent region (0: none)
    private boolean addRegions(String sessionID, int field, String parentID, List<? super RegionInfo> list) {
        if (!checkSession(sessionID))
            return false;
        for (Map.Entry<String, String[]> region : records("region.").entrySet()) {
            String[] value = region.getValue();
            if (value[field].equals(parentID) && (field == 2 || value[2].equals("0")))
                list.add(new RegionInfo(region.getKey(), value[0]));
        }
        return true;
    }

    // camera.ID=name,control unit,region (0: none),device,PTZ (1: yes),channel,latitude,longitude
    private boolean addCameras(String sessionID, int field, String parentID, List<? super CameraInfo> list) {
        if (!checkSession(sessionID))
            return false;
        for (Map.Entry<String, String[]> entry : records("camera.").entrySet()) {
            String[] value = entry.getValue();
            if (value[field].equals(parentID) && (field == 2 || value[2].equals("0"))) {
                CameraInfo camera = new CameraInfo();
                fillCamera(entry.getKey(), value, camera);
                list.add(camera);
            }
        }
        return true;
    }

    private static void fillCamera(String id, String[] value, CameraInfo camera) {
        camera.id = id;
        camera.name = value[0];
        camera.deviceID = value[3];
        camera.ptzControl = value[4].equals("1");
    }

    public synchronized boolean getCameraInfoEx(String servAddr, String sessionID, String cameraID,
                                                CameraInfoEx cameraInfoEx) {
        if (!checkSession(sessionID))
            return false;
        String[] value = records("camera.").get(cameraID);
        if (value == null)
            return fail(ERR_NOT_FOUND, "监控点不存在: " + cameraID);
        fillCamera(cameraID, value, cameraInfoEx);
        cameraInfoEx.channelNo = Integer.parseInt(value[5]);
        cameraInfoEx.latitude = Double.parseDouble(value[6]);
        cameraInfoEx.longitude = Double.parseDouble(value[7]);
        cameraInfoEx.online = records("device.").containsKey(value[3]);
        return true;
    }

    // device.ID=name,login name,login password
    public synchronized boolean getDeviceInfo(String servAddr, String sessionID, String deviceID,
                                              DeviceInfo deviceInfo) {
        if (!checkSession(sessionID))
            return false;
        String[] value = records("device.").get(deviceID);
        if (value == null)
            return fail(ERR_NOT_FOUND, "设备不存在: " + deviceID);
        deviceInfo.setDeviceName(value[0]);
        deviceInfo.setLoginName(value[1]);
        deviceInfo.setLoginPsw(value[2]);
        return true;
    }

    /** A token with which the stream gateway serves the session's cameras. */
    public synchronized String getPlayToken(String sessionID) {
        if (!checkSession(sessionID))
            return null;
        String token = UUID.randomUUID().toString().replace("-", "");
        playTokens.put(token, sessionID);
        return token;
    }

    /** For the RtspClient stand-in: whether the stream gateway serves this camera for this token. */
    public synchronized boolean canPlay(String token, String cameraID) {
        return playTokens.containsKey(token) && records("camera.").containsKey(cameraID);
    }

    public int getLastErrorCode() {
        return lastErrorCode;
    }

    public String getLastErrorDesc() {
        return lastErrorDesc;
    }

    private Map<String, String[]> records(String prefix) {
        Map<String, String[]> records = new TreeMap<>();
        for (String key : platform.stringPropertyNames())
            if (key.startsWith(prefix))
                records.put(key.substring(prefix.length()), platform.getProperty(key).split(","));
        return records;
    }

    private boolean checkSession(String sessionID) {
        return sessions.containsKey(sessionID) || fail(ERR_SESSION, "会话无效，请重新登录");
    }

    private boolean fail(int code, String desc) {
        lastErrorCode = code;
        lastErrorDesc = desc;
        log("error " + code + ": " + desc);
        return false;
    }

    private void log(String message) {
        if (log)
            Log.i(TAG, message);
    }
}
