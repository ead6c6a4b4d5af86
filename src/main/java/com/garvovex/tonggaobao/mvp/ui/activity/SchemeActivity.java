/*
 * Receives a link opened from outside the app and forwards it. A signed-in user goes to
 * MainActivity with the link in the "url" extra, where onResume routes it to a detail screen.
 * Otherwise the login screen opens and the link is dropped. Every path finishes this activity, so
 * the launch layout shows only briefly.
 */
package com.garvovex.tonggaobao.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.login.WXLoginActivityActivity;

public class SchemeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_page);


        Intent intent = getIntent();
        // With no link data there is nothing to forward, so it closes at once.
        if (intent == null || intent.getData() == null) {
            finish();
            return;
        }
        Uri uri = intent.getData();

        if (uri != null) {
            try {
                // Login is decided only by the stored "is_login" flag, which forceLogout sets to
                // false.
                if (DataHelper.getBooleanSF(this, "is_login")) {
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", uri.toString());
                    mainIntent.putExtras(bundle);
                    startActivity(mainIntent);
                } else {
                    startActivity(new Intent(this, WXLoginActivityActivity.class));
                }
                finish();
            } catch (Exception e) {
                finish();
            }
        } else {
            finish();
        }
    }
}
