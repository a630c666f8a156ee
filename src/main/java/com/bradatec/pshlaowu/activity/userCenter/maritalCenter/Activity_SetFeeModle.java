/*
 * Hosts the freight-template screens in one activity. onBind labels the top bar with the title and
 * the right-hand "add" text. AddFragment places the template list, the template editor, the term
 * setting and the area chooser into a single frame layout.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.addGoods.Fragment_SetFeeModle;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.addGoods.Fragment_SetFeeTerm;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.feeModel.Fragment_ChooseArea;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.feeModel.Fragment_FeeModelList;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

/**
 * 描 述 : 设置运费.
 */
public class Activity_SetFeeModle extends CommFragmentActivity {

	@Override
	protected void onBind() {
		topBar.setTex_title("设置运费模板");
		// The trailing spaces are part of the label text and are kept as given.
		topBar.setRight_tex("新增    ");
	}

	@Override
	protected void AddFragment(FragmentTransaction ftr, int frameLayoutId) {
		// Only the list fragment is passed true and the other three false; the call order also
		// sets the order in which the four are added to the transaction.
		AddFragment(ftr, frameLayoutId, new Fragment_FeeModelList(), true);
		AddFragment(ftr, frameLayoutId, new Fragment_SetFeeModle(), false);
		AddFragment(ftr, frameLayoutId, new Fragment_SetFeeTerm(), false);
		AddFragment(ftr, frameLayoutId, new Fragment_ChooseArea(), false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_car;
	}

	/**
	 * Sets the transition animation on the calling activity before starting this one.
	 */
	public static void openActivity(Activity activity) {
		Intent intent = new Intent(activity, Activity_SetFeeModle.class);
		ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
		activity.startActivity(intent);
	}
}
