package cn.syrerex.net.shuxue.riji.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import cn.syrerex.net.shuxue.R;
import cn.syrerex.net.shuxue.base.BaseActivity;

/**
 * Note for the document named by the "fileName" extra. The text is saved whenever the screen
 * pauses (including leaving by back) and shown again the next time.
 */
public class NoteActivity extends BaseActivity {

    public String fileName;
    public EditText noteEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        setStatusBarBlue();
        fileName = getIntent().getStringExtra("fileName");
        ((TextView) findViewById(R.id.tv_title)).setText(fileName + " 备注");
        noteEdit = findViewById(R.id.et_note);
        noteEdit.setText(notes().getString(fileName, ""));
    }

    @Override
    public void onPause() {
        super.onPause();
        notes().edit().putString(fileName, noteEdit.getText().toString()).apply();
    }

    private SharedPreferences notes() {
        return getSharedPreferences("notes", Context.MODE_PRIVATE);
    }
}
