/*
 * Checks the Baidu map and location modules through two outputs: the lines the map logs under the
 * BaiduMap tag and the events JS receives. drawn() returns the log and then clears it, so each
 * call sees only what was drawn since the last call, and the indexes asserted depend on the order
 * in which the module draws. The location tests set a device position with gps lines and rely on
 * the host moving the clock on one second for each line.
 */
package com.minovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class MapTest extends TourTest {
    /**
     * Three markers spanning latitudes 30 to 32 and longitudes 120 to 124, so the widest span is 4
     * degrees of longitude.
     */
    private static final String MARKERS = "[{\"mid\": \"a\", \"hasVideo\": 1, \"title\": \"A\", \"latitude\": 30, \"longitude\": 120},"
            + " {\"mid\": \"b\", \"hasVideo\": 0, \"title\": \"B\", \"latitude\": 32, \"longitude\": 121},"
            + " {\"mid\": \"c\", \"hasVideo\": 1, \"title\": \"C\", \"latitude\": 31, \"longitude\": 124}]";

    /** What the map drew since the last call. */
    private static List<String> drawn() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BaiduMap"))
            messages.add(item.msg);
        // Clearing here is what limits the next call to new lines.
        ShadowLog.clear();
        return messages;
    }

    @Test
    public void markersTakeThePinAndTheCameraFitsThem() throws Exception {
        tour.run("BaiduMapModule.setMapMarkers [" + MARKERS + ", 7, null]");
        List<String> drawn = drawn();
        // The second argument picks the pin drawable, here pin_type7 at 24x32, and "2 overlays"
        // means B was the second overlay on the map.
        assertTrue(drawn.contains("draw marker B pin_type7 24x32 at (32.0, 121.0): 2 overlays"));
        // The camera fits the markers: centre (31, 122), span max(2, 4) = 4, zoom floor(log2(360 /
        // 4)) = floor(6.49) = 6.
        assertEquals("status target (31.0, 122.0) zoom 6.0", drawn.get(drawn.size() - 1));

        tour.run("BaiduMapModule.setMapMarkers [" + MARKERS + ", 0, {\"latitude\": 31.5, \"longitude\": 121.5}]");
        // A position given as the third argument overrides the fit, and the camera centres there
        // at zoom 18.
        assertEquals("status target (31.5, 121.5) zoom 18.0", drawn().get(4));

        tour.run("BaiduMapModule.setMapMarkers [null, 0, null]");
        // A null list leaves the map alone; not even a clear is logged.
        assertEquals(0, drawn().size());
    }

    @Test
    public void moveToUserPositionKeepsOneUserMarkerThatSetMapMarkersRestores() throws Exception {
        tour.run("BaiduMapModule.setMapMarkers [[], 0, null]");
        tour.run("BaiduMapModule.moveToUserPosition [{\"latitude\": 30, \"longitude\": 120}]");
        tour.run("BaiduMapModule.moveToUserPosition [{\"latitude\": 31, \"longitude\": 121}]");
        List<String> drawn = drawn();
        // A second move removes the earlier 我的位置 marker before drawing the new one, so the map
        // holds one user marker at a time.
        assertEquals("remove marker 我的位置 pin_type0 24x32 at (30.0, 120.0): 0 overlays", drawn.get(2));
        assertEquals("draw marker 我的位置 pin_type0 24x32 at (31.0, 121.0): 1 overlays", drawn.get(3));

        // The substring keeps only marker A, so the list becomes [A].
        tour.run("BaiduMapModule.setMapMarkers [" + MARKERS.substring(0, MARKERS.indexOf("},") + 1) + "], 2, null]");
        drawn = drawn();
        // After its own markers, setMapMarkers draws the last user position again.
        assertEquals("draw marker 我的位置 pin_type0 24x32 at (31.0, 121.0): 2 overlays", drawn.get(2));
        // A single marker gives a span of 0, so 360 / 0 is infinite, min(21, ∞) = 21, and the
        // camera sits on A at zoom 21.
        assertEquals("status target (30.0, 120.0) zoom 21.0", drawn.get(4));
    }

    @Test
    public void locationServiceReportsEachSecondUntilStopped() throws Exception {
        tour.run("gps 39.9 116.4");
        tour.run("BaiduLocationModule.startUserBDLocationService [1]");
        assertEquals("{\"name\":\"start\"}", events("onStartUserBDLocationResult").get(0));
        // The start event is the first event sent at all, ahead of any fix.
        assertEquals("onStartUserBDLocationResult", tour.events.get(0).split(" ")[0]);
        // the host's run advances the clock one second a line
        assertEquals(2, events("onAlwaysBDLocationResult").size());
        assertTrue(events("onAlwaysBDLocationResult").get(0)
                .matches("\\{\"latitude\":39.9,\"longitude\":116.4,\"nowTime\":\"\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\"}"));
        // Accuracy and direction are 0 because the position set by the gps line carries neither.
        assertTrue(drawn().contains("my location (39.9, 116.4) accuracy 0.0 direction 0.0"));
        // the screen is gone and the service goes on
        tour.context.setCurrentActivity(null);
        tour.run("gps 39.8 116.3");
        // Fixes still reach the map after the activity is gone.
        assertTrue(drawn().contains("my location (39.8, 116.3) accuracy 0.0 direction 0.0"));

        tour.run("BaiduLocationModule.stopUserBDLocationService []");
        tour.run("BaiduLocationModule.startOnceBDLocation []");
        assertEquals(1, events("onStopUserBDLocationResult").size());
        // The counts are totals since the test began: stopping ends the periodic fixes at three,
        // and the one-shot start adds exactly one once result.
        assertEquals(3, events("onAlwaysBDLocationResult").size());
        assertEquals(1, events("onOnceBDLocationResult").size());
    }

    @Test
    public void aStartEndsTheServiceStartedBefore() throws Exception {
        tour.run("gps 39.9 116.4");
        tour.run("BaiduLocationModule.startUserBDLocationService [1]");
        tour.run("BaiduLocationModule.startOnceBDLocation []");
        tour.run("BaiduLocationModule.stopOnceBDLocation []");
        tour.run("gps 39.9 116.4");
        // There are still two periodic fixes: starting the one-shot location ended the periodic
        // service, so the later lines add none.
        assertEquals(2, events("onAlwaysBDLocationResult").size());
        assertEquals(1, events("onOnceBDLocationResult").size());
    }
}
