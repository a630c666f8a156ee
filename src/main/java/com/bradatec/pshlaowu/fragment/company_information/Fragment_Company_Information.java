/*
 * Shows and edits the logged-in company's profile and its past project cases. DataInit copies the
 * shared UserComm.userInfo values into the input hints and builds the picture grid list. findview
 * places the inflated content layout in the scroll view, and bind wires the list and grid adapters
 * and requests the first page of cases. A grid tap opens the gallery with code 239, onEvent
 * uploads the returned picture, and the upload response writes its path and id into the tapped
 * slot and into userInfo. Saving checks one field and sends every trimmed input with the
 * comma-joined picture ids; on success it copies the non-empty inputs back into userInfo and
 * reloads the user info.
 */
package com.bradatec.pshlaowu.fragment.company_information;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.publicProjectManager.Activity_Edit_Project;
import com.bradatec.pshlaowu.adpter.other.Adapter_Company_Information;
import com.bradatec.pshlaowu.adpter.other.Adapter_Company_Information_AddCase;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.other.AddCaseItem;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_ProjectCaseList;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.entity.viewInject.OnInjectClickCallBack;
import com.bradatec.pshlaowu.entity.viewInject.TempCompanyInfoViewInject;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_UpdateUserInfo;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_uploadPic;
import com.bradatec.pshlaowu.mRequest.userRequest.companyMessage.Request_ProjectCaseList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.test.TestData;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.PageNumUtil;
import com.bradatec.pshlaowu.view.xListView.PageNumXScrollUtil;
import com.bradatec.pshlaowu.view.xListView.XScrollView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:公司信息编辑页面
 */

public class Fragment_Company_Information extends BaseFragment implements AdapterView.OnItemClickListener
        , AdapterView.OnItemLongClickListener, BaseDialog.ExDialogCallBack
        , PageNumUtil.OnRefreshListener, OnInjectClickCallBack, RequestUserInfo.UpdataUserInfoListener {
    /**
     * stringBuilder holds picture ids, each followed by a comma. saveUserInfo rebuilds it from the
     * grid, an upload result appends to it, and the delete confirmation splits it and rebuilds it.
     * stringBuilderPath gets each uploaded path appended in the same comma-terminated way.
     */
    public StringBuilder stringBuilder, stringBuilderPath;
    /**
     * position is the grid index picked for an upload. onItemClick sets it, and the upload result
     * or error reads it later. page_size is the number of cases requested per page, and
     * pageNumUtil gets it as well.
     */
    protected int position, page_size = 2;
    protected BaseAdapter adapter;
    @ViewInject(R.id.xscrollview)
    public XScrollView xscrollview;
    /**
     * Created only when the user is online, so bind checks it for null before setting up paging
     * and sending the first request.
     */
    protected PageNumXScrollUtil pageNumUtil;
    /**
     * pageNumUtil receives this same list reference, and the case list adapter reads it too.
     */
    protected List<Entity_ProjectCaseList.ProjectCase> listInfo = new ArrayList<>();
    /**
     * Backs the picture grid. An item whose picUrl is "1" is an empty slot: tapping it opens the
     * gallery, and long-pressing it does nothing. onEvent sets picUrl to "3" while an upload runs.
     */
    protected List<AddCaseItem> listInfoPic = new ArrayList<>();
    protected Adapter_Company_Information_AddCase picAdapter;
    /**
     * Built in findview from the inflated content layout. It holds the input fields, the case list
     * and the picture grid.
     */
    protected TempCompanyInfoViewInject tempCompanyInfoViewInject;
    /**
     * imageView and picRoot are views of the grid cell tapped last. onEvent 239 uploads only when
     * both are set.
     */
    protected ImageView imageView;
    protected LinearLayout picRoot;
    /**
     * After a successful save it is asked to reload the user info, and its outcome comes back
     * through updateSucess or updateFail.
     */
    protected RequestUserInfo requestUserInfoUtil;

    /**
     * Both builders are created once per fragment and reused for every save, upload and delete.
     */
    public Fragment_Company_Information() {
        stringBuilder = new StringBuilder();
        stringBuilderPath = new StringBuilder();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_company_information;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    protected void DataInit() {
        // When offline, DataInit only shows a toast, so pageNumUtil and requestUserInfoUtil stay
        // null.
        if (!UserComm.IsOnLine()) {
            Toa("您还没登录!");
        } else {
            requestUserInfoUtil = new RequestUserInfo();
            requestUserInfoUtil.setUpdataUserInfoListener(this);
            // The scroll view must already be injected here, and the lines below need findview to
            // have created tempCompanyInfoViewInject.
            pageNumUtil = new PageNumXScrollUtil(xscrollview, page_size, listInfo);
            //企业基本信息
            if (UserComm.userInfo.corporate != null && !UserComm.userInfo.corporate.equals(""))//公司法人
                tempCompanyInfoViewInject.corporate.setHint(UserComm.userInfo.corporate);
            if (UserComm.userInfo.contact_mobile != null && !UserComm.userInfo.contact_mobile.equals(""))//公司联系人电话
                tempCompanyInfoViewInject.contact_mobile.setHint(UserComm.userInfo.contact_mobile);
            // The box is checked only when is_open is exactly "1"; null or any other value leaves
            // it unchecked.
            tempCompanyInfoViewInject.is_open.setChecked("1".equals(UserComm.userInfo.is_open) ? true : false);//是否公开

            if (UserComm.userInfo.charter != null && !UserComm.userInfo.charter.equals(""))//公司营业执照号
                tempCompanyInfoViewInject.charter.setHint(UserComm.userInfo.charter);
            if (UserComm.userInfo.address != null && !UserComm.userInfo.address.equals(""))//公司所在地区地址
                tempCompanyInfoViewInject.address.setHint(UserComm.userInfo.address);
            if (UserComm.userInfo.scale != null && !UserComm.userInfo.scale.equals(""))//公司规模
            {
                String scale=UserComm.userInfo.scale;
                // The unit is added only for display and only when it is missing: "50" shows as
                // "50人", and "50人" stays as it is.
                if (!scale.endsWith("人"))
                    scale=scale+"人";
                tempCompanyInfoViewInject.scale.setHint(scale);
            }
            if (UserComm.userInfo.register_fund != null && !UserComm.userInfo.register_fund.equals(""))//公司 注册资金
            {
                String register_fund=UserComm.userInfo.register_fund;
                // Same rule for money fields: "300" shows as "300万元".
                if (!register_fund.endsWith("万元"))
                    register_fund=register_fund+"万元";
                tempCompanyInfoViewInject.register_fund.setHint(register_fund);
            }
            if (UserComm.userInfo.company_intelligence != null && !UserComm.userInfo.company_intelligence.equals(""))//公司简介
                tempCompanyInfoViewInject.company_intelligence.setHint(UserComm.userInfo.company_intelligence);
            if (UserComm.userInfo.sale != null && !UserComm.userInfo.sale.equals("")) {//年销售额
                String sale=UserComm.userInfo.sale;
                if (!sale.endsWith("万元"))
                    sale=sale+"万元";
                tempCompanyInfoViewInject.sale.setHint(sale);
            }
            if (UserComm.userInfo.ratepaying != null && !UserComm.userInfo.ratepaying.equals("")) {//增值税纳税人
                String ratepaying=UserComm.userInfo.ratepaying;
                if (!ratepaying.endsWith("万元"))
                    ratepaying=ratepaying+"万元";
                tempCompanyInfoViewInject.ratepaying.setHint(ratepaying);
            }
            //财务信息
            if (UserComm.userInfo.vat_number != null && !UserComm.userInfo.vat_number.equals(""))//增值税税号
                tempCompanyInfoViewInject.vat_number.setHint(UserComm.userInfo.vat_number);
            if (UserComm.userInfo.bank != null && !UserComm.userInfo.bank.equals(""))//开户银行
                tempCompanyInfoViewInject.bank.setHint(UserComm.userInfo.bank);
            if (UserComm.userInfo.account != null && !UserComm.userInfo.account.equals(""))//银行账户
                tempCompanyInfoViewInject.account.setHint(UserComm.userInfo.account);
            //生成图片缩列
            if (UserComm.userInfo.imgurl != null && UserComm.userInfo.imgurl.size() > 0) {
                // Each url is paired with the id at the same index of pic_id_exp, so that list
                // must be at least as long as imgurl or get(i) throws.
                for (int i = 0; i < UserComm.userInfo.imgurl.size(); i++) {
                    AddCaseItem obj = new AddCaseItem("3");
                    obj.pic_url = UserComm.userInfo.imgurl.get(i);
                    obj.id = UserComm.userInfo.pic_id_exp.get(i);
                    listInfoPic.add(obj);
                }
                // One "1" slot is appended after the stored pictures so the user can add another.
                listInfoPic.add(new AddCaseItem("1"));
            } else {
                // With no stored pictures, the grid starts from TestData's items.
                listInfoPic.addAll(TestData.Activity_Company_Info.getAddCaseInfo());
            }

        }
    }

    @Override
    public void bind() {
        // Null when offline, so paging setup and the first load are skipped.
        if (pageNumUtil != null) {
            pageNumUtil.setEnbleHeader(false);
            pageNumUtil.setAutoEnbleFooter(true);
            // The header and pull-to-refresh are off, so new pages come only through the load-more
            // callback, onUtilLoadMore.
            pageNumUtil.setPullRefreshEnable(false);//下拉刷新
            pageNumUtil.setOnRefreshListener(this);
        }
        tempCompanyInfoViewInject.setOnClickCallBack(this);
        //公司过往案例
        adapter = new Adapter_Company_Information(getActivity(), listInfo);
        tempCompanyInfoViewInject.listView.setAdapter(adapter);
        // The list and the grid share this listener, and onItemClick tells them apart by parent
        // id.
        tempCompanyInfoViewInject.listView.setOnItemClickListener(this);
        //公司过往案例图片
        picAdapter = new Adapter_Company_Information_AddCase(getActivity(), listInfoPic);
        tempCompanyInfoViewInject.gridView.setAdapter(picAdapter);
        tempCompanyInfoViewInject.gridView.setOnItemClickListener(this);
        tempCompanyInfoViewInject.gridView.setOnItemLongClickListener(this);
        if (pageNumUtil != null)
            send();
    }

    @Override
    public void findview() {
        // The layout is inflated with no parent and then handed to the scroll view as its content.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_layout_fragment_company_information, null);
        tempCompanyInfoViewInject = new TempCompanyInfoViewInject(view);
        xscrollview.setView(view);//将内容布局放入滚动视图
    }

    private void send() {
        // Requests the page number pageNumUtil currently holds. The matching response case hides
        // the loading dialog and stops the refresh indicator.
        showAndDismissLoadDialog(true, "");
        SendRequest(new Request_ProjectCaseList(UserComm.userInfo.uid, pageNumUtil.getPage_num(), page_size));
        pageNumUtil.setRefreshTime();
    }

    @Override
    public void onTopStack() {
        SendPrent(242, "公司信息");
    }

    @Override
    public String getFragmentTag() {
        return "Fragment_Company_Information";
    }

    @ClickEvent(R.id.saveCertificationInfo)
    public void onClick(View v) {
        switch (v.getId()) {
            // Saving runs only when checkEditText passes.
            case R.id.saveCertificationInfo://保存编辑信息
                if (checkEditText())
                    saveUserInfo();
                break;
        }
    }

    /****
     * 保存编辑的资料信息
     */
    private void saveUserInfo() {
        // Every field is sent, including empty ones, since each value is read from the field text
        // with no filtering.
        Request_UpdateUserInfo request = new Request_UpdateUserInfo(UserComm.userInfo.uid);

        request.setCorporate(tempCompanyInfoViewInject.corporate.getText().toString().trim());//法人

        request.setBank(tempCompanyInfoViewInject.bank.getText().toString().trim());//开户银行
        request.setAccount(tempCompanyInfoViewInject.account.getText().toString().trim());//账户
        request.setVat_number(tempCompanyInfoViewInject.vat_number.getText().toString().trim());//增值税税号

        request.setContact_mobile(tempCompanyInfoViewInject.contact_mobile.getText().toString().trim());//联系人电话
        request.setCharter(tempCompanyInfoViewInject.charter.getText().toString().trim());//营业执照号
        request.setAddress(tempCompanyInfoViewInject.address.getText().toString().trim());//公司地址
        request.setScale(tempCompanyInfoViewInject.scale.getText().toString().trim());//公司 规模 是用户自己输入的mode
        request.setRegister_fund(tempCompanyInfoViewInject.register_fund.getText().toString().trim());//注册资金
        request.setCompany_intelligence(tempCompanyInfoViewInject.company_intelligence.getText().toString().trim());//公司简介
        request.setSale(tempCompanyInfoViewInject.sale.getText().toString().trim());//年销售额
        request.setRatepaying(tempCompanyInfoViewInject.ratepaying.getText().toString().trim());//增值税纳税人
        //案例集合额pic_ids
        stringBuilder.setLength(0);
        for (AddCaseItem data : listInfoPic) {
            if ("1".equals(data.picUrl))
                continue;
            stringBuilder.append(data.id).append(",");
        }
        // Each appended item adds an id and a trailing comma, so the string always ends with ",".
        // Cutting one character removes that comma. For ids 5 and 17 the builder holds "5,17,"
        // and this leaves "5,17". The grid's add-slot item is skipped in the loop.
        if (stringBuilder.length() > 1) {
            stringBuilder.setLength(stringBuilder.length() - 1);
            request.pic_ids = stringBuilder.toString();
        } else {
            request.pic_ids = "";
        }
        // Sent as "1" when checked and "0" otherwise.
        request.is_open = tempCompanyInfoViewInject.is_open.isChecked() ? "1" : "0";
        showAndDismissLoadDialog(true, "");
        // The loading dialog is closed when the response reaches onResponseOk or onResponseError.
        SendRequest(request);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            // On success, the uploaded path and id go into both userInfo lists and into the slot
            // at position. A new empty slot is appended 500 ms later so another picture can be
            // added.
            case 1005://保存图片返回资料
                if (response.getRequestState()) {//上传成功
                    Entity_LoadPicInfo data = response.getUserloadPicInfo();
                    if (data != null && data.id != null) {
                        // Both lists are created together when imgurl is missing, which keeps urls
                        // and ids at matching indexes.
                        if (UserComm.userInfo.imgurl == null) {
                            UserComm.userInfo.imgurl = new ArrayList<>();
                            UserComm.userInfo.pic_id_exp = new ArrayList<>();
                        }
                        UserComm.userInfo.imgurl.add(data.path);
                        UserComm.userInfo.pic_id_exp.add(data.id);
                        stringBuilder.append(data.id).append(",");
                        stringBuilderPath.append(data.path).append(",");
                        listInfoPic.get(position).pic_url = data.path;
                        listInfoPic.get(position).id = data.id;
                        picAdapter.notifyDataSetChanged();
                        if (tempCompanyInfoViewInject.gridView != null)
                            tempCompanyInfoViewInject.gridView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    listInfoPic.add(new AddCaseItem("1"));
                                    picAdapter.notifyDataSetChanged();
                                }
                            }, 500);
                    }

                } else {
                    // On failure the slot goes back to "1" so it can be tapped again.
                    listInfoPic.get(position).picUrl = "1";
                    picAdapter.notifyDataSetChanged();
                    Toa(response.getErrMsg());
                }
                // The cached picture file is deleted whether the upload succeeded or not.
                try {
                    MLog.d("" + FileUtil.deleteFile(FileUtil.fileName));//清楚缓存中的图片
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                break;
            case 1007:
                // Only a successful save copies the inputs into userInfo and reloads the user
                // info, but the server message is shown in either case.
                if (response.getRequestState()) {
                    saveToUserComm();//保存到UserInfo 中
                    requestUserInfoUtil.sendGetUserInfo();
                }
                Toa(response.getErrMsg());
                showAndDismissLoadDialog(false, "");
                break;
            case 1035:
                // Success hands the page to initProjectCaseList. Either way the refresh indicator
                // is stopped.
                if (response.getRequestState()) {
                    Entity_ProjectCaseList data = response.ProjectCaseList();
                    initProjectCaseList(data);
                } else
                    Toa(response.getMsg());
                showAndDismissLoadDialog(false, "");
                pageNumUtil.stopRefresh();
                break;
        }
        // Runs after every response, including request ids that no case matches.
        showAndDismissLoadDialog(false, null);
    }

    private void initProjectCaseList(Entity_ProjectCaseList data) {
        // The list's adapter is handed to pageNumUtil.clearList first. Paging state is updated and
        // the new cases appended only when data and its dataset are both present.
        pageNumUtil.clearList(adapter);
        if (data != null && data.dataset != null) {
            pageNumUtil.setLoadMoreListener(data.pageInfo);
            listInfo.addAll(data.dataset);
            adapter.notifyDataSetChanged();
            tempCompanyInfoViewInject.listView.invalidate();
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        MLog.e("onResponseError==" + Responedata.getErrorMsg());
        switch (Responedata.getRequestTypeId()) {
            // An upload error deletes the cached file and resets the slot at position to "1" so
            // the user can retry.
            case 1005://保存图片返回资料
                try {
                    MLog.d("" + FileUtil.deleteFile(FileUtil.fileName));//清楚缓存中的图片
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                listInfoPic.get(position).picUrl = "1";
                picAdapter.notifyDataSetChanged();
                Toa("上传图片失败...");
                break;
            case 1035:
                Toa(Responedata.getErrorMsg());
                // Stops the refresh indicator so the pager is not left loading after a failed
                // page.
                pageNumUtil.stopRefresh();
                break;
        }
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            // 239 is the request code passed to the gallery chooser in onItemClick, and obj is the
            // returned Intent.
            case 239://保存案例图片--上传
                // Without the tapped cell's views, the event is ignored and nothing is uploaded.
                if (obj != null && picRoot != null && imageView != null) {
                    picRoot.setBackgroundDrawable(null);
                    // Marking the slot "3" before uploading means further taps on it do not reopen
                    // the gallery, because onItemClick opens it only for "1".
                    listInfoPic.get(position).picUrl = "3";
                    picAdapter.notifyDataSetChanged();
                    File file;
                    // The cropped picture is either already saved at FileUtil.fileName, or
                    // returned as a bitmap in the "data" extra and written to a file by
                    // saveCropPic.
                    if (FileUtil.IsCorpSaveLocation()) {//如果保存到本地
                        file = FileUtil.fileName;
                    } else {
                        Bitmap photo = ((Intent) obj).getExtras().getParcelable("data");
                        file = FileUtil.saveCropPic(photo);
                    }
                    // A missing file resets the slot to "1" and skips the upload.
                    if (file != null && file.exists()) {
                        showAndDismissLoadDialog(true, "上传图片中...");
                        SendRequest(new Request_uploadPic(file));
                    } else {
                        listInfoPic.get(position).picUrl = "1";
                        picAdapter.notifyDataSetChanged();
                        showAndDismissLoadDialog(false, "上传图片中...");
                        Toa("您未选择图片");
                    }
                }
                break;
            // Clears the loaded cases and asks again for page 1.
            case 270:
                //刷新当前页面数据
                if (listInfo != null) {
                    listInfo.clear();
                    adapter.notifyDataSetChanged();
                }
                pageNumUtil.setPage_num(1);
                send();
                break;
        }
        // Every event is also passed on to the base class, and its result is returned.
        return super.onEvent(eventCode, obj);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int postion, long id) {
        switch (parent.getId()) {
            case R.id.fragment_company_information_addCase_GridView://上传案例图片
                // The cell's views are stored on every grid tap, but only an empty "1" slot opens
                // the gallery and records its index.
                imageView = (ImageView) view.findViewById(R.id.pic);
                picRoot = (LinearLayout) view.findViewById(R.id.picRoot);
                if ("1".equals(listInfoPic.get(postion).picUrl)) {
                    FileUtil.choseHeadImageFromGallery(getActivity(), 239);//拖入裁切头像
                    position = postion;
                }
                break;
            default:
                //过往案例列表项
                SendPrent(239, listInfo.get(postion).id);
                break;
        }
    }


    /***
     * 保存到 UserComm userInfo 中
     */
    private void saveToUserComm() {
        // Only non-empty trimmed field values overwrite the cached userInfo, so clearing a field
        // does not erase the stored value. is_open and the picture lists are not touched here.
        if (UserComm.IsOnLine()) {
            //企业基本信息
            String corporate = changeStr(tempCompanyInfoViewInject.corporate);
            if (corporate != null)
                UserComm.userInfo.corporate = corporate;
            String bank = changeStr(tempCompanyInfoViewInject.bank);
            if (bank != null)
                UserComm.userInfo.bank = bank;
            String account = changeStr(tempCompanyInfoViewInject.account);
            if (account != null)
                UserComm.userInfo.account = account;
            String vat_number = changeStr(tempCompanyInfoViewInject.vat_number);
            if (vat_number != null)
                UserComm.userInfo.vat_number = vat_number;
            String contact_mobile = changeStr(tempCompanyInfoViewInject.contact_mobile);
            if (contact_mobile != null)
                UserComm.userInfo.contact_mobile = contact_mobile;

            String charter = changeStr(tempCompanyInfoViewInject.charter);
            if (charter != null)
                UserComm.userInfo.charter = charter;
            String address = changeStr(tempCompanyInfoViewInject.address);
            if (address != null)
                UserComm.userInfo.address = address;
            String scale = changeStr(tempCompanyInfoViewInject.scale);
            if (scale != null)
                UserComm.userInfo.scale = scale;
            String register_fund = changeStr(tempCompanyInfoViewInject.register_fund);
            if (register_fund != null)
                UserComm.userInfo.register_fund = register_fund;
            String company_intelligence = changeStr(tempCompanyInfoViewInject.company_intelligence);
            if (company_intelligence != null)
                UserComm.userInfo.company_intelligence = company_intelligence;
            String sale = changeStr(tempCompanyInfoViewInject.sale);
            if (sale != null)
                UserComm.userInfo.sale = sale;
            String ratepaying = changeStr(tempCompanyInfoViewInject.ratepaying);
            if (ratepaying != null)
                UserComm.userInfo.ratepaying = ratepaying;
        }
    }

    @Nullable
    private String changeStr(EditText editText) {
        String str = editText.getText().toString().trim();
        if ("".equals(str))
            str = null;
        return str;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.fragment_company_information_addCase_GridView://过往案例-图片
                if (!"1".equals(listInfoPic.get(position).picUrl)) {
                    SimpleDialog simpleDialog = new SimpleDialog(getActivity());
                    simpleDialog.setContextTex("您确认要删除吗?").setTopVisibility(false).setCallBack(this).show();
                    Bundle bundle = new Bundle();
                    switch (parent.getId()) {
                        case R.id.fragment_company_information_addCase_GridView:
                            bundle.putInt("type", 0);
                            bundle.putInt("position", position);
                            simpleDialog.setDialog_Tag(bundle);
                            break;
                    }


                }
                break;

        }
        return true;
    }

    @Override
    public void OnExitClick(BaseDialog dialog, View v) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View v) {
        dialog.dismiss();
        Bundle bundle = (Bundle) dialog.getDialog_Tag();
        if (bundle != null && postion == 2) {
            int position = bundle.getInt("position");
            int type = bundle.getInt("type");
            if (type == 0) {//删除企业过往案例多数据
                // String.split drops trailing empty strings, so "5,17," gives ["5","17"].
                String[] datas = stringBuilder.toString().split(",");
                List<String> dataList = new ArrayList<>();
                List<String> dataListpath = new ArrayList<>();
                if (UserComm.userInfo.imgurl != null) {
                    // Rebuilds both userInfo lists without the entry at position and keeps urls
                    // and ids aligned: urls [a,b,c] with position 1 become [a,c].
                    for (int key = 0; key < UserComm.userInfo.imgurl.size(); key++) {
                        if (position != key) {
                            dataList.add(UserComm.userInfo.imgurl.get(key));
                            dataListpath.add(UserComm.userInfo.pic_id_exp.get(key));
                        }
                    }
                    UserComm.userInfo.imgurl.clear();
                    UserComm.userInfo.imgurl.addAll(dataList);
                    UserComm.userInfo.pic_id_exp.clear();
                    UserComm.userInfo.pic_id_exp.addAll(dataListpath);
                }
                List<String> list1 = new ArrayList<>();
                // Drops the id at the same index from the builder: "5,17,23," with position 1
                // becomes "5,23,".
                for (int i = 0; i < datas.length; i++) {
                    if (position != i) {
                        list1.add(datas[i]);
                    }
                }
                stringBuilder.setLength(0);
                for (String key : list1) {
                    stringBuilder.append(key).append(",");
                }
                // The grid item is removed after the userInfo lists and the id string have been
                // updated.
                listInfoPic.remove(position);
                picAdapter.notifyDataSetChanged();
            }

        }
    }

    private boolean checkEditText() {
        // Only the corporate field is checked. Empty text passes, and text that
        // JudgeUtil.isHasFuHao flags shows a toast and blocks the save.
        boolean bol = true;
        String corporate_str = tempCompanyInfoViewInject.corporate.getText().toString();
        if (corporate_str.length() > 0 && JudgeUtil.isHasFuHao(corporate_str)) {
            Toa("公司法人不能含有特殊符号");
            bol = false;
        }

        return bol;
    }

    @Override
    public void onUtilRefresh() {

    }

    @Override
    public void onUtilLoadMore() {
        // Requests whatever page number pageNumUtil holds at this point.
        send();
    }

    @Override
    public void viewInjectCallBack(View v) {
        switch (v.getId()) {
            case R.id.add_experience://添加公司的过往案例
                // Notifies the parent with 239 and then opens the sibling add-case fragment with
                // code 240.
                SendPrent(239);
                //打开添加案例页面
                SendBrotherFragment("Fragment_Company_Information_Add_Case", 240, null);
                break;
        }
    }

    @Override
    public void updateSucess() {
        //修改信息成功 跳转首页刷新信息
        Bundle bundle = new Bundle();
        bundle.putInt("updata_info", 270);
        jumpIndustryInformationPage("Activity_Home", bundle);
        SendPrent(240);

    }

    @Override
    public void updateFail() {
        // On a failed reload the user is asked to log in again, and 240 is still sent to the
        // parent.
        Toa("请重新登陆查看最新个人信息");
        SendPrent(240);
    }

    private void jumpIndustryInformationPage(String GoActivityStr, Bundle data) {
        // Starts the activity named by GoActivityStr with the given bundle and the Breathe
        // animation.
        AnimationUtil.MyAnimationType type = AnimationUtil.MyAnimationType.Breathe;
        ActivityUtil.StatrtActivity(getActivity(), GoActivityStr, data, type, false);
    }
}
