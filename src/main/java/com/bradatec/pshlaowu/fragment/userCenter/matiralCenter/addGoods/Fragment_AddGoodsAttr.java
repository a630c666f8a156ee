/*
 * Edits one goods attribute: price, purchase quantity, stock, tax flag, color and a cover image.
 * Event 320 opens it either for an existing Entity_AddGoodsAttr.Datalist, filling the form and
 * showing the delete button, or for a new attribute from a "gc_id@@gcn_id" string, clearing the
 * form. Both cases fetch the goods types that fill the adapter. A gallery pick returns as event
 * 239 and is uploaded, which yields index_img_id. Confirm sends the add request and delete sends
 * the delete request; after either succeeds, the fragment goes back and passes the result to the
 * "添加商品" fragment with code 344 or 347.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.addGoods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.publicProjectManager.Activity_Edit_Project;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_AddGoodsAttr;
import com.bradatec.pshlaowu.base.baseExpand.BindBaseFragment;
import com.bradatec.pshlaowu.databinding.FragmentAddGoodsAttrBinding;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.entity.webShop.Entity_AddGoodsAttr;
import com.bradatec.pshlaowu.entity.webShop.Entity_GoodsAttr;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_GoodsType;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_uploadPic;
import com.bradatec.pshlaowu.mRequest.webShop.Request_AddGoodsAttr;
import com.bradatec.pshlaowu.mRequest.webShop.Request_DelGoodsAttr;
import com.bradatec.pshlaowu.mRequest.webShop.Request_GoodsType;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品属性设置
 */
public class Fragment_AddGoodsAttr extends BindBaseFragment<FragmentAddGoodsAttrBinding>
        implements BaseDialog.ExDialogCallBack, View.OnLongClickListener {
    /**
     * Rows shown by the adapter. The list is created in onActivityCreated and refilled in place by
     * initData, so the adapter and this fragment share the same list.
     */
    private List<Entity_GoodsType.AllGoodsType> list;
    private Adapter_AddGoodsAttr adapter;
    /**
     * Color sent on confirm. It is read from the adapter just before sending, so the value set by
     * event 320 only holds until then.
     */
    public String color;
    /**
     * Category ids that event 320 sets, either from the attribute or from the id pair; gc_id
     * drives the goods-type request.
     */
    private String gc_id, gcn_id;
    /**
     * Id of the attribute being edited, or null for a new one; it is sent with the add, type and
     * delete requests.
     */
    private String id;
    /**
     * Id of the uploaded cover image; set by a 1005 response, cleared by the long-press delete and
     * by event 320 (a new or another attribute).
     */
    private String index_img_id;//商品图片
    private Entity_GoodsType goodType;
    /**
     * Attribute being edited, or null for a new one. It is given to the adapter and, after a
     * delete, to the goods list fragment.
     */
    private Entity_AddGoodsAttr.Datalist data;

    @ViewInject(R.id.iv_addPic)
    public LinearLayout iv_addPic;
    @ViewInject(R.id.iv_uploadPic)
    public ImageView iv_uploadPic;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_goods_attr;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binds an empty Entity_GoodsAttr, and the adapter and its list exist only after this
        // runs.
        B.setData(new Entity_GoodsAttr());
        B.listView.setAdapter(adapter = new Adapter_AddGoodsAttr(getContext(), list = new ArrayList<>()));
        // Long-pressing the uploaded image offers to remove it.
        B.ivUploadPic.setOnLongClickListener(this);
    }

    @ClickEvent({R.id.iv_addPic, R.id.tv_confirm, R.id.tv_del})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_addPic:
                SendPrent(320, 4);
                // The gallery pick uses code 239, the same code under which onEvent receives the
                // chosen File.
                FileUtil.choseHeadImageFromGallery(getActivity(), 239);
                break;
            case R.id.tv_confirm:
                color = adapter.getColor();
                sendAddGoodsRequest();
                break;
            case R.id.tv_del:
                SimpleDialog simpleDialog = new SimpleDialog(getActivity());
                // The delete button is visible only after an existing attribute was loaded, so
                // data is set here; its id is stored as the dialog tag.
                simpleDialog.setContextTex("您确认要删除吗?").setTopVisibility(false).setCallBack(this).show();
                simpleDialog.setDialog_Tag(data.getId());
                break;
        }
    }

    private void sendAddGoodsRequest() {
        Request_AddGoodsAttr request = new Request_AddGoodsAttr();
        request.index_img_id = index_img_id;
        request.gc_id = gc_id;
        request.color = color;
        request.id = id;
        request.gcn_id = gcn_id;
        request.price = B.etPrice.getText().toString().trim();
        request.buy_num = B.etNum.getText().toString().trim();
        // The tax checkbox goes out as "1" or "0", the same encoding that is read back when an
        // attribute is loaded.
        request.is_tax = B.cbHasFee.isChecked() ? "1" : "0";
        request.goods_stock = B.etGoodsStock.getText().toString().trim();
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 239:
                uploadPicMap((File) obj);
                break;
            case 320:
                // An existing attribute: its ids, color and values fill the form, the add-picture
                // button hides, and the stored image shows.
                if (obj != null && obj instanceof Entity_AddGoodsAttr.Datalist) {
                    Entity_AddGoodsAttr.Datalist data = (Entity_AddGoodsAttr.Datalist) obj;
                    if (null != data) {
                        this.data = data;
                        this.gc_id = data.getGc_id();
                        this.gcn_id = data.getGcn_id();
                        this.id = data.getId();
                        this.color = data.getColor();
                        // No upload yet for this attribute: an empty id keeps its stored image.
                        this.index_img_id = null;
                        if (gc_id != null) {
                            sendGoodsTypeRequest(gc_id);
                        }

                        B.tvDel.setVisibility(View.VISIBLE);
                        iv_addPic.setVisibility(View.GONE);
                        B.ivUploadPic.setVisibility(View.VISIBLE);
                        AppUtil.setImgByUrl(iv_uploadPic, data.getIndex_img_url());
                        B.etPrice.setText(data.getPrice());
                        B.etNum.setText(data.getBuy_num());
                        B.cbHasFee.setChecked("1".equals(data.getIs_tax()) ? true : false);
                        B.etGoodsStock.setText(data.getGoods_stock());
                    }
                } else {
                    // A new attribute arrives as two ids joined by @@, so "7@@12" gives gc_id "7"
                    // and gcn_id "12". Without @@ the [1] index fails.
                    String idPair = (String) obj;
                    this.data = null;
                    this.gc_id = idPair.split("@@")[0];
                    this.gcn_id = idPair.split("@@")[1];
                    this.color = null;
                    this.index_img_id = null;
                    this.id = null;

                    if (gc_id != null) {
                        sendGoodsTypeRequest(gc_id);
                    }

                    // The form is cleared and the add-picture button is shown, since a new
                    // attribute has no stored image.
                    B.tvDel.setVisibility(View.GONE);
                    iv_addPic.setVisibility(View.VISIBLE);
                    B.ivUploadPic.setVisibility(View.GONE);
                    B.etPrice.setText("");
                    B.cbHasFee.setChecked(false);
                    B.etGoodsStock.setText("");
                    B.etNum.setText("");
                }
                break;
        }
        return null;
    }


    private void sendGoodsTypeRequest(String gc_id) {
        showAndDismissLoadDialog(true, "");
        // The current attribute id goes along, null for a new attribute, and the 1135 response
        // refills the adapter.
        SendRequest(new Request_GoodsType(gc_id, this.id));
    }

    private void uploadPicMap(File file) {
        // A null or missing file gets no request; instead the dialog closes and a toast says no
        // picture was chosen.
        if (file == null || !file.exists()) {
            showAndDismissLoadDialog(false, "上传失败");
            Toa("您未选择图片");
            return;
        }
        showAndDismissLoadDialog(true, "上传图片中...");
        SendRequest(new Request_uploadPic(file));
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        // The loading dialog closes before any response type is handled.
        showAndDismissLoadDialog(false, "");
        switch (Responedata.getRequestTypeId()) {
            case 1005:
                if (response.getRequestState()) {
                    Entity_LoadPicInfo data = response.getUserloadPicInfo();
                    // A successful upload stores the image id that the next confirm sends, and
                    // swaps the add button for the preview.
                    index_img_id = data.getId();
                    B.ivUploadPic.setVisibility(View.VISIBLE);
                    iv_addPic.setVisibility(View.GONE);
                    AppUtil.setImgByUrl(iv_uploadPic, data.getPath());
                }
                break;
            case 1135:
                if (response.getRequestState()) {
                    Entity_GoodsType data = response.getGoodsType();
                    initData(data);
                }
                break;
            case 1107:
                if (response.getRequestState()) {
                    Entity_AddGoodsAttr data = response.getAddGoodsAttr();
                    if (null != data) {
                        Toa(data.getDataset().getInfo());
                        // Only status 1 goes back and hands the returned list to the goods
                        // fragment; any other status only shows the server's info text.
                        if (1 == data.getDataset().getStatus()) {
                            SendSimulationBack();
                            SendBrotherFragment("添加商品", 344, data.getDatalist());
                        }
                    }
                }
                break;
            case 1142:
                if (response.getRequestState()) {
                    Toa("删除成功");
                    SendSimulationBack();
                    // Here data is the field, meaning the deleted attribute, since each local
                    // named data above is scoped to its own if block.
                    SendBrotherFragment("添加商品", 347, data);
                } else {
                    Toa(response.getErrMsg());
                }
                break;
        }
    }

    private void initData(Entity_GoodsType data) {
        list.clear();
        // The adapter receives the current attribute, or null for a new one, before the rows are
        // replaced.
        adapter.setData(this.data);
        // A null response or an empty all_new list leaves the adapter empty.
        if (null != data && null != data.getAll_new() && data.getAll_new().size() > 0) {
            list.addAll(data.getAll_new());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        MLog.e(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
        switch (Responedata.getRequestTypeId()) {
            case 1005:
                try {
                    // After a failed upload, the picked file at FileUtil.fileName is deleted and
                    // the result is logged; an IOException is only logged.
                    MLog.d("删除" + FileUtil.deleteFile(FileUtil.fileName));
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                showAndDismissLoadDialog(false, "上传失败");
                break;
        }
    }

    @Override
    public String getFragmentTag() {
        return "添加商品属性";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onTopStack() {
        // Passes this fragment's tag to the host under code 242.
        SendPrent(242, getFragmentTag());
    }

    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    private void SendDelRequest(String id) {
        Request_DelGoodsAttr request = new Request_DelGoodsAttr();
        request.id = this.id;
        request.gcn_id = this.gcn_id;
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
        dialog.dismiss();
        // Position 2 is the confirm button; any other button only closes the dialog.
        if (postion == 2) {
            String id = (String) dialog.getDialog_Tag();
            SendDelRequest(id);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        SimpleDialog confirmDialog = new SimpleDialog(getActivity());
        confirmDialog.setContextTex("您确认要删除吗?").setTopVisibility(false).setCallBack(new BaseDialog.ExDialogCallBack() {
            @Override
            public void OnExitClick(BaseDialog dialog, View view) {
                dialog.dismiss();
            }

            @Override
            public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
                dialog.dismiss();
                if (postion == 2) {
                    // With the id cleared, the next confirm sends no image id. The preview shows
                    // the add icon and the add button returns.
                    index_img_id = null;
                    B.ivAddPic.setVisibility(View.VISIBLE);
                    B.ivUploadPic.setImageResource(R.mipmap.ic_add_pic);
                }
            }
        }).show();
        return true;
    }
}
