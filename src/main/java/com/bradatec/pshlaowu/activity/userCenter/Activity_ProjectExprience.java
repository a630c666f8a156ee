/*
 * Hosts the project experience screens: the list as the first fragment and five fragments behind
 * it in the base class's frame. Before it is added, the add-case fragment gets a role type chosen
 * from the member type in UserComm.userInfo.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.comm.Emnu_RoleType;
import com.bradatec.pshlaowu.fragment.projectExprience.Fragment_AddCaseForLabour;
import com.bradatec.pshlaowu.fragment.projectExprience.Fragment_ChooseTimer;
import com.bradatec.pshlaowu.fragment.projectExprience.Fragment_CommChoose;
import com.bradatec.pshlaowu.fragment.projectExprience.Fragment_ProjectExprienceList;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_ChooseMyAddress;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_Select_Location;

public class Activity_ProjectExprience extends CommFragmentActivity
{

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_layout_project_exprience;
    }

    @Override
    protected void AddFragment(FragmentTransaction ftr, int frameLayoutId)
    {
        AddFragment(ftr, frameLayoutId, new Fragment_ProjectExprienceList(), true);

        Fragment_AddCaseForLabour fragment_addCaseForLabour = new Fragment_AddCaseForLabour();
        // initRoleType returns the same instance it was given, so the cast back to
        // Fragment_AddCaseForLabour always holds.
        fragment_addCaseForLabour = (Fragment_AddCaseForLabour) initRoleType(fragment_addCaseForLabour);

        AddFragment(ftr, frameLayoutId, fragment_addCaseForLabour, false);

        AddFragment(ftr, frameLayoutId, new Fragment_CommChoose(), false);
        AddFragment(ftr, frameLayoutId, new Fragment_ChooseTimer(), false);
        AddFragment(ftr, frameLayoutId, new Fragment_ChooseMyAddress(), false);
        AddFragment(ftr, frameLayoutId, new Fragment_Select_Location(), false);
    }

    /**
     * 按会员类型设置角色
     */
    private BaseFragment initRoleType(Fragment_AddCaseForLabour fragment_addCaseForLabour)
    {
        // Member type 4 gives Labour_Person, 3 gives Labour_Team, 1 gives Labour_Company and 5
        // gives Project_Business. Any other type, such as 6, leaves roleType as the fragment set
        // it. The member type is read again for each test.
        if (4 == UserComm.userInfo.getMember_type())
        {
            fragment_addCaseForLabour.roleType = Emnu_RoleType.Labour_Person;
        }
        else if (3 == UserComm.userInfo.getMember_type())
        {
            fragment_addCaseForLabour.roleType = Emnu_RoleType.Labour_Team;
        }
        else if(1 == UserComm.userInfo.getMember_type())
        {
            fragment_addCaseForLabour.roleType = Emnu_RoleType.Labour_Company;
        }
        else if( 5 == UserComm.userInfo.getMember_type())
        {
            fragment_addCaseForLabour.roleType = Emnu_RoleType.Project_Business;
        }

        return fragment_addCaseForLabour;
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data)
    {
        // Adds nothing; every child event goes to CommFragmentActivity.
        return super.onChildFragmentEvent(fragment, eventcode, data);
    }
}
