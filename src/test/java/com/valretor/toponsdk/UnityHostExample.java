/*
 * Drives the ad helper and the loading dialog with the no-argument method names listed in the
 * calls property, then prints where the container's views ended up and whether the dialog is
 * showing. After each call, a minute of simulated main-looper time runs every posted callback and
 * retry before the next name is read.
 */
package com.valretor.toponsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * Does the Unity host's part: it creates the helper and the dialog on an Activity and calls their
 * methods by name, as the game does. Run it with -Dtest=UnityHostExample -Dcalls=name,name,...
 * where an item bannerPosition=N sets that field. Unity's messages are logged under "Unity".
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        // Sends Robolectric's log, the Unity messages included, to standard output so that they
        // appear between the > and < lines.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        VivoAdHelper helper = new VivoAdHelper(activity, container);
        LoadingDialog dialog = new LoadingDialog(activity);

        // An unset property splits into one empty item, which is skipped, so nothing runs, while
        // -Dcalls=loadBanner,showBanner runs two calls.
        for (String call : System.getProperty("calls", "").split(",")) {
            call = call.trim();
            if (call.isEmpty()) {
                continue;
            }
            if (call.startsWith("bannerPosition=")) {
                helper.bannerPosition = Integer.parseInt(call.substring("bannerPosition=".length()));
                System.out.println("> " + call);
                continue;
            }
            Object target = helper;
            Method method;
            try {
                // getMethod finds only public methods with no parameters. A name the helper has
                // wins over the dialog's, and a name on neither class throws from the second
                // lookup and ends the run.
                method = VivoAdHelper.class.getMethod(call);
            } catch (NoSuchMethodException e) {
                method = LoadingDialog.class.getMethod(call);
                target = dialog;
            }
            System.out.println("> " + call);
            Object result = method.invoke(target);
            // Runs what the call posted, the delayed retries included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            // invoke gives null for void methods, so only calls that return something print a
            // result line.
            if (method.getReturnType() != void.class) {
                System.out.println("< " + call + " returned " + result);
            }
        }

        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Gravity.BOTTOM | Gravity.CENTER prints as 0x51 and Gravity.TOP | Gravity.CENTER as
            // 0x31.
            int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
            System.out.println("container child " + i + ": " + child.getClass().getSimpleName() + ", visibility "
                    + (child.getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE") + ", gravity 0x"
                    + Integer.toHexString(gravity));
        }
        System.out.println("loading dialog showing: " + dialog.isShowing());
    }
}
