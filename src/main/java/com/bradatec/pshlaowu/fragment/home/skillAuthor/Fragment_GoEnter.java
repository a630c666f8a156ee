/*
 * Builds the training-subject or skill-approval application screen: bind() creates three lists,
 * asks the parent for the mode flag and requests the sort data, and the reply fills the lists
 * through initData. Taps on the lists record selections in their adapters. Tapping the type field
 * opens the shared chooser fragment, whose result comes back through onEvent into commChoose and
 * type. Confirm gathers the selected ids, the mode, the type and the contact fields into one
 * approval request, and a successful reply calls SendSimulationBack. The mode flag decides which
 * lists are shown and which ones getIds reads.
 */
package com.bradatec.pshlaowu.fragment.home.skillAuthor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.Adapter_GoEnter;
import com.bradatec.pshlaowu.adpter.other.Adapter_GoEnterCB;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.comm.Entity_CommChoose;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_ListItem;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Project_Sort;
import com.bradatec.pshlaowu.mRequest.appproveLabour.Request_AppApprove;
import com.bradatec.pshlaowu.mRequest.findProject.Request_ProjectGetVersion2;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.IRequest;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：技能认证申请 | 培训科目 界面
 */
public class Fragment_GoEnter extends BaseFragment implements AdapterView.OnItemClickListener {

    @ViewInject(R.id.listViewLevel)
    public ListView listViewLevel;
    @ViewInject(R.id.listViewTe)
    public ListView listViewTe;
    @ViewInject(R.id.listViewThree)
    public ListView listViewThree;
    /**
     * Backing lists for the three ListViews, created in bind. initData only appends to them, so
     * each reply adds to what is already there.
     */
    private List<Entity_ListItem> listInfo;
    private List<Entity_ListItem> listInfoTe;
    private List<Entity_ListItem> listInfoThree;

    @ViewInject(R.id.tv_chooseType)
    public TextView tv_chooseType;
    @ViewInject(R.id.et_phone)
    public EditText et_phone;
    @ViewInject(R.id.et_Name)
    public EditText et_Name;
    @ViewInject(R.id.et_num)
    public EditText et_num;
    @ViewInject(R.id.ll_isShowCenter)
    public LinearLayout ll_isShowCenter;
    @ViewInject(R.id.tv_Title)
    public TextView tv_Title;

    /**
     * getIds reads the first list's choice from adapter.getSelectIndex, and the other two lists'
     * choices from each item's isCheck flag.
     */
    private Adapter_GoEnter adapter;
    private Adapter_GoEnterCB adapterTe;
    private Adapter_GoEnterCB adapterThree;

    /**
     * Shared request object for the chooser: chooseType edits it before sending, and onEvent
     * replaces it with the object that comes back.
     */
    private Entity_CommChoose commChoose;

    //是否为技能认证
    private boolean isSkillApprove;
    /**
     * Id of the type picked in the chooser; it stays null until onEvent receives a result, and
     * sendConfirm sends whatever it holds.
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_go_enter;
    }

    @Override
    public void bind() {
        // Seeded with the labour type, empty text and id, and this fragment's tag.
        commChoose = new Entity_CommChoose(Entity_CommChoose.Type.Labour_type, "", "", getFragmentTag());
        listViewLevel.setAdapter(adapter = new Adapter_GoEnter(getActivity(), listInfo = new ArrayList<Entity_ListItem>()));
        listViewTe.setAdapter(adapterTe = new Adapter_GoEnterCB(getActivity(), listInfoTe = new ArrayList<Entity_ListItem>()));
        listViewThree.setAdapter(adapterThree = new Adapter_GoEnterCB(getActivity(), listInfoThree = new ArrayList<Entity_ListItem>()));

        listViewLevel.setOnItemClickListener(this);
        listViewTe.setOnItemClickListener(this);
        listViewThree.setOnItemClickListener(this);


        // Read before the views below are set up, because the title, the centre panel and the
        // third list's visibility all follow it.
        isSkillApprove = (boolean) SendPrent(354);
        sendInitData();

        tv_Title.setText(isSkillApprove ? "鉴定技能" : "培训科目");
        ll_isShowCenter.setVisibility(isSkillApprove ? View.VISIBLE : View.GONE);
        listViewThree.setVisibility(!isSkillApprove ? View.VISIBLE : View.GONE);
    }

    private void sendInitData() {
        IRequest iRequest = new Request_ProjectGetVersion2();
        NetUtilFactory.getInstance().getNetUtil().SendRequest(iRequest, this);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        MLog.e(Responedata.getErrorMsg());
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            // The lists are filled only when the request succeeded and carried sort data;
            // otherwise they are left as they were.
            case 1073: {
                if (response.getRequestState()) {
                    Entity_Project_Sort projectSort = response.getProjectSort();
                    if (projectSort != null) {
                        initData(projectSort);
                    }
                }
            }
            break;
            case 1085: {
                Response_Base response_base = new Response_Base(Responedata);
                if (response_base.getRequestState()) {
                    SendSimulationBack();
                }
                // The server message is shown whether or not the submission succeeded.
                Toa(response_base.getErrMsg());
            }
            break;
        }
        // Runs for every reply id, closing the loading dialog that sendConfirm opened.
        showAndDismissLoadDialog(false, "");
    }

    /**
     * Appends each non-null group to its matching list, then refreshes all three adapters; a null
     * group leaves its list untouched.
     */
    private void initData(Entity_Project_Sort projectSort) {
        if (projectSort.getCraft_new_one() != null) {
            listInfo.addAll(projectSort.getCraft_new_one());
        }
        if (projectSort.getCraft_new_two() != null) {
            listInfoTe.addAll(projectSort.getCraft_new_two());
        }
        if (projectSort.getCraft_new_there() != null) {
            listInfoThree.addAll(projectSort.getCraft_new_there());
        }
        adapter.notifyDataSetChanged();
        adapterTe.notifyDataSetChanged();
        adapterThree.notifyDataSetChanged();
    }

    /****************************************************
     * 打开公共选择界面选择类型
     ***************************************************/
    private void chooseType(TextView view, Entity_CommChoose.Type type, int requestCode) {
        // Stores the field's current text and the requested type in commChoose before it is handed
        // to the chooser.
        commChoose.choosedText = view.getText().toString().trim();
        commChoose.type = type;
        // The chooser is pushed onto the activity's fragment stack before it receives the request
        // code and commChoose.
        getFragActivity().PushFragmentStack("公共选择");
        SendBrotherFragment("公共选择", requestCode, commChoose);
    }

    private BaseFragmentActivity getFragActivity() {
        // The parent returns the hosting activity for event 315; the cast throws if that object is
        // not a BaseFragmentActivity.
        BaseFragmentActivity activity = (BaseFragmentActivity) SendPrent(315);
        return activity;
    }

    @ClickEvent({R.id.tv_chooseType, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chooseType://选择类型
                chooseType((TextView) v, Entity_CommChoose.Type.Labour_type, 316);
                break;
            case R.id.tv_confirm://确认
                sendConfirm();
                break;
        }
    }

    /**
     * No field is validated here, so empty inputs go out as empty strings. sort_type is "2" in
     * skill-approval mode and "1" otherwise.
     */
    private void sendConfirm() {
        Request_AppApprove request_appApprove = new Request_AppApprove();
        request_appApprove.type = type;
        request_appApprove.sort_ids = getIds();
        request_appApprove.sort_type = isSkillApprove ? "2" : "1";
        request_appApprove.member_contacts = et_Name.getText().toString().trim();
        request_appApprove.contact_mobile = et_phone.getText().toString().trim();
        request_appApprove.num = et_num.getText().toString().trim();
        showAndDismissLoadDialog(true, "");
        SendRequest(request_appApprove);
    }

    /**
     * In skill-approval mode it joins the first list's selected item with every checked item of
     * the second list; otherwise it joins the checked items of the third list. For example, a
     * selected id 3 plus a checked id 7 build "3_7_", which is trimmed to "3_7".
     */
    private String getIds() {
        StringBuilder stringBuilder = new StringBuilder();
        if (isSkillApprove) {
            for (int i = 0; i < listInfo.size(); i++) {
                if (i == adapter.getSelectIndex()) {
                    stringBuilder.append(listInfo.get(i).getId() + "_");
                }
            }
            for (int i = 0; i < listInfoTe.size(); i++) {
                if (listInfoTe.get(i).isCheck) {
                    stringBuilder.append(listInfoTe.get(i).getId() + "_");
                }
            }
        } else {
            for (int i = 0; i < listInfoThree.size(); i++) {
                if (listInfoThree.get(i).isCheck) {
                    stringBuilder.append(listInfoThree.get(i).getId() + "_");
                }
            }
        }

        // Drops the trailing underscore. With nothing selected this is skipped and an empty string
        // is returned.
        if (stringBuilder.length() > 0) {
            stringBuilder.setLength(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    @Override
    public Object onEvent(int eventId, Object obj) {
        switch (eventId) {
            case 245://选择类型返回
                if (obj != null) {
                    // The returned object replaces commChoose, so the next chooser call starts
                    // from it.
                    commChoose = (Entity_CommChoose) obj;
                    tv_chooseType.setText(commChoose.choosedText);
                    type = commChoose.getId();
                }
                break;
        }
        return null;
    }

    @Override
    public void onTopStack() {
        SendPrent(242, getFragmentTag());
    }

    @Override
    public String getFragmentTag() {
        return "选择类型";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each list passes the tapped position to its own adapter; per the notes, the first list
        // keeps a single choice and the other two allow several.
        switch (parent.getId()) {
            case R.id.listViewLevel://第一栏  单选
                adapter.setSelectIndex(position);

                break;
            case R.id.listViewTe://第二栏  多选
                adapterTe.setSelectIndex(position);
                break;
            case R.id.listViewThree://第三栏  多选
                adapterThree.setSelectIndex(position);

                break;
        }
    }
}
