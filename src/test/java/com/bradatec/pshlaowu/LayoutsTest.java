/*
 * Inflates every layout resource under the app's theme and collects each failure instead of
 * stopping at the first, so one run lists all broken layouts. Layouts whose names start with the
 * support and design library prefixes are skipped.
 */
package com.bradatec.pshlaowu;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every layout the code names inflates in the app's theme: its view classes exist and take their attributes. */
    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> broken = new ArrayList<>();
        for (Field f : R.layout.class.getFields()) {
            // These prefixes belong to the support, design and notification libraries' own
            // layouts, not to the app's code.
            if (f.getName().startsWith("abc_") || f.getName().startsWith("design_") || f.getName().startsWith("notification_")
                    || f.getName().startsWith("select_dialog_") || f.getName().startsWith("support_simple_")) continue;
            try {
                // Inflating with no parent is enough to build every view and apply its attributes.
                inflater.inflate(f.getInt(null), null);
            } catch (Throwable e) {
                // An inflate error usually wraps the real cause, such as a missing view class, so
                // the message reports the innermost one.
                Throwable c = e;
                while (c.getCause() != null) c = c.getCause();
                broken.add(f.getName() + ": " + c);
            }
        }
        // The joined list becomes the failure message, one broken layout per line.
        assertTrue(String.join("\n", broken), broken.isEmpty());
    }
}
