/*
 * Robolectric tests that open real screens and drive their custom views as a user would: the
 * paged, pull-to-refresh case list, the date-wheel dialog, the top bar of the period picker and
 * the guide's page dots. After a click or a wheel change, each test runs the main looper idle, or
 * polls with AppTestSupport.idleUntil when the data arrives later. UserComm.userInfo is shared
 * static state: companyInfo sets it and logOut clears it after every test.
 */
package com.bradatec.pshlaowu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.bradatec.pshlaowu.activity.Activity_All_Case_And_Experience;
import com.bradatec.pshlaowu.activity.Activity_In;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_CompanyInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_ProjectCaseList;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.view.BottomOrigin;
import com.bradatec.pshlaowu.view.TopBar;
import com.bradatec.pshlaowu.view.timePicker.SelectDateDialog;
import com.bradatec.pshlaowu.view.xListView.XListView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The custom views with logic, driven through the screens that use them. */
@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {
    /**
     * Evaluated once, when the class loads. Any day of next year lies after today, so the
     * founding-date check must refuse it, and it also serves as the period's end year.
     */
    private static final int NEXT_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

    /**
     * Runs before every test, so no test starts until AppTestSupport.awaitServer has returned.
     */
    @Before
    public void server() throws Exception {
        AppTestSupport.awaitServer();
    }

    @After
    public void logOut() {
        // companyInfo sets this static field, so clearing it here keeps a logged-in user from
        // carrying over into the next test.
        UserComm.userInfo = null;
    }

    /** A member's cases (10 a page, PageNumUtil): the footer loads page 2 and then says it's the end; a pull reloads page 1. */
    @Test
    public void xListViewPagesTheCases() throws Exception {
        // A fresh uid on every run keeps cases published by earlier runs from changing the counts
        // 10 and 12 checked below.
        String uid = "case" + System.nanoTime();
        // Publishes twelve cases in order. At ten a page, page 1 holds ten and page 2 holds two,
        // and the later checks (item 11 is 案例1, item 0 is 案例12) show the list comes newest first.
        for (int i = 1; i <= 12; i++) AppTestSupport.post("Project/publishProject", "uid", uid, "type", "2", "name", "案例" + i);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), Activity_All_Case_And_Experience.class)
                .putExtra("data_type", 233).putExtra("detail_uid", uid);
        XListView list = Robolectric.buildActivity(Activity_All_Case_And_Experience.class, in).setup().get()
                .findViewById(R.id.all_case_listview);
        // The list wraps the screen's adapter in a HeaderViewListAdapter, so the case rows are
        // counted on the wrapped adapter, which leaves out the header and footer.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        AppTestSupport.idleUntil(() -> rows.getCount() == 10, 15_000);
        // The footer sits at the outer adapter's last position. The same TextView is read again
        // after each load, which is how its text changes are seen.
        TextView footer = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals("上拉或点击加载更多", footer.getText().toString());
        click(footer);
        AppTestSupport.idleUntil(() -> rows.getCount() == 12, 15_000);
        assertEquals("案例1", ((Entity_ProjectCaseList.ProjectCase) rows.getItem(11)).name);
        assertEquals("已经到底了", footer.getText().toString());
        // A down, move and up from y 10 to y 410 is a 400 px pull-down. It refreshes the list back
        // to page 1, so the count returns to 10 and the footer text resets.
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 410, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 410, 0));
        AppTestSupport.idleUntil(() -> rows.getCount() == 10, 15_000);
        assertEquals("案例12", ((Entity_ProjectCaseList.ProjectCase) rows.getItem(0)).name);
        assertEquals("上拉或点击加载更多", footer.getText().toString());
    }

    /** The company-info founding date (Fragment_CompanyInfo): the day wheel ends with the month; a future day is refused. */
    @Test
    public void selectDateDialogGivesThePickedDay() {
        Activity a = companyInfo();
        TextView label = a.findViewById(R.id.tv_chooseTime);
        click(label);
        // Through pick, the day is set to 31 while the month is January and only then is the month
        // set to 2, so the dialog trims the day to the month's end: 29 in 2020.
        pick(2020, 2, 31);
        assertEquals("2020-02-29", label.getText().toString());
        click(label);
        // January 1 of next year is after today, so the dialog shows a toast, stays open, and the
        // label keeps the earlier date.
        pick(NEXT_YEAR, 1, 1);
        assertEquals("成立时间必须早于今天", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("2020-02-29", label.getText().toString());
    }

    /** The period picker pushed from company info: TopBar's right button (mode 1) confirms, its left button goes back. */
    @Test
    public void topBarDrivesThePeriodPicker() {
        Activity a = companyInfo();
        TopBar bar = a.findViewById(R.id.topBar);
        click(a.findViewById(R.id.tv_chooseTimer));
        assertEquals("选择周期", bar.getTitle());
        // The left button is the bar's first child. The mode-1 confirm button is the first child
        // of the bar's fourth child.
        View left = bar.getChildAt(0), right = ((ViewGroup) bar.getChildAt(3)).getChildAt(0);
        click(right);
        assertEquals("您还没选择开始时间", ShadowToast.getTextOfLatestToast());
        // The end date is picked before the start. Confirming then writes "start至end" to the label
        // and puts the bar's title back to 企业信息.
        click(a.findViewById(R.id.chooseEndTime));
        pick(NEXT_YEAR, 6, 30);
        click(a.findViewById(R.id.chooseStartTime));
        pick(2019, 1, 1);
        click(right);
        assertEquals("2019-01-01至" + NEXT_YEAR + "-06-30", ((TextView) a.findViewById(R.id.tv_chooseTimer)).getText().toString());
        assertEquals("企业信息", bar.getTitle());
        // With the picker gone, the left button finishes the activity.
        click(left);
        assertTrue(a.isFinishing());
    }

    /** The guide's dots (Activity_In, first run): one per page, the white one follows the pager. */
    @Test
    public void guideDotFollowsThePager() {
        Activity a = Robolectric.buildActivity(Activity_In.class).setup().get();
        BottomOrigin dots = a.findViewById(R.id.activity_in_bo);
        // Polls until the dots view has one dot for each of its four pages.
        AppTestSupport.idleUntil(() -> dots.getChildCount() == 4, 15_000);
        assertEquals(0, whiteDot(dots));
        ((ViewPager) a.findViewById(R.id.activity_in_vp)).setCurrentItem(2);
        // Moving the pager to page 2 moves the white dot with it, and whiteDot also checks that no
        // other dot is white.
        assertEquals(2, whiteDot(dots));
    }

    private static Activity companyInfo() {
        UserComm.userInfo = new Entity_UserInfo();
        Activity a = Robolectric.buildActivity(Activity_CompanyInfo.class).setup().get();
        // Runs the tasks posted while the screen was set up, so its views are ready before the
        // test uses them.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void click(View v) {
        v.performClick();
        // Idling after the click lets the dialogs, toasts and fragment changes it posted take
        // effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheels of the open date dialog as a person would (day last set in January, so the month trims it), then 确定. */
    private static void pick(int year, int month, int day) {
        SelectDateDialog d = (SelectDateDialog) ShadowDialog.getLatestDialog();
        List<View> pickers = new ArrayList<>(), buttons = new ArrayList<>();
        collect(d.getWindow().getDecorView(), pickers, buttons);
        // The month is set twice, first to January (1) and last to the wanted month; step 3 goes
        // to picker 1. For 2020, 2, 31: year 2020, month January, day 31 (valid in January), then
        // month 2, which trims the day to 29.
        int[] values = {year, 1, day, month};
        for (int i = 0; i < values.length; i++) {
            NumberPicker p = (NumberPicker) pickers.get(i == 3 ? 1 : i);
            int old = p.getValue();
            p.setValue(values[i]);
            // NumberPicker.setValue does not notify its OnValueChangeListener, so the dialog's
            // onValueChange is called by hand with the old value.
            d.onValueChange(p, old, values[i]);
        }
        // The second button found in the dialog is taken as 确定.
        click(buttons.get(1));
    }

    private static void collect(View v, List<View> pickers, List<View> buttons) {
        // NumberPicker is itself a ViewGroup, so it is tested first; otherwise the walk would
        // descend into its inner views instead of collecting it.
        if (v instanceof NumberPicker) pickers.add(v);
        else if (v instanceof Button) buttons.add(v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), pickers, buttons);
    }

    private static int whiteDot(ViewGroup dots) {
        // Stays -1 when no dot is white. The assertion in the loop fails as soon as a second white
        // dot turns up.
        int white = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            if (((GradientDrawable) dots.getChildAt(i).getBackground()).getColor().getDefaultColor() != Color.WHITE) continue;
            assertEquals(-1, white);
            white = i;
        }
        return white;
    }
}
