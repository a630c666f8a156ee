/*
 * Shows a personal labour user a four-item grid (phone registration, real-name verification, skill
 * appraisal and training), marks the first two as done from the login state, and routes taps to
 * other pages. DataInit builds the items and adapter, and bind registers on EventBus and attaches
 * that adapter, so bind depends on DataInit having run first. The parent supplies approveSkills
 * through event 245, and taps on the last two items do nothing until it has arrived. A login
 * EventUpdate rebuilds the grid so the done marks follow the new user.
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
 * 劳务员工认证选项界面
 */

public class Fragment_Left_Labout extends BaseFragment implements AdapterView.OnItemClickListener {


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

        // Verification counts as done only for an online user whose getUserClassify() is false and
        // whose is_approve is "1".
        boolean isApprove = false;

        if (UserComm.IsOnLine() && !UserComm.getUserClassify())
            isApprove = "1".equals(UserComm.userInfo.is_approve);

        // Registration is marked done under the same online and non-company condition, with its
        // own badge image.
        imgIdsList.add(new Entity_ImgIds("手机注册", R.mipmap.ic_online_register, UserComm.IsOnLine() && !UserComm.getUserClassify(), R.mipmap.ic_registed));
        imgIdsList.add(new Entity_ImgIds("实名认证", R.mipmap.ic_certification, isApprove, R.mipmap.ic_approve_bg));
        // The appraisal and training items are never marked done.
        imgIdsList.add(new Entity_ImgIds("技能鉴定", R.mipmap.ic_skill_authenticate, false, 0));
        imgIdsList.add(new Entity_ImgIds("专业培训", R.mipmap.ic_skill_train, false, 0));
        adapter_approveTrain_gridView_left = new Adapter_ApproveTrain_GridView_Left(getContext(), imgIdsList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_approve_left;
    }

    @Override
    public String getFragmentTag() {
        return "劳务个人";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // If the data has not arrived yet, the parent is asked for it with event 264. This tap
        // still continues with null data, so positions 2 and 3 do nothing until event 245 delivers
        // it.
        if (approveSkills == null)

            SendPrent(264);

        switch (position) {
            case 0:


                // Registration opens the login/register page only for users who are offline. An
                // online user's tap does nothing.
                if (!UserComm.IsOnLine()) {
                    String goStr = "Activity_LoginRegister";
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isStartFromRegister", true);
                    toNextPage(goStr, bundle);
                }
                break;
            case 1:
                // Users who are offline or classified as company users fall back to the
                // registration item's behaviour, which opens login only when offline.
                if (!UserComm.IsOnLine() || UserComm.getUserClassify()) {
                    onItemClick(null, null, 0, 0);
                    return;
                }


                // The verification page opens only while is_approve is not "1".
                if (!"1".equals(UserComm.userInfo.is_approve)) {
                    String goStr = "实名认证";
                    toNextPage(goStr, null);
                }
                break;
            case 2:

                // Uses the third entry, so approveSkills must hold at least three items. Position
                // 3 needs at least four.
                if (approveSkills != null) {
                    String goStr = "技能鉴定";
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("isSkillApprove", true);
                    bundle.putSerializable("skillData", approveSkills.get(2));
                    toNextPage(goStr, bundle);
                }
                break;
            case 3:
                if (approveSkills != null) {
                    // Training opens the same page as appraisal and is told apart only by
                    // isSkillApprove set to false.
                    String goStr = "技能鉴定";
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("skillData", approveSkills.get(3));

                    bundle.putSerializable("isSkillApprove", false);
                    toNextPage(goStr, bundle);
                }
                break;
        }
    }

    @Override
    public Object onEvent(int what, Object object) {
        switch (what) {
            case 245:
                // A null payload keeps the previous list instead of clearing it.
                if (object != null)

                approveSkills = (List<Entity_ApproveSkill>) object;

                break;
        }
        return super.onEvent(what, object);
    }

    private void toNextPage(String ActivityInfo, Bundle bundle) {

        ActivityUtil.StatrtActivity(getActivity(), ActivityInfo, bundle, AnimationUtil.MyAnimationType.Breathe, false);

    }

    /**
     * 各认证项目的数据，由上级页面传入
     */
    protected List<Entity_ApproveSkill> approveSkills;


    /**
     * Only a Bundle whose "login" value is "1" triggers a rebuild. DataInit creates a fresh list
     * and adapter, so both must be attached to the grid again.
     */
    public void onEventMainThread(EventUpdate eventUpdate) {
        if (eventUpdate != null) {
            Object object = eventUpdate.getData();


            if (object != null && object instanceof Bundle) {
                Bundle bundle = (Bundle) object;
                String login = bundle.getString("login");

                if (!"1".equals(login)) return;
                DataInit();
                gridView_labour.setAdapter(adapter_approveTrain_gridView_left);
                gridView_labour.setOnItemClickListener(this);
            }
        }


    }

    @Override
    public void onDestroy() {
        // Matches the registration in bind, so the bus stops delivering to a destroyed fragment.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
}
