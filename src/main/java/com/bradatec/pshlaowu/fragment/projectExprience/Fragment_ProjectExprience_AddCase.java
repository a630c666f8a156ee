/*
 * Backs a form for adding or editing one project-experience case: name, project type, price, area,
 * duration, location, developer, description and a grid of pictures. The host sends picks back
 * through onEvent by numeric code, and this fragment turns each into shown text plus the ids it
 * sends on save. Code 251 loads an existing case through a detail request, and that response fills
 * the form through initShowData. The grid list, the shared stringBuilder of picture ids and the
 * optional loaded detail are kept in step by the upload response, the delete-dialog callback and
 * clearAllData. mPosition is set when a placeholder cell is tapped, and tells the crop and upload
 * handlers which cell to update.
 */
package com.bradatec.pshlaowu.fragment.projectExprience;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.publicProjectManager.Activity_Edit_Project;
import com.bradatec.pshlaowu.adpter.other.Adapter_Company_Information_AddCase;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectDetail;
import com.bradatec.pshlaowu.entity.findProject.Entity_PublucMap;
import com.bradatec.pshlaowu.entity.other.AddCaseItem;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.mRequest.findProject.Request_ProjectDetail;
import com.bradatec.pshlaowu.mRequest.findProject.Request_PublishProject;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_uploadPic;
import com.bradatec.pshlaowu.mRequest.userRequest.companyMessage.Request_ProjectDelete;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.mResponse.projectResponse.Response_ProjectDetail;
import com.bradatec.pshlaowu.test.TestData;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 修改个人信息中添加工程经历fragment
 */
public class Fragment_ProjectExprience_AddCase extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, BaseDialog.ExDialogCallBack {
    /**
     * Grid items. A picUrl of "1" marks the placeholder cell that opens the gallery. "3" marks a
     * cell that holds a picture or is uploading one.
     */
    private List<AddCaseItem> listInfo; // 数据集合
    private Adapter_Company_Information_AddCase adapter; // 数据适配器
    @ViewInject(R.id.chooseAddress)
    public TextView chooseAddressText;
    @ViewInject(R.id.fragment_company_information_addCase_addProjectType_text)
    public TextView addProjectType_text;
    @ViewInject(R.id.fragment_company_information_addCase_GridView)
    public GridView gridView;
    @ViewInject(R.id.fragment_company_information_addCase_choose_ProjectTime)
    public TextView choose_ProjectTimeText;
    @ViewInject(R.id.delete)
    public TextView delete;
    @ViewInject(R.id.name)
    public EditText name;
    @ViewInject(R.id.price)
    public EditText price;
    @ViewInject(R.id.construct_area)
    public EditText construct_area;
    @ViewInject(R.id.developers)
    public EditText developers;
    @ViewInject(R.id.desc)
    public EditText desc;

    /**
     * Views of the last tapped placeholder cell. The crop event is ignored while either one is
     * still null.
     */
    private ImageView imageView;
    private LinearLayout picRoot;
    /**
     * Grid index of the placeholder cell that started the current pick and upload. It stays -1
     * until a placeholder is tapped.
     */
    private int mPosition = -1; // 点击的数据索引

    /**
     * Id of the chosen project type, sent as project_type on save.
     */
    private String index0 = null;
    private String address = null;
    /**
     * Ids and street text come from the location event or from the loaded detail;
     * chooseAddressText only shows names.
     */
    private String province_id = null;
    private String city_id = null;
    /**
     * Start and end of the duration, sent as separate fields on save.
     */
    private String start_time = null;
    private String end_time = null;
    /**
     * Detail of the case being edited, or null for a new case. Its imgurl and pic_id_exp lists are
     * parallel by index and are kept in step with picture uploads and deletes.
     */
    private Entity_ProjectDetail data;
    /**
     * Id of the case being edited. Null means save creates a new case and delete sends nothing.
     */
    private String projectId = null;
    /**
     * Ids of uploaded pictures, each followed by a comma, e.g. "7,9,". Deleting a picture removes
     * the entry at its grid index, and save rebuilds the ids from the grid.
     */
    public StringBuilder stringBuilder = new StringBuilder();

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_add_skill_item_add_case;
    }

    /**
     * Wraps listInfo in the adapter and makes this fragment the grid's click and long-click
     * listener. Any later change to the list must be followed by notifyDataSetChanged.
     */
    @Override
    public void bind() {
        adapter = new Adapter_Company_Information_AddCase(getActivity(), listInfo);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 101: // 添加工程经历地点返回接收事件

                // The value has three parts joined by "@#@!~": province, city and street. Province
                // and city are each "id##name". For example, "11##A@#@!~12##B@#@!~X" stores ids 11
                // and 12 and shows "ABX".
                String province = ((String) obj).split("@#@!~")[0];
                String city = ((String) obj).split("@#@!~")[1];
                address = ((String) obj).split("@#@!~")[2];
                province_id = province.split("##")[0];
                city_id = city.split("##")[0];
                String _province = province.split("##")[1];
                String _city = city.split("##")[1];
                // When the province and city names match, the city name is left out so it isn't
                // shown twice.
                if (_province.equals(_city)) {
                    _city = "";
                }
                chooseAddressText.setText(_province + _city + address);

                break;

            case 239: // 图片裁剪完成，上传图片
                // Without the tapped cell's views there is nothing to update, so the cropped
                // picture is dropped.
                if (obj == null
                        || picRoot == null
                        || imageView == null) {
                    break;
                }

                // Clears the cell's background before the upload state is shown.
                picRoot.setBackgroundDrawable(null);

                File file;
                // When the crop was saved to a file, that file is FileUtil.fileName. Otherwise the
                // bitmap in the Intent's "data" extra is first written out to a file.
                if (FileUtil.IsCorpSaveLocation()) {
                    file = FileUtil.fileName;
                } else {
                    Bitmap bitmap = ((Intent) obj).getExtras().getParcelable("data");
                    file = FileUtil.saveCropPic(bitmap);
                }
                showAndDismissLoadDialog(true, "上传图片中...");
                if (file != null) {
                    // If the file exists, the cell is marked "3" and the upload starts; the 1005
                    // response later fills the cell. A missing file turns the cell back into a
                    // placeholder.
                    if (file.exists()) {
                        listInfo.get(mPosition).picUrl = "3";
                        adapter.notifyDataSetChanged();
                        SendRequest(new Request_uploadPic(file));
                        break;
                    }
                }
                listInfo.get(mPosition).picUrl = "1";
                adapter.notifyDataSetChanged();
                showAndDismissLoadDialog(false, "上传失败");
                Toa("您未选择图片");
                break;

            case 240: // 清空数据
                clearAllData();
                break;

            case 245: // 选择工程种类
                Map<Integer, Entity_PublucMap> data = (Map<Integer, Entity_PublucMap>) obj;
                // Only the first key of the map is read. Key 0 is the project-type picker; other
                // keys change nothing.
                int key = (Integer) data.keySet().toArray()[0];
                switch (key) {
                    case 0: // 选择工程种类
                        // 获取并在对应栏显示成选择状态的项
                        index0 = data.get(key).id;
                        addProjectType_text.setText(data.get(key).name);
                        break;
                }
                // Returns here so the shared SendPrent(256) at the end isn't sent a second time.
                SendPrent(256, null);
                return null;

            case 250: // 选择工期
                // 获取并在对应栏显示成选择状态的项
                start_time = ((String) obj).split("  ")[0];
                end_time = ((String) obj).split("  ")[1];
                choose_ProjectTimeText.setText((String) obj);
                break;
            case 251: // 编辑已有的工程经历
                // The loading dialog stays up until initShowData dismisses it after the detail
                // response.
                showAndDismissLoadDialog(true, "");

                // A null id returns before the shared SendPrent(256) below.
                if (obj == null) return null;
                projectId = (String) obj;
                if (projectId != null) {
                    // The grid is emptied before the request, so pictures from the previous case
                    // don't show while the new one loads.
                    listInfo.clear();
                    adapter.notifyDataSetChanged();
                    //请求工程经验详情
                    sendGetProjectDetail(projectId);
                }
                break;
            default:
                break;
        }
        // Sent after every handled event except 245, which sends it itself, and a null 251.
        SendPrent(256, null);
        return null;
    }

    private void sendGetProjectDetail(String projectId) {
        SendRequest(new Request_ProjectDetail(projectId));
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        final Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            //上传图片结果请求
            case 1005: // 请求添加图片
                // On success the new picture id is recorded in three places: stringBuilder, the
                // loaded detail when editing, and the cell at mPosition. Half a second later a
                // fresh placeholder is appended so another picture can be added.
                if (response.getRequestState()) {
                    Entity_LoadPicInfo data = response.getUserloadPicInfo();
                    if (data != null && data.id != null) {
                        stringBuilder.append(data.id).append(",");

                        if (this.data != null) {
                            this.data.getImgurl().add(data.path);
                            this.data.getPic_id_exp().add(data.id);
                        }

                        listInfo.get(mPosition).pic_url = data.path;
                        listInfo.get(mPosition).id = data.id;

                        if (gridView != null) {
                            gridView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    listInfo.add(new AddCaseItem("1"));
                                    adapter.notifyDataSetChanged();
                                }
                            }, 500);

                        }

                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // On failure the cell goes back to being a placeholder so it can be tapped
                    // again.
                    listInfo.get(mPosition).picUrl = "1";
                    adapter.notifyDataSetChanged();
                    Toa(response.getErrMsg());
                }

                // The temporary crop file is deleted whatever the upload result; onResponseError
                // does the same.
                try {
                    MLog.d(FileUtil.deleteFile(FileUtil.fileName) + "");
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                showAndDismissLoadDialog(false, "上传完成");
                break;
            case 1016: // 发布工程经历
                Toa(response.getErrMsg());
                // The server message is shown either way. Only a successful publish leaves the
                // page and notifies the host with 270.
                if (response.getRequestState()) {
                    SendSimulationBack();
                    SendPrent(270);
                }
                showAndDismissLoadDialog(false, "");
                break;
            case 1036:
                // A successful detail response fills the form through initShowData, which also
                // dismisses the loading dialog.
                Response_ProjectDetail res = new Response_ProjectDetail(Responedata);
                if (res.getRequestState()) {
                    Entity_ProjectDetail data = res.getProjectDetail();
                    // 显示工程信息
                    initShowData(data);
                }
                break;
            case 1065:          //删除工程经验
                Toa(response.getErrMsg());
                // A successful delete leaves the page the same way a successful publish does.
                if (response.getRequestState()) {
                    SendSimulationBack();
                    SendPrent(270);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the form from a loaded case, keeps the detail for picture bookkeeping and shows the
     * delete control. A null detail returns before the loading dialog is dismissed.
     */
    private void initShowData(Entity_ProjectDetail data) {
        if (data == null) return;
        this.data = data;
        delete.setVisibility(View.VISIBLE); // 显示删除图标并可编辑(点击事件)
        // 显示工程名
        name.setText(data.getName());
        // 显示施工种类
        addProjectType_text.setText(data.getProject_type_exp());
        // The ids behind the shown choices are kept, so a save without choosing again sends them.
        index0 = data.getProject_type();
        start_time = data.getStart_time();
        end_time = data.getEnd_time();
        province_id = data.getProvince_id();
        city_id = data.getCity_id();
        address = data.getAddress();
        price.setText(data.getPrice_exp());
        construct_area.setText(data.getConstruct_area_exp());
        developers.setText(data.getDevelopers());
        desc.setText(data.getDesc());
        // 显示工期
        choose_ProjectTimeText.setText(data.getStart_time() + " " + data.getEnd_time());
        // 显示施工地点
        if (data.getLocation() != null) {
            // When the third character of the location is '市', the first three characters are
            // dropped; a location shorter than three characters is shown as it is.
            if (data.getLocation().length() > 2 && data.getLocation().charAt(2) == '市') {

                data.setLocation(data.getLocation().substring(3, data.getLocation().length()));
            }

            chooseAddressText.setText(data.getLocation()); // 地点
        }

        // listInfo is rebound to the adapter's own list, so later changes made through listInfo
        // reach the grid.
        listInfo = adapter.getList();

        // 显示工程图片
        List<String> imgList = data.getImgurl();
        if (imgList != null) {
            listInfo.clear();
            // Each picture becomes a "3" cell whose id and url come from the same index of
            // pic_id_exp and imgurl. pic_id_exp must therefore be at least as long as imgurl.
            for (int i = 0; i < imgList.size(); i++) {
                // 图片初始化
                listInfo.add(new AddCaseItem("3"));
                listInfo.get(i).id = data.getPic_id_exp().get(i);
                listInfo.get(i).pic_url = imgList.get(i);
            }

            adapter.notifyDataSetChanged();

            // The placeholder is appended after a delay, as in the upload response. When there is
            // no image list, no placeholder is added here.
            gridView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listInfo.add(new AddCaseItem("1")); // 添加用于选择图片的占位项
                    adapter.notifyDataSetChanged();
                }
            }, 500);
        }

        showAndDismissLoadDialog(false, "");
    }

    /**
     * 清除所有的数据
     */
    private void clearAllData() {
        // Resets every field and stored id so the next save creates a new case. The grid keeps a
        // single placeholder cell.
        showAndDismissLoadDialog(false, "");
        delete.setVisibility(View.GONE); // 隐藏删除图标
        // 工程名
        name.setText("");
        // 施工种类
        addProjectType_text.setText("");
        price.setText("");
        construct_area.setText("");
        // 工期
        choose_ProjectTimeText.setText("");
        // 施工地点

        chooseAddressText.setText(""); // 地点

        developers.setText("");

        desc.setText("");
        // 图片数据
        listInfo.clear();
        listInfo.add(new AddCaseItem("1"));
        projectId = null;
        data = null;
        index0 = null;
        address = null;
        province_id = null;
        city_id = null;
        start_time = null;
        end_time = null;
        // Clearing stringBuilder drops the ids of pictures uploaded earlier.
        stringBuilder.setLength(0);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Every failed request dismisses the loading dialog. A failed upload also deletes the
        // temporary crop file.
        showAndDismissLoadDialog(false, "");
        MLog.e(Responedata.getErrorMsg());

        switch (Responedata.getRequestTypeId()) {
            case 1005:
                try {
                    MLog.d(FileUtil.deleteFile(FileUtil.fileName) + "");
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                showAndDismissLoadDialog(false, "上传失败");
                break;
            default:
                break;
        }
    }

    @ClickEvent({R.id.fragment_company_information_addCase_addProjectTime, R.id.fragment_company_information_addCase_addProjectType,
            R.id.chooseAddress, R.id.saveCertificationInfo,
            R.id.delete})
    public void onClick(View view) {
        // Location, type and duration are not chosen here: each click sends a code to the host
        // through SendPrent.
        switch (view.getId()) {
            case R.id.chooseAddress:
                SendPrent(266); // 选择施工地点
                break;
            case R.id.fragment_company_information_addCase_addProjectType:
                // 点击工程种类
                SendPrent(243, 0);
                break;
            case R.id.fragment_company_information_addCase_addProjectTime:
                // 点击工期
                SendPrent(249);
                break;
            case R.id.saveCertificationInfo: //保存
                savePublicInfo();
                break;
            case R.id.delete:
                SimpleDialog simpleDialog = new SimpleDialog(getActivity());
                simpleDialog.setContextTex("您确认要删除该工程经历吗?")     // 删除
                        .setTopVisibility(false)
                        .setCallBack(Fragment_ProjectExprience_AddCase.this)
                        .show();

                // This tag marks the whole-case delete. OnBottomBtnClick tells it apart from the
                // picture dialog by the "delete" value of -1.
                Bundle bundle = new Bundle();
                bundle.putInt("delete", -1);
                simpleDialog.setDialog_Tag(bundle);

                break;
            default:
                break;
        }
    }

    /**
     * 保存数据
     */
    private void savePublicInfo() {
        // 1获取数据
        if (!UserComm.IsOnLine()) {
            // Checks run in the order shown and stop at the first empty field with a toast.
            // Duration and location are checked on the shown text, not on the stored ids.
            Toa("您还没登录,请登录");
        } else if (name.getText().toString().trim().equals("")) {
            Toa("请输入工程名称");
        } else if (addProjectType_text.getText().toString().trim().equals("")) {
            Toa("请选择工程种类");
        } else if (price.getText().toString().trim().equals("")) {
            Toa("请输入施工价格");
        } else if (construct_area.getText().toString().trim().equals("")) {
            Toa("请输入施工面积");
        } else if ("".equals(choose_ProjectTimeText.getText())) {
            Toa("请选择工期");
        } else if ("".equals(chooseAddressText.getText())) {
            Toa("请选择施工地点");
        } else if (developers.getText().toString().trim().equals("")) {
            Toa("请填写开发商");
        } else if (desc.getText().toString().trim().equals("")) {
            Toa("请填写施工方案");
        } else {
            // 2生成request
            Request_PublishProject request = new Request_PublishProject(UserComm.userInfo.uid);
            // Request fields come from the edited text plus the ids kept by onEvent or
            // initShowData. projectId is null for a new case.
            request.name = JudgeUtil.checkNull(name);
            String strPrice = JudgeUtil.checkNull(price);
            if (strPrice != null) {
                // Unit text is stripped, e.g. "120元/㎡" becomes "120" and "300㎡" becomes "300".
                strPrice = strPrice.replaceAll("元/㎡", "");
            }
            request.price = strPrice;
            String strConstruct = JudgeUtil.checkNull(construct_area);
            if (strConstruct != null) {
                strConstruct = strConstruct.replaceAll("㎡", "");
            }

            request.construct_area = strConstruct;
            request.start_time = start_time;
            request.end_time = end_time;

            request.project_type = index0; // 工程种类

            request.province_id = province_id;

            request.city_id = city_id;
            request.address = address;

            request.type = "2";
            request.developers = JudgeUtil.checkNull(developers);
            request.desc = desc.getText().toString().trim();

            request.id = projectId;

            // 图片
            stringBuilder.setLength(0);
            // stringBuilder is rebuilt from the id of each grid item, each followed by a comma,
            // and is then shortened before it is used as pic_id.
            for (AddCaseItem item : listInfo) {
                stringBuilder.append(item.id).append(",");
            }

            if (stringBuilder.length() > 1) {
                stringBuilder.setLength(stringBuilder.length() - 2);
                request.pic_id = stringBuilder.toString();
            } else {
                request.pic_id = "";
            }

            // An empty pic_id stops the save with a toast, and no request is sent.
            if (request.pic_id.equals("")) {
                Toa("请添加项目图片");
            } else {
                // 发送请求
                showAndDismissLoadDialog(true, "");
                SendRequest(request);
            }
        }
    }

    @Override
    protected void DataInit() {
        // The starting grid list comes from TestData, and bind wraps it in the adapter.
        listInfo = TestData.Activity_Company_Info.getAddCaseInfo();
    }

    @Override
    public void onTopStack() {
        // 显示标题和布局
        SendPrent(242, "工程经历"); // 显示标题
        SendPrent(256, null);
    }

    @Override
    public String getFragmentTag() {
        return "Fragment_Add_Skill_Item_AddCase";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    /**
     * Caches the tapped cell's views for the crop event. Only a placeholder cell opens the
     * gallery, with request code 239, and records its index in mPosition.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        imageView = (ImageView) view.findViewById(R.id.pic);
        picRoot = (LinearLayout) view.findViewById(R.id.picRoot);
        if ("1".equals(listInfo.get(position).picUrl)) {
            // 从相册选择图片
            FileUtil.choseHeadImageFromGallery(getActivity(), 239);
            mPosition = position;
        }
    }

    /**
     * Long-pressing a filled cell asks to delete it, and tags the dialog with type 0 and the
     * position. Returning true consumes the long press, even on the placeholder.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (!"1".equals(listInfo.get(position).picUrl)) {

            SimpleDialog simpleDialog = new SimpleDialog(getActivity());
            simpleDialog.setContextTex("您确认要删除吗?")
                    .setTopVisibility(false)
                    .setCallBack(Fragment_ProjectExprience_AddCase.this)
                    .show();

            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putInt("position", position);
            simpleDialog.setDialog_Tag(bundle);
        }
        return true;
    }

    /**
     * Closing the dialog only dismisses it.
     */
    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Acts only on button position 2 of a dialog that has a tag. Bundle.getInt returns 0 for a
     * missing key, so the picture dialog, which has no "delete" key, falls to the else branch.
     */
    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
        dialog.dismiss();
        Bundle bundle = (Bundle) dialog.getDialog_Tag();
        if (bundle != null
                && postion == 2) {
            if (-1 == bundle.getInt("delete")) {
                //删除工程经验
                sendDelete();
            } else {
                int index = bundle.getInt("position");
                if (bundle.getInt("type") == 0) { // 删除图片

                    // The picture at index is removed from the ids in stringBuilder, from the
                    // parallel lists of the loaded detail, and from the grid list. For example,
                    // "7,9," with index 0 becomes "9,".
                    String[] datas = stringBuilder.toString().split(",");
                    List<String> dataList = new ArrayList<>();
                    List<String> dataId_exp = new ArrayList<>();

                    if (data != null && data.getImgurl() != null) {
                        // The detail lists are rebuilt without the entry at index, then refilled
                        // in place rather than replaced.
                        for (int key = 0; key < data.getImgurl().size(); key++) {
                            if (index != key) {
                                dataList.add(data.getImgurl().get(key));
                                dataId_exp.add(data.getPic_id_exp().get(key));
                            }
                        }

                        data.getImgurl().clear();
                        data.getImgurl().addAll(dataList);

                        data.getPic_id_exp().clear();
                        data.getPic_id_exp().addAll(dataId_exp);
                    }

                    List<String> list = new ArrayList<>();
                    for (int key = 0; key < datas.length; key++) {
                        if (index != key) {
                            list.add(datas[key]);
                        }
                    }

                    stringBuilder.setLength(0);
                    for (String key : list) {
                        stringBuilder.append(key).append(",");
                    }

                    // remove(int) removes by position, and the adapter is notified so the cell
                    // disappears.
                    listInfo.remove(index);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 删除工程经验
     */
    private void sendDelete() {
        // Sends nothing when no case is loaded or the user is offline. The 1065 response leaves
        // the page on success.
        if (projectId != null) {
            if (UserComm.IsOnLine()) {
                SendRequest(new Request_ProjectDelete(projectId));
            }
        }
    }
}
