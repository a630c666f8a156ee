/*
 * Lists the shops the user has saved and deletes a chosen subset. Selection lives in each
 * Entity_UserInfo's isCheck flag, which edit mode exposes through a check button. Deleting removes
 * the checked entries from the list and sends their ids as one comma-separated string with type
 * "7". A loading dialog stays up until the network callback hides it, and a 1060 reply shows a
 * toast and notifies the DelEvent.
 */
package com.bradatec.pshlaowu.adpter.userCenter;

import android.content.Context;
import android.widget.Toast;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.RViewHold;
import com.bradatec.pshlaowu.adpter.other.Adapter_Mine_Save;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.LoadingDialog;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_DelMineCheckeds;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;

import java.util.List;

public class Adapter_CollectShop extends BaseRecycleAdapter<Entity_UserInfo> implements INetEvent {


    protected Adapter_Mine_Save.DelEvent mDelEvent;
    LoadingDialog loadingDialog;
    private boolean editState = false;
    private boolean isAllCheck = false;



    public Adapter_CollectShop(Context context, List<Entity_UserInfo> list) {
        super(context, list);
    }

    @Override
    protected int getItemVieRes(int itemType) {
        return R.layout.adapter_collect_shop;
    }

    /**
     * The approval badge shows only when is_approve is "1"; the contact and address texts get
     * fixed label prefixes.
     */
    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_UserInfo data, RViewHold ViewHold) {

        ViewHold.setImageViewUrl(R.id.iv_head,data.getHead_pic())
                .setText(R.id.tv_company,data.getCompany_name())
                .setViewVisbleByGone(R.id.is_approve,"1".equals(data.getIs_approve()))
                .setText(R.id.tv_contact,"联系人：" + data.getMember_contacts())
                .setText(R.id.tv_address,"联系地址：" + data.current_area);



        // Selection marks are bound even while hidden, so they reappear unchanged when edit mode
        // is turned on.
        ViewHold.setViewVisbleByGone(R.id.item_check, editState)
                .setRadioButtonChecked(R.id.item_check, data.isCheck);
    }

    public boolean isEditState() {
        return editState;
    }

    public void setEditState(boolean editState) {
        this.editState = editState;
        notifyDataSetChanged();
    }

    public void setItemCheckedSate(int postion, boolean isCheck) {
        getList().get(postion).isCheck = isCheck;
        notifyDataSetChanged();
    }


    public boolean getSelectorAllState() {
        return isAllCheck;
    }


    /**
     * Sets isAllCheck and every item's flag to the same value in one pass, then redraws once.
     */
    public void setSelectorAllState(boolean isCheck) {
        this.isAllCheck = isCheck;
        for (Entity_UserInfo es : getList()) {
            es.isCheck = isCheck;
        }
        notifyDataSetChanged();
    }

    /**
     * Counts the items whose isCheck is set; with 4 items of which 2 are checked it returns 2.
     */
    public int getCheckedCount() {
        int count = 0;
        for (Entity_UserInfo es : getList()) {
            count += ((es.isCheck) ? 1 : 0);
        }
        return count;
    }

    public void delAllCheckedItem() {
        Entity_UserInfo temp;
        StringBuilder sb = new StringBuilder();
        int index = 0;
        // Removing at the current index moves the following item into it, so index grows only on a
        // skip. With ids 7, 8, 9 all checked, each pass removes at index 0, and the loop ends once
        // the list is empty and index 0 equals its size of 0.
        do {
            if (getList().get(index).isCheck) {
                temp = getList().remove(index);
                sb.append(temp.getId());
                sb.append(",");
            } else {
                index++;
            }

        } while (index != getList().size());

        notifyDataSetChanged();

        if (sb.length() != 0) {
            // Cuts the final comma, so "7,8,9," becomes "7,8,9" before it is sent.
            sb.setLength(sb.length() - 1);
            SendDelRequest(sb.toString());
        }


    }

    public void SendDelRequest(String aim_id) {

        Request_DelMineCheckeds mRequest = new Request_DelMineCheckeds();

        // Offline users get a toast instead of a request, and no dialog is shown.
        if (UserComm.IsOnLine()) {
            mRequest.uid = UserComm.userInfo.uid;
            mRequest.aim_id = aim_id;
            mRequest.type = "7";
            mRequest.relevance_type = "1";
            mDialog(true);
            NetUtilFactory.getInstance().getNetUtil().SendRequest(mRequest, this);
        } else {
            Toast.makeText(context, "您尚未登录,无法进行删除操作", Toast.LENGTH_LONG).show();
        }


    }

    public void mDialog(boolean isShow) {

        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(context);

        if (isShow) {
            loadingDialog.show();
        } else {
            // Dismisses only a dialog that is showing.
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }


    public Adapter_Mine_Save.DelEvent getDelEvent() {
        return mDelEvent;
    }

    public void setDelEvent(Adapter_Mine_Save.DelEvent delEvent) {
        mDelEvent = delEvent;
    }

    @Override
    public void onCancel(BaseHttpResponse Responedata) {
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        mDialog(false);
        // A 1060 reply whose message is 取消成功 is shown as success and any other message as failure;
        // DelEvent is told in both cases.
        switch (Responedata.getRequestTypeId()) {
            case 1060:
                Response_Base RB = new Response_Base(Responedata);
                String temp = RB.getErrMsg().equals("取消成功") ? "删除成功" : "删除失败";
                Toa(temp);

                if (mDelEvent != null) {
                    mDelEvent.DelRequestOver();
                }

                break;
        }
    }

    /**
     * Only hides the dialog and toasts the server message; DelEvent is not called here.
     */
    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        mDialog(false);
        Response_Base RB = new Response_Base(Responedata);
        Toa(RB.getErrMsg());
    }

    public interface DelEvent {
        public void DelRequestOver();
    }

}
