package rhl.monistonstick.livevideocallRandomvideochatandlivetalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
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

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static MNSTNOKCITSICKS_StartActivity start() {
        return Robolectric.setupActivity(MNSTNOKCITSICKS_StartActivity.class);
    }

    private static String started(Activity activity) {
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
        assertSame(notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void adsFillBothPlaceholdersAndEachTapReplacesTheFirst() throws Exception {
        MNSTNOKCITSICKS_StartActivity start = start();
        ViewGroup first = start.findViewById(R.id.fl_adplaceholder);
        for (ViewGroup placeholder : new ViewGroup[] {first, start.findViewById(R.id.fl_adplaceholder1)}) {
            assertEquals(View.VISIBLE, placeholder.getVisibility());
            assertEquals("Test ad", ((TextView) placeholder.findViewById(R.id.ad_headline)).getText().toString());
        }
        Field held = MNSTNOKCITSICKS_StartActivity.class.getDeclaredField("nativeAd1");
        held.setAccessible(true);
        UnifiedNativeAd before = (UnifiedNativeAd) held.get(start);
        View shown = first.getChildAt(0);
        start.findViewById(R.id.change_listway_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, first.getChildCount());
        assertNotSame(shown, first.getChildAt(0));
        assertNull(before.getHeadline());
    }

    @Test
    public void callTapShowsProgressThenOpensCallScreenAfterFourSeconds() throws Exception {
        MNSTNOKCITSICKS_StaticClass.Flag = 0;
        MNSTNOKCITSICKS_StartActivity start = start();
        start.findViewById(R.id.change_listway_btn).performClick();
        assertTrue(start.findViewById(R.id.mybg).getBackground() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, start.findViewById(R.id.rrr).getVisibility());
        assertEquals(1, MNSTNOKCITSICKS_StaticClass.Flag);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3990));
        assertNull(started(start));
        ImageView gif = start.findViewById(R.id.play_gif);
        for (int i = 0; i < 100 && gif.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(gif.getDrawable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(".MNSTNOKCITSICKS_ConnectingActivity", started(start));
    }

    @Test
    public void backLeadsToMain() {
        MNSTNOKCITSICKS_StartActivity start = start();
        start.findViewById(R.id.back).performClick();
        assertTrue(start.isFinishing());
        assertEquals(".MNSTNOKCITSICKS_MainActivity", started(start));
    }

    @Test
    public void callScreenKeepsScreenOnAndBackClosesIt() {
        MNSTNOKCITSICKS_ConnectingActivity call = Robolectric.setupActivity(MNSTNOKCITSICKS_ConnectingActivity.class);
        assertNotNull(call.findViewById(R.id.tv_time));
        assertTrue((call.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        call.onBackPressed();
        assertTrue(call.isFinishing());
    }
}
