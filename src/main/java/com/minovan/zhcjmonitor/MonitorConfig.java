/*
 * Lazily created shared instance that holds one PlayView reference. The first call to getIns
 * creates the instance, and later calls return that same object, so the view set through
 * setPlayView is visible to every caller.
 */
package com.minovan.zhcjmonitor;

import android.content.Context;

public class MonitorConfig {
    private static MonitorConfig ins = null;

    private MonitorConfig(){}

    private MonitorConfig(Context context){
    }

    public static MonitorConfig getIns(){
        if(ins == null){
            ins = new MonitorConfig();
        }
        return ins;
    }
    /**
     * Null until setPlayView is called.
     */
    private PlayView playView;

    public PlayView getPlayView() {
        return playView;
    }

    public void setPlayView(PlayView playView) {
        this.playView = playView;
    }
}
