/*
 * Exercises playback through the monitor play module: each play logs in and inits one camera, then
 * capture, record and stop run as script lines whose returned map carries an errorCode, 0 on
 * success. Results are checked through the files left in UtilFilePath's picture and video folders,
 * the toasts, the sound played and the events sent to JS. The play view test feeds taps to views
 * registered by name and checks both the JS event and a plain listener.
 */
package com.minovan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Environment;

import com.facebook.react.bridge.ReadableMap;
import com.minovan.zhcjmonitor.PlayView;
import com.minovan.zhcjmonitor.utils.UtilAudioPlay;
import com.minovan.zhcjmonitor.utils.UtilFilePath;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayTest extends TourTest {
    private static final String OK = "{\"errorCode\":0}";

    private void play(String cameraID) throws Exception {
        tour.run("MonitorEntryModule.loginMonitor [\"info\"]");
        tour.run("MonitorPlayModule.initPlayModule [{\"sessionID\": \"$sessionID\", \"cameraID\": \"" + cameraID + "\"}]");
    }

    private int code(String line) throws Exception {
        // run hands back what the called method returns, here a map holding errorCode.
        return ((ReadableMap) tour.run(line)).getInt("errorCode");
    }

    /**
     * Fails unless the folder holds exactly one file whose name matches the pattern; returns that
     * file's bytes.
     */
    private static byte[] onlyFile(File dir, String pattern) throws Exception {
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName(), files[0].getName().matches(pattern));
        return Files.readAllBytes(files[0].toPath());
    }

    @Test
    public void liveCaptureRecordAndStop() throws Exception {
        play("102");
        assertEquals(Arrays.asList(OK), events("initPlayModule"));
        assertEquals(Arrays.asList(OK), events("onStartPlay"));

        assertEquals(0, code("MonitorPlayModule.captureEvent []"));
        byte[] jpeg = onlyFile(UtilFilePath.getPictureDirPath(), "Picture\\d{1,4}\\.jpg");
        // FF D8 opens every JPEG file.
        assertArrayEquals(new byte[]{(byte) 0xff, (byte) 0xd8}, Arrays.copyOf(jpeg, 2));
        // The pool is private and static, so it is read by reflection; its shadow records that the
        // capture played the paizhao sound.
        SoundPool sounds = ReflectionHelpers.getStaticField(UtilAudioPlay.class, "sSoundPool");
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.paizhao));

        tour.run("MonitorPlayModule.startRecordEvent []");
        assertEquals(0, code("MonitorPlayModule.stopRecordEvent []"));
        byte[] video = onlyFile(UtilFilePath.getVideoDirPath(), "Video\\d{1,4}\\.mp4");
        assertEquals("CAM1", new String(video, 0, 4));
        assertTrue(video.length > 12 + 4 * 64 * 36);
        // A second stop, with no recording running, returns 9.
        assertEquals(9, code("MonitorPlayModule.stopRecordEvent []"));
        assertEquals(Arrays.asList("启动取流成功", "抓拍成功", "启动录像成功", "停止录像成功"), tour.toasts);

        tour.run("MonitorPlayModule.onStopPlay [\"stop\"]");
        assertEquals(Arrays.asList(OK), events("onStopPlay"));
        // Once playback has stopped, capture returns 7 and starting a recording returns 8.
        assertEquals(7, code("MonitorPlayModule.captureEvent []"));
        assertEquals(8, code("MonitorPlayModule.startRecordEvent []"));
        // Each refused call adds two toasts: the failure, then its reason.
        assertEquals(Arrays.asList("抓拍失败", "非播放状态不能抓拍", "启动录像失败", "非播放状态不能录像"),
                tour.toasts.subList(4, 8));
    }

    @Test
    public void cameraThePlatformLacksDoesNotPlay() throws Exception {
        play("999");
        // A camera the platform does not have fails at start of play with -1.
        assertEquals(Arrays.asList("{\"errorCode\":-1}"), events("onStartPlay"));
    }

    @Test
    public void captureNeedsTheSdCard() throws Exception {
        play("100");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // This is the same 7 as capture while not playing, so only the toast tells the two cases
        // apart.
        assertEquals(7, code("MonitorPlayModule.captureEvent []"));
        assertEquals("SD卡不可用", tour.toasts.get(tour.toasts.size() - 1));
    }

    @Test
    public void playViewSendsTapsAndKeepsProps() throws Exception {
        tour.run("tap RCTPlayView");
        tour.run("doubletap RCTPlayView");
        // Taps reach JS as topChange events whose type names the gesture.
        assertEquals(Arrays.asList("{\"params\":\"单击\",\"type\":\"onPlaySingleClick\"}",
                "{\"params\":\"双击\",\"type\":\"onPlayDoubleClick\"}"), events("topChange"));
        tour.run("RCTPlayView.setServerAddress [\"http://localhost\"]");
        assertEquals("http://localhost", ((PlayView) tour.views.get("RCTPlayView")).getServerAddress());

        // a layout makes its views through the constructor with attributes
        PlayView fromLayout = new PlayView(tour.activity, Robolectric.buildAttributeSet().build());
        final List<String> clicks = new ArrayList<>();
        fromLayout.setPlayClickListener(new PlayView.OnPlayClickListener() {
            public void onPlaySingleClick() {
                clicks.add("single");
            }

            public void onPlayDoubleClick() {
                clicks.add("double");
            }
        });
        // Registering the view under a name is what lets the tap lines reach it.
        tour.views.put("layout", fromLayout);
        tour.run("tap layout");
        tour.run("doubletap layout");
        assertEquals(Arrays.asList("single", "double"), clicks);
    }

    @Test
    public void captureAndRecordKeepTheFilesTakenBefore() throws Exception {
        play("100");
        File pictures = UtilFilePath.getPictureDirPath(), videos = UtilFilePath.getVideoDirPath();
        // Names numbered 0 to 9999 are all taken, so each new file must get a number beyond four
        // digits.
        for (int i = 0; i < 10000; i++) {
            new File(pictures, "Picture" + i + ".jpg").createNewFile();
            new File(videos, "Video" + i + ".mp4").createNewFile();
        }
        tour.run("MonitorPlayModule.captureEvent []");
        tour.run("MonitorPlayModule.startRecordEvent []");
        tour.run("MonitorPlayModule.stopRecordEvent []");
        // 10001 entries in each folder show that no earlier file was overwritten.
        assertEquals(10001, pictures.list().length);
        assertEquals(10001, videos.list().length);
    }
}
