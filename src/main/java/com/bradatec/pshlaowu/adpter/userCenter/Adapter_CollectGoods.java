/*
 * Shows the user's saved goods and deletes a chosen subset. Selection is held in each item's
 * isCheck flag, and edit mode reveals a check button for it. delAllCheckedItem removes the checked
 * items from the list, joins their ids with commas and sends one delete request with type "6". A
 * loading dialog stays up until onResponseOk or onResponseError hides it, and a 1060 reply shows a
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
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_GoodsList;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_DelMineCheckeds;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;

import java.util.List;

public class Adapter_CollectGoods extends BaseRecycleAdapter<Entity_GoodsList.DataSet> implements INetEvent {
    protected Adapter_Mine_Save.DelEvent mDelEvent;
    LoadingDialog loadingDialog;
    private boolean editState = false;
    private boolean isAllCheck = false;

    public Adapter_CollectGoods(Context context, List<Entity_GoodsList.DataSet> list) {
        super(context, list);
    }

    @Override
    protected int getItemVieRes(int itemType) {
        return R.layout.adapter_collect_goods;
    }

    /**
     * The free-shipping and tax labels are enabled only when their flag equals "0".
     */
    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_GoodsList.DataSet data, RViewHold ViewHold) {


        ViewHold.setImageViewUrl(R.id.iv_index_img_url, data.getIndex_img_url())
                .setText(R.id.tv_goods_name_exp, data.getGoods_name_exp())
                .setText(R.id.tv_gc_exp, data.getGc_exp())
                .setText(R.id.tv_goods_province_exp, data.getGoods_province_exp())
                .setText(R.id.tv_good_price_exp, data.getGood_price_exp())
                .setText(R.id.tv_payment_num, data.getPayment_num())
                .setText(R.id.tv_is_free_exp, data.getIs_free_exp())
                .setViewEnable(R.id.tv_is_free_exp, data.getIs_free().equals("0"))
                .setText(R.id.tv_is_tax_exp, data.getIs_tax_exp())
                .setViewEnable(R.id.tv_is_tax_exp, data.getIs_tax().equals("0"));


        // The check button is hidden outside edit mode, but its checked state is still bound from
        // the item, so entering edit mode shows selections already made.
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


    /**
     * Returns the last value passed to setSelectorAllState; changing single items through
     * setItemCheckedSate leaves it unchanged.
     */
    public boolean getSelectorAllState() {
        return isAllCheck;
    }


    public void setSelectorAllState(boolean isCheck) {
        this.isAllCheck = isCheck;
        for (Entity_GoodsList.DataSet es : getList()) {
            es.isCheck = isCheck;
        }
        notifyDataSetChanged();
    }

    public int getCheckedCount() {
        int count = 0;
        for (Entity_GoodsList.DataSet es : getList()) {
            count += ((es.isCheck) ? 1 : 0);
        }
        return count;
    }

    public void delAllCheckedItem() {
        Entity_GoodsList.DataSet temp;
        StringBuilder sb = new StringBuilder();
        int index = 0;
        // The index advances only when nothing is removed, because a removal shifts the next item
        // into the same slot. Example with ids 1, 2, 3 where 1 and 3 are checked: remove 1 (buffer
        // "1,"), skip 2 so index becomes 1, remove 3 (buffer "1,3,"), then index 1 equals the
        // remaining size of 1 and the loop ends.
        do {
            if (getList().get(index).isCheck) {
                temp = getList().remove(index);
                sb.append(temp.getId());
                sb.append(",");
            } else {
                index++;
            }

        } while (index != getList().size());

        // The items leave the list and the screen before any request is made, whatever the server
        // later answers and even when the user is offline.
        notifyDataSetChanged();

        if (sb.length() != 0) {
            // Drops the trailing comma, giving "1,3" in the example; nothing is sent when no item
            // was checked.
            sb.setLength(sb.length() - 1);
            SendDelRequest(sb.toString());
        }


    }

    public void SendDelRequest(String aim_id) {

        Request_DelMineCheckeds mRequest = new Request_DelMineCheckeds();

        // Without a logged-in user only a toast is shown, and neither the dialog nor a request
        // follows.
        if (UserComm.IsOnLine()) {
            mRequest.uid = UserComm.userInfo.uid;
            mRequest.aim_id = aim_id;
            mRequest.type = "6";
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
            // Dismisses only a dialog that is showing, so a hide without a matching show does
            // nothing.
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
        // Only request type 1060 is handled here; success is judged by the server message equal to
        // 取消成功, and DelEvent is told in either case.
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
     * Errors hide the dialog and show the server message, but DelEvent is not called.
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
