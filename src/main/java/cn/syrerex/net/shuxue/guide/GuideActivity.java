/*
 * Shows the guide layout and waits for its start button; the tap opens MainActivity and finishes
 * this screen, so back from the main screen does not come back here.
 */
package cn.syrerex.net.shuxue.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.syrerex.net.shuxue.R;
import cn.syrerex.net.shuxue.main.activity.MainActivity;

/**
 * Guide page shown after the privacy screen; its button leads to MainActivity.
 */
public class GuideActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.btn_start).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
