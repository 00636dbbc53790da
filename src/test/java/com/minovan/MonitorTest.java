/*
 * Checks the monitor modules against the platform: login, walking the resource tree, and the error
 * paths, by reading the JSON each event carries. Every test logs in first, because data requests
 * use the session that login stores. The last test points the platform at its own properties file
 * through a system property, clears the stored login, and removes the property afterwards so other
 * tests get the default platform.
 */
package com.minovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.Arguments;
import com.minovan.zhcjmonitor.MonitorDataModule;
import com.minovan.zhcjmonitor.data.TempData;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MonitorTest extends TourTest {
    @Test
    public void loginGivesTheSessionAndTheStreamGateway() throws Exception {
        tour.run("MonitorEntryModule.loginMonitor [\"info\"]");
        String entry = events("onGetMonitorEntry").get(0);
        // The session ID is 32 word characters and differs with each login, so the reply is
        // matched against a pattern rather than compared.
        assertTrue(entry, entry.matches("\\{\"isLoginSuccess\":true,\"serverAddress\":\"http:\\\\/\\\\/192.168.108.2\","
                + "\"CMSPInfo\":\\{\"sessionID\":\"\\w{32}\",\"type\":\"CMSPInfo\",.*"
                + "\"magStreamServer\":\\{\"servAddr\":\"127.0.0.1\",\"port\":556}},\"rowInfo\":null}"));
    }

    @Test
    public void resourceTreeGoesFromTheRootToUnitsAndRegions() throws Exception {
        tour.run("MonitorEntryModule.loginMonitor [\"info\"]");
        // A request without rowInfo gets the root unit; each reply sends back the request's own
        // fields beside resData.
        tour.run("MonitorDataModule.getMonitorData [{\"page\": 1}]");
        tour.run("MonitorDataModule.getMonitorData [{\"rowInfo\": {\"type\": \"CControlUnitInfo\", \"controlUnitID\": \"1\"}}]");
        tour.run("MonitorDataModule.getMonitorData [{\"rowInfo\": {\"type\": \"CRegionInfo\", \"regionID\": \"10\"}}]");
        // The echoed rowInfo need not keep the request's key order, as the region reply shows.
        assertEquals(Arrays.asList(
                "{\"page\":1,\"resData\":[{\"name\":\"总部\",\"type\":\"CControlUnitInfo\",\"controlUnitID\":\"1\"}]}",
                "{\"rowInfo\":{\"type\":\"CControlUnitInfo\",\"controlUnitID\":\"1\"},\"resData\":["
                        + "{\"name\":\"东区分部\",\"type\":\"CControlUnitInfo\",\"controlUnitID\":\"2\"},"
                        + "{\"name\":\"西区分部\",\"type\":\"CControlUnitInfo\",\"controlUnitID\":\"3\"}]}",
                "{\"rowInfo\":{\"regionID\":\"10\",\"type\":\"CRegionInfo\"},\"resData\":["
                        + "{\"name\":\"东门停车场\",\"type\":\"CRegionInfo\",\"regionID\":\"11\"},"
                        + "{\"name\":\"东门枪机\",\"type\":\"CCameraInfo\",\"cameraID\":\"101\",\"deviceID\":\"200\","
                        + "\"cascadeFlag\":0,\"isPTZControl\":false}]}"), events("onGetMonitorData"));
    }

    @Test
    public void eachReplyGoesOutWithItsOwnRequest() throws Exception {
        tour.run("MonitorEntryModule.loginMonitor [\"info\"]");
        // the second request comes before the reply to the first
        ((MonitorDataModule) tour.targets.get("MonitorDataModule"))
                .getMonitorData(Arguments.makeNativeMap(Collections.<String, Object>singletonMap("page", "a")));
        tour.run("MonitorDataModule.getMonitorData [{\"page\": \"b\"}]");
        List<String> replies = events("onGetMonitorData");
        // The replies are sorted because their order is not fixed; what is checked is that each
        // one carries its own page.
        Collections.sort(replies);
        String root = ",\"resData\":[{\"name\":\"总部\",\"type\":\"CControlUnitInfo\",\"controlUnitID\":\"1\"}]}";
        assertEquals(Arrays.asList("{\"page\":\"a\"" + root, "{\"page\":\"b\"" + root), replies);
    }

    @Test
    public void wrongPasswordFailsLoginAndThenTheResourceList() throws Exception {
        File platform = File.createTempFile("platform", ".properties");
        // The admin account here has a different password, so this login is refused.
        Files.write(platform.toPath(), "account.admin=other\nmag=127.0.0.1:556\nunit.1=Root,0\n".getBytes());
        System.setProperty("vmsnetsdk.platform", platform.getPath());
        // Drops login data kept in the TempData singleton, so the data request can only use this
        // failed login.
        TempData.getInstance().setLoginData(null);
        // the replies come when the screen is gone
        tour.context.setCurrentActivity(null);
        try {
            tour.run("MonitorEntryModule.loginMonitor [\"info\"]");
            tour.run("MonitorDataModule.getMonitorData [{}]");
        } finally {
            System.clearProperty("vmsnetsdk.platform");
        }
        assertEquals(Arrays.asList("{\"isLoginSuccess\":false,\"serverAddress\":\"http:\\/\\/192.168.108.2\","
                + "\"CMSPInfo\":null,\"rowInfo\":null}"), events("onGetMonitorEntry"));
        // Both failures show as toasts with the platform's codes, and the refused data request
        // sends no event at all.
        assertEquals(Arrays.asList("登录失败：用户名或密码错误(1001)", "获取资源列表失败：会话无效，请重新登录(1002)"), tour.toasts);
        assertEquals(0, events("onGetMonitorData").size());
    }
}
