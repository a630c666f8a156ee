/*
 * Shows the material-supplier user center and opens the matching screen for each entry the user
 * taps. When the fragment becomes the top page, or when an EventUpdate arrives, onTopStack copies
 * the signed-in user's data into the layout. The EventBus registration made in onCreate is removed
 * in onDestroy. Logging out ends the session, clears the stored user, tells EventBus subscribers,
 * opens the login screen and passes code 227 to SendPrent.
 */
package com.bradatec.pshlaowu.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.userCenter.Activity_LoginRegister;
import com.bradatec.pshlaowu.activity.userCenter.Activity_UserAuthor;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_BindCard;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_CompanyInfo;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_KeFu;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_MineShop;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_OrderManager;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_ProductManager;
import com.bradatec.pshlaowu.base.baseExpand.BindBaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.databinding.FragmentMaterialCenterBinding;
import com.bradatec.pshlaowu.eventbus.EventLogin;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;

import de.greenrobot.event.EventBus;

//我的材料商
public class Fragment_MaterialCenter extends BindBaseFragment<FragmentMaterialCenterBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_material_center;
    }
    @Override
    public String getFragmentTag() {
        return "我的材料商";
    }
    @Override
    public boolean getAnnotationSate() {return true;}
    @Override

    public void onTopStack(){
        // Fields of UserComm.userInfo are read only after IsOnLine() returns true; when offline
        // the views keep whatever they showed last.
        if(UserComm.IsOnLine()){
            B.setUser(UserComm.userInfo);
            AppUtil.setImgByUrl(B.fragmentMyUserImg,UserComm.userInfo.getHead_pic());
            B.tvIsBankExp.setText(UserComm.userInfo.is_bank_exp);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so EventUpdate can trigger a refresh
        // whenever the fragment exists, not only while its page is in front.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The greenrobot EventBus delivers events to methods named onEventMainThread on the main
     * thread, which the view updates in onTopStack need.
     */
    public void onEventMainThread(EventUpdate event){onTopStack();}


    /**
     * Each id in the annotation has a matching case in the switch, so adding an entry needs a
     * change in both places.
     */
    @ClickEvent({R.id.ll_authorMaterial,R.id.ll_companyInfo,R.id.ll_product_manager,R.id.fragment_my_user_img,R.id.tv_layout
            ,R.id.ll_order_manager,R.id.ll_mineShop,R.id.ll_bindCard,R.id.ll_kefu})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_authorMaterial://实名认证
                Activity_UserAuthor.openActivity(getActivity());
                break;
            case R.id.ll_companyInfo://公司信息
                Activity_CompanyInfo.openActivity(getActivity());
                break;
            case R.id.ll_product_manager://产品管理
                Activity_ProductManager.openActivity(getActivity());
                break;
            case R.id.ll_order_manager://订单管理
                Activity_OrderManager.openActivity(getActivity(),0);
                break;
            case R.id.ll_mineShop://我的店铺
                Activity_MineShop.openActivity(getActivity());
                break;
            case R.id.ll_bindCard://绑定银行卡
                Activity_BindCard.openActivity(getActivity());
                break;
            case R.id.ll_kefu://在线客服
                Activity_KeFu.openActivity(getActivity());
                break;
            case R.id.fragment_my_user_img://账户信息
                // Opens the account screen by its title string rather than by class, with no
                // extras and request code 1002.
                ActivityUtil.StatrtActivityforResult(getActivity(), "账户信息", null, AnimationUtil.MyAnimationType.Breathe, false, 1002);
                break;
            case R.id.tv_layout://退出登陆
                // The session is ended and the stored info cleared before EventLogin(false) is
                // posted, so subscribers run after both calls have returned; the login screen
                // opens next, and SendPrent gets 227 last.
                UserComm.OutLogin();
                UserComm.ClearUserInfo(getActivity());
                EventBus.getDefault().post(new EventLogin(false));
                Intent intent = new Intent(getActivity(), Activity_LoginRegister.class);
                startActivity(intent);
                SendPrent(227,null);
                break;
        }
    }
}
