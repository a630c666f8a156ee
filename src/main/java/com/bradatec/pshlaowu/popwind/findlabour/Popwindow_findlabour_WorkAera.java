/*
 * Shows a multi-select region picker that drops below a tab, with two optional check boxes (top
 * and cen) and reset and confirm buttons. Regions come from list_data, and Adapter_LabourSkill
 * shows their isCheck flags. Confirm joins the checked region ids with "_", keeps them in ids, and
 * passes them to OnRegionSelectListener together with "1" or null for each check box. Each later
 * dismissal calls the adapter's clearAllData, then sets isCheck on the regions whose ids were
 * kept. The title stays highlighted while a kept id still matches a region, and setBindView must
 * supply the tab's title and arrow before the window is shown or closed.
 */
package com.bradatec.pshlaowu.popwind.findlabour;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.labourSkill.Adapter_LabourSkill;
import com.bradatec.pshlaowu.entity.findProject.Entity_RegionCityAddress;
import com.bradatec.pshlaowu.popwind.BasePopwindow;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

import java.util.List;

/**
 * Des:地址选择框
 */
public class Popwindow_findlabour_WorkAera extends BasePopwindow implements PopupWindow.OnDismissListener, View.OnClickListener {
    /**
     * OnLineList reveals the ll_ShowTop check box row; UserCenterShopList leaves it as the layout
     * inflates it.
     */
    public enum Type {
        OnLineList, UserCenterShopList
    }

    protected Adapter_LabourSkill adapter_city;
    protected int[] ResArr = {R.mipmap.ic_findproject_down, R.mipmap.ic_findproject_up};
    protected ListView findproject_popwindow_listview;
    protected OnRegionSelectListener onRegionSelectListener;
    protected List<Entity_RegionCityAddress> list_data;
    protected View popView;
    protected TextView bindTitleText;
    protected ImageView bindImg;
    /**
     * The shown window is this separate BasePopwindow instance; Show displays it through the
     * showAsDropDown overload inherited from BasePopwindow.
     */
    protected BasePopwindow popupWindow;
    protected View ShowView;
    protected Activity activity;
    protected Context context;
    /**
     * Underscore-joined region ids from the last confirm; written only when a listener is set, and
     * read by onDismiss to restore the checked regions.
     */
    protected String ids;
    private LinearLayout ll_ShowTop;
    private CheckBox cb_top;
    private CheckBox cb_cen;

    /**
     * The activity must be non-null; otherwise nothing is inflated and every field stays null.
     */
    public Popwindow_findlabour_WorkAera(View showViewId, List<Entity_RegionCityAddress> list_data, Activity activity) {
        if (activity != null) {
            this.activity = activity;
            popView = LayoutInflater.from(activity).inflate(R.layout.popwindow_work_aera, null);
            popupWindow = new BasePopwindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Clicking the root view closes the window.
            popView.findViewById(R.id.findlabour_popwindow_root).setOnClickListener(this);
            ShowView = showViewId;
            this.list_data = list_data;
            findView();
            // bind() attaches the adapter, the dismiss listener and the reset and confirm handlers
            // only when list_data is non-null, so a window built with null data needs setList_data
            // first.
            bind();
        }
    }

    public void setShowType(Type type) {
        switch (type) {
            case OnLineList:
                ll_ShowTop.setVisibility(View.VISIBLE);
                break;
            case UserCenterShopList:
                break;
        }
    }

    public void setOnRegionSelectListener(OnRegionSelectListener onRegionSelectListener) {
        this.onRegionSelectListener = onRegionSelectListener;
    }

    public List<Entity_RegionCityAddress> getList_data() {
        return list_data;
    }

    public void setList_data(List<Entity_RegionCityAddress> list_data) {
        this.list_data = list_data;
        // Rebuilds the adapter over the new list; ids is kept and matched against the new regions
        // on the next dismissal.
        bind();
    }

    public void setBindView(TextView bindTitleText, ImageView bind_Img) {
        this.bindTitleText = bindTitleText;
        this.bindImg = bind_Img;
    }

    private void findView() {
        findproject_popwindow_listview = (ListView) popView.findViewById(R.id.listView);
        ll_ShowTop = (LinearLayout) popView.findViewById(R.id.ll_ShowTop);
        cb_top = (CheckBox) popView.findViewById(R.id.cb_top);
        cb_cen = (CheckBox) popView.findViewById(R.id.cb_cen);
    }

    protected void bind() {
        if (list_data != null) {
            adapter_city = new Adapter_LabourSkill(findproject_popwindow_listview.getContext(), list_data);
            findproject_popwindow_listview.setAdapter(adapter_city);
            popupWindow.setOnDismissListener(this);
            popView.findViewById(R.id.reset).setOnClickListener(this);
            popView.findViewById(R.id.confirm).setOnClickListener(this);
        }
    }

    public void Show() {
        if (!IsShow()) {
            if (bindTitleText != null) {
                bindImg.setBackgroundResource(ResArr[1]);
                bindTitleText.setTextColor(activity.getResources().getColor(R.color.color_home_radiobutton_text_true));
            }
            // Zero offset here, while the other drop-downs in this package use a one-pixel offset.
            showAsDropDown(popupWindow, ShowView, 0, 0);
        }
    }

    public boolean IsShow() {
        return popupWindow.isShowing();
    }

    /**
     * Resets the tab first; popupWindow.dismiss() then fires onDismiss, once bind has registered
     * it, and onDismiss sets the final title color from ids.
     */
    @Override
    public void dismiss() {
        if (IsShow()) {
            if (bindImg != null) {
                bindImg.setBackgroundResource(ResArr[0]);
                bindTitleText.setTextColor(activity.getResources().getColor(R.color.color_findproject_tab_textcolor));
            }
            popupWindow.dismiss();
        }
    }

    public void showAndDismiss() {
        if (IsShow()) {
            dismiss();
        } else {
            Show();
        }
    }

    @Override
    public void onDismiss() {
        boolean isHas = false;
        // 恢复为上次确认时选中的地区
        if (!JudgeUtil.isNull(ids)) {
            if (list_data != null) {
                String[] strings = ids.split("_");
                adapter_city.clearAllData();
                for (int i = 0; i < list_data.size(); i++) {
                    for (int k = 0; k < strings.length; k++) {
                        if (strings[k].equals(list_data.get(i).region_id)) {
                            list_data.get(i).isCheck = true;
                            isHas = true;
                        }
                    }
                }

            }
        }
        bindImg.setBackgroundResource(ResArr[0]);
        // The title stays highlighted after closing only when at least one kept id matched a
        // region.
        if (isHas) {
            bindTitleText.setTextColor(activity.getResources().getColor(R.color.color_home_radiobutton_text_true));
        } else {
            bindTitleText.setTextColor(activity.getResources().getColor(R.color.color_findproject_tab_textcolor));
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        ShowView = null;
        popupWindow = null;
        findproject_popwindow_listview = null;
        list_data = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.findlabour_popwindow_root:
                dismiss();
                break;
            case R.id.reset:
                // Reset clears the check boxes and the adapter's selections but not ids, so
                // closing without confirming restores the last confirmed regions.
                cb_top.setChecked(false);
                cb_cen.setChecked(false);
                adapter_city.clearAllData();
                break;
            case R.id.confirm:
                if (onRegionSelectListener != null) {
                    ids = getIds();
                    // Each check box maps to "1" when checked and to null otherwise, never to "0".
                    onRegionSelectListener.onRegion(ids, cb_top.isChecked() ? "1" : null, cb_cen.isChecked() ? "1" : null);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    private String getIds() {
        // Example: checked regions 3 and 7 build "3_7_", which the loop trims to "3_7"; with
        // nothing checked, or a null or empty list, the result is "".
        String ids = "";
        if (list_data != null && list_data.size() > 0) {
            for (int i = 0; i < list_data.size(); i++) {
                if (list_data.get(i).isCheck) {
                    ids += list_data.get(i).region_id + "_";
                }
            }
            // Removes every trailing underscore, not only the last one.
            while (ids.endsWith("_")) {
                ids = ids.substring(0, ids.length() - 1);
            }
        }
        return ids;
    }

    public interface OnRegionSelectListener {
        void onRegion(String ids, String is_part_time, String is_large);
    }
}
