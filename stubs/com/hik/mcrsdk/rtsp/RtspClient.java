// Stand-in for the Hikvision RtspClient (streams from cameras). A stream session acts as a plain
// camera that opens no connection: it refuses a url whose token the platform stand-in (VMSNetSDK)
// did not give or whose camera it does not hold, else it sends a header, then a frame every
// FRAME_MS until it is stopped. Header: "CAM1", width, height (ints). Frame: frame number (int),
// then width * height RGB pixels (ints).
package com.hik.mcrsdk.rtsp;

import android.net.Uri;

import com.hikvision.vmsnetsdk.VMSNetSDK;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class RtspClient {
    public static final int DATATYPE_HEADER = 1;
    public static final int DATATYPE_STREAM = 2;
    static final int WIDTH = 64, HEIGHT = 36, FRAME_MS = 40;

    private static RtspClient ins;
    private final Map<Integer, Thread> sessions = new HashMap<>();
    private int nextHandle;

    /** Loads the library; getInstance answers null before it. */
    public static synchronized void initLib() {
        if (ins == null)
            ins = new RtspClient();
    }

    public static synchronized RtspClient getInstance() {
        return ins;
    }

    public String generateLiveUrl(LiveInfo info) {
        return "rtsp://" + info.magIp + ":" + info.magPort + "/live/" + info.cameraIndexCode
                + "?token=" + info.token + "&streamtype=" + info.streamType + "&mcunetid=" + info.mcuNetID
                + "&devicenetid=" + info.deviceNetID + "&priority=" + info.iPriority
                + "&cascade=" + info.cascadeFlag + "&internet=" + info.isInternet
                + "&transcode=" + (info.bTranscode ? 1 : 0);
    }

    /** Opens the url's stream; the handle of the session, or -1 when the url can't be opened. */
    public synchronized int startRtspProc(final RtspClientCallback callback, String url, String user,
                                          String password) {
        Uri uri = Uri.parse(url);
        if (!"rtsp".equals(uri.getScheme())
                || !VMSNetSDK.getInstance().canPlay(uri.getQueryParameter("token"), uri.getLastPathSegment()))
            return -1;
        final int handle = nextHandle++;
        final int color = uri.getLastPathSegment().hashCode() | 0xff000000;
        Thread camera = new Thread("camera " + handle) {
            @Override
            public void run() {
                ByteBuffer header = ByteBuffer.allocate(12).put("CAM1".getBytes()).putInt(WIDTH).putInt(HEIGHT);
                callback.onDataCallBack(handle, DATATYPE_HEADER, header.array(), 12);
                for (int frame = 0; !isInterrupted(); frame++) {
                    ByteBuffer data = ByteBuffer.allocate(4 + 4 * WIDTH * HEIGHT).putInt(frame);
                    for (int i = 0; i < WIDTH * HEIGHT; i++)
                        data.putInt(i % WIDTH == frame % WIDTH ? 0xffffffff : color);
                    callback.onDataCallBack(handle, DATATYPE_STREAM, data.array(), data.capacity());
                    try {
                        Thread.sleep(FRAME_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        sessions.put(handle, camera);
        camera.start();
        return handle;
    }

    /** Stops the session; once it returns, no more packets come. */
    public void stopRtspProc(int handle) {
        Thread camera;
        synchronized (this) {
            camera = sessions.remove(handle);
        }
        if (camera == null)
            return;
        camera.interrupt();
        try {
            if (camera != Thread.currentThread())
                camera.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
