/*
 * Forwards any click on the attached view to the owning entrance card, tagged with the fixed
 * source "flowcardv2".
 */
package unnamed

import android.view.View
import com.bytedance.novel.pangolin.novelenterence.view.EntranceCardView

class FlowCardClickListener(private val owner: EntranceCardView) : View.OnClickListener {
  override fun onClick(v: View?) {
    owner.handleClick("flowcardv2")
  }
}
