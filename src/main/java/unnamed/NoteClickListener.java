/*
 * Click handler that starts NoteActivity from the document activity. It passes the activity's
 * fileName as the "fileName" extra, so the note screen can find the note kept for that document.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.syrerex.net.shuxue.officedoc.WpsDocActivity;
import cn.syrerex.net.shuxue.riji.activity.NoteActivity;

/** Opens the note kept for the current document. */
public class NoteClickListener implements View.OnClickListener {
    private final WpsDocActivity a;

    public NoteClickListener(WpsDocActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(a, NoteActivity.class);
        // Read at click time, so the extra carries whatever fileName holds when the button is
        // tapped.
        intent.putExtra("fileName", a.fileName);
        a.startActivity(intent);
    }
}
