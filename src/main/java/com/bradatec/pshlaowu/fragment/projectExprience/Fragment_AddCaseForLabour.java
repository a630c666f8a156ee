/*
 * Chooses the layout and title for the add-case screen: the layout follows the user classification
 * flag, and the title follows the edit flag.
 */
package com.bradatec.pshlaowu.fragment.projectExprience;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.comm.user.UserComm;

public class Fragment_AddCaseForLabour extends BaseFragmentForAddCase{

    @Override
    public int getLayoutId() {
        return UserComm.getUserClassify()?R.layout.fragment_addcase_project:R.layout.fragment_addcase_labour ;
    }

    @Override
    public String getFragmentTag() {
        return isEdit?"修改经历":"添加经历";
    }
}
