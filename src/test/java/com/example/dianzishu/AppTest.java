/*
 * Drives the app through Robolectric as a user would: it starts the launcher screen, clicks rows
 * of the contents list and of a part's chapter list, and checks which screen each click starts and
 * which asset URL the page screen loads. The helpers build each started screen from the intent its
 * parent recorded, so one test can chain screens. Page assets are read back to prove that each
 * row's title or chapter anchor really exists in its file. restoreInNewProcess clears the shared
 * static fields, so a screen must rebuild itself from saved state alone.
 */
package com.example.dianzishu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /** Starts the app from the manifest's launcher, as Android does. */
    private MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.dianzishu");
        // The launch intent comes from the package manager, so this fails when the manifest's
        // launcher is not MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the screen through creation to resumed and visible, so its list already
        // has an adapter.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.listView1);
    }

    /** Clicks a row and returns the screen that it started, or null. */
    private static <T extends Activity> T click(Activity activity, int row, Class<T> screen) {
        // The view is null and the position and id are both the row, which is all the list's click
        // listener receives.
        list(activity).performItemClick(null, row, row);
        // This returns null when the click started nothing; row 11 relies on that.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the recorded intent passes its extras to the new screen.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String loadedUrl(webview page) {
        // Only the last URL handed to the WebView is read; no page is rendered.
        return shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl();
    }

    private static String asset(String name) throws Exception {
        // Assets are decoded as UTF-8, so Chinese titles compare as text.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Saves a screen, unsets the static fields as a new process has them, and restores it. */
    private static <T extends Activity> T restoreInNewProcess(Class<T> screen) {
        Bundle saved = new Bundle();
        // This first screen is built while the static fields still hold the last click, so those
        // values go into its saved state.
        Robolectric.buildActivity(screen).setup().saveInstanceState(saved);
        MainActivity.str1 = null;
        MainActivity.huoquer = null;
        MainActivity.posi = 0;
        activity2.huoqusan = null;
        // setup(saved) hands the bundle to onCreate, so the statics just unset can no longer feed
        // the screen.
        return Robolectric.buildActivity(screen).setup(saved).get();
    }

    /** Clicks an item of the screen's action bar. */
    private static void clickBar(Activity activity, int id) {
        // Pending action bar work runs first, so the item's view exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns true only when a listener handled the click.
        assertTrue(activity.getWindow().getDecorView().findViewById(id).performClick());
    }

    @Test
    public void startShowsTitleAndContents() {
        MainActivity main = start();
        assertEquals("林枫思维（3.0)", main.getActionBar().getTitle());
        assertEquals(12, list(main).getAdapter().getCount());
        assertEquals("后记", list(main).getAdapter().getItem(10));
    }

    @Test
    public void singlePageRowsOpenTheirPages() throws Exception {
        MainActivity main = start();
        String[] pages = {"feiye.html", "daoyi01.html", "daoyi02.html", "houji.html"};
        // Rows are paired with pages by index: row 10 opens houji.html.
        int[] rows = {0, 1, 2, 10};
        for (int i = 0; i < rows.length; i++) {
            webview page = click(main, rows[i], webview.class);
            assertEquals("file:///android_asset/" + pages[i], loadedUrl(page));
            // The page's title must begin with the row's text, which ties the row to the file.
            assertTrue(asset(pages[i]).contains("<title>" + list(main).getAdapter().getItem(rows[i])));
        }
        assertNull(click(main, 11, webview.class));
    }

    @Test
    public void partRowOpensItsChapters() {
        // Row 4 is a part row, so it opens the chapter screen and not a page.
        activity2 part = click(start(), 4, activity2.class);
        assertEquals(19, list(part).getAdapter().getCount());
        assertEquals("2.1 “林枫思维”的基本定义和主要类别", list(part).getAdapter().getItem(1));
        click(part, 1, webview.class);
        // The chapter link set by the click must survive a new process through the page's saved
        // state.
        assertEquals("file:///android_asset/02.html#_Toc402313892", loadedUrl(restoreInNewProcess(webview.class)));
        click(start(), 4, activity2.class);
        // This time the part screen itself is restored, so it must rebuild its 19 chapter rows
        // without the static fields.
        part = restoreInNewProcess(activity2.class);
        assertEquals(19, list(part).getAdapter().getCount());
        assertEquals("file:///android_asset/02.html#_Toc402313892", loadedUrl(click(part, 1, webview.class)));
    }

    @Test
    public void everyChapterRowOpensItsAnchorInItsPage() throws Exception {
        MainActivity main = start();
        // Part rows 3 to 9 map to files 01.html to 07.html through row minus 2, e.g. row 4 gives
        // 02.html.
        for (int row = 3; row <= 9; row++) {
            activity2 part = click(main, row, activity2.class);
            for (int chapter = 0; chapter < list(part).getAdapter().getCount(); chapter++) {
                String url = loadedUrl(click(part, chapter, webview.class));
                // The prefix is cut and the rest is split at '#' into the file name and the
                // anchor.
                String[] link = url.substring("file:///android_asset/".length()).split("#");
                assertEquals(String.format("%02d.html", row - 2), link[0]);
                // The anchor's element must hold the chapter row's text directly after the tag;
                // the URL is the message, naming the failing link.
                assertTrue(url, asset(link[0]).contains("id=\"" + link[1] + "\">"
                        + list(part).getAdapter().getItem(chapter) + "<"));
            }
        }
    }

    @Test
    public void backAsksBeforeEndingTheProcess() {
        MainActivity main = start();
        // Only a key-down is sent, so the dialog must open on it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出吗?", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dismissal is posted to the main looper, so it must run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void contentsMenuOpensWebsiteAndMoreApps() {
        MainActivity main = start();
        clickBar(main, R.id.ac3);
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.thinking-book.example", site.getDataString());
        // The menu item ac4 starts the more-apps screen by class.
        clickBar(main, R.id.ac4);
        assertEquals(gengduo.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void partMenuGoesBackOpensSitesAndClosesEveryScreen() {
        MainActivity main = start();
        activity2 part = click(main, 3, activity2.class);
        clickBar(part, R.id.ac1);
        assertEquals("http://www.publisher.example/bbs/bbs/default.aspx?luntan=A",
                shadowOf(part).getNextStartedActivity().getDataString());
        clickBar(part, R.id.ac2);
        assertEquals("http://www.publisher.example", shadowOf(part).getNextStartedActivity().getDataString());
        // additem3 must finish the contents screen under it too, not only the current screen.
        clickBar(part, R.id.additem3);
        assertTrue(main.isFinishing());
        assertTrue(part.isFinishing());

        activity2 other = click(start(), 3, activity2.class);
        // A fresh part screen checks that the home item finishes it.
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }
}
