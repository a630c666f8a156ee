/*
 * Shows a full-size drop-down with two linked lists: tapping a left row fills the right list with
 * that row's group from list_right_all_data, and tapping a right row checks or unchecks it. Both
 * lists share one item-click handler, which tells them apart by the Integer tag set in findView
 * and reports choices through PopWindowListener.onEvent. The position fields remember which left
 * row was current when a right item was last picked, so onDismiss can restore that pairing after
 * the user browsed other left rows without picking. bindView links an outside tab whose image and
 * text colour follow the open and closed state.
 */
package com.bradatec.pshlaowu.popwind.findproject;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adapter_popwindow_right;
import com.bradatec.pshlaowu.adpter.comm.Adpter_popwind_findproject_left_exspinner;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.viewUtil.ListViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义 PopupWindow 的二级选择类
 */
public class Popwindow_Findprotect_Payment implements PopupWindow.OnDismissListener,AdapterView.OnItemClickListener,View.OnClickListener {
	protected PopupWindow popupWindow;
	protected View ShowView;
	protected TextView BindText;
	protected ImageView BindImg;
	protected Activity activity;
	protected ListView findproject_popwindow_left_listview,findproject_popwindow_right_listview;
	protected TextView bindTv;
	/**
	 * 取消按钮
	 */
	protected TextView dismiss;
	/***ListView Tag标记**/
	protected int left_tag=0,right_tag=1,center_tag=2;
	/***选中位置**/
	/**左边**/
	protected int one_left_position=-1,two_left_position=-1;
	/**中间**/
	protected int  center_position=-1;
	/**右边**/
	protected int right_position=-1;
	/**
	 * True when the last tap was in the right list; the next left tap then copies
	 * one_left_position into two_left_position before overwriting it.
	 */
	protected boolean isSetSelectRight=false;
	/***忽略调文字**/
	public boolean IsDIsmissNoEditTextColor=false;
	/**
	 * The list the right adapter actually shows; it is cleared and refilled in place from one
	 * group of list_right_all_data, so the adapter keeps the same list object.
	 */
	protected List<String> list_right_data;
	/**右边的适配器**/
	protected Adapter_popwindow_right right_adapter;
	/**左面的数据**/
	protected List<String> list_data;
	/**左面的适配器**/
	protected  Adpter_popwind_findproject_left_exspinner adpter_popwind_exspinner;
	/**右边的所有数据 集合内部还要包含集合**/
	protected List<List<String>> list_right_all_data;
	PopWindowListener popwindowOnclickListener;
	/**弹窗本身的View**/
	protected View popView;
	/**关联图片的背景资源：0为收起时，1为展开时**/
	protected int[] ResArr=new int[2];
	/**
	 * 获取事件的监听器
	 * @return
	 */
	public PopWindowListener getPopwindowOnclickListener() {
		return popwindowOnclickListener;
	}

	public void setPopwindowOnclickListener(
			PopWindowListener popwindowOnclickListener) {
		this.popwindowOnclickListener = popwindowOnclickListener;
	}

	/**
	 * 拿到左面的数据
	 * @return
	 */
	public List<String> getList_data() {
		return list_data;
	}

	/**
	 * 设置左面的数据
	 * @param list_data
	 */
	public void setList_data(List<String> list_data) {
		// Hands the new list to the existing left adapter rather than building a new one.
		this.list_data = list_data;
		adpter_popwind_exspinner.setList(list_data);
	}

	/**
	 * 拿到所有右边的数据
	 * @return
	 */
	public List<List<String>> getList_right_all_data() {
		return list_right_all_data;
	}

	/**
	 * 设置右边的数据
	 * @param list_right_all_data
	 */
	public void setList_right_all_data(List<List<String>> list_right_all_data) {
		// Only the field is replaced; the right list keeps showing its current copy until a left
		// tap or onDismiss refills it from the new groups.
		this.list_right_all_data = list_right_all_data;
		right_adapter.notifyDataSetChanged();
	}

	/**
	 * list is the left rows and right_list holds one group of right rows per left row; right_list
	 * needs at least one group because bind loads group 0 into the right list straight away.
	 */
	public Popwindow_Findprotect_Payment(View view, List<String> list,
			List<List<String>> right_list, Activity activity) {
		super();
		this.activity = activity;
		popView=LayoutInflater.from(activity).inflate(R.layout.fragment_findproject_type_popwindow, null);
		popupWindow=new PopupWindow(popView,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		ShowView=view;
		list_data=list;
		list_right_all_data=right_list;
		findView();
		bind();
	}


	private void findView() {
		findproject_popwindow_left_listview=(ListView) popView.findViewById(R.id.findproject_popwindow_left_listview);
		findproject_popwindow_right_listview=(ListView) popView.findViewById(R.id.findproject_popwindow_right_listview);
		// These tags are how onItemClick tells the two lists apart.
		findproject_popwindow_left_listview.setTag(left_tag);
		findproject_popwindow_right_listview.setTag(right_tag);
		dismiss=(TextView) popView.findViewById(R.id.dismiss);
	}
	/**
	 * 设置 选中颜色
	 * @param color
	 */
	public void setCheckedColor(int color) {
		adpter_popwind_exspinner.setCheckedColor(color);
		adpter_popwind_exspinner.notifyDataSetChanged();
	}
	/**
	 * 设置选中位置
	 * @param index
	 */
	public void setChecedIndex(int index) {
		adpter_popwind_exspinner.setCheckedIndex(index);
		adpter_popwind_exspinner.notifyDataSetChanged();
	}
	/**
	 * 设置第二个选中位置
	 * @param index
	 */
	public void setRightCheckedIndex(int index) {
		right_adapter.setCheckedIndex(index);
		right_adapter.notifyDataSetChanged();
	}

	/***
	 * 关联事件
	 */
	protected void bind() {
		// Runs once from the constructor after findView, since it needs both ListViews and the
		// dismiss button.
		adpter_popwind_exspinner=new Adpter_popwind_findproject_left_exspinner(findproject_popwindow_left_listview.getContext(), list_data);
		findproject_popwindow_left_listview.setAdapter(adpter_popwind_exspinner);
		findproject_popwindow_left_listview.setOnItemClickListener(this);
		popupWindow.setOnDismissListener(this);
		/**设置第二个**/
		list_right_data=new ArrayList<String>();
		// Before any left tap the right list shows group 0.
		list_right_data.addAll(list_right_all_data.get(0));
		right_adapter=new Adapter_popwindow_right(activity, list_right_data);
		findproject_popwindow_right_listview.setAdapter(right_adapter);
		findproject_popwindow_right_listview.setOnItemClickListener(this);
		dismiss.setOnClickListener(this);
		ListViewUtil.setListViewHeightBasedOnChildren(findproject_popwindow_left_listview,7);
		ListViewUtil.setListViewHeightBasedOnChildren(findproject_popwindow_right_listview,7);
	}

	/**
	 * Does nothing if already showing; BindText is used whenever BindImg is set, so bindView must
	 * supply both.
	 */
	public void Show() {
		if (!IsShow()) {
			popupWindow.showAsDropDown(ShowView);
			if (BindImg!=null) {
				BindImg.setBackgroundResource(ResArr[1]);	
				BindText.setTextColor(activity.getResources().getColor(R.color.color_home_radiobutton_text_true));
			}
		}
	}

	public boolean IsShow() {
		return popupWindow.isShowing();
	}

	public void dismiss() {
		if (IsShow()) {
			// The dismiss listener registered in bind then runs onDismiss as well.
			popupWindow.dismiss();
			if (BindImg!=null) {
				BindImg.setBackgroundResource(ResArr[0]);
				if (IsDIsmissNoEditTextColor==false) {
					BindText.setTextColor(activity.getResources().getColor(R.color.color_findproject_tab_textcolor));
				}
			}
		}
	}
	/**
	 * 刷新所有的数据
	 */
	public void notifyAllData() {
		right_adapter.notifyDataSetChanged();
		adpter_popwind_exspinner.notifyDataSetChanged();
	}
	
	
	
	public  interface exSpinnerEvent
	{
		public void onDismiss(int Id,String showData);
	}
	protected exSpinnerEvent event;
	
	@Override
	public void onDismiss() {
		if (event!=null) {
			// With no left row checked, the event receives -1 and the text "null" instead of an
			// item.
			int CurrId=adpter_popwind_exspinner.getCheckedIndex();			
			event.onDismiss(CurrId,CurrId!=-1?adpter_popwind_exspinner.getItem(CurrId):"null");
		}
		if (BindImg!=null) {
			BindImg.setBackgroundResource(ResArr[0]);
			// The tab text colour is reset if no right item was ever tapped, or whenever
			// IsDIsmissNoEditTextColor is false.
			if(right_position==-1){
				BindText.setTextColor(activity.getResources().getColor(R.color.color_findproject_tab_textcolor));
			}
			if (IsDIsmissNoEditTextColor==false) {
				BindText.setTextColor(activity.getResources().getColor(R.color.color_findproject_tab_textcolor));
			}
		}
		// Restores the last real pick: tap left 2, right 1, then left 4 without a right tap gives
		// one_left_position=4, two_left_position=2, right_position=1, so closing re-checks left 2,
		// reloads group 2 and re-checks right 1.
		if (two_left_position!=-1&&right_position!=-1) {
			MLog.d("最终设定的位置=="+two_left_position+",,right_position=="+right_position);
			setChecedIndex(two_left_position);
			list_right_data.clear();
			list_right_data.addAll(list_right_all_data.get(two_left_position));
			setRightCheckedIndex(right_position);
		}else if (two_left_position==-1&&one_left_position!=-1) {
			if (right_position!=-1) {//如果要是点击了第一个在点击右面 相应的定位点击的第一个 中间位置的数据
				setChecedIndex(one_left_position);
				list_right_data.clear();
				list_right_data.addAll(list_right_all_data.get(one_left_position));
				setRightCheckedIndex(right_position);
			}else {
				// A left row tapped while no right pick was ever made is unchecked on close.
				setChecedIndex(-1);
			}
		}
		// An unchecked left side clears the right check too.
		if (adpter_popwind_exspinner.getCheckedIndex()==-1) {
			setRightCheckedIndex(-1);
		}
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if ((Integer)parent.getTag()==left_tag) {
			adpter_popwind_exspinner.setCheckedIndex(position);//设置选中位置
			adpter_popwind_exspinner.notifyDataSetInvalidated();
			// Keeps the left row that owned the last right pick, so browsing to another row does
			// not lose it.
			if (isSetSelectRight) {
				two_left_position=one_left_position;
			}
			one_left_position=position;//标记原先位置
			isSetSelectRight=false;
			MLog.d("aaaaa", "two_left_position=="+two_left_position+",one_left_position="+one_left_position);
			list_right_data.clear();
			center_position=getThreePosition();
			// A return of -2 means the bound text matched no group, and the right list is then
			// left empty; -1 falls back to the group of the tapped left row.
			if (center_position==-1) {
				center_position=position;
			}
			// On a found group the right check is cleared and the listener gets the new left index
			// with -1 for the right; on -2 only the emptied right list is redrawn and no event is
			// sent.
			if (center_position!=-2) {
				list_right_data.addAll(list_right_all_data.get(center_position));
				right_adapter.setCheckedIndex(-1);
				right_adapter.notifyDataSetChanged();
				if (popwindowOnclickListener!=null) {
					popwindowOnclickListener.onEvent(-1, adpter_popwind_exspinner.getCheckedIndex(), -1);
				}
			}else {
				right_adapter.notifyDataSetChanged();
			}
		}else if ((Integer)parent.getTag()==right_tag) {
			// right_position and two_left_position are recorded even when this tap unchecks the
			// item.
			right_position=position;
			isSetSelectRight=true;
			two_left_position=one_left_position;
			boolean state=false;//是取消还是选择
			// Tapping the checked row again unchecks it: with row 3 checked, tapping 3 sets the
			// adapter index to -1 and sends -2 to the listener, while tapping 5 checks 5 and sends
			// 5.
			if (right_adapter.getCheckedIndex()==position) {
				state=false;
			}else {
				state=true;
			}
			int rigthCheckId= state?position:-1;
			right_adapter.setCheckedIndex(rigthCheckId);
			rigthCheckId= state?position:-2;
			right_adapter.notifyDataSetChanged();
			if (popwindowOnclickListener!=null) {
				popwindowOnclickListener.onEvent(-1, adpter_popwind_exspinner.getCheckedIndex(), rigthCheckId);//通知监听
			}
		}
	}
	/**
	 * 获取第三个选中的位置
	 */
	private int getThreePosition() {
		// Returns -1 when bindTv is null or blank.
		if (bindTv!=null&&!JudgeUtil.isNull(bindTv.getText().toString().trim())) {
			String  centerStr=bindTv.getText().toString().trim();
			for (int i = 0; i < list_right_all_data.size(); i++) {
				// Each element is a List; the first group holding the bound text is returned,
				// and -2 when no group holds it.
				if (list_right_all_data.get(i).contains(centerStr)) {
					return i;
				}
			}
			return -2;
		}
		return -1;
	}

	/**
	 * Res is shown while closed and DownRes while open; bindTv, when its trimmed text is
	 * non-blank, decides through getThreePosition which group a left tap loads.
	 */
	public void  bindView(TextView textView,ImageView img,int Res,int DownRes,TextView bindTv)
	{
		BindImg=img;
		BindText=textView;
		this.bindTv=bindTv;
		ResArr[0]=Res;
		ResArr[1]=DownRes;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.dismiss:
			dismiss();
			break;
		}
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		ShowView=null;
		popupWindow=null;
		findproject_popwindow_left_listview=null;
		BindImg=null;
	}


}
