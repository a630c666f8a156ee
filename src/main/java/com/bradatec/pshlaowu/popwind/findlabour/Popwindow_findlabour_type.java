/*
 * Shows a full-screen dropdown list of strings under an anchor view and mirrors the choice on a
 * bound title text and arrow icon. The constructor inflates the layout into its own BasePopwindow
 * and wires the list adapter through bind(). When the anchor is a LinearLayout, the constructor
 * also binds its first two children as the text and the icon. Show swaps in the up icon and the
 * highlight colour, while dismiss restores the down icon, closes the inner window and may rewrite
 * the title. Item clicks store the checked index in the adapter, which resumeToTitile, onDismiss
 * and getCheckIndex read later, and they report the position to a PopWindowListener.
 */
package com.bradatec.pshlaowu.popwind.findlabour;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_popwind_findproject_left_exspinner;
import com.bradatec.pshlaowu.popwind.BasePopwindow;
import com.bradatec.pshlaowu.popwind.findproject.PopWindowListener;
import com.bradatec.pshlaowu.utils.app.MLog;

import java.util.List;

/**
 * 找劳务 类型选择弹出框
 */
public class Popwindow_findlabour_type extends BasePopwindow implements AdapterView.OnItemClickListener, View.OnClickListener, PopupWindow.OnDismissListener {
    protected Activity activity;
    protected View popView;
    protected BasePopwindow popupWindow;
    protected List<String> list_data;

    /**
     * When activity is null nothing is built, so every later method that touches popupWindow or
     * the adapter needs a non-null activity here.
     */
    public Popwindow_findlabour_type(View view, List<String> list, Activity activity) {
        this.activity = activity;
        if (activity != null) {
            // 注意这里是 R.layout. , 而不是 R.id.
            popView = LayoutInflater.from(activity).inflate(R.layout.fragment_findlabour_type_popwindow, null);
            // 参数为1.弹出View, 2.宽度，3.高度
            popupWindow = new BasePopwindow(popView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // true设置触屏隐藏
            popupWindow.setOutsideTouchable(true);
            // 动画效果
            popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);
            popupWindow.setFocusable(true);
            // Together with setOutsideTouchable and setFocusable, a non-null background lets the
            // window react to outside touches and the back key.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Tapping the root of the inflated layout closes the window through onClick.
            popView.findViewById(R.id.findlabour_popwindow_root).setOnClickListener(this);
            popupWindow.setOnDismissListener(this);
            ShowView = view;
            list_data = list;
            // findView must run before bind, because bind uses the list view and dismiss button
            // that findView looks up.
            findView();
            bind();
            // The text is expected as child 0 and the icon as child 1; a later bindView call
            // replaces this binding.
            if (ShowView instanceof LinearLayout) {
                LinearLayout ll_show = (LinearLayout) ShowView;
                bindView((TextView) ll_show.getChildAt(0), (ImageView) ll_show.getChildAt(1), R.mipmap.ic_findproject_down, R.mipmap.ic_findproject_up);
            }
        }
    }


    /**
     * Text shown on the title when the first row (position 0) is picked; it is empty by default.
     */
    private String orignData = "";

    public void setOrignData(String orignData) {
        this.orignData = orignData;
    }

    PopWindowListener popwindowOnclickListener;

    public PopWindowListener getPopwindowOnclickListener() {
        return popwindowOnclickListener;
    }

    public void setPopwindowOnclickListener(PopWindowListener popwindowOnclickListener) {
        this.popwindowOnclickListener = popwindowOnclickListener;
    }

    public List<String> getList_data() {
        return list_data;
    }

    /**
     * A new adapter is built, so a checked index or colour set on the previous adapter is not
     * carried over; a null list leaves the old adapter in place.
     */
    public void setList_data(List<String> list_data) {
        this.list_data = list_data;
        bind();
    }


    protected ListView findproject_popwindow_listview;
    protected TextView dismiss;

    private void findView() {
        findproject_popwindow_listview = (ListView) popView.findViewById(R.id.findlabour_popwindow_left_listview);
        dismiss = (TextView) popView.findViewById(R.id.dismiss);
    }


    protected Adpter_popwind_findproject_left_exspinner adpter_popwind_exspinner;

    /**
     * 设置选择的颜色
     */
    public void setCheckedColor(int noColor) {
        // The adapter only exists after bind has run with a non-null list.
        adpter_popwind_exspinner.setCheckedColor(noColor);
        adpter_popwind_exspinner.notifyDataSetChanged();
    }

    /**
     * 设置选中的位置
     */
    public void setChecedIndex(int i) {
        adpter_popwind_exspinner.setCheckedIndex(i);
        adpter_popwind_exspinner.notifyDataSetChanged();
    }

    public int getCheckIndex() {
        return adpter_popwind_exspinner.getCheckedIndex();
    }

    /**
     * 绑定PopWindow的ListView
     */
    protected void bind() {
        // With a null list no adapter or item listener is set, and the dismiss button gets no
        // click listener.
        if (list_data != null) {
            adpter_popwind_exspinner = new Adpter_popwind_findproject_left_exspinner(findproject_popwindow_listview.getContext(), list_data);
            findproject_popwindow_listview.setAdapter(adpter_popwind_exspinner);
            findproject_popwindow_listview.setOnItemClickListener(this);
            popupWindow.setOnDismissListener(this);
            dismiss.setOnClickListener(this);
        }
    }

    public void Show() {
        if (!IsShow()) {
            showAsDropDown(popupWindow, ShowView, 0, 2);
            // BindImg is non-null only after bindView, so without a binding the window opens with
            // no icon or colour change; BindText is assumed set whenever BindImg is.
            if (BindImg != null) {
                BindImg.setBackgroundResource(ResArr[1]);
                BindText.setTextColor(activity.getResources().getColor(R.color.color_home_radiobutton_text_true));
            }
        }
    }




    protected boolean isFirstUpdataColor = true;

    /**
     * true selects the normal tab colour and false the highlight colour used while the window is
     * open; bindView must have run first.
     */
    public void setTextViewColor(boolean IsBlack) {
        if (IsBlack) {
            BindText.setTextColor(activity.getResources().getColor(R.color.color_findproject_tab_textcolor));
        } else {
            BindText.setTextColor(activity.getResources().getColor(R.color.color_home_radiobutton_text_true));
        }
    }

    public boolean IsShow() {
        return popupWindow.isShowing();
    }

    /**
     * Opens the window when it is closed and closes it when it is open.
     */
    public void showAndMiss() {
        if (!IsShow()) {
            Show();
        } else {
            dismiss();
        }
    }


    @Override
    public void dismiss() {
        // Has no effect when the window is already closed, so a second call changes nothing.
        if (IsShow()) {
            if (BindImg != null) {
                BindImg.setBackgroundResource(ResArr[0]);
            }
            // Closing the inner window also fires onDismiss, which runs before resumeToTitile
            // below.
            popupWindow.dismiss();
            resumeToTitile();
        }
    }

    protected boolean isReSumeToTitile = false;

    public void resumeToTitile() {
        if (isReSumeToTitile) {
            // Positions 0 and -1 (no selection) restore the titleText captured in bindView. Any
            // other position shows its item with every 劳务 removed and cut to two characters, e.g.
            // 'ABC劳务' becomes 'ABC' and then 'AB', while 'AB' stays 'AB'.
            int index = getCheckIndex();
            if (index != 0 && index != -1) {
                String currID_String = list_data.get(index);
                if (currID_String.contains("劳务")) {
                    currID_String = currID_String.replaceAll("劳务", "");
                }
                BindText.setText(currID_String.length() > 2 ? currID_String.substring(0, 2) : currID_String);
            } else {
                BindText.setText(titleText);
            }
        }
    }

    protected exSpinnerEvent event;

    public void setEvent(exSpinnerEvent event) {
        this.event = event;
    }

    public void setFirstUpdataColor(boolean firstUpdataColor) {
        isFirstUpdataColor = firstUpdataColor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The window stays open here: the title text changes at once, and the listener decides
        // what happens next.
        adpter_popwind_exspinner.setCheckedIndex(position);
        adpter_popwind_exspinner.notifyDataSetInvalidated();
        // Position 0 is the reset row: the title shows orignData in the normal colour instead of
        // the item.
        if (position != 0) {
            BindText.setText(list_data.get(position));
        } else {
            BindText.setText(orignData);
            BindText.setTextColor(activity.getResources().getColor(R.color.color_findproject_tab_textcolor));
        }
        if (popwindowOnclickListener != null) {
            // Only the middle argument carries data; the title ID and the right position are fixed
            // at -1.
            popwindowOnclickListener.onEvent(-1, position, -1);
        }
    }

    // 绑定自定义图片和文字
    protected int[] ResArr = new int[2];
    /**
     * Trimmed text of the bound TextView at bind time, restored by resumeToTitile when nothing
     * beyond row 0 is selected.
     */
    protected String titleText;
    protected View ShowView;
    protected ImageView BindImg;
    protected TextView BindText;

    /**
     * Res is the icon for the closed state and DownRes the icon for the open state. The current
     * trimmed text becomes titleText, so bind before any selection changes that text.
     */
    public void bindView(TextView textView, ImageView img, int Res, int DownRes) {
        BindImg = img;
        BindText = textView;
        ResArr[0] = Res;
        ResArr[1] = DownRes;
        titleText = (textView.getText().toString().trim());
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        ShowView = null;
        popupWindow = null;
        findproject_popwindow_listview = null;
        BindImg = null;
    }

    @Override
    public void onDismiss() {
        // -1 means no row is checked.
        int currIndex = adpter_popwind_exspinner.getCheckedIndex();
        if (event != null) {
            // With an event set, only the event is called: the bound icon and colour are left
            // untouched, and a missing selection is reported as the string "null".
            event.onDismiss(currIndex, currIndex != -1 ? adpter_popwind_exspinner.getItem(currIndex) : "null");
        } else {
            if (BindImg != null) {
                BindImg.setBackgroundResource(ResArr[0]);
                BindText.setTextColor(activity.getResources().getColor(R.color.color_findproject_tab_textcolor));
                // The text returns to the normal colour unless isFirstUpdataColor is false and a
                // row other than 0 is checked, in which case it is highlighted again.
                if (!isFirstUpdataColor) {
                    if (currIndex != 0 && currIndex != -1) {
                        BindText.setTextColor(activity.getResources().getColor(R.color.color_home_radiobutton_text_true));
                        MLog.d("aaaaa", "yanse");
                    }
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // The dismiss button and the layout root both close the window the same way.
        switch (v.getId()) {
            case R.id.dismiss:
                dismiss();
                break;
            case R.id.findlabour_popwindow_root:
                dismiss();
                break;
        }
    }

    /**
     * 点击窗体外部 和dismiss按钮监听接口
     */
    public interface exSpinnerEvent {
        /**
         * Receives the checked position and its item text, or -1 with "null" when nothing is
         * checked.
         */
        void onDismiss(int position, String result);
    }

    /**
     * When true, dismiss rewrites the bound title from the current selection through
     * resumeToTitile.
     */
    public void setReSumeToTitile(boolean reSumeToTitile) {
        isReSumeToTitile = reSumeToTitile;
    }
}
