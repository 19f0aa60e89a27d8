/*
 * Shows a connecting screen: onCreate keeps the display awake, inflates the layout and looks up
 * the time text and progress container, while a back press finishes the activity and stops any
 * running countdown.
 */
package rhl.monistonstick.livevideocallRandomvideochatandlivetalk;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MNSTNOKCITSICKS_ConnectingActivity extends Activity {
    private static final String TAG = "ConnectActivity";
    LinearLayout layprogress;
    TextView tv_time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keep-screen-on flag holds only while this window is visible, so the display stays
        // lit during the wait.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.mnstnokcitsicks_activity_connecting);
        tv_time = findViewById(R.id.tv_time);
        layprogress = findViewById(R.id.layprogress);

    }

    CountDownTimer cTimer = null;








    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // cTimer stays null, so this guard prevents a
        // NullPointerException; cancel runs after finishing starts.
        if (cTimer != null) {
            cTimer.cancel();
        }
    }


}
