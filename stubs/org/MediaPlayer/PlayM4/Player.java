// Stand-in for the Hikvision player SDK (decoder and renderer). It opens a stream from the header
// of the RtspClient stand-in's camera, decodes its frames and gives the current one as a JPEG. It
// draws nothing on the surface it plays on.
package org.MediaPlayer.PlayM4;

import android.graphics.Bitmap;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class Player {
    private static final Player ins = new Player();
    private final Map<Integer, Stream> streams = new HashMap<>();
    private int nextPort;

    private static final class Stream {
        int width, height;
        SurfaceHolder holder;
        int[] frame;
    }

    public static Player getInstance() {
        return ins;
    }

    /** The port of the stream that the header describes, or -1 for a header it can't read. */
    public synchronized int openStream(byte[] header, int length) {
        ByteBuffer buffer = ByteBuffer.wrap(header, 0, length);
        if (length != 12 || buffer.getInt() != ByteBuffer.wrap("CAM1".getBytes()).getInt())
            return -1;
        Stream stream = new Stream();
        stream.width = buffer.getInt();
        stream.height = buffer.getInt();
        streams.put(nextPort, stream);
        return nextPort++;
    }

    public synchronized boolean play(int port, SurfaceHolder holder) {
        Stream stream = streams.get(port);
        if (stream == null || holder == null)
            return false;
        stream.holder = holder;
        return true;
    }

    /** Decodes one frame: its number, then width * height pixels. */
    public synchronized boolean inputData(int port, byte[] data, int length) {
        Stream stream = streams.get(port);
        if (stream == null || stream.holder == null || length != 4 + 4 * stream.width * stream.height)
            return false;
        int[] frame = new int[stream.width * stream.height];
        ByteBuffer.wrap(data, 4, length - 4).asIntBuffer().get(frame);
        stream.frame = frame;
        return true;
    }

    /** The current frame as a JPEG, or null before the first frame. */
    public synchronized byte[] getJPEG(int port) {
        Stream stream = streams.get(port);
        if (stream == null || stream.frame == null)
            return null;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(stream.frame, stream.width, stream.height, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    public synchronized void stop(int port) {
        streams.remove(port);
    }
}
