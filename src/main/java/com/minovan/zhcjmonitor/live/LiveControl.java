/*
 * Runs one live camera preview. startLive opens an RTSP session, and its callbacks feed the
 * player: the first header packet opens a player stream shown on the SurfaceView, and later
 * packets go to the player and, while recording, to a file. State moves from LIVE_INIT to
 * LIVE_STREAM on startLive, to LIVE_PLAY once the header plays, and back to LIVE_INIT on stop or
 * RTSP failure. Public state changes and the data callback all lock this object, and outcomes go
 * to the LiveCallBack as message codes.
 */
package com.minovan.zhcjmonitor.live;

import android.os.Environment;
import android.view.SurfaceView;

import com.hik.mcrsdk.rtsp.RtspClient;
import com.hik.mcrsdk.rtsp.RtspClientCallback;

import org.MediaPlayer.PlayM4.Player;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * 实时预览控制：从 RTSP 客户端取流，交给播放库在 SurfaceView 上播放，并可抓拍、录像。
 * 状态与结果通过 LiveCallBack 回调消息码。
 */
public class LiveControl implements RtspClientCallback {
    public static final int LIVE_INIT = 0;   // 停止
    public static final int LIVE_STREAM = 1; // 正在取流
    public static final int LIVE_PLAY = 2;   // 播放中

    public static final int RTSP_SUCCESS = 10000;
    public static final int RTSP_FAIL = 10001;
    public static final int PLAY_DISPLAY_SUCCESS = 10002;
    public static final int STOP_SUCCESS = 10003;
    public static final int START_OPEN_FAILED = 10006;
    public static final int SD_CARD_UN_USEABLE = 10008;
    public static final int SD_CARD_SIZE_NOT_ENOUGH = 10009;
    public static final int CAPTURE_FAILED_NPLAY_STATE = 10010;
    public static final int RECORD_FAILED_NPLAY_STATE = 10011;

    /**
     * 1 MiB must be free before a recording starts; later writes are not checked against free
     * space.
     */
    private static final long RECORD_MIN_SPACE = 1024 * 1024; // 录像至少需要的空间

    private final Player mPlayer = Player.getInstance();
    private LiveCallBack mLiveCallBack;
    private String mUrl, mUserName, mPassword;
    /**
     * volatile so that getLiveState sees changes made on the RTSP thread without taking the lock.
     */
    private volatile int mLiveState = LIVE_INIT;
    /**
     * -1 means there is no RTSP session; data callbacks carrying any other handle are ignored.
     */
    private int mRtspHandle = -1;
    /**
     * -1 until a header opens a player stream, and again after stop.
     */
    private int mPlayerPort = -1;
    private SurfaceView mSurfaceView;
    /**
     * A copy of the stream header, written first into every recording file.
     */
    private byte[] mStreamHeader;
    /**
     * Non-null only while recording. It is written from the data callback under the lock.
     */
    private FileOutputStream mRecordFile;

    public void setLiveCallBack(LiveCallBack liveCallBack) {
        mLiveCallBack = liveCallBack;
    }

    /**
     * Must be called before startLive; with no URL, startLive fails at once with RTSP_FAIL.
     */
    public void setLiveParams(String url, String userName, String password) {
        mUrl = url;
        mUserName = userName;
        mPassword = password;
    }

    public int getLiveState() {
        return mLiveState;
    }

    /**
     * 开始取流；流头到达后在 surfaceView 上播放
     */
    public synchronized void startLive(SurfaceView surfaceView) {
        // This method holds the lock, so a data callback on another thread waits until mRtspHandle
        // is set and is not dropped by the handle check.
        mSurfaceView = surfaceView;
        mLiveState = LIVE_STREAM;
        mRtspHandle = mUrl == null ? -1
                : RtspClient.getInstance().startRtspProc(this, mUrl, mUserName, mPassword);
        // A negative handle means the session did not start, and state goes back to LIVE_INIT.
        // RTSP_SUCCESS only means streaming began; PLAY_DISPLAY_SUCCESS follows once the header
        // plays.
        if (mRtspHandle < 0) {
            mLiveState = LIVE_INIT;
            callBack(RTSP_FAIL);
            return;
        }
        callBack(RTSP_SUCCESS);
    }

    @Override
    public synchronized void onDataCallBack(int handle, int dataType, byte[] data, int length) {
        // Packets from a stopped or replaced session are dropped.
        if (handle != mRtspHandle)
            return;
        // If the header cannot open or play, START_OPEN_FAILED is sent and the state stays
        // LIVE_STREAM.
        if (dataType == RtspClient.DATATYPE_HEADER) {
            // Only the first length bytes of data are kept, because startRecord writes the header
            // later.
            mStreamHeader = Arrays.copyOf(data, length);
            mPlayerPort = mPlayer.openStream(data, length);
            if (mPlayerPort < 0 || !mPlayer.play(mPlayerPort, mSurfaceView.getHolder())) {
                callBack(START_OPEN_FAILED);
                return;
            }
            mLiveState = LIVE_PLAY;
            callBack(PLAY_DISPLAY_SUCCESS);
        } else {
            // Stream data goes to the player. While recording, the same bytes are also appended to
            // the file, and a write error ends the recording silently without stopping playback.
            mPlayer.inputData(mPlayerPort, data, length);
            if (mRecordFile != null) {
                try {
                    mRecordFile.write(data, 0, length);
                } catch (IOException e) {
                    stopRecord();
                }
            }
        }
    }

    /**
     * 停止取流与播放，录像同时结束
     */
    public void stop() {
        int handle;
        synchronized (this) {
            // Once stopped, a second call does nothing and sends no STOP_SUCCESS.
            if (mLiveState == LIVE_INIT)
                return;
            handle = mRtspHandle;
            // The handle is cleared under the lock, so callbacks still arriving from the old
            // session are dropped.
            mRtspHandle = -1;
            mPlayer.stop(mPlayerPort);
            mPlayerPort = -1;
            // Any recording is closed before the state returns to LIVE_INIT.
            stopRecord();
            mLiveState = LIVE_INIT;
        }
        // 在锁外等待取流线程结束，它的回调也要取这把锁
        RtspClient.getInstance().stopRtspProc(handle);
        // STOP_SUCCESS is sent only after the RTSP session has ended, and outside the lock.
        callBack(STOP_SUCCESS);
    }

    /**
     * 把当前帧抓拍为 JPEG 文件
     */
    public synchronized boolean capture(String dir, String fileName) {
        // Works only in LIVE_PLAY; in any other state it sends CAPTURE_FAILED_NPLAY_STATE.
        if (mLiveState != LIVE_PLAY) {
            callBack(CAPTURE_FAILED_NPLAY_STATE);
            return false;
        }
        byte[] jpeg = mPlayer.getJPEG(mPlayerPort);
        // No frame available gives false with no message code.
        if (jpeg == null)
            return false;
        // The JPEG's own length is the space required: a 200000-byte frame needs 200000 usable
        // bytes in dir.
        FileOutputStream out = openFile(dir, fileName, jpeg.length);
        if (out == null)
            return false;
        try {
            out.write(jpeg);
            out.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 开始录像：写入流头，之后的码流写入文件直至 stopRecord
     */
    public synchronized boolean startRecord(String dir, String fileName) {
        // Works only in LIVE_PLAY; in any other state it sends RECORD_FAILED_NPLAY_STATE.
        if (mLiveState != LIVE_PLAY) {
            callBack(RECORD_FAILED_NPLAY_STATE);
            return false;
        }
        FileOutputStream out = openFile(dir, fileName, RECORD_MIN_SPACE);
        if (out == null)
            return false;
        try {
            out.write(mStreamHeader);
        } catch (IOException e) {
            return false;
        }
        // Set only after the header is written, so onDataCallBack never appends to a file that
        // lacks it.
        mRecordFile = out;
        return true;
    }

    /**
     * Does nothing when not recording. Close errors are ignored, and the reference is cleared
     * either way.
     */
    public synchronized void stopRecord() {
        if (mRecordFile == null)
            return;
        try {
            mRecordFile.close();
        } catch (IOException ignored) {
        }
        mRecordFile = null;
    }

    /**
     * Needs mounted external storage and at least size usable bytes in dir, else it reports
     * SD_CARD_UN_USEABLE or SD_CARD_SIZE_NOT_ENOUGH. A dir that does not exist reports 0 usable
     * bytes and so fails the size check. A failed open returns null with no message.
     */
    private FileOutputStream openFile(String dir, String fileName, long size) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            callBack(SD_CARD_UN_USEABLE);
            return null;
        }
        if (new File(dir).getUsableSpace() < size) {
            callBack(SD_CARD_SIZE_NOT_ENOUGH);
            return null;
        }
        try {
            return new FileOutputStream(new File(dir, fileName));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Codes are delivered synchronously on the calling thread. For PLAY_DISPLAY_SUCCESS and
     * START_OPEN_FAILED that is the RTSP callback thread, which holds this object's lock.
     */
    private void callBack(int message) {
        if (mLiveCallBack != null)
            mLiveCallBack.onMessageCallback(message);
    }
}
