/*
 * Tests the grade picker, a two-column grid of six grades. Tapping a grade stores it in AppConfig
 * and closes the picker, while three other exits close it without changing the stored grade. Each
 * exit tested finishes with result code 2201, which MainActivityTest delivers to refresh the home
 * tab.
 */
package cn.syrerex.net.shuxue.nianji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.syrerex.net.shuxue.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class NianjiGridActivityTest {

    /**
     * Builds a fresh activity on each call, so reopening shows whatever grade AppConfig now holds.
     */
    private static NianjiGridActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NianjiGridActivity.class);
        return Robolectric.buildActivity(NianjiGridActivity.class, i).setup().get();
    }

    private static String selected(NianjiGridActivity a) {
        return ((TextView) a.findViewById(R.id.tv_selected)).getText().toString();
    }

    private static void assertClosed(NianjiGridActivity a) {
        assertTrue(a.isFinishing());
        assertEquals(2201, shadowOf(a).getResultCode());
    }

    @Test
    public void tappingGradeStoresItAndPickerShowsItWhenReopened() {
        NianjiGridActivity a = open();
        assertEquals("一年级", selected(a));
        // bannerContainer must be the same view as bannerContainer2.
        assertSame(a.bannerContainer2, a.bannerContainer);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(6, list.getAdapter().getItemCount());
        // Child index 2 is the third grade. setup() has already laid out the grid, so the child
        // exists.
        TextView third = (TextView) list.getChildAt(2);
        assertEquals("三年级", third.getText().toString());
        third.performClick();
        assertClosed(a);
        assertEquals("三年级", AppConfig.getInstance().getSelectedGrade());
        assertEquals("三年级", selected(open()));
    }

    @Test
    public void backButtonKeyAndCurrentGradeCloseWith2201KeepingGrade() {
        NianjiGridActivity a = open();
        // The back button, the back key and a tap on the current selection each close with 2201
        // and leave the default grade stored.
        a.findViewById(R.id.btn_back).performClick();
        assertClosed(a);
        a = open();
        a.onBackPressed();
        assertClosed(a);
        a = open();
        a.findViewById(R.id.tv_selected).performClick();
        assertClosed(a);
        assertEquals("一年级", AppConfig.getInstance().getSelectedGrade());
    }
}
