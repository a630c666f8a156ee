/*
 * Lets the user pick, upload and delete pictures in two places: a single picture shown in
 * upLoadPic and held in itemOne, and a grid of pictures backed by listInfo. A tap opens the
 * gallery with code 239. The picked image comes back through onEvent and is sent as a
 * Request_uploadPic. onResponseOk or onResponseError then updates itemOne or the tapped grid item.
 * The mode flag isupLoadOne and the tapped index position are set on tap and read later by the
 * event and response handlers, so they must still describe the same upload when its response
 * arrives. Subclasses read the results through getPicIds and getPic_gallery_id.
 */
package com.bradatec.pshlaowu.fragment.userCenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.publicProjectManager.Activity_Edit_Project;
import com.bradatec.pshlaowu.adpter.other.Adapter_Company_Information_AddCase;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.other.AddCaseItem;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_uploadPic;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.TopBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseUploadPicFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, BaseDialog.ExDialogCallBack, View.OnLongClickListener, View.OnClickListener {
    @ViewInject(R.id.gridView)
    public GridView gridView;
    protected Adapter_Company_Information_AddCase adapter;
    private ImageView imageView;
    private LinearLayout picRoot;
    protected TopBar topBar;
    /**
     * Index in listInfo of the grid cell last tapped. uploadPicMap and both response handlers
     * write to the item at this index.
     */
    private int position;
    @ViewInject(R.id.upLoadPic)
    public ImageView upLoadPic;
    /**
     * True while the pending pick or upload is for the single picture, false for a grid cell.
     * onClick and onItemClick set it before opening the gallery.
     */
    public boolean isupLoadOne;
    /**
     * The single picture, or null when none is set. onClick only opens the gallery while this is
     * null, and onLongClick only offers deletion while it is set.
     */
    protected AddCaseItem itemOne;
    /**
     * Parallel with imgIds: the same index holds a picture's path and its id. Each successful grid
     * upload appends to both lists.
     */
    protected List<String> imgUrl;
    protected List<String> imgIds;
    protected ArrayList<AddCaseItem> listInfo;
    /**
     * Shared buffer for getPicIds and getPic_gallery_id, reset at the start of each call.
     */
    protected StringBuilder stringBuilder = new StringBuilder();

    @Override
    protected void DataInit() {
        // Lists a subclass filled before this runs are kept; only missing ones are created.
        if (imgUrl == null) {
            imgUrl = new ArrayList<>();
        }
        if (imgIds == null) {
            imgIds = new ArrayList<>();
        }

        topBar = (TopBar) SendPrent(314);


        // listInfo is rebuilt on every call: first the stored grid pictures, then the extra item
        // from ShowDataPross, which therefore ends up last.
        listInfo = new ArrayList<>();
        initPicOneData(UserComm.userInfo.imgurl, UserComm.userInfo.pic_id_exp);
        initPicMapData(imgUrl, imgIds);

        ShowDataPross();
    }

    @Override
    public void bind() {
        adapter = new Adapter_Company_Information_AddCase(getActivity(), listInfo);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);

        upLoadPic.setOnLongClickListener(this);
        upLoadPic.setOnClickListener(this);
    }

    /**
     * Uses only the first entry of each list: with urls ["a","b"] and ids ["7","8"], itemOne gets
     * id "7" and url "a". An empty url list shows the add icon; a null one leaves upLoadPic
     * untouched. imgIds needs at least as many entries as imgUrl.
     */
    protected void initPicOneData(List<String> imgUrl, List<String> imgIds) {
        if (imgUrl != null) {
            if (imgUrl.size() > 0) {
                itemOne = new AddCaseItem("3");
                itemOne.id = imgIds.get(0);
                itemOne.pic_url = imgUrl.get(0);
                AppUtil.setImgByUrl(upLoadPic, itemOne.pic_url);
            } else {
                upLoadPic.setImageDrawable(getResources().getDrawable(R.mipmap.ic_add_pic));
            }
        }
    }

    protected void ShowDataPross() {
        // The extra "1" item is appended at the end of the grid only while the user is online and
        // listInfo exists.
        if (UserComm.IsOnLine() && listInfo != null) {
            listInfo.add(new AddCaseItem("1", "", ""));
        }
    }

    /**
     * Adds one grid item per url, pairing imgUrl.get(i) with imgIds.get(i), so imgIds must be at
     * least as long as imgUrl. A null url list adds nothing.
     */
    protected void initPicMapData(List<String> imgUrl, List<String> imgIds) {
        if (imgUrl != null) {
            for (int i = 0; i < imgUrl.size(); i++) {
                AddCaseItem item = new AddCaseItem("3");
                item.id = imgIds.get(i);
                item.pic_url = imgUrl.get(i);
                listInfo.add(item);
            }
        }
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            // 239 is the request code passed to FileUtil.choseHeadImageFromGallery, so obj carries
            // the picked image. isupLoadOne, set when the gallery was opened, chooses the target.
            case 239:
                if (isupLoadOne)
                    uoloadPicOne(obj);
                else
                    uploadPicMap(obj);
                break;
        }
        return super.onEvent(eventCode, obj);
    }

    private void uoloadPicOne(Object obj) {
        File file;
        // When FileUtil reports that the crop was saved to a file, that file is used. Otherwise
        // the bitmap in the Intent's "data" extra is saved to a file first.
        if (FileUtil.IsCorpSaveLocation()) {
            file = FileUtil.fileName;
        } else {
            Bitmap bitmap = ((Intent) obj).getExtras().getParcelable("data");
            file = FileUtil.saveCropPic(bitmap);
        }

        // Without a file, upLoadPic goes back to the add icon and nothing is uploaded.
        if (file != null && file.exists()) {
            showAndDismissLoadDialog(true, "上传图片中...");
            SendRequest(new Request_uploadPic(file));
        } else {
            upLoadPic.setImageDrawable(getResources().getDrawable(R.mipmap.ic_add_pic));
            showAndDismissLoadDialog(false, "上传失败");
            Toa("您未选择图片");
        }
    }

    private void uploadPicMap(Object obj) {
        // Does nothing unless onItemClick has stored the tapped cell's views.
        if (obj != null && picRoot != null && imageView != null) {
            picRoot.setBackgroundDrawable(null);
            File file;
            if (FileUtil.IsCorpSaveLocation()) {
                file = FileUtil.fileName;
            } else {
                Bitmap bitmap = ((Intent) obj).getExtras().getParcelable("data");
                file = FileUtil.saveCropPic(bitmap);
            }

            if (file != null && file.exists()) {
                // Setting picUrl to "3" marks the cell as filled before the upload;
                // getPic_gallery_id collects items with this value. Without a file the cell goes
                // back to "1", so it can be tapped again.
                listInfo.get(position).picUrl = "3";
                adapter.notifyDataSetChanged();
                showAndDismissLoadDialog(true, "上传图片中...");
                SendRequest(new Request_uploadPic(file));
            } else {
                listInfo.get(position).picUrl = "1";
                adapter.notifyDataSetChanged();
                showAndDismissLoadDialog(false, "上传失败");
                Toa("您未选择图片");
            }
        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            // On success with an id, single mode replaces itemOne. Grid mode stores the path and
            // id in the tapped item, and also appends them to imgUrl and imgIds when imgUrl
            // exists. A reply with no data or no id changes nothing.
            case 1005:
                if (response.getRequestState()) {
                    Entity_LoadPicInfo data = response.getUserloadPicInfo();
                    if (data != null && data.id != null) {
                        if (isupLoadOne) {
                            itemOne = new AddCaseItem("3");
                            itemOne.pic_url = data.path;
                            itemOne.id = data.id;
                            AppUtil.setImgByUrl(upLoadPic, itemOne.pic_url);
                        } else {
                            if (imgUrl != null) {
                                imgUrl.add(data.path);
                                imgIds.add(data.id);
                            }
                            listInfo.get(position).pic_url = data.path;
                            listInfo.get(position).id = data.id;

                            if (gridView != null) {
                                // The new "1" item is appended one second later, after the
                                // immediate refresh below has shown the uploaded picture.
                                gridView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        listInfo.add(new AddCaseItem("1"));
                                        adapter.notifyDataSetChanged();
                                    }
                                }, 1000);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A rejected upload in single mode leaves upLoadPic as it is and shows no
                    // message. In grid mode the cell returns to "1" and the server message is
                    // shown.
                    if (!isupLoadOne) {
                        listInfo.get(position).picUrl = "1";
                        adapter.notifyDataSetChanged();
                        Toa(response.getErrMsg());
                    }
                }

                // The temporary file at FileUtil.fileName is removed after either outcome; a
                // failed delete is only logged.
                try {
                    MLog.d("删除" + FileUtil.deleteFile(FileUtil.fileName));
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                showAndDismissLoadDialog(false, "上传完成");
                break;
        }
        // Runs for every request type, so the load dialog is dismissed even for responses this
        // switch does not handle.
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        MLog.e(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
        switch (Responedata.getRequestTypeId()) {
            case 1005:
                // Only a grid cell needs resetting here, because itemOne is only replaced on
                // success.
                if (!isupLoadOne) {
                    listInfo.get(position).picUrl = "1";
                    adapter.notifyDataSetChanged();
                }
                try {
                    MLog.d("删除" + FileUtil.deleteFile(FileUtil.fileName));
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                showAndDismissLoadDialog(false, "上传失败");
                break;
        }
    }

    /**
     * Returns the single picture's id. itemOne must be non-null, since its id is read directly.
     */
    public String getPicIds() {
        stringBuilder.setLength(0);
        stringBuilder.append(itemOne.id);
        return stringBuilder.toString();
    }

    public String getPic_gallery_id() {
        stringBuilder.setLength(0);
        // Joins the ids of items whose picUrl is "3": items with picUrl "3","1","3" and ids
        // "12","","15" give "12,15". Every item's picUrl must be non-null, because equals is
        // called on it. An empty list gives "".
        if (listInfo.size() > 0) {
            for (AddCaseItem addCaseItem : listInfo) {
                if (addCaseItem.picUrl.equals("3"))
                    stringBuilder.append(addCaseItem.id).append(",");
            }
        }
        // drop the trailing comma, if any id was appended
        if (stringBuilder.length() > 0) {
            stringBuilder.setLength(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The views and index are stored for uploadPicMap even when the tapped cell is not "1".
        // Only a "1" cell opens the gallery.
        this.position = position;
        imageView = (ImageView) view.findViewById(R.id.pic);
        picRoot = (LinearLayout) view.findViewById(R.id.picRoot);
        if ("1".equals(listInfo.get(position).picUrl)) {
            isupLoadOne = false;
            FileUtil.choseHeadImageFromGallery(getActivity(), 239);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // Only cells other than "1" get a delete dialog. The index and type 0 travel in the dialog
        // tag to OnBottomBtnClick. Returning true consumes the long press, so no item click
        // follows it.
        if (!"1".equals(listInfo.get(position).picUrl)) {
            SimpleDialog simpleDialog = new SimpleDialog(getActivity());
            simpleDialog.setContextTex("您确认要删除吗?").setTopVisibility(false).setCallBack(this).show();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putInt("position", position);
            simpleDialog.setDialog_Tag(bundle);
        }
        return true;
    }

    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
        dialog.dismiss();
        Bundle bundle = (Bundle) dialog.getDialog_Tag();
        if (bundle != null) {
            // Button 2 with tag type 0 removes the stored index from listInfo only; imgUrl and
            // imgIds keep their entries. getPic_gallery_id reads listInfo, so the removed id no
            // longer appears there.
            switch (postion) {
                case 2:
                    int index = bundle.getInt("position");
                    switch (bundle.getInt("type")) {
                        case 0:///---删除
                            listInfo.remove(index);
                            adapter.notifyDataSetChanged();
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upLoadPic:
                // A picture is picked only while none is set; replacing one needs a long-press
                // delete first.
                if (itemOne == null) {
                    isupLoadOne = true;
                    FileUtil.choseHeadImageFromGallery(getActivity(), 239);
                }
                break;
        }
    }

    boolean result = false;

    @Override
    public boolean onLongClick(View v) {
        if (itemOne != null) {
            new SimpleDialog(getActivity()).setContextTex("您确认要删除吗?").setTopVisibility(false).setCallBack(new BaseDialog.ExDialogCallBack() {
                @Override
                public void OnExitClick(BaseDialog dialog, View view) {
                    dialog.dismiss();
                }

                @Override
                public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
                    dialog.dismiss();
                    switch (postion) {
                        case 2:
                            // Confirming with button 2 clears itemOne, which lets onClick pick
                            // again, and puts the centred add icon back.
                            itemOne = null;
                            upLoadPic.setScaleType(ImageView.ScaleType.CENTER);
                            upLoadPic.setImageResource(R.mipmap.ic_add_pic);
                            result = true;
                            break;
                    }
                }
            }).show();
        }
        return result;
    }
}
