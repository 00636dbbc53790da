/*
 * Drives the app with script lines to check the SQLite track store, the VPN check and the RSS feed
 * parser. Each test compares what the code sent to JS, gathered through events(), with what it
 * wrote or read: the database test reopens the file read-only to check the stored rows, and the
 * feed test parses a temporary file.
 */
package com.minovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.minovan.datamani.xmlmani.Message;
import com.minovan.datamani.xmlmani.XmlPullFeedParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class DataTest extends TourTest {
    /**
     * Builds one insertSQL line; uid is pasted in raw, so callers pass a quoted string or the bare
     * word null.
     */
    private static String insert(String uid, String time) {
        return "BDSqliteModule.insertSQL [{\"uid\": " + uid + ", \"objectID\": \"car\", \"nowTime\": \"" + time
                + "\", \"latitude\": 30.5, \"longitude\": 120.5}]";
    }

    @Test
    public void trackRowsGoToTheDatabaseAndReopenAfterClose() throws Exception {
        tour.run("BDSqliteModule.initSQL [{}]");
        tour.run(insert("\"u1\"", "08:00"));
        tour.run(insert("\"u1\"", "08:01"));
        tour.run(insert("null", "08:02"));
        tour.run("BDSqliteModule.closeSQL []");
        tour.run(insert("\"u2\"", "08:03"));
        // Four inserts give only three events and three rows, so one of them is dropped without an
        // event; the results count up from 1.
        assertEquals(Arrays.asList("{\"result\":\"1\"}", "{\"result\":\"2\"}", "{\"result\":\"3\"}"), events("insertSQL"));

        // The store is the app's database named ZHCJ_DB, with rows in the Location table.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("ZHCJ_DB");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor rows = db.rawQuery("SELECT uid, objectID, nowTime, latitude, longitude FROM Location", null)) {
            assertEquals(3, rows.getCount());
            // The last row belongs to the insert made after closeSQL, which shows that the store
            // opened again on its own.
            rows.moveToLast();
            assertEquals("u2 car 08:03 30.5 120.5", rows.getString(0) + " " + rows.getString(1) + " "
                    + rows.getString(2) + " " + rows.getDouble(3) + " " + rows.getDouble(4));
        }
    }

    @Test
    public void vpnCheckLooksForTunnelInterfaces() throws Exception {
        // Works out the expected answer from this machine's interfaces: one counts only if it is
        // up, has an address and is named tun0 or ppp0.
        boolean tunnel = false;
        for (NetworkInterface face : java.util.Collections.list(NetworkInterface.getNetworkInterfaces()))
            tunnel |= face.isUp() && !face.getInterfaceAddresses().isEmpty()
                    && (face.getName().equals("tun0") || face.getName().equals("ppp0"));
        tour.run("NetWork.isVpnUsed []");
        assertEquals(Arrays.asList("{\"isVpnUsed\":" + tunnel + "}"), events("isVpnUsed"));
    }

    @Test
    public void feedGivesTheItemsOfTheChannel() throws Exception {
        File feed = File.createTempFile("feed", ".xml");
        // Only items inside channel may count: ITEM with Title is taken, so tag names match
        // without case, while the item after channel closes is not.
        Files.write(feed.toPath(), ("<rss><channel><title>Channel</title><item><title>One</title><link>http://a/1</link>"
                + "<description>First</description><pubDate>Mon, 14 Dec 2026</pubDate></item>"
                + "<ITEM><Title>Two</Title></ITEM></channel><item><title>After</title></item></rss>").getBytes());
        List<Message> items = new XmlPullFeedParser(feed.toURI().toString()).parse();
        assertEquals(2, items.size());
        Message one = items.get(0);
        // The date comes back as the pubDate text, unchanged.
        assertEquals("One http://a/1 First Mon, 14 Dec 2026",
                one.getTitle() + " " + one.getLink() + " " + one.getDescription() + " " + one.getDate());
        assertEquals("Two", items.get(1).getTitle());
        // An item without a link element gives a null link rather than an empty string.
        assertNull(items.get(1).getLink());

        // A missing file makes parse throw rather than return an empty list.
        assertThrows(RuntimeException.class, new XmlPullFeedParser(new File(feed.getParent(), "missing.xml")
                .toURI().toString())::parse);
    }
}
