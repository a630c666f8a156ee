/*
 * Shows an engineering company user a four-item grid (online registration, platform certification,
 * training signup and advertising contact) and routes taps to other pages. Its structure mirrors
 * the personal labour grid, but the done marks require getUserClassify() to be true. DataInit
 * builds the items and adapter, and bind registers on EventBus and attaches that adapter, so
 * DataInit must run first. approveSkills arrives from the parent through event 245, and a login
 * EventUpdate rebuilds the grid.
 */
package com.bradatec.pshlaowu.fragment.approve;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.approveLabour.Adapter_ApproveTrain_GridView_Left;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.approveApply.Entity_ApproveSkill;
import com.bradatec.pshlaowu.entity.approveApply.Entity_ImgIds;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 工程企业认证选项界面
 */

public class Fragment_Right_Project_Company extends BaseFragment implements AdapterView.OnItemClickListener {


    @ViewInject(R.id.gridView_labour)
    public GridView gridView_labour;

    protected List<Entity_ImgIds> imgIdsList;
    protected Adapter_ApproveTrain_GridView_Left adapter_approveTrain_gridView_left;

    @Override
    public void bind() {
        EventBus.getDefault().register(this);
        gridView_labour.setAdapter(adapter_approveTrain_gridView_left);

        gridView_labour.setOnItemClickListener(this);
    }

    @Override
    protected void DataInit() {
        imgIdsList = new ArrayList<>();

        boolean isApprove = false;

        // Opposite condition to the personal grid: certification counts only for an online company
        // user whose is_approve is "1".
        if (UserComm.IsOnLine() && UserComm.getUserClassify())
            isApprove = "1".equals(UserComm.userInfo.is_approve);

        // Registration is marked done for an online company user.
        imgIdsList.add(new Entity_ImgIds("在线注册", R.mipmap.ic_online_register, UserComm.IsOnLine() && UserComm.getUserClassify(), R.mipmap.ic_registed));

        imgIdsList.add(new Entity_ImgIds("平台认证", R.mipmap.ic_platform_approves, isApprove,R.mipmap.ic_approve_bg));
        // The last two items are never marked done.
        imgIdsList.add(new Entity_ImgIds("培训报名", R.mipmap.ic_company_approve, false, 0));
        imgIdsList.add(new Entity_ImgIds("广告联系", R.mipmap.ic_skill_authenticate, false, 0));
        adapter_approveTrain_gridView_left = new Adapter_ApproveTrain_GridView_Left(getContext(), imgIdsList);
    }

    /**
     * 各认证项目的数据，由上级页面传入
     */
    protected List<Entity_ApproveSkill> approveSkills;
    @Override
    public Object onEvent(int what, Object object) {
        switch (what) {
            case 245:
                // A null payload leaves the earlier list in place.
                if (object != null)

                    approveSkills= (List<Entity_ApproveSkill>) object;

                break;
        }
        return super.onEvent(what, object);
    }


    @Override
    public String getFragmentTag() {
        return "工程企业";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_approve_left;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Missing data is requested from the parent with event 264, but this tap still runs with
        // null data, so positions 2 and 3 do nothing yet.
        if (approveSkills == null)

            SendPrent(264);

        switch (position) {
            case 0:


                // Opens the login/register page only when offline. An online user's tap does
                // nothing.
                if (!UserComm.IsOnLine()) {
                    String goStr = "Activity_LoginRegister";
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isStartFromRegister", true);
                    toNextPage(goStr, bundle);
                }


                break;
            case 1:
                // Users who are offline or not classified as a company fall back to the
                // registration item's behaviour.
                if (!UserComm.IsOnLine() || !UserComm.getUserClassify()) {
                    onItemClick(null, null, 0, 0);
                    return;
                }


                if (!"1".equals(UserComm.userInfo.is_approve)) {
                    // Platform certification opens the same page name as the personal real-name
                    // item, and only while is_approve is not "1".
                    String goStr = "实名认证";
                    toNextPage(goStr, null);
                }


                break;

            case 2:

                // Uses the fifth entry, so approveSkills must hold at least five items. isAd set
                // to false marks a training signup.
                if (approveSkills != null) {
                    String goStr = "工程方培训报名";
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("skillData", approveSkills.get(4));
                    bundle.putSerializable("isAd", false);
                    toNextPage(goStr, bundle);
                }
                break;
            case 3:
                // Requires approveSkills to be present even though no entry is passed. The shared
                // signup page is opened in advertising mode.
                if (approveSkills != null) {
                    String goStr = "工程方培训报名";
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("isAd", true);
                    toNextPage(goStr, bundle);
                }
                break;

        }
    }

    private void toNextPage(String ActivityInfo, Bundle bundle) {

        ActivityUtil.StatrtActivity(getActivity(), ActivityInfo, bundle, AnimationUtil.MyAnimationType.Breathe, false);

    }


    public void onEventMainThread(EventUpdate eventUpdate) {
        if (eventUpdate != null) {
            Object object = eventUpdate.getData();


            if (object != null && object instanceof Bundle) {
                Bundle bundle = (Bundle) object;
                String login = bundle.getString("login");

                if (!"1".equals(login)) return;
                // Rebuilding creates a new list and adapter, so both are attached to the grid
                // again below.
                DataInit();
                gridView_labour.setAdapter(adapter_approveTrain_gridView_left);
                gridView_labour.setOnItemClickListener(this);
            }
        }


    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus registration made in bind before the base teardown runs.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
}
