/*
 * Extends the saved-project list adapter with an edit mode in which each row shows a check
 * control, keeps a running count of checked rows, and deletes the checked rows both from the list
 * and on the server. editState, checkedCount and each row's isCheck are shared by setEditState,
 * setItemCheckedSate, setSelectorAllState and delAllCheckedItem, and the count stays right only if
 * checks change through setItemCheckedSate. delAllCheckedItem removes rows from list_data first,
 * then sends a single request carrying their comma-joined ids. The adapter is its own network
 * callback: the reply hides the loading dialog, shows a toast and, on the handled request type,
 * notifies the DelEvent listener.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.findproject.Adapter_MySaveList;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.LoadingDialog;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_DelMineCheckeds;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;

import java.util.List;

/**
 * 收藏
 */
public class Adapter_Mine_Save extends Adapter_MySaveList implements INetEvent {

    /**
     * Created on the first mDialog call and reused after that.
     */
    LoadingDialog loadingDialog;
    /**
     * 收藏类型
     */
    public int DelMineType = 0;
    /**
     * 是否是编辑状态
     */
    protected boolean editState = false;
    /**
     * 删除监听器
     */
    protected DelEvent mDelEvent;

    public boolean isEditState() {
        return editState;
    }

    /**
     * 设置是否编辑状态
     *
     * @param editState
     */
    public void setEditState(boolean editState) {
        // When leaving edit mode, rows are unchecked while editState is still true, because
        // setSelectorAllState does nothing outside edit mode; doing the assignment first would
        // leave the rows checked.
        if (!editState) {

            setSelectorAllState(editState);
        }
        this.editState = editState;
        notifyDataSetChanged();
    }

    /**
     * 删除选中的条目
     */
    public void delAllCheckedItem() {

        // Collects the ids of the removed rows as "id,id,".
        StringBuilder sb = new StringBuilder();
        int i = 0;
        // i advances only when a row is kept, because remove(i) shifts the next row into index i;
        // e.g. with rows 1 and 2 of 0..3 checked, row 1 is removed, the old row 2 moves to index 1
        // and is removed too, then i moves on; the bound is re-evaluated each pass.
        while (i < getCount()) {
            if (list_data.get(i).isCheck) {
                Entity_ProjectList.ProjectList temp = list_data.remove(i);
                sb.append(temp.id);
                sb.append(",");
                // Keeps checkedCount in step with the checked rows taken out.
                checkedCount--;
            } else {
                i++;
            }
        }
        notifyDataSetChanged();
        // Nothing is sent when no row was checked; otherwise the trailing comma is cut, e.g.
        // "12,15," becomes "12,15".
        if (sb.length() != 0) {
            sb.setLength(sb.length() - 1);
            SendDelRequest(sb.toString());
        }
    }

    /**
     * 发送删除请求
     *
     * @param aim_id 保存id
     */
    public void SendDelRequest(String aim_id) {
        Request_DelMineCheckeds request_delMineCheckeds = new Request_DelMineCheckeds();
        // Only a logged-in user can delete; otherwise only a toast is shown, and rows already
        // removed by delAllCheckedItem stay removed from the list.
        if (UserComm.IsOnLine()) {
            request_delMineCheckeds.uid = UserComm.userInfo.uid;
            request_delMineCheckeds.aim_id = aim_id;
            // The type is sent as the decimal text of DelMineType, and relevance_type is always
            // "1".
            request_delMineCheckeds.type = "" + DelMineType;
            request_delMineCheckeds.relevance_type = "1";
            // The dialog is hidden again in onResponseOk or onResponseError.
            mDialog(true);
            NetUtilFactory.getInstance().getNetUtil().SendRequest(request_delMineCheckeds, this);
        } else {

            Toast.makeText(context, "您尚未登录,无法进行删除操作", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * 被选中的项数
     */
    protected int checkedCount = 0;

    public int getCheckedCount() {
        return checkedCount;
    }

    /**
     * Out-of-range positions are ignored, though the list is still redrawn; the count moves only
     * when the state really flips, so setting the same state twice doesn't count twice.
     */
    public void setItemCheckedSate(int postion, boolean IsCheked) {
        if (!(postion >= getCount() || postion < 0)) {
            if (list_data.get(postion).isCheck != IsCheked) {
                list_data.get(postion).isCheck = IsCheked;
                if (IsCheked) {
                    checkedCount++;
                } else {
                    checkedCount--;
                }
            }
        }
        notifyDataSetChanged();
    }

    public boolean getItemCheckedSate(int postion) {
        // Returns false for a position outside the list instead of throwing.
        return !(postion >= getCount() || postion < 0) && list_data.get(postion).isCheck;
    }

    public boolean getSelectorAllState() {
        // True when every row is checked, and also for an empty list with a count of zero.
        return checkedCount == getCount();
    }

    /**
     * Works only in edit mode and goes through setItemCheckedSate row by row, so checkedCount
     * stays consistent.
     */
    public void setSelectorAllState(boolean IsAllChecked) {
        if (isEditState()) {
            for (int i = 0; i < getCount(); i++) {
                setItemCheckedSate(i, IsAllChecked);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId,
                                Entity_ProjectList.ProjectList data, CommViewHoldView commViewHoldView) {
        super.ViewByDataUp(postion, TypeId, data, commViewHoldView);
        // In edit mode the content gets a 12dp left margin only and the check control is shown;
        // otherwise it gets 12dp on both sides and the control is gone. Both branches set the
        // values, so a recycled row is always reset.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) commViewHoldView.getLayoutParms(R.id.item_content);
        if (editState) {
            layoutParams.setMargins(DisplayUtil.dip2px(context, 12), 0, 0, 0);
            commViewHoldView.setViewVisbleByGone(R.id.item_check, true);
        } else {
            layoutParams.setMargins(DisplayUtil.dip2px(context, 12), 0, DisplayUtil.dip2px(context, 12), 0);
            commViewHoldView.setViewVisbleByGone(R.id.item_check, false);
        }
        // The check state is redrawn from the row's isCheck on every bind.
        commViewHoldView.setRadioButtonChecked(R.id.item_check, data.isCheck);
        // showTppe comes from the superclass: 2 makes price and date invisible but keeps their
        // space, 1 shows the is_assure badge with member_type_path.
        if (showTppe == 2) {

            commViewHoldView.setViewVisbleByInVisble(R.id.price, false);
            commViewHoldView.setViewVisbleByInVisble(R.id.date, false);
        } else if (showTppe == 1) {
            commViewHoldView.setViewVisbleByGone(R.id.is_assure, true);
            commViewHoldView.setText(R.id.is_assure, data.member_type_path);
        }
        if (showTppe == 0) {
            // For showTppe 0 the name line shows member_contacts unless status_explain_value is
            // "1", in which case it shows company_name.
            if (!"1".equals(data.status_explain_value)) {
                commViewHoldView.setText(R.id.company_name, data.member_contacts);
            } else {
                commViewHoldView.setText(R.id.company_name, data.company_name);
            }
        }
    }

    /**
     * 加载框
     *
     * @param is_show 是否显示
     */
    public void mDialog(boolean is_show) {

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (is_show) {
            loadingDialog.show();
        } else {

            // Dismisses only when the dialog is showing, so a reply with no visible dialog is
            // harmless.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onCancel(BaseHttpResponse Responedata) {

    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        mDialog(false);
        // Only request type 1060 is handled here; any other reply only hides the dialog.
        switch (Responedata.getRequestTypeId()) {
            case 1060:

                Response_Base response_base = new Response_Base(Responedata);
                String temp;
                // Success is judged by the server's message text: "取消成功" becomes "删除成功", anything
                // else "删除失败". The listener is told in both cases.
                if (response_base.getErrMsg().equals("取消成功")) {
                    temp = "删除成功";
                } else {
                    temp = "删除失败";
                }
                Toa(temp);

                if (mDelEvent != null) {
                    mDelEvent.DelRequestOver();
                }
                break;
        }
    }

    public DelEvent getDelEvent() {
        return mDelEvent;
    }

    public void setDelEvent(DelEvent mDelEvent) {
        this.mDelEvent = mDelEvent;
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // On error the server's message is shown and the DelEvent listener is not called.
        mDialog(false);
        Response_Base response_base = new Response_Base(Responedata);
        Toa(response_base.getErrMsg());
    }

    /**
     * 删除监听器
     */
    public interface DelEvent {

        //删除网络请求结束
        void DelRequestOver();
    }

    public Adapter_Mine_Save(Context context, List<Entity_ProjectList.ProjectList> list_data) {
        super(context, list_data);
    }
}
