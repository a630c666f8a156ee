package com.bradatec.pshlaowu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import com.bradatec.pshlaowu.activity.Activity_Home;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, for a person: mvn -q test -Dtest=AppLauncher (not a *Test, so the suite skips it).
 * Runs the launcher activity of the manifest as the host would, follows the app to Activity_Home,
 * prints each screen's visible texts and saves a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        AppTestSupport.awaitServer();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity that resolves for MAIN/LAUNCHER in this package; get(0) throws if the
        // manifest declares none.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // An explicit component, so the activity gets the same intent a host launch would give it.
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity screen = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        int n = 0;
        while (true) {
            // An effectively final copy for the lambda below, since screen is reassigned on each
            // round.
            Activity current = screen;
            // Null on screens without the splash view; then only a started screen ends the wait.
            View splash = screen.findViewById(R.id.activity_in_firmpage);
            // first run: the guide pager shows after the splash; its last page shows the button that goes home
            AppTestSupport.idleUntil(() -> shadowOf(current).peekNextStartedActivity() != null
                    || (splash != null && splash.getVisibility() != View.VISIBLE), 30_000);
            show(screen, n++);
            // Nothing started means the guide pager is up. Page to its last page, where the button
            // that goes on shows.
            if (shadowOf(current).peekNextStartedActivity() == null) {
                ViewPager guide = screen.findViewById(R.id.activity_in_vp);
                // The last index is count - 1, so with 3 pages this selects item 2.
                guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                AppTestSupport.idleFor(1_000);
                show(screen, n++);
                screen.findViewById(R.id.activity_in_botton).performClick();
            }
            // follow consumes the started intent, so the next round only sees what the new screen
            // starts.
            screen = AppTestSupport.follow(screen);
            if (screen instanceof Activity_Home) break;
        }
        // Gives the home screen 3 s of app time for its requests and timers before the last
        // capture.
        AppTestSupport.idleFor(3_000);
        show(screen, n);
    }

    private static void show(Activity a, int n) throws Exception {
        File png = AppTestSupport.screenshot(a, n + "-" + a.getClass().getSimpleName());
        System.out.println("=== " + a.getClass().getSimpleName() + ": " + png.getPath());
        for (String t : AppTestSupport.visibleTexts(a.getWindow().getDecorView())) System.out.println("  | " + t);
    }
}
