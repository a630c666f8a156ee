/*
 * Shows a drop-down where the user picks a start and an end month, each through a month-only
 * SelectDateDialog, and reports them as "yyyy-MM" strings through onSaveListener. Clicking a row
 * opens the dialog preset to that row's text; a confirmed month that keeps start not later than
 * end is written back and reported at once, which also closes the popup. The save button reports
 * the current pair or, once TimePopType has reached 2, reports nulls to clear the condition.
 * bindView links an outside tab whose image and text colour follow the open and closed state.
 */
package com.bradatec.pshlaowu.popwind.findproject;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.popwind.BasePopwindow;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.view.timePicker.SelectDateDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Popwindow_TimeOfProject extends BasePopwindow implements
		View.OnClickListener, PopupWindow.OnDismissListener {
	protected LinearLayout findproject_start, findproject_end;
	protected PopupWindow popupWindow;
	protected View ShowView;
	protected TextView BindText;
	protected ImageView BindImg;
	protected Activity activity;
	private TextView startTimeText, endTimeText;
	/**
	 * 两个按钮取消与确定按钮
	 */
	protected TextView dismiss, btn_save;

	/** 弹窗本身的View **/
	protected View popView;
	/** 关联图片的背景资源：0为收起时，1为展开时 **/
	protected int[] ResArr = new int[2];
	/**
	 * 0 until set; 1 hides the save button, 2 shows it labelled as clearing the dates; PopTypeUp
	 * moves between them.
	 */
	protected int TimePopType = 0;

	public int isTimePopType() {
		return TimePopType;
	}

	/**
	 * @param timePopType
	 *            类型（1、隐藏按钮，2、显示清除日期条件按钮）
	 */
	public void setTimePopType(int timePopType) {
		MLog.e("sdsdsd", "popType:" + timePopType);
		TimePopType = timePopType;

		switch (timePopType) {
		case 1:// 类型为1就隐藏按钮
			btn_save.setVisibility(View.GONE);
			btn_save.setText("保存");
			break;
		case 2:
			btn_save.setVisibility(View.VISIBLE);
			btn_save.setText("清除日期条件");
			break;
		}
	}

	/** 忽略调文字 */
	public boolean IsDIsmissNoEditTextColor = false;
	/** 关闭时是否回调onSave **/
	public boolean IsDissmisCallBackState = false;

	/**
	 * The dismiss listener is registered here so onDismiss runs however the popup closes,
	 * including outside touches.
	 */
	public Popwindow_TimeOfProject(View view, Activity activity) {
		super();
		this.activity = activity;
		popView = LayoutInflater.from(activity).inflate(
				R.layout.layout_findproject_timeofprotect_popwindow, null);
		popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOnDismissListener(this);
		ShowView = view;
		findView();
		bind();
	}

	private void findView() {
		findproject_start = (LinearLayout) popView
				.findViewById(R.id.findproject_start);
		findproject_end = (LinearLayout) popView
				.findViewById(R.id.findproject_end);
		startTimeText = (TextView) popView
				.findViewById(R.id.find_Project_startTime);
		endTimeText = (TextView) popView.findViewById(R.id.find_Project_endTime);
		dismiss = (TextView) popView.findViewById(R.id.dismiss);
		dismiss.setOnClickListener(this);
		popView.findViewById(R.id.save).setOnClickListener(this);// save
		btn_save = (TextView) popView.findViewById(R.id.save);
	}

	private void bind() {
		if (findproject_start != null) {
			findproject_start.setOnClickListener(this);
		}
		if (findproject_end != null) {
			findproject_end.setOnClickListener(this);
		}
	}

	public void bindView(TextView textView, ImageView img, int Res, int DownRes) {
		BindImg = img;
		BindText = textView;
		ResArr[0] = Res;
		ResArr[1] = DownRes;
	}

	/**
	 * Acts as a toggle: a second call while showing closes the popup; the showAsDropDown helper
	 * comes from BasePopwindow.
	 */
	public void show() {
		if (!IsShow()) {
			showAsDropDown(popupWindow, ShowView, 0, 0);
			if (BindImg != null) {
				BindImg.setBackgroundResource(ResArr[1]);
				BindText.setTextColor(activity.getResources().getColor(
						R.color.color_home_radiobutton_text_true));
			}
		} else {
			dismiss();
		}
	}

	public boolean IsShow() {
		return popupWindow.isShowing();
	}

	@Override
	public void dismiss() {
		if (IsShow()) {
			popupWindow.dismiss();
			if (BindImg != null) {
				BindImg.setBackgroundResource(ResArr[0]);
				if (IsDIsmissNoEditTextColor == false) {
					BindText.setTextColor(activity.getResources().getColor(
							R.color.color_findproject_tab_textcolor));
				}
			}
		}
	}

	/**
	 * Both formats the picked time and parses the row texts, so row texts must follow this pattern
	 * for the start-end check to work.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");

	public void setOnSaveListener(onSaveListener onSaveListener) {
		this.onSaveListener = onSaveListener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dismiss:
			dismiss();
			break;
		case R.id.findproject_end:
			showSelectDateDialog(v);
			break;
		case R.id.findproject_start:
			showSelectDateDialog(v);
			break;
		case R.id.save:
			PopTypeUp(true);
			break;
		}
	}

	@Override
	public void onDismiss() {
		if (BindImg != null) {
			BindImg.setBackgroundResource(ResArr[0]);
			if (IsDIsmissNoEditTextColor == false) {
				BindText.setTextColor(activity.getResources().getColor(
						R.color.color_findproject_tab_textcolor));
			}
		}
		if (onSaveListener != null && IsDissmisCallBackState == true) {
			onSaveListener.onSave("@@MM", null);
		}
	}

	/**
	 * view is a row layout whose child at index 1 is its time TextView; that text must contain 年
	 * and 月, because the indexOf results feed substring directly and a missing mark makes it
	 * throw.
	 */
	private void showSelectDateDialog(final View view) {
		SelectDateDialog mSelectDateDialog = new SelectDateDialog(activity);
		mSelectDateDialog.setIsShowDay(false);
		mSelectDateDialog
				.setOnClickListener(new SelectDateDialog.OnClickListener() {

					@Override
					public boolean onSure(int mYear, int mMonth, int mDay,
							long time) {
						TextView textView = (TextView) ((ViewGroup) view)
								.getChildAt(1);
						String date = dateFormat.format(new Date(time));
						Object temp = textView.getTag();
						// The text view's tag tells the rows apart: "1" compares the picked month
						// with the end text, "2" compares the start text with it; with no such tag
						// both stay 0 and the pick is accepted.
						long t1 = 0,t2 = 0;
						if (temp != null && temp instanceof String) {
							String str = (String) temp;
							if ("1".equals(str)) {
								try {
									t1 = dateFormat.parse(date)
											.getTime();
									t2 = dateFormat.parse(
											endTimeText.getText().toString())
											.getTime();
								} catch (ParseException e) {
									e.printStackTrace();
								}
							} else if ("2".equals(str)) {
								try {
									t1 = dateFormat.parse(
											startTimeText.getText().toString())
											.getTime();
									t2 = dateFormat.parse(date)
											.getTime();
								} catch (ParseException e) {
									e.printStackTrace();
								}
							}
						}
						// On rejection the row is set to the start row's current text instead; on
						// acceptance onTimeChange has already written the text, reported it and
						// closed the popup. A failed parse leaves its value at 0, so an unparsable
						// end text rejects any parsed start.
						if (t1 > t2) {
							Toast.makeText(activity, "起始时间不能大于结束时间", Toast.LENGTH_LONG).show();
							date = startTimeText.getText().toString();
						} else {
							onTimeChange(textView, date);
						}
						textView.setText(date);
						return false;
					}

					@Override
					public boolean onCancel() {
						return false;
					}
				});
		String dateTemp = ((TextView) ((ViewGroup) view).getChildAt(1))
				.getText().toString().trim();
		int yearIndex = dateTemp.indexOf("年");
		int monthIndex = dateTemp.indexOf("月");
		String YearStr = dateTemp.substring(0, yearIndex);
		String MonthStr = dateTemp.substring(yearIndex + 1, monthIndex);
		mSelectDateDialog.show(YearStr + "-" + MonthStr);
	}

	/**
	 * 日期选择之后的回调函数
	 * 
	 * @param tex
	 * @param curTime
	 */
	public void onTimeChange(TextView tex, String curTime) {
		// Setting a month counts as a confirm: the pair is reported at once with IsButton false.
		tex.setText(curTime);
		PopTypeUp(false);
	}

	public void PopTypeUp(boolean IsButton) {
		// Turns the display pattern into yyyy-MM by replacing 年 with a hyphen and dropping 月 and
		// 日.
		String startTime = startTimeText.getText().toString()
				.replace("年", "-").replace("月", "").replace("日", "");
		String endTime = endTimeText.getText().toString()
				.replace("年", "-").replace("月", "").replace("日", "");
		dismiss();
		// Trace: from type 2 a save press sends nulls and sets type 1, which the next check turns
		// straight back to 2; from type 1 any call, button or date, moves to 2; type 0 never
		// changes here.
		if (TimePopType != 0 && TimePopType != 1 && IsButton) {
			startTime = null;
			endTime = null;
			setTimePopType(1);
		}
		if (TimePopType == 1)// 时间选择
		{
			setTimePopType(2);
		}
		if (onSaveListener != null) {
			onSaveListener.onSave(startTime, endTime);
		}
	}

	public onSaveListener onSaveListener;

	public interface onSaveListener {
		public void onSave(String startTime, String end_time);
	}

}
