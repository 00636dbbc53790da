/*
 * Plays short sound resources through one lazily created SoundPool. Each raw resource is loaded
 * once and its sample id cached. A play request for a sample still loading is parked in sPending
 * and played by the load listener if loading succeeds.
 */
package com.minovan.zhcjmonitor.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

/**
 * 播放短音效（如抓拍声）
 */
public final class UtilAudioPlay {
    private static SoundPool sSoundPool;
    // 加载完成后才能播放的音效
    private static final SparseBooleanArray sPending = new SparseBooleanArray();
    // 每个资源只加载一次：资源 id -> 音效 id
    private static final SparseIntArray sSamples = new SparseIntArray();

    /**
     * Synchronized on the class like the listener, so a load that completes while this method runs
     * waits, then finds the pending mark set.
     */
    public static synchronized void playAudioFile(Context context, int rawId) {
        if (sSoundPool == null) {
            // One stream at a time, on the music stream type, with quality 0.
            sSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            sSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    synchronized (UtilAudioPlay.class) {
                        // status 0 means the load succeeded. The sound plays only if a request was
                        // parked, and the mark is cleared either way.
                        if (status == 0 && sPending.get(sampleId))
                            soundPool.play(sampleId, 1, 1, 1, 0, 1);
                        sPending.delete(sampleId);
                    }
                }
            });
        }
        // A missing key reads as 0, and SoundPool sample ids start at 1, so 0 means the resource
        // has not been loaded yet.
        int sampleId = sSamples.get(rawId);
        if (sampleId == 0) {
            sampleId = sSoundPool.load(context, rawId, 1);
            sSamples.put(rawId, sampleId);
        }
        // 尚未加载完成时 play 返回 0，等加载完成再播放
        if (sSoundPool.play(sampleId, 1, 1, 1, 0, 1) == 0)
            sPending.put(sampleId, true);
    }
}
