/*
 * Checks the more-apps screen's three expanded groups and, end to end, that a row's button starts
 * MyService, which downloads an app from a local HTTP server into the app's folder on external
 * storage. The download runs on the manager's own threads, so the test polls the shown
 * notification until its title reaches the completion title.
 */
package com.example.dianzishu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    @Test
    public void showsThreeGroupsExpandedWithLogos() {
        gengduo more = Robolectric.buildActivity(gengduo.class).setup().get();
        ExpandableListView list = (ExpandableListView) more.findViewById(R.id.list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Each group's expected child count is held by index.
        int[] rows = {4, 1, 9};
        assertEquals(3, adapter.getGroupCount());
        for (int group = 0; group < 3; group++) {
            assertTrue(list.isGroupExpanded(group));
            assertEquals(rows[group], adapter.getChildrenCount(group));
            // A null convertView makes the adapter inflate a new header, whose first child must be
            // a logo image.
            ViewGroup header = (ViewGroup) adapter.getGroupView(group, true, null, list);
            assertNotNull(((ImageView) header.getChildAt(0)).getDrawable());
        }
        shadowOf(more).clickMenuItem(android.R.id.home);
        assertTrue(more.isFinishing());
    }

    @Test
    public void rowButtonDownloadsItsApp() throws Exception {
        // Any bytes do; only an exact copy is checked.
        byte[] apk = "some bytes of an app".getBytes("UTF-8");
        // Port 0 lets the system pick a free port, and backlog 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            // Sending the length lets the manager compute percents: the 20 bytes arrive in one
            // read, giving 100 at once.
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        try {
            // The static siwei is pointed at the local server before the screen is built.
            gengduo.siwei = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
            gengduo more = Robolectric.buildActivity(gengduo.class).setup().get();
            ExpandableListView list = (ExpandableListView) more.findViewById(R.id.list);
            list.getExpandableListAdapter().getChildView(0, 1, false, null, list)
                    .findViewById(R.id.button1).performClick();
            // Robolectric only records the started service, so the test creates it and runs
            // onStartCommand itself with start id 1.
            Intent started = shadowOf(more).getNextStartedService();
            Robolectric.buildService(MyService.class, started).create().startCommand(0, 1);

            NotificationManager manager = (NotificationManager) more.getSystemService(Context.NOTIFICATION_SERVICE);
            String title = null;
            // This polls every 50 ms for up to 10 s; notification id 1 is the one
            // EppNotificationControl posts.
            for (long end = System.currentTimeMillis() + 10000; !"下载完成".equals(title) && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
                Notification shown = shadowOf(manager).getNotification(1);
                title = shown == null ? null : shown.extras.getString(Notification.EXTRA_TITLE);
            }
            assertEquals("下载完成", title);
            // The file must match the served bytes exactly, at the path Util gives for epp.apk.
            assertArrayEquals(apk, Files.readAllBytes(new File(Util.createSDCardDir("epp.apk")).toPath()));
        } finally {
            // The server stops at once, even when an assertion failed.
            server.stop(0);
        }
    }
}
