/*
 * Drives the app under Robolectric with native graphics. It launches the launcher intent, then
 * handles each comma-separated entry of the tap property by pressing back or clicking that view.
 * After each entry it pumps the main looper and follows each activity start into a stack of live
 * activities. Once all entries are handled, it draws the front window with any showing dialog
 * centred over it and writes the picture. The shown deque is the shared state: open pushes onto
 * it, finishing activities are removed, and peek targets the newest one still alive.
 */
package rhl.monistonstick.livevideocallRandomvideochatandlivetalk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The app's start: opens the launcher activity, taps the view ids in -Dtap, saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Newest first: push and peek both work on the head, so the head is the last opened activity
     * that has not been dropped as finishing.
     */
    final Deque<Activity> shown = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // An absent or empty property splits into one empty string, which clicks nothing but still
        // runs one round of pumping.
        for (String id : System.getProperty("tap", "").split(",")) {
            if (id.equals("back")) {
                shown.peek().onBackPressed();
            } else if (!id.isEmpty()) {
                // The id name is looked up at run time; a showing dialog gets the click instead of
                // the activity beneath it.
                int res = shown.peek().getResources().getIdentifier(id, "id", shown.peek().getPackageName());
                (showing() != null ? showing().findViewById(res) : shown.peek().findViewById(res)).performClick();
            }
            // Fifty rounds of 100 ms looper time, five seconds in all, let delayed posts run; each
            // round opens at most one recorded start, since getNextStartedActivity consumes one
            // per call.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null) {
                    open(next);
                }
                shown.removeIf(Activity::isFinishing);
            }
        }
        View decor = shown.peek().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = showing();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // Centres the dialog: a 1080x1920 decor with a 900x600 dialog translates by 90 and
            // 660.
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The path is relative to the working directory, and opening it throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("In front: " + shown.peek().getClass().getSimpleName() + (dialog != null ? " with a dialog" : ""));
    }

    /**
     * Only the latest dialog counts, and only while it is showing; otherwise null, so clicks and
     * drawing fall back to the activity.
     */
    static Dialog showing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * The intent must name a component, because its class name picks the activity. setup runs that
     * activity through create, start, resume and visible before it is pushed.
     */
    void open(Intent intent) throws Exception {
        shown.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
    }
}
