package cn.syrerex.net.shuxue.zuoti;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.syrerex.net.shuxue.R;

import unnamed.DeviceUtils;

/**
 * Shows a question or answer picture full screen: the drawable named by the "picId" extra. A tap
 * closes it.
 */
public class PhotoViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ImageView photo = findViewById(R.id.iv_photo);
        photo.setImageResource(DeviceUtils.getDrawableId(this, getIntent().getStringExtra("picId")));
        photo.setOnClickListener(v -> finish());
    }
}
