package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.nianji.NianjiGridActivity;

/** Back button of the grade picker: closes it with result 2201. */
public class NianjiBackListener implements View.OnClickListener {
    private final NianjiGridActivity a;

    public NianjiBackListener(NianjiGridActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        NianjiGridActivity.closeWithResult(a);
    }
}
