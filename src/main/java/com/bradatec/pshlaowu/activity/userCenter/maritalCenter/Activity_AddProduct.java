/*
 * Hosts the add-or-edit goods flow as a stack of fragments inside one activity. Child fragments
 * talk to it through onChildFragmentEvent, which can push a fragment, store a value or return the
 * goods_id extra, and picture results from onActivityResult are passed to the fragment on top of
 * the stack, always under code 239.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_Select_Location;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.addGoods.Fragment_AddGoodsAttr;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.addGoods.Fragment_AddProduct;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.addGoods.Fragment_AddProductType;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.addGoods.Fragment_ApplyBrand;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.addGoods.Fragment_ChooseBrand;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.addGoods.Fragment_ChooseOrignAddress;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.addGoods.Fragment_SetFeeModle;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.companyInfo.Fragment_ChooseMyAddress;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.feeModel.Fragment_FeeModelList;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;

import java.io.File;

public class Activity_AddProduct extends CommFragmentActivity {
    /**
     * Opens without a goods_id, so event 348 then returns null to the asking fragment.
     */
    public static void openActivity(Activity activity){
        Intent intent = new Intent(activity, Activity_AddProduct.class);
        activity.startActivity(intent);
    }

    public static void openActivity(Activity activity,String goodsId){
        Intent intent = new Intent(activity, Activity_AddProduct.class);
        intent.putExtra("goods_id",goodsId);
        ActivityUtil.setActivityAnimation(activity,AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }
    @Override
    public Object onChildFragmentEvent(BaseFragment childe, int eventCode, Object obj) {
        switch (eventCode){
            // Code 269 pushes the fragment titled "选择城市"; after the break, both 269 and 320 still
            // go on to the super call.
            case 269:
                PushFragmentStack("选择城市");  //地址选择
                break;
            // Stores the int sent by the child in uploadMainPic.
            case 320:  //主图上传图片
                uploadMainPic = (int) obj;
                break;
            // Returns the goods_id extra straight to the child without calling super; null when
            // opened through the one-argument openActivity.
            case 348:
                return getIntent().getStringExtra("goods_id");
        }
        return super.onChildFragmentEvent(childe, eventCode, obj);
    }
    private int uploadMainPic;
    //商品主图上传
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            // Codes 237, 239 and 259 all carry a content Uri; it is turned into a file path with
            // FileUtil.getPath and sent on as a File under code 239.
            case 237:
            case 239:
            case 259:
                if (data != null) {
                    Uri newUri = data.getData();
                    String path = FileUtil.getPath(this, newUri);
                    SendDataByTopStack(239, new File(path));
                }
                break;
            // Code 100 forwards the Intent itself rather than a File, still under code 239, so the
            // receiving fragment gets either type under the same code.
            case 100:
                if (data != null) {
                    SendDataByTopStack(239, data);
                }
                break;
        }
    }

    @Override
    protected void AddFragment(FragmentTransaction ftr, int frameLayoutId) {
        // Fragment_AddProduct is the only one added with true; the others are added with false and
        // reached later through the stack.
        AddFragment(ftr, frameLayoutId, new Fragment_AddProduct(), true);
        AddFragment(ftr, frameLayoutId, new Fragment_AddGoodsAttr(), false);
        AddFragment(ftr, frameLayoutId,new Fragment_ChooseMyAddress(),false);
        AddFragment(ftr, frameLayoutId,new Fragment_ApplyBrand(),false);
        AddFragment(ftr, frameLayoutId,new Fragment_AddProductType(),false);
        AddFragment(ftr, frameLayoutId,new Fragment_ChooseOrignAddress(),false);
        AddFragment(ftr, frameLayoutId,new Fragment_ChooseBrand(),false);
        AddFragment(ftr, frameLayoutId,new Fragment_FeeModelList(),false);
        AddFragment(ftr, frameLayoutId,new Fragment_SetFeeModle(),false);
        AddFragment(ftr, frameLayoutId,new Fragment_Select_Location(),false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_product;
    }
}
