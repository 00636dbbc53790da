/*
 * Exposes PlayView to React Native as the native component "RCTPlayView". createViewInstance
 * builds each view, records it and its context in this manager, hands it to MonitorConfig and
 * wires its click listener. The serverAddress, mspInfo and cameraInfo props are passed straight to
 * the view. Single and double clicks become "topChange" events whose map holds a "type" name and a
 * "params" value.
 */
package com.minovan.zhcjmonitor;

import android.support.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class PlayViewManager extends SimpleViewManager<PlayView> {
    private static final String TAG = "PLAY_VIEW_MANAGER_TAG";
    private static final String REACT_CLASS = "RCTPlayView";
    /**
     * Set in createViewInstance and read by both sendEvent overloads, so no event can be posted
     * before a view has been created.
     */
    private ThemedReactContext mReactContext;
    
    private PlayView mPlayView;

    @Override
    public String getName( ) { return REACT_CLASS; }

    @Override
    protected PlayView createViewInstance( ThemedReactContext reactContext ) {
        mReactContext = reactContext;
        mPlayView = new PlayView( reactContext );
        // Each new instance replaces the one held here and in MonitorConfig, so with several views
        // only the latest is kept.
        MonitorConfig.getIns().setPlayView( mPlayView );
        setListeners( mPlayView );
        return mPlayView;
    }

    @ReactProp(name = "serverAddress")
    public void setServerAddress(PlayView view, String addr) {
        view.setServerAddress(addr);
    }

    @ReactProp(name = "mspInfo")
    public void setMspInfo(PlayView view, ReadableMap mspInfo) {
        view.setMspInfo(mspInfo);
    }

    @ReactProp(name = "cameraInfo")
    public void setCameraInfo(PlayView view, ReadableMap cameraInfo) {
        view.setCameraInfo(cameraInfo);
    }


    /**
     * Each click type sends a fixed Chinese label string as params, with the event name as type.
     */
    private void setListeners( final PlayView playView ) {
        playView.setPlayClickListener(new PlayView.OnPlayClickListener() {
            public void onPlaySingleClick() {
                sendEvent( playView, "onPlaySingleClick", "单击" );
            }

            public void onPlayDoubleClick() {
                sendEvent( playView, "onPlayDoubleClick", "双击" );
            }
        });
    }

    /**
     * The payload is nested under "params" and the name under "type", then posted as "topChange"
     * to the view's id, which React Native delivers to the component's onChange handler.
     */
    private void sendEvent(PlayView playView, String eventName, @Nullable WritableMap params) {
        WritableMap event = Arguments.createMap();
        event.putMap("params", params);
        event.putString("type", eventName);
        mReactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                playView.getId(),
                "topChange",
                event
        );
    }

    /**
     * Same envelope as the map overload, but params is stored as a string and may be null.
     */
    private void sendEvent(PlayView playView, String eventName, @Nullable String params) {
        WritableMap event = Arguments.createMap();
        event.putString("params", params);
        event.putString("type", eventName);
        mReactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                playView.getId(),
                "topChange",
                event
        );
    }
}
