/*
 * Shows the main layout and, when the view with id start is tapped, starts the start activity
 * without finishing this one.
 */
package rhl.monistonstick.livevideocallRandomvideochatandlivetalk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MNSTNOKCITSICKS_MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mnstnokcitsicks_activity_main);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent names its target class explicitly, so only that activity in this app
                // is opened.
                startActivity(new Intent(MNSTNOKCITSICKS_MainActivity.this, MNSTNOKCITSICKS_StartActivity.class));
            }
        });
    }
}
