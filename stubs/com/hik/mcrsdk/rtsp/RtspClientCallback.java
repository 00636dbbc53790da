// Stand-in for the Hikvision RtspClient's callback: a stream's header and data packets.
package com.hik.mcrsdk.rtsp;

public interface RtspClientCallback {
    void onDataCallBack(int handle, int dataType, byte[] data, int length);
}
