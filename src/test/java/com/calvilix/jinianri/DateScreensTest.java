/*
 * Drives both date screens under Robolectric by choosing spinner positions, clicking buttons and
 * reading the latest toast, the next started activity or the shown dialog. Every test runs with
 * the default zone switched to Sydney and put back afterwards, so day counts must stay whole
 * across clock changes. A pick must come before the button click, since the click reads the
 * spinners as they stand; count and add wrap that order.
 */
package com.calvilix.jinianri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;
import java.util.Calendar;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The two date screens: counting days between dates, adding days to a date, switching and Back. */
@RunWith(RobolectricTestRunner.class)
public class DateScreensTest {

    private final TimeZone saved = TimeZone.getDefault();

    /** Sydney keeps daylight saving from October to April, so some spans below cross a change. */
    @Before
    public void daylightSavingZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    /**
     * setup() takes the screen through creation to resumed and visible, so spinners are filled and
     * listeners set before a test touches them.
     */
    private static JisuanjinianriActivity main() {
        return Robolectric.buildActivity(JisuanjinianriActivity.class).setup().get();
    }

    private static anjinianrichaActivity addDays() {
        return Robolectric.buildActivity(anjinianrichaActivity.class).setup().get();
    }

    /** Picks a date on one row by list position: years from 2020 down, months and days descending. */
    private static void pick(Activity a, int nian, int yue, int ri, int y, int m, int d) {
        ((Spinner) a.findViewById(nian)).setSelection(2020 - y);
        ((Spinner) a.findViewById(yue)).setSelection(12 - m);
        ((Spinner) a.findViewById(ri)).setSelection(31 - d);
    }

    /**
     * For 2012-01-01 to 2012-01-31, pick chooses year position 8, month position 11, then day
     * positions 30 and 0.
     */
    private static String count(int y1, int m1, int d1, int y2, int m2, int d2) {
        JisuanjinianriActivity a = main();
        pick(a, R.id.spinner_nian1, R.id.spinner_yue1, R.id.spinner_ri1, y1, m1, d1);
        pick(a, R.id.spinner_nian2, R.id.spinner_yue2, R.id.spinner_ri2, y2, m2, d2);
        a.findViewById(R.id.button1).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String add(int button, String typed) {
        anjinianrichaActivity a = addDays();
        // Every add starts from 2012-01-01, a leap year, so the expected dates below pass February
        // 29.
        pick(a, R.id.spinner_nian3, R.id.spinner_yue3, R.id.spinner_ri3, 2012, 1, 1);
        ((EditText) a.findViewById(R.id.editText1)).setText(typed);
        a.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String selected(Activity a, int spinner) {
        return ((Spinner) a.findViewById(spinner)).getSelectedItem().toString();
    }

    @Test
    public void launcherOpensMainScreenOnToday() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(JisuanjinianriActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(launch, 0).activityInfo.name);

        Calendar today = Calendar.getInstance();
        JisuanjinianriActivity a = main();
        int[][] rows = { { R.id.spinner_nian1, R.id.spinner_yue1, R.id.spinner_ri1 },
                { R.id.spinner_nian2, R.id.spinner_yue2, R.id.spinner_ri2 } };
        for (int[] row : rows) {
            // The year list tops out at 2020, so a later today expects 2020; Calendar months count
            // from 0, hence the +1.
            assertEquals(String.valueOf(Math.min(2020, today.get(Calendar.YEAR))), selected(a, row[0]));
            assertEquals(String.valueOf(today.get(Calendar.MONTH) + 1), selected(a, row[1]));
            assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), selected(a, row[2]));
        }
    }

    @Test
    public void countsDaysBetweenTwoDates() {
        // The second span crosses Sydney's October clock change yet must count exactly 60: 30 days
        // to October 1, then 30 to the 31st.
        assertEquals("两个日期相差30天", count(2012, 1, 1, 2012, 1, 31));
        assertEquals("两个日期相差60天", count(2012, 9, 1, 2012, 10, 31));
    }

    @Test
    public void earlierSecondDateIsNegativeAndThe31stRollsOver() {
        assertEquals("两个日期相差-30天", count(2012, 1, 31, 2012, 1, 1));
        // November 31 is a list entry; the expected 0 shows it is taken as December 1.
        assertEquals("两个日期相差0天", count(2012, 11, 31, 2012, 12, 1));
    }

    @Test
    public void screensReplaceEachOther() {
        JisuanjinianriActivity a = main();
        a.findViewById(R.id.button2).performClick();
        // Each screen starts the other and finishes itself, so switching never stacks one on the
        // other.
        assertEquals(anjinianrichaActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        anjinianrichaActivity b = addDays();
        b.findViewById(R.id.button6).performClick();
        assertEquals(JisuanjinianriActivity.class.getName(),
                shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    @Test
    public void adds100Days() {
        // 2012-01-01 plus 100: 30 days to January 31, 29 to February 29, 31 to March 31, 10 to
        // April 10.
        assertEquals("纪念日是：2012-04-10", add(R.id.button3, ""));
    }

    @Test
    public void adds500Days() {
        // 366 days reach 2013-01-01 and 134 more reach May 15, crossing Sydney's April clock
        // change.
        assertEquals("纪念日是：2013-05-15", add(R.id.button4, ""));
    }

    @Test
    public void addsTypedDays() {
        // A negative count moves back across the year boundary; an empty field gives a prompt
        // instead of a date.
        assertEquals("纪念日是：2011-12-31", add(R.id.button5, "-1"));
        assertEquals("请输入天数", add(R.id.button5, ""));
        // 30000 days are more seconds than an int holds.
        assertEquals("纪念日是：2094-02-19", add(R.id.button5, "30000"));
        // More days than an int holds: nothing is shown and the screen stays.
        int shown = ShadowToast.shownToastCount();
        add(R.id.button5, "99999999999");
        // Comparing toast counts, not the latest text, shows that no new toast appeared.
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void backAsksBeforeClosingEitherScreen() {
        for (Activity a : new Activity[] { main(), addDays() }) {
            assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("确定要退出吗？", shadowOf(dialog).getMessage().toString());
            // The main looper is idled so the dialog's click handling runs before isFinishing is
            // checked; negative keeps the screen, positive below closes it.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(a.isFinishing());
            a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(a.isFinishing());
        }
    }
}
