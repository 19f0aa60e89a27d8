/*
 * Robolectric tests of the app's flows: launcher to main to start, a notice dialog only on the
 * first start, native ads in two placeholders that a call tap replaces, and a call tap that opens
 * the call screen after four seconds unless back cancels it. The helpers share the work. start
 * builds a resumed start activity. tapCall clicks the call button and waits for the GIF to load.
 * started reads recorded activity starts one at a time.
 */
package rhl.monistonstick.livevideocallRandomvideochatandlivetalk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static MNSTNOKCITSICKS_StartActivity start() {
        // setupActivity drives the activity to resumed, so its layout, dialog and ad loads have
        // begun before a test touches it.
        return Robolectric.setupActivity(MNSTNOKCITSICKS_StartActivity.class);
    }

    // Glide never ends a load that an earlier test left pending.
    private static void tapCall(Activity start) throws Exception {
        start.findViewById(R.id.change_listway_btn).performClick();
        ImageView gif = start.findViewById(R.id.play_gif);
        // Polls up to 100 times, sleeping 50 ms of real time and idling the looper each time,
        // about five seconds, until the GIF view has a drawable; the assert fails otherwise.
        for (int i = 0; i < 100 && gif.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(gif.getDrawable());
    }

    private static String started(Activity activity) {
        // Each call consumes one recorded start, so a second call gives the next start or null;
        // the name is package-relative, such as .MNSTNOKCITSICKS_MainActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void launcherOpensMainWhoseButtonOpensStart() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity main = Robolectric.buildActivity(MNSTNOKCITSICKS_MainActivity.class, launch).setup().get();
        assertEquals(".MNSTNOKCITSICKS_MainActivity", launch.getComponent().getShortClassName());
        main.findViewById(R.id.start).performClick();
        assertEquals(".MNSTNOKCITSICKS_StartActivity", started(main));
    }

    @Test
    public void noticeShowsOnFirstStartOnly() {
        start();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.accept).performClick();
        assertFalse(notice.isShowing());
        start();
        // A second start shows no new dialog, so the latest dialog is still the same object as the
        // first.
        assertSame(notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void adsFillBothPlaceholdersAndEachTapReplacesTheFirst() throws Exception {
        MNSTNOKCITSICKS_StartActivity start = start();
        ViewGroup first = start.findViewById(R.id.fl_adplaceholder);
        View shown = first.getChildAt(0);
        UnifiedNativeAd before = ((UnifiedNativeAdView) shown).getNativeAd();
        tapCall(start);
        // Runs the ad loads posted to the main looper so both placeholders are filled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        for (ViewGroup placeholder : new ViewGroup[] {first, start.findViewById(R.id.fl_adplaceholder1)}) {
            assertEquals(View.VISIBLE, placeholder.getVisibility());
            assertEquals("Test ad", ((TextView) placeholder.findViewById(R.id.ad_headline)).getText().toString());
            assertNotNull(((UnifiedNativeAdView) placeholder.getChildAt(0)).getNativeAd().getHeadline());
        }
        assertEquals(1, first.getChildCount());
        assertNotSame(shown, first.getChildAt(0));
        // In the stub a null headline means destroy was called, so the replaced ad was released.
        assertNull(before.getHeadline());
    }

    @Test
    public void callTapShowsProgressThenOpensCallScreenAfterFourSeconds() throws Exception {
        // Flag is static, so it is reset first; after two taps the test expects 1.
        MNSTNOKCITSICKS_StaticClass.Flag = 0;
        MNSTNOKCITSICKS_StartActivity start = start();
        tapCall(start);
        tapCall(start);
        assertTrue(start.findViewById(R.id.mybg).getBackground() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, start.findViewById(R.id.rrr).getVisibility());
        assertEquals(1, MNSTNOKCITSICKS_StaticClass.Flag);
        // 3990 ms is just short of the delay, so nothing has started; 10 ms more reaches 4000 ms
        // and exactly one start is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3990));
        assertNull(started(start));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(".MNSTNOKCITSICKS_ConnectingActivity", started(start));
        assertNull(started(start));
    }

    @Test
    public void backLeadsToMainAndCancelsTheCall() throws Exception {
        ActivityController<MNSTNOKCITSICKS_StartActivity> controller = Robolectric.buildActivity(MNSTNOKCITSICKS_StartActivity.class).setup();
        MNSTNOKCITSICKS_StartActivity start = controller.get();
        tapCall(start);
        start.findViewById(R.id.back).performClick();
        assertTrue(start.isFinishing());
        // Destroying the finished activity must cancel the pending call, so after four seconds
        // only the main activity start is recorded.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(".MNSTNOKCITSICKS_MainActivity", started(start));
        assertNull(started(start));
    }

    @Test
    public void callScreenKeepsScreenOnAndBackClosesIt() {
        MNSTNOKCITSICKS_ConnectingActivity call = Robolectric.setupActivity(MNSTNOKCITSICKS_ConnectingActivity.class);
        assertNotNull(call.findViewById(R.id.tv_time));
        // The keep-screen-on bit must be set among the window flags.
        assertTrue((call.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        call.onBackPressed();
        assertTrue(call.isFinishing());
    }
}
