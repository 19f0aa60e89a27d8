/*
 * Shows the screen that starts a random video call, with two native ads and, on first launch only,
 * a one-time notice dialog. onCreate sets up a full-screen window, starts both ad loads, sizes the
 * dialog and start button from the display size, and wires the start button. A tap on the start
 * button shows a processing animation, reloads the first ad and schedules the move to the
 * connecting screen. The shared handler holds that pending move, so onDestroy must clear it.
 */
package rhl.monistonstick.livevideocallRandomvideochatandlivetalk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class MNSTNOKCITSICKS_StartActivity extends Activity {

    /**
     * Static, so it holds the button from the most recently created instance of this screen.
     */
    public static Button btnStartCall;
    ImageView back;
    ImageView play_gif;
    Dialog dialog1;
    int width, height;

    public static int flagDialog;
    RelativeLayout progressLayout;
    FrameLayout frameLayout,frameLayout1;
    /**
     * Each field holds only the latest ad for its placeholder; the loader callbacks destroy the
     * previous ad before replacing it.
     */
    private UnifiedNativeAd nativeAd1, nativeAd2;
    AdView bannerAdView;
    RelativeLayout mybg;
    /**
     * Created on the thread that builds the activity, so the delayed navigation runs on the main
     * thread.
     */
    Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // This must run before setContentView, because the window rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.mnstnokcitsicks_activity_start);
        progressLayout = findViewById(R.id.rrr);
        mybg=findViewById(R.id.mybg);
        btnStartCall = findViewById(R.id.change_listway_btn);
        play_gif = findViewById(R.id.play_gif);
        frameLayout = findViewById(R.id.fl_adplaceholder);
        frameLayout1 = findViewById(R.id.fl_adplaceholder1);
        // Both loads are asynchronous, so the ads may fill their placeholders in either order, or
        // never.
        loadNativeAd();
        loadNativeAd1();
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // width and height must be set before showAlertDialog runs below, because the dialog
        // scales its layout from these fields; if they were read later they would still be zero.
        width = MNSTNOKCITSICKS_StartActivity.this.getResources().getDisplayMetrics().widthPixels;
        height = this.getResources().getDisplayMetrics().heightPixels;


        SharedPreferences s = getSharedPreferences("Path", MODE_PRIVATE);
        // A missing key reads as "0", so a fresh install or cleared data counts as the first
        // launch.
        String dialog = s.getString("isDialogShown","0");
        if(dialog.equals("0")){
            showAlertDialog();
        }
        btnStartCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Drawable draw=getResources().getDrawable(R.drawable.wave_bg);
                mybg.setBackground(draw);
                progressLayout.setVisibility(View.VISIBLE);
                // This requests a new ad for the first placeholder only; the second keeps whatever
                // it already shows.
                loadNativeAd();
                GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(play_gif);
                Glide.with(getApplicationContext())
                        .load(R.raw.processing)
                        .into(gifImage);

                // The video call page opens 4000 ms after the last tap, whatever the state of the
                // animation or the ad, unless this screen is destroyed first.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(MNSTNOKCITSICKS_StartActivity.this, MNSTNOKCITSICKS_ConnectingActivity.class);
                        startActivity(intent);
                    }
                }, 4000);

                // Sets the shared static flag before the delayed navigation runs.
                MNSTNOKCITSICKS_StaticClass.Flag = 1;
            }
        });
        // Called last so the start button's size overrides the size given in the layout.
        setLayout();
    }

    public void showAlertDialog() {
        dialog1 = new Dialog(this);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.mnstnokcitsicks_dialog_delete);
        // The user cannot dismiss the dialog with back or an outside tap; only the accept image
        // closes it.
        dialog1.setCancelable(false);

        ImageView btnok = dialog1.findViewById(R.id.accept);

        LinearLayout llTOP = dialog1.findViewById(R.id.lltopbar);
        // Multiplying before dividing keeps integer precision; for a 720x1280 screen this gives
        // 720*900/1080 = 600 wide and 1280*923/1920 = 615 high, truncated from 615.33.
        llTOP.getLayoutParams().width = width * 900 / 1080;
        llTOP.getLayoutParams().height = height * 923 / 1920;


        // The sizes are read straight from the display metrics rather than the fields; on
        // 1080x1920 the button is 312x124 pixels, with a 20 pixel right margin.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(this.getResources().getDisplayMetrics().widthPixels * 312 / 1080, this.getResources().getDisplayMetrics().heightPixels * 124 / 1920);
        param.setMargins(0, 0, 20, 0);

        btnok.setLayoutParams(param);
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();

            }
        });
        // The flag is saved when the dialog opens, not when accept is tapped, so the dialog does
        // not show again even if the app closes before the user taps.
        SharedPreferences.Editor sd = getSharedPreferences("Path", MODE_PRIVATE).edit();
        sd.putString("isDialogShown", "1");
        sd.commit();
        dialog1.show();

    }

    @Override
    public void onBackPressed() {
        // The superclass call already finishes this screen; the code then opens the main screen,
        // so back always returns to it rather than to the previous screen on the stack.
        super.onBackPressed();
        Intent it=new Intent(MNSTNOKCITSICKS_StartActivity.this,MNSTNOKCITSICKS_MainActivity.class);
        startActivity(it);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending navigation so a destroyed screen never starts the connecting screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    void setLayout() {
        // On 720x1280 this gives 720*584/1080 = 389 by 1280*245/1920 = 163 pixels, centred in its
        // parent.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(this.getResources().getDisplayMetrics().widthPixels * 584 / 1080, this.getResources().getDisplayMetrics().heightPixels * 245 / 1920);
        param.gravity = Gravity.CENTER;
        btnStartCall.setLayoutParams(param);

    }
    /**
     * All asset views are registered with the ad view, but only the headline text is filled in
     * here.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Called after the views are registered so the ad SDK binds to the views that are already
        // set.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Each call builds a new loader with the same ad unit id; a later ad that arrives replaces the
     * one shown in the first placeholder.
     */
    public void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(MNSTNOKCITSICKS_StartActivity.this, getResources().getString(R.string.native_ad_unit_id));
        builder.forUnifiedNativeAd(unifiedNativeAd -> {
            // The placeholder stays in its layout state until an ad arrives; a failed load leaves
            // it unchanged.
            frameLayout.setVisibility(View.VISIBLE);

            if (nativeAd1 != null) {
                nativeAd1.destroy();
            }
            nativeAd1 = unifiedNativeAd;
            // Inflated with no parent, so the frame applies default layout params when the view is
            // added.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.cmdaham_ad_unified, null);
            populateUnifiedNativeAdView(unifiedNativeAd, adView);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        });
        // Load failures are ignored, with no retry.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same flow as loadNativeAd, but for the second placeholder and its own ad field.
     */
    public void loadNativeAd1() {
        AdLoader.Builder builder = new AdLoader.Builder(MNSTNOKCITSICKS_StartActivity.this, getResources().getString(R.string.native_ad_unit_id));
        builder.forUnifiedNativeAd(unifiedNativeAd -> {
            frameLayout1.setVisibility(View.VISIBLE);

            if (nativeAd2 != null) {
                nativeAd2.destroy();
            }
            nativeAd2 = unifiedNativeAd;
            UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.cmdaham_ad_unified, null);
            populateUnifiedNativeAdView(unifiedNativeAd, adView);
            frameLayout1.removeAllViews();
            frameLayout1.addView(adView);
        });
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void loadBanner() {
        bannerAdView = findViewById(R.id.adView);
        // The request comes from ConsentSDK rather than a plain AdRequest builder, so ad consent
        // settings apply to this banner.
        AdRequest adRequest = ConsentSDK.getAdRequest(this);
        bannerAdView.loadAd(adRequest);
    }
}
