/*
 * Lets the user pick a project start date and end date through a date dialog, then reports the
 * chosen range to the parent when the page leaves the top of the stack. Each clickable row holds
 * its date text as its second child. showSelectDateDialog reads that text to seed the dialog. The
 * dialog's onSure callback checks the picked date against the other field and the current time
 * before writing it back. A notice shown for a bad range reports back through the ExDialogCallBack
 * methods, which just dismiss it.
 */
package com.bradatec.pshlaowu.fragment.company_information;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.view.timePicker.SelectDateDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <br>---工程周期选择
 */
public class Fragment_Company_Information_Add_Case_AddProject extends BaseFragment implements BaseDialog.ExDialogCallBack {

    @ViewInject(R.id.dismiss)
    public TextView dismissText;
    @ViewInject(R.id.save)
    public TextView save;
    @ViewInject(R.id.find_Project_startTime)
    public TextView find_Project_startTimeText;
    @ViewInject(R.id.find_Project_endTime)
    public TextView find_Project_endTimeText;

    /**
     * Looked up in findview from the same ids as the injected start and end fields; the date
     * callback reads the opposite field's text through these.
     */
    private TextView startTimeText;
    private TextView endTimeText;

    @Override
    public int getLayoutId() {
        return R.layout.layout_findproject_timeofprotect_popwindow;
    }

    @Override
    public void findview() {

        startTimeText = (TextView) findViewById(R.id.find_Project_startTime);
        endTimeText= (TextView) findViewById(R.id.find_Project_endTime);
    }

    @Override
    public void bind() {
       // The save button is hidden because the range is handed on only in onQuitTopStack.
       save.setVisibility(View.GONE);
    }

    @Override
    public void onTopStack() {
        // Sends the page title with code 242.
        SendPrent(242,"工程周期");
        SendPrent(256);//fragment可见

    }
    @ClickEvent({
        R.id.findproject_end,
        R.id.findproject_start
    })
    public void onClick(View view)
    {

        switch (view.getId())
        {
            case R.id.findproject_end:
            case R.id.findproject_start:
                showSelectDateDialog(view);
                break;
        }
    }

    @Override
    public void onQuitTopStack() {


        // Turns each field from the yyyy年MM月dd日 form into yyyy-MM-dd by replacing the markers, and
        // joins start and end with two spaces before sending the pair with code 250.
        String timePicker = find_Project_startTimeText.getText().toString().toString().replace("年","-").replace("月","-").replace("日","")
                + "  " + find_Project_endTimeText.getText().toString().toString().replace("年","-").replace("月","-").replace("日","");
        SendPrent(250,timePicker);
    }
    private void showSelectDateDialog(View view) {
        SelectDateDialog mSelectDateDialog = new SelectDateDialog(getActivity());
        mSelectDateDialog.setOnClickListener(new SelectDateDialog.OnClickListener() {
            @Override
            public boolean onSure(int mYear, int mMonth, int mDay, long time) {
                boolean isRefuse=false;
                // The date text is the second child of the clicked row; its tag, "1" for start or
                // "2" for end, decides which side the new date takes.
                TextView timePicker = (TextView) (((LinearLayout) view).getChildAt(1));
                // Formatting and reparsing the picked time through this pattern drops the time of
                // day, so begin and end compare whole days.
                SimpleDateFormat   dfs   =   new   SimpleDateFormat("yyyy年MM月dd日");
                String  time2 =  dfs.format(new Date(time));
                Object tag = timePicker.getTag();
                // Both stay 0 if the tag is missing or is neither "1" nor "2", so neither check
                // below rejects and the picked date is written as is.
                long begin = 0;
                long end = 0;
                if(tag != null && tag instanceof String){
                    String type=(String) tag;
                    if("1".equals(type)){
                        try {
                            begin    =dfs.parse(time2).getTime();
                            end    =dfs.parse(endTimeText.getText().toString()).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }else if("2".equals(type)){
                        try {
                            begin    =dfs.parse(startTimeText.getText().toString()).getTime();
                            end    =dfs.parse(time2).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A start later than now is refused: onSure returns true and the field keeps its
                // old text.
                long now_time= System.currentTimeMillis();
                if(begin>now_time){
                    isRefuse=true;
                    ToaDialog("开始时间必须小于当前时间");
                }else
                {
                    // When start is after end, a one-button notice is shown and the picked field
                    // is set to the start field's current text instead of the picked date.
                    if(begin > end)
                    {
                        //弹出对话框提示起始时间不能大于结束时间
                        SimpleDialog dialog = new SimpleDialog(getActivity());
                        dialog.setContextTex("起始时间不能大于结束时间");
                        dialog.setTopVisibility(false);
                        dialog.setCancleBtnVisibity(false);
                        dialog.setTopTitleVisibility(false);
                        dialog.show();
                        dialog.setCallBack(Fragment_Company_Information_Add_Case_AddProject.this);
                        time2 = startTimeText.getText().toString();

                    }
                    timePicker.setText(time2);
                }
                return isRefuse;
            }

            @Override
            public boolean onCancel() {
                return false;
            }
        });
        //显示时间选择框所显示的日期为TextView中开始结束时间
        TextView timePicker = (TextView) (((ViewGroup) view).getChildAt(1));
        String date = timePicker.getText().toString().trim();
        int yearIndex = date.indexOf("年");
        int monthIndex = date.indexOf("月");
        int dayIndex = date.indexOf("日");
        int year = Integer.valueOf(date.substring(0, yearIndex));
        // The month is passed one lower than shown, so a month part of 03 gives 2.
        int month = Integer.valueOf(date.substring(yearIndex + 1,
                monthIndex)) - 1;
        int day = Integer.valueOf(date.substring(monthIndex + 1, dayIndex));
        mSelectDateDialog.show(year,month,day);
    }
    @Override
    protected void DataInit() {
        dismissText.setBackgroundColor(getResources().getColor(android.R.color.white));
    }

    @Override
    public String getFragmentTag() {
        return "Fragment_Company_Information_Add_Case_AddProject";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    /**
     * Both dialog callbacks only dismiss the notice; no form state changes.
     */
    @Override
    public void OnExitClick(BaseDialog ExDialog, View view) {
        ExDialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog exDialog, int tag, View view) {

        exDialog.dismiss();

    }


}
