/*
 * Opens each screen under Robolectric, clicks options-menu items by id and checks which activity
 * starts next or that the screen finishes; it also builds the help and about screens to check
 * their galleries and text. On both date screens item 1 opens that screen's own help, item 2 the
 * shared about screen and item 3 closes the screen.
 */
package com.calvilix.jinianri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Gallery;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The options menu and the help and about screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * A fresh screen is built per call, so intents started by earlier clicks are never read here.
     */
    private static String opened(Class<? extends Activity> screen, int item) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        shadowOf(a).clickMenuItem(item);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void menuOpensHelpAndAboutAndExits() {
        assertEquals(helpActivity.class.getName(), opened(JisuanjinianriActivity.class, 1));
        assertEquals(help2Activity.class.getName(), opened(anjinianrichaActivity.class, 1));
        assertEquals(aboutActivity.class.getName(), opened(JisuanjinianriActivity.class, 2));
        assertEquals(aboutActivity.class.getName(), opened(anjinianrichaActivity.class, 2));
        for (Class<? extends Activity> screen : new Class[] { JisuanjinianriActivity.class, anjinianrichaActivity.class }) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            shadowOf(a).clickMenuItem(3);
            assertTrue(a.isFinishing());
        }
    }

    private static Gallery gallery(Class<? extends Activity> screen, int id) {
        return Robolectric.buildActivity(screen).setup().get().findViewById(id);
    }

    @Test
    public void helpShowsItsFourPages() {
        Gallery g = gallery(helpActivity.class, R.id.gallery1);
        // Four pages match the four drawables helpActivity passes; getItem returns the drawable id
        // itself, not a view.
        assertEquals(4, g.getAdapter().getCount());
        assertEquals(R.drawable.help_0, g.getAdapter().getItem(0));
    }

    @Test
    public void help2ShowsItsFivePages() {
        Gallery g = gallery(help2Activity.class, R.id.gallery2);
        assertEquals(5, g.getAdapter().getCount());
        assertEquals(R.drawable.help2_0, g.getAdapter().getItem(0));
    }

    @Test
    public void aboutShowsNameAndVersion() {
        Activity a = Robolectric.buildActivity(aboutActivity.class).setup().get();
        // These values come from the about layout, since aboutActivity only sets its content view.
        assertEquals("纪念日计算器", ((TextView) a.findViewById(R.id.txtabout7)).getText().toString());
        assertEquals("1.0", ((TextView) a.findViewById(R.id.txtabout1)).getText().toString());
    }
}
