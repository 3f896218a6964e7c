/*
 * Grade picker click handler: it looks up the tapped position in AppUtils.getGrades(), saves that
 * grade as the selected one in AppConfig, then closes the picker.
 */
package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.nianji.NianjiGridActivity;

/** Stores the tapped grade and closes the picker with result 2201. */
public class GradeItemClickListener implements GradeAdapter.OnItemClickListener {
    private final NianjiGridActivity a;

    public GradeItemClickListener(NianjiGridActivity a) {
        this.a = a;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter position indexes AppUtils.getGrades(), so that list must be in the same
        // order as the list given to GradeAdapter.
        AppConfig.getInstance().setSelectedGrade(AppUtils.getGrades().get(position));
        NianjiGridActivity.closeWithResult(a);
    }
}
