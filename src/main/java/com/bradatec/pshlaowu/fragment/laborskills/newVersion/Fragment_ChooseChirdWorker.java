/*
 * Form for adding or editing a team member: name, ID card number, work age, two ID card photos and
 * a list of craft rows. Event 320 supplies parent_id for a new member. Event 251 supplies id and
 * parent_id for an existing one and loads it with Request_AllOnJob, and response 1079 fills the
 * form. Photos are picked in PopWindowForChooseImg and uploaded with the view id in the request
 * tag, so response 1005 knows which side to store. Tapping addSkill or a row pushes "选择技能" with
 * the current crafts. Event 336 sends Request_UpdateCraft, and event 312 validates the form and
 * sends Request_OnJobChild. isUpdata decides whether leaving the top of the stack keeps the form
 * or clears it.
 */
package com.bradatec.pshlaowu.fragment.laborskills.newVersion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.userCenter.Activity_MySkillList;
import com.bradatec.pshlaowu.adpter.userCenter.Adapter_OnJob;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.info.AppCommInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.userEntity.Entity_AllTeam;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.entity.userEntity.Entity_OnJob;
import com.bradatec.pshlaowu.mRequest.Request_UpdateCraft;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_AllOnJob;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_uploadPic;
import com.bradatec.pshlaowu.mRequest.userRequest.labourSkill.Request_OnJobChild;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.mResponse.userResponse.Response_AllTeam;
import com.bradatec.pshlaowu.popwind.PopWindowForChooseImg;
import com.bradatec.pshlaowu.popwind.imageZoom.PopWindowImageList;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 1.修改成员
 * 2.添加成员信息
 */
public class Fragment_ChooseChirdWorker extends BaseFragment implements AdapterView.OnItemClickListener, PopWindowForChooseImg.ChooseImgCallBack {
    private Adapter_OnJob adapter;
    private List<Entity_OnJob> listInfo;
    private PopWindowImageList popWindowImageList;
    private PopWindowForChooseImg popWindowImg;
    /**
     * Set by event 320 or by the 251 bundle, then overwritten from the loaded member, and cleared
     * by initData; it is sent with the member request.
     */
    private String parent_id;
    //身份证正面id
    private String id_card_front;
    //身份证反面id
    private String id_card_back;
    //身份证正面url
    private String id_card_front_url;
    //身份证反面url
    private String id_card_back_url;
    /**
     * Member id from event 251, null for a new member. It is sent as id in Request_OnJobChild and
     * as mc_id in Request_UpdateCraft.
     */
    private String id;

    /**
     * Set to true just before the skill fragment is pushed, so the next onQuitTopStack keeps the
     * form once and resets the flag; any other departure clears the form.
     */
    private boolean isUpdata;
    @ViewInject(R.id.listView)
    public ListView listView;
    @ViewInject(R.id.name)
    public EditText name;
    /**
     * Holds the ID card number. It is checked for 18 characters and sent as id_card.
     */
    @ViewInject(R.id.age)
    public EditText age;
    @ViewInject(R.id.work_age)
    public EditText work_age;
    @ViewInject(R.id.iv_id_card_front)
    public ImageView iv_id_card_front;
    @ViewInject(R.id.iv_id_card_back)
    public ImageView iv_id_card_back;
    /**
     * Obtained in onTopStack through SendPrent(314); events 251 and 320 dereference it, so they
     * expect onTopStack to have run first.
     */
    private TopBar topBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_choose_chirdworker;
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 251://迁移至此界面
                if (obj != null) {
                    Bundle mBundle = (Bundle) obj;
                    id = mBundle.getString("id");
                    parent_id = mBundle.getString("parent_id");
                    // Turns the current title into its edit form by replacing "添加" with "修改".
                    topBar.setTex_title(topBar.getTitle().replaceAll("添加", "修改"));
                    SendAllTeamRequest(id, parent_id);
                }
                break;
            case 312://点击确定按钮
                // Checks run in order and the first failure toasts and stops. For example, a valid
                // name with a 17-character ID number shows "身份证号码必须为18位" and sends nothing.
                String name = this.name.getText().toString().trim();
                String age = this.age.getText().toString().trim();
                String work_age = this.work_age.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    Toa("姓名不能为空");
                } else if (!JudgeUtil.isAC_One(name)) {
                    Toa("姓名不合法");
                } else if (TextUtils.isEmpty(age)) {
                    Toa("身份证号码不能为空");
                } else if (age.length() != 18) {
                    Toa("身份证号码必须为18位");
                } else if (TextUtils.isEmpty(work_age)) {
                    Toa("工龄不能为空");
                } else {
                    SendOnJobChildRequest(name, age, work_age);
                }
                break;
            case 320://父容器传递进来的数据
                if (obj != null) {
                    // obj is cast to String; clearing isUpdata means the next departure from the
                    // top of the stack resets the form.
                    parent_id = (String) obj;
                    topBar.setTex_title("添加成员");
                    isUpdata = false;
                }
                break;
            case 336://工种改变
                // obj is cast to String and sent at once as the craft, with type "2", against the
                // current member id.
                sendUpdateCraft((String) obj);
                break;
        }
        return null;
    }

    //修改工种
    private void sendUpdateCraft(String craft) {
        Request_UpdateCraft mRequest_updateCraft = new Request_UpdateCraft();
        mRequest_updateCraft.type = "2";
        mRequest_updateCraft.craft = craft;
        mRequest_updateCraft.mc_id = id;
        showAndDismissLoadDialog(true, "");
        SendRequest(mRequest_updateCraft);
    }

    /**
     * 获取成员信息
     */
    private void SendAllTeamRequest(String id, String parent_id) {
        showAndDismissLoadDialog(true, "");
        SendRequest(new Request_AllOnJob(id, parent_id));
    }

    @Override
    protected void DataInit() {
        listInfo = new ArrayList<>();
        listView.setAdapter(adapter = new Adapter_OnJob(getActivity(), listInfo));
        listView.setOnItemClickListener(this);
    }

    @ClickEvent({R.id.addSkill, R.id.tv_close1, R.id.tv_close2, R.id.iv_id_card_back, R.id.iv_id_card_front})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addSkill:
                // Setting the flag before the push keeps the entered data when this fragment loses
                // the top of the stack.
                isUpdata = true;
                getFragActivity().PushFragmentStack("选择技能");
                Bundle mBundle = new Bundle();
                mBundle.putString("craft", getCraft());
                mBundle.putString("id", id);
                SendBrotherFragment("选择技能", 336, mBundle);
                break;
            case R.id.iv_id_card_front://正面照
            case R.id.iv_id_card_back://反面照
                ViewGroup mViewGroup = (ViewGroup) v.getParent();
                // Relies on the layout order inside the image's parent: child 1 is made visible
                // once a photo is stored (see response 1005). If it is showing, the stored URL
                // opens in the viewer; otherwise the picker opens.
                if (mViewGroup.getChildAt(1).isShown()) {
                    showImagePop(getList(v.getId()), 0);
                } else {
                    if (popWindowImg == null) {
                        popWindowImg = new PopWindowForChooseImg(getActivity());
                        popWindowImg.setNoCrop(true);
                        popWindowImg.setSelectPicListener(this);
                    }
                    // The view id travels through onChooseImgResponse into the upload request's
                    // bundle, so response 1005 can tell front from back.
                    popWindowImg.setTag(v.getId());
                    popWindowImg.showAndMiss();
                }
                break;
            case R.id.tv_close1://正面删除
                // Clearing the id and URL keeps the removed photo out of the next submit and out
                // of the viewer.
                id_card_front = null;
                id_card_front_url = null;
                ((ViewGroup) v.getParent()).getChildAt(2).setVisibility(View.VISIBLE);
                iv_id_card_front.setImageDrawable(null);
                v.setVisibility(View.GONE);
                break;
            case R.id.tv_close2://反面删除
                ((ViewGroup) v.getParent()).getChildAt(2).setVisibility(View.VISIBLE);
                iv_id_card_back.setImageDrawable(null);
                v.setVisibility(View.GONE);
                id_card_back = null;
                id_card_back_url = null;
                break;
        }
    }

    /**
     * Returns a one-element list holding the URL for the given side; any other id gives an empty
     * list.
     */
    private List<String> getList(int id) {
        List<String> list = new ArrayList<>();
        switch (id) {
            case R.id.iv_id_card_front://正面照
                list.add(id_card_front_url);
                break;
            case R.id.iv_id_card_back://反面照
                list.add(id_card_back_url);
                break;
        }
        return list;
    }

    private void showImagePop(List<String> urls, int position) {
        if (popWindowImageList == null) {
            popWindowImageList = new PopWindowImageList(getActivity(), AppUtil.getRootView(getActivity()));
        }
        // The URLs are set before show and the page after it.
        popWindowImageList.setUrl(urls);
        popWindowImageList.show();
        popWindowImageList.setNowPage(position);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same path as the addSkill button: the tapped position is ignored and the whole craft
        // list is sent.
        isUpdata = true;
        getFragActivity().PushFragmentStack("选择技能");
        Bundle mBundle = new Bundle();
        mBundle.putString("craft", getCraft());
        mBundle.putString("id", this.id);
        SendBrotherFragment("选择技能", 336, mBundle);
    }

    private Activity_MySkillList getFragActivity() {
        // SendPrent(315) is cast to the host activity, so that activity must be the host.
        return (Activity_MySkillList) SendPrent(315);
    }

    @Override
    public void onQuitTopStack() {
        if (!isUpdata) {
            // Blank strings reset the text fields along with all other member state.
            initData("", "", "");
        } else {
            isUpdata = false;
        }
    }

    @Override
    public void onTopStack() {
        topBar = (TopBar) SendPrent(314);
        if (topBar != null) {
            // Member type 1 uses the fragment tag as the title; any other type shows "添加成员".
            if (1 == UserComm.userInfo.getMember_type()) {
                topBar.setTex_title(getFragmentTag());
            } else {
                topBar.setTex_title("添加成员");
            }
            topBar.setRightMode(1);
            topBar.setRight_tex("确定");
            topBar.setLeftMode(1);
        }
    }

    /**
     * 添加、修改成员信息
     */
    private void SendOnJobChildRequest(String name, String age, String work_age) {
        showAndDismissLoadDialog(true, "");
        Request_OnJobChild mRequest_onJobChild = new Request_OnJobChild();
        mRequest_onJobChild.parent_id = parent_id;
        mRequest_onJobChild.name = name;
        mRequest_onJobChild.id_card = age;
        mRequest_onJobChild.card_z = id_card_front;
        mRequest_onJobChild.card_f = id_card_back;
        mRequest_onJobChild.id = id;
        mRequest_onJobChild.craft = getCraft();
        mRequest_onJobChild.work_age = work_age;
        SendRequest(mRequest_onJobChild);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // Built for every response; 1079 is parsed again as Response_AllTeam.
        Response_Base mResponse_base = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1005://图片上传
                if (mResponse_base.getRequestState()) {
                    Entity_LoadPicInfo mEntity_loadPicInfo = mResponse_base.getUserloadPicInfo();
                    // Reads the view id that onChooseImgResponse stored in the request tag to
                    // choose the side to update.
                    int id = ((Bundle) mResponse_base.requestTag).getInt("id");
                    switch (id) {
                        case R.id.iv_id_card_front:
                            ((ViewGroup) iv_id_card_front.getParent()).getChildAt(2).setVisibility(View.GONE);
                            ((ViewGroup) iv_id_card_front.getParent()).getChildAt(1).setVisibility(View.VISIBLE);
                            AppUtil.setImgByUrl(iv_id_card_front, mEntity_loadPicInfo.getPath());
                            id_card_front = mEntity_loadPicInfo.getId();
                            id_card_front_url = mEntity_loadPicInfo.getPath();
                            break;
                        case R.id.iv_id_card_back:
                            ((ViewGroup) iv_id_card_back.getParent()).getChildAt(2).setVisibility(View.GONE);
                            ((ViewGroup) iv_id_card_back.getParent()).getChildAt(1).setVisibility(View.VISIBLE);
                            id_card_back = mEntity_loadPicInfo.getId();
                            id_card_back_url = mEntity_loadPicInfo.getPath();
                            AppUtil.setImgByUrl(iv_id_card_back, mEntity_loadPicInfo.getPath());
                            break;
                    }

                }
                break;
            case 1081://添加工地成员
                // Success toasts, goes back and notifies two fragments with code 264; failure only
                // toasts.
                if (mResponse_base.getRequestState()) {
                    Toa(mResponse_base.getErrMsg());
                    SendSimulationBack();
                    SendBrotherFragment(AppCommInfo.FragmentInfo.Info_TeamOrignize, 264, null);
                    SendBrotherFragment("团队成员", 264, null);
                } else {
                    Toa(mResponse_base.getErrMsg());
                }
                break;
            case 1099://所有技能/工种
                if (mResponse_base.getRequestState()) {
                    List<Entity_OnJob> dataOnJob = mResponse_base.getOnJob();
                    initOnJob(dataOnJob);
                }
                break;
            case 1079://获取成员信息
                Response_AllTeam mResponse_allTeam = new Response_AllTeam(Responedata);
                if (mResponse_allTeam.getRequestState()) {
                    initAllOnJobData(mResponse_allTeam.getAllOnJob());
                }
                break;
        }
        // Runs after every response type.
        showAndDismissLoadDialog(false, "");
    }

    private void initOnJob(List<Entity_OnJob> dataOnJob) {
        // A null list leaves the current rows in place.
        if (dataOnJob != null) {
            listInfo.clear();
            listInfo.addAll(dataOnJob);
            adapter.notifyDataSetChanged();
        }

    }

    private void initData(String name, String age, String work_age) {
        // Resets ids, photo state, text and craft rows; it is called only from onQuitTopStack.
        id = null;
        ((ViewGroup) iv_id_card_front.getParent()).getChildAt(2).setVisibility(View.VISIBLE);
        ((ViewGroup) iv_id_card_back.getParent()).getChildAt(2).setVisibility(View.VISIBLE);
        ((ViewGroup) iv_id_card_front.getParent()).getChildAt(1).setVisibility(View.GONE);
        ((ViewGroup) iv_id_card_back.getParent()).getChildAt(1).setVisibility(View.GONE);
        parent_id = null;
        id_card_back = null;
        id_card_front = null;
        id_card_front_url = null;
        id_card_back_url = null;
        this.name.setText(name);
        this.age.setText(age);
        this.work_age.setText(work_age);
        listInfo.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示全部的数据
     *
     * @param name
     * @param age
     * @param work_age
     * @param zul
     * @param furl
     */
    private void initFullData(String name, String age, String work_age, String zul, String furl) {
        this.name.setText(name);
        this.age.setText(age);
        this.work_age.setText(work_age);
        ((ViewGroup) iv_id_card_front.getParent()).getChildAt(2).setVisibility(View.GONE);
        ((ViewGroup) iv_id_card_front.getParent()).getChildAt(1).setVisibility(View.VISIBLE);
        AppUtil.setImgByUrl(iv_id_card_front, zul);
        ((ViewGroup) iv_id_card_back.getParent()).getChildAt(2).setVisibility(View.GONE);
        ((ViewGroup) iv_id_card_back.getParent()).getChildAt(1).setVisibility(View.VISIBLE);
        AppUtil.setImgByUrl(iv_id_card_back, furl);
        // Empties the craft rows; initAllOnJobData then adds the member's children.
        listInfo.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化信息
     *
     * @param onJob
     */
    private void initAllOnJobData(List<Entity_AllTeam> onJob) {
        if (onJob != null && onJob.size() > 0) {
            // Only the first entry is used.
            Entity_AllTeam data = onJob.get(0);
            parent_id = data.getParent_id();
            id_card_front_url = data.getCard_z_exp();
            id_card_back_url = data.getCard_f_exp();
            id_card_front = data.getCard_z();
            id_card_back = data.getCard_f();
            initFullData(data.getName(), data.getId_card(), data.getWork_age(), data.getCard_z_exp(), data.getCard_f_exp());
            // initFullData has just emptied listInfo, so a null children list adds nothing.
            listInfo.addAll(data.children != null ? data.children : listInfo);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 获取当前工种、 技能
     *
     * @return
     */
    public String getCraft() {
        // Each row becomes "sort_id_grade_id" and the rows are joined by commas. For example, rows
        // (3,2,10) and (5,1,11) give "3_2_10,5_1_11"; an empty list gives "".
        StringBuilder sb = new StringBuilder();
        for (Entity_OnJob data : listInfo) {
            sb.append(data.getSort_id() + "_" + data.getGrade() + "_" + data.getId() + ",");
        }
        if (sb.toString().endsWith(",")) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Logs, dismisses the loader and toasts the same message.
        MLog.e(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public String getFragmentTag() {
        return "添加团队成员";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onChooseImgResponse(PopWindowForChooseImg popWindowForChooseImg, boolean isOk, File postFile) {
        // A cancelled pick or a null file sends nothing and shows no loader.
        if (isOk) {//选择成功
            if (null != postFile) {
                Request_uploadPic mRequest_uploadPic = new Request_uploadPic(postFile);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("data", postFile);
                // The tag is the view id set in onClick, cast back to Integer.
                mBundle.putInt("id", (Integer) popWindowForChooseImg.getTag());
                mRequest_uploadPic.tag = mBundle;
                //插入loading
                showAndDismissLoadDialog(true, "");
                SendRequest(mRequest_uploadPic);
            }
        }
    }
}
