package com.bradatec.pshlaowu.popwind;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_popwind_exspinner;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;

import java.util.List;

/**
 * 类：popwindow_exspinner
 * 作用：弹出显示的一个PopuWidow视图
 */
public class popwindow_exspinner implements PopupWindow.OnDismissListener, AdapterView.OnItemClickListener {

    //控件
    protected View ShowView;
    protected ImageView BindImg;
    protected PopupWindow popupWindow;
    protected ListView PopView;
    //数据及适配器
    protected Adpter_popwind_exspinner adpter_popwind_exspinner;
    protected List<String> list_data;
    //回调
    protected exSpinnerEvent event;
    //绑定图片的背景资源：[0]收起，[1]展开
    protected int[] ResArr = new int[2];

    //构造器
    public popwindow_exspinner(View showView, List<String> list) {
        // The list is built in code, so the popup is only as tall as its items.
        PopView = new ListView(showView.getContext());
        PopView.setDividerHeight(DisplayUtil.dip2px(showView.getContext(), 1));//设置分割线高度为1
        PopView.setDivider(new ColorDrawable(Color.GRAY));//设置分割线颜色
        /**创建一个PopuWidow对象*/
        popupWindow = new PopupWindow(PopView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        /** 设置popWindow的显示和消失动画 */
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);
        ShowView = showView;
        list_data = list;
        bind();
    }

    public void setCheckedColor(int textColor) {
        // bind runs in the constructor, so the adapter always exists here.
        adpter_popwind_exspinner.setCheckedColor(textColor);
        adpter_popwind_exspinner.notifyDataSetChanged();
    }

    //设置选择的位置
    public void setChecedIndex(int position) {
        adpter_popwind_exspinner.setCheckedIndex(position);
        adpter_popwind_exspinner.notifyDataSetChanged();
    }

    //绑定  popuView适配器
    protected void bind() {
        //设置适配器
        adpter_popwind_exspinner = new Adpter_popwind_exspinner(PopView.getContext(), list_data);
        PopView.setAdapter(adpter_popwind_exspinner);
        //监听视图项点击事件
        PopView.setOnItemClickListener(this);
        //监听PopuView消失事件
        popupWindow.setOnDismissListener(this);
    }

    //显示PopuView
    public void Show() {
        // Swaps the bound image to the expanded state only if bindImageView was called.
        if (!IsShow()) {
            //弹出显示
            popupWindow.showAsDropDown(ShowView);
            //切换为展开时的图片
            if (BindImg != null)
                BindImg.setBackgroundResource(ResArr[1]);
        }
    }

    //PopuView是否显示
    public boolean IsShow() {
        return popupWindow.isShowing();
    }

    //关闭PopuView
    public void dismiss() {
        if (IsShow()) {
            popupWindow.dismiss();
        }
    }

    //PopuView消失事件接口
    @Override
    public void onDismiss() {
        //得到选择项索引
        if (event != null) {
            int currIndex = adpter_popwind_exspinner.getCheckedIndex();
            // With nothing checked the index is -1 and the value is the literal text "null", not a
            // null reference.
            event.onDismiss(currIndex, currIndex != -1 ? adpter_popwind_exspinner.getItem(currIndex) : "null");
        }
        //恢复收起时的图片
        if (BindImg != null)
            BindImg.setBackgroundResource(ResArr[0]);
    }

    //PopuView视图项点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicking only marks the item; the choice is reported when the popup is dismissed.
        adpter_popwind_exspinner.setCheckedIndex(position);
        adpter_popwind_exspinner.notifyDataSetInvalidated();
    }

    //PopuView消失事件接口
    public interface exSpinnerEvent {
        public void onDismiss(int select_index, String select_value);
    }

    //绑定
    public void bindImageView(ImageView img, int Res, int DownRes) {
        BindImg = img;
        ResArr[0] = Res;
        ResArr[1] = DownRes;
    }

    //垃圾回收
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        ShowView = null;
        popupWindow = null;
        PopView = null;
        BindImg = null;
    }
}
