/*
 * Provides a SurfaceView that serves as the video target and turns touches into single-click and
 * double-click callbacks through a GestureDetector. It also carries a server address and two React
 * maps that other code sets and reads. The click listener is optional, and taps are ignored while
 * it is unset.
 */
package com.minovan.zhcjmonitor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.facebook.react.bridge.ReadableMap;

public class PlayView extends SurfaceView {
    private Context context;
    private OnPlayClickListener playClickListener;

    private GestureDetector mGestureDetector;

    /**
     * Stored only for callers; nothing in this class reads these values.
     */
    private String serverAddress;
    private ReadableMap mspInfo;
    private ReadableMap cameraInfo;


    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public ReadableMap getMspInfo() {
        return mspInfo;
    }

    public void setMspInfo(ReadableMap mspInfo) {
        this.mspInfo = mspInfo;
    }

    public ReadableMap getCameraInfo() {
        return cameraInfo;
    }

    public void setCameraInfo(ReadableMap cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public PlayView(Context context) {
        super(context);
        init(context);
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors, so every instance gets the same gesture handling.
     */
    private void init(Context mContext) {
        this.context = mContext;
        mGestureDetector = new GestureDetector(context, new onPlayGestureListener());
        // When the detector returns false for the down event, the view's own touch handling runs.
        // Being long-clickable makes the view claim the gesture, so later move and up events still
        // reach the detector.
        setLongClickable(true);
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });

    }

    /**
     * Single taps are reported from onSingleTapConfirmed, which fires only after the double-tap
     * timeout passes with no second tap. A double tap therefore yields one onPlayDoubleClick and
     * no single click.
     */
    private class onPlayGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (playClickListener != null) {
                playClickListener.onPlaySingleClick();
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (playClickListener != null) {
                playClickListener.onPlayDoubleClick();
            }
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }
    }

    public void setPlayClickListener(OnPlayClickListener playClickListener) {
        this.playClickListener = playClickListener;
    }

    /**
     * Implemented by whoever owns the view and set through setPlayClickListener.
     */
    public interface OnPlayClickListener {
        void onPlaySingleClick();

        void onPlayDoubleClick();
    }
}
