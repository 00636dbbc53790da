/*
 * Checks what starting the app sets up: every module and view manager the packages give, under the
 * names JS uses, and that each view manager hands the view it made to the config singleton the
 * modules read it from.
 */
package com.minovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.minovan.baidumap.BDMapConfig;
import com.minovan.zhcjmonitor.MonitorConfig;

import org.junit.Test;

import java.util.Arrays;

public class StartTest extends TourTest {
    @Test
    public void packagesGiveEveryModuleAndViewManagerByName() {
        // The names are compared as a list, so the order in which the packages register them is
        // part of the check.
        assertEquals(Arrays.asList("BaiduMapModule", "BaiduGeolocationModule", "BaiduLocationModule",
                "BaiduLocationService", "BaiduRouteSearchModule", "BDSqliteModule", "RCTBaiduMapView",
                "RCTRouteMapView", "MonitorModule", "MonitorEntryModule", "MonitorDataModule",
                "MonitorPlayModule", "RCTPlayView", "NetWork"), Arrays.asList(tour.targets.keySet().toArray()));
        // getIns must return the application context itself, not a copy.
        assertSame(tour.activity.getApplicationContext(), MainApplication.getIns());
    }

    @Test
    public void viewManagersHandTheirViewsToTheModules() {
        assertSame(tour.views.get("RCTBaiduMapView"), BDMapConfig.getIns().getBDMapView());
        assertSame(tour.views.get("RCTRouteMapView"), BDMapConfig.getIns().getRouteMapView());
        assertSame(tour.views.get("RCTPlayView"), MonitorConfig.getIns().getPlayView());
    }
}
