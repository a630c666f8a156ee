/*
 * Collects an order's per-goods comments, scores and pictures and submits them as one request.
 * openActivity serializes the order into the "date" extra as JSON, and onBind reads it back into
 * data and hands the goods list to Adpter_OrderComment. Tapping a picture slot calls onClick,
 * which records the slot's list, parentPos and chirdPos; onActivityResult and the upload callbacks
 * then write into that same slot, so these fields must be set before a picture result arrives. A
 * right top-bar tap builds Request_CommentGoods from the goods list, joining each goods row's
 * values with "#@#" in list order.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.publicProjectManager.Activity_Edit_Project;
import com.bradatec.pshlaowu.adpter.webShop.Adpter_OrderComment;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.entity.other.AddCaseItem;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.entity.webShop.Entity_MineOrder;
import com.bradatec.pshlaowu.eventbus.EventBus_Update;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_uploadPic;
import com.bradatec.pshlaowu.mRequest.webShop.Request_CommentGoods;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopWindowForChooseItem;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class Activity_AddComment extends CommActivity implements Adpter_OrderComment.OnItemClickListener {
    @ViewInject(R.id.recyclerview)
    public RecyclerView recyclerView;
    private Adpter_OrderComment adapter;
    /**
     * Order read back in onBind; stays null when the activity is opened without the "date" extra.
     */
    private Entity_MineOrder.DataSet data;
    private List<Entity_MineOrder.GoodsInfo> dataList;
    /**
     * Picture slots of the goods row last tapped, as passed to onClick; upload results are written
     * into it at index chirdPos.
     */
    private List<AddCaseItem> list;
    private PopWindowForChooseItem popWin;
    /**
     * Row and slot indexes of the last tapped picture, used to push the changed list back through
     * adapter.setCaseList.
     */
    private int parentPos;
    private int chirdPos;
    private ImageView imageView;
    private LinearLayout picRoot;

    public static void openActivity(Activity activity, Entity_MineOrder.DataSet requestData) {
        Intent intent = new Intent(activity, Activity_AddComment.class);
        // Uses the same date format as onBind, so Date fields come back unchanged after the JSON
        // round trip through the intent.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd")
                .create();
        // With null, no extra is put, and onBind then leaves the RecyclerView without an adapter.
        if (requestData != null) {
            String date = gson.toJson(requestData);
            intent.putExtra("date", date);
        }
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_comment;
    }

    @Override
    protected void onBind() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        String date = getIntent().getStringExtra("date");
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd")
                .create();
        if (date != null) {
            data = gson.fromJson(date, Entity_MineOrder.DataSet.class);
            dataList = data.getList();
            recyclerView.setAdapter(adapter = new Adpter_OrderComment(this, dataList));
            adapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1005:

                // On success the returned path and id go into the tapped slot and the row is
                // refreshed at once; 1500 ms later a new AddCaseItem("1") is appended and the row
                // refreshed again, so each successful upload adds one more slot marked "1".
                if (response.getRequestState()) {
                    Entity_LoadPicInfo data = response.getUserloadPicInfo();
                    if (data != null && data.id != null) {
                        list.get(chirdPos).pic_url = data.path;
                        list.get(chirdPos).id = data.id;

                        if (null != recyclerView) {
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    list.add(new AddCaseItem("1"));
                                    adapter.setCaseList(parentPos, list);
                                }
                            }, 1500);
                        }

                        adapter.setCaseList(parentPos, list);

                    }


                } else {
                    // A failed upload puts the slot back to "1", which getPicIds skips when
                    // building pic_id.
                    list.get(chirdPos).picUrl = "1";
                    adapter.setCaseList(parentPos, list);
                    Toa(response.getErrMsg());
                }
                // The picture file at FileUtil.fileName is deleted whether the upload succeeded or
                // not.
                try {
                    MLog.d("删除" + FileUtil.deleteFile(FileUtil.fileName));
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                showAndDismissLoadDialog(false, "上传完成");
                break;
            // Comment submission result: on success the order list is told through EventBus to
            // refresh and the screen closes; the server message is shown in both cases.
            case 1163:
                if (response.getRequestState()) {
                    EventBus.getDefault().post(new EventBus_Update(EventBus_Update.Tag.FlashOrderList));
                    finish();
                }
                Toa(response.getErrMsg());
                break;
        }
        // Runs after every request type, closing any loading dialog still open.
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onRigthCLick(int postion, View v) {
        //订单评价
        if (topBar != null) {
            // goods_id, pic_id and sku_id are each built by walking data.getList() in the same
            // order, so the i-th "#@#"-separated part of each refers to the same goods.
            Request_CommentGoods request = new Request_CommentGoods();
            request.to_uid = data.getShop_uid();
            request.order_id = data.getOrder_id();
            request.goods_id = getGoodsIds();  //商品id
            request.pic_id = getPicIds();
            request.sku_id = getSkuIds();
            request.desc = adapter.getDescs();
            request.quality_score = adapter.getScore();
            showAndDismissLoadDialog(true, "");
            SendRequest(request);
        }
    }

    /**
     * Joins each goods' getColor() value with "#@#"; the trailing separator is removed by cutting
     * the last three characters, and an empty list gives "".
     */
    private String getSkuIds() {
        StringBuilder sb = new StringBuilder();
        for (Entity_MineOrder.GoodsInfo goodsInfo : data.getList()) {
            sb.append(goodsInfo.getColor() + "#@#");
        }
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 3);
        }
        return sb.toString();
    }

    /**
     * Example: first goods has slots with ids 7 and 9 plus one marked "1", second has only a "1"
     * slot; row one gives "7_9_", trimmed to "7_9", then "#@#"; row two adds just "#@#";
     * "7_9#@##@#" loses its last three characters and becomes "7_9#@#".
     */
    private String getPicIds() {
        StringBuilder sb = new StringBuilder();
        for (Entity_MineOrder.GoodsInfo goodsInfo : data.getList()) {
            int rowStart = sb.length();
            for (AddCaseItem caseItem : goodsInfo.getCaseItems()) {
                if (!caseItem.picUrl.equals("1")) {
                    sb.append(caseItem.id + "_");
                }
            }
            // Only this row's trailing "_" is trimmed. A row with no pictures still gets its "#@#",
            // so every row lines up with goods_id.
            if (sb.length() > rowStart) {
                sb.setLength(sb.length() - 1);
            }
            sb.append("#@#");
        }
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 3);
        }
        return sb.toString();
    }

    /**
     * Example: gcn ids 12 and 34 give "12#@#34#@#", trimmed to "12#@#34"; an empty list gives "".
     */
    private String getGoodsIds() {
        StringBuilder sb = new StringBuilder();
        for (Entity_MineOrder.GoodsInfo goodsInfo : data.getList()) {
            sb.append(goodsInfo.getGcn_id() + "#@#");
        }
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 3);
        }
        return sb.toString();
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        MLog.e(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
        // Only the upload needs its slot rolled back; other request types just get the log, toast
        // and dialog close above.
        switch (Responedata.getRequestTypeId()) {
            case 1005:
                list.get(chirdPos).picUrl = "1";
                adapter.setCaseList(parentPos, list);
                try {
                    MLog.d("删除" + FileUtil.deleteFile(FileUtil.fileName));
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                showAndDismissLoadDialog(false, "上传失败");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file;
        switch (requestCode) {
            // Code 100 handles the crop result; it acts only after onClick has recorded a slot,
            // since picRoot and imageView are taken from the tapped view.
            case 100:
                if (null != picRoot && null != imageView) {
                    picRoot.setBackgroundDrawable(null);
                    // The cropped image either already sits at FileUtil.fileName or comes back as
                    // a Bitmap in the "data" extra, which saveCropPic writes to a file.
                    if (FileUtil.IsCorpSaveLocation()) {
                        file = FileUtil.fileName;
                    } else if (data != null && data.getExtras() != null) {
                        Bundle extras = data.getExtras();
                        Bitmap bitmap = extras.getParcelable("data");
                        file = FileUtil.saveCropPic(bitmap);
                    } else {
                        // no crop result returned, e.g. the user cancelled
                        file = null;
                    }
                    // An existing file marks the slot "3" and starts the upload, whose response
                    // later sets the path or puts back "1"; with no file the slot returns to "1"
                    // at once.
                    if (file != null && file.exists()) {
                        list.get(chirdPos).picUrl = "3";
                        adapter.setCaseList(parentPos, list);
                        showAndDismissLoadDialog(true, "上传图片中...");
                        SendRequest(new Request_uploadPic(file));
                    } else {
                        list.get(chirdPos).picUrl = "1";
                        adapter.setCaseList(parentPos, list);
                        showAndDismissLoadDialog(false, "上传失败");
                        Toa("您未选择图片");
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(Adpter_OrderComment adapter, View view, int parentPos,
                        int chirdPos, List<AddCaseItem> list) {
        // Remembers which slot was tapped; later callbacks write into list at chirdPos and refresh
        // row parentPos.
        this.list = list;
        this.parentPos = parentPos;
        this.chirdPos = chirdPos;
        imageView = ((ImageView) view.findViewById(R.id.pic));
        picRoot = ((LinearLayout) view.findViewById(R.id.picRoot));
        // The chooser popup is built on the first tap and reused for every later one.
        if (popWin == null) {
            popWin = new PopWindowForChooseItem(this);
        }
        popWin.showAndMiss();
    }
}
