/*
 * Hosts the enrollment form for one of three applicant kinds, chosen by the integer "type" extra
 * (1, 2 or 3), in appraisal or training wording chosen by the "isSkillAuthor" extra. AddFragment
 * registers every fragment the form may need up front, and only the approve fragment matching the
 * type gets a true flag. Child fragments then call onChildFragmentEvent to push a fragment by its
 * title, retitle the top bar, or read the flag back.
 */
package com.bradatec.pshlaowu.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.fragment.approve.Fragment_ChooseEducation;
import com.bradatec.pshlaowu.fragment.approve.Fragment_ClassSkillApprove;
import com.bradatec.pshlaowu.fragment.approve.Fragment_CompanySkillApprove;
import com.bradatec.pshlaowu.fragment.approve.Fragment_WorkerSkillApprove;
import com.bradatec.pshlaowu.fragment.approveApply.Fragment_Add_Gender;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_Select_Location;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_UserCenter_Native_Place;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

public class Activity_SkillAuthorDetail extends CommFragmentActivity{

    /**
     * Puts both extras on the intent; AddFragment, onBind and event 354 all read them back from
     * getIntent(), so any caller must set them here.
     */
    public static void openActivity(Activity appCompatActivity, int type,boolean isSkillAuthor) {
        Intent intent = new Intent(appCompatActivity, Activity_SkillAuthorDetail.class);
        intent.putExtra("type", type);
        intent.putExtra("isSkillAuthor",isSkillAuthor);
        ActivityUtil.setActivityAnimation(appCompatActivity, AnimationUtil.MyAnimationType.Breathe);
        appCompatActivity.startActivity(intent);
    }

    @Override
    protected void AddFragment(FragmentTransaction ftr, int frameLayoutId) {
        // A missing extra gives 0, which matches none of 1, 2 or 3, so all seven fragments are
        // then passed false.
        int type = getIntent().getIntExtra("type", 0);
        AddFragment(ftr, frameLayoutId, new Fragment_WorkerSkillApprove(), type == 1);
        AddFragment(ftr, frameLayoutId, new Fragment_ClassSkillApprove(), type == 2);
        AddFragment(ftr, frameLayoutId, new Fragment_CompanySkillApprove(), type == 3);
        AddFragment(ftr, frameLayoutId, new Fragment_Add_Gender(), false);
        // The native-place fragment gets its "start_type" argument before it is added, since
        // arguments are attached ahead of the transaction.
        Fragment_UserCenter_Native_Place fragment_native = new Fragment_UserCenter_Native_Place();
        Bundle bundel = new Bundle();
        bundel.putBoolean("start_type", true);
        fragment_native.setArguments(bundel);
        AddFragment(ftr, frameLayoutId, fragment_native, false);
        AddFragment(ftr, frameLayoutId, new Fragment_Select_Location(), false);
        AddFragment(ftr,frameLayoutId,new Fragment_ChooseEducation(),false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_author_detail;
    }

    @Override
    protected void onBind() {
        boolean isSkillAuthor = getIntent().getBooleanExtra("isSkillAuthor",false);
        int type = getIntent().getIntExtra("type", 0);
        // A type outside 1 to 3 matches no case and leaves the top-bar title unchanged.
        switch (type) {
            case 1:
                topBar.setTex_title(isSkillAuthor?"劳务工人鉴定报名":"劳务工人培训报名");
                break;
            case 2:
                topBar.setTex_title(isSkillAuthor?"劳务班组鉴定报名":"劳务班组培训报名");
                break;
            case 3:
                topBar.setTex_title(isSkillAuthor?"劳务公司鉴定报名":"劳务公司培训报名");
                break;
        }
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment fr, int eventcode, Object data) {
        // The base handler runs first, but its return value is dropped, so this method returns
        // null for every code except 354.
        super.onChildFragmentEvent(fr, eventcode, data);
        switch (eventcode) {
            // Code 242 carries a title string; alertTitleType sets it and switches the top-bar
            // buttons to match.
            case 242:
                if (data != null) alertTitleType(data);
                break;
            case 269:
                PushFragmentStack("选择城市");
                break;
            case 290:
                PushFragmentStack("选择性别");
                break;
            case 291:
                PushFragmentStack("选择籍贯");
                break;
            case 323:
                // The data is cast to String, so a non-String payload throws ClassCastException.
                if (data != null)
                    PushFragmentStack((String) data);
                break;
            case 325:
                PushFragmentStack("选择学历");
                break;
            case 354:
                // Lets a child fragment ask for the appraisal-or-training flag, defaulting to
                // false when the extra is absent.
                return getIntent().getBooleanExtra("isSkillAuthor",false);
        }
        return null;
    }

    private void alertTitleType(Object data) {
        if (data != null) {
            String title = (String) data;
            topBar.setTex_title(title);
            // Titles beginning with either prefix get left mode 1 and an empty right text. Any
            // other title gets right mode 1 with a white "保存" text and a white left item.
            if (title.startsWith("技能鉴定") || title.startsWith("专业培训")) {
                topBar.setLeftMode(1);
                topBar.setRightMode(0);
                topBar.setRight_tex("");
            } else {
                topBar.setLeftMode(0);
                topBar.setRightMode(1);
                topBar.setRight_texColor(Color.parseColor("#ffffff"));
                topBar.setLeftColor(Color.parseColor("#ffffff"));
                topBar.setRight_tex("保存  ");
            }
        }
    }
}
