/*
 * Displays the pending-verification state by binding UserComm.userInfo into the layout. At
 * creation this happens only when online with is_bank "2", while event 320, sent by
 * Fragment_BindCard after an EventUpdate, binds it unconditionally.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.bindCard;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.baseExpand.BindBaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.databinding.FragmentVerifyCardBinding;

public class Fragment_VerifyCard extends BindBaseFragment<FragmentVerifyCardBinding>{

    @Override
    public void onTopStack() {
        SendPrent(242, getFragmentTag());
    }

    @Override
    public String getFragmentTag() {
        return "银行卡待验证";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify_card;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (UserComm.IsOnLine()){
            if ("2".equals(UserComm.userInfo.is_bank)){
                B.setUser(UserComm.userInfo);
            }
        }
    }

    @Override
    public Object onEvent(int instructions, Object obj) {
        switch (instructions){
            case 320://初始化数据item
                // No online or is_bank check here, unlike onActivityCreated, so the current
                // userInfo is bound whatever its state.
                B.setUser(UserComm.userInfo);
                break;
        }
        return null;
    }
}
