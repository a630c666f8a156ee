/*
 * Hosts Fragment_ReturnMoneyDetail and answers its queries for launch data. openActivity stores
 * the order data, position and isApply flag in the intent. onBind sets the title from isApply and
 * sets the right button text. onChildFragmentEvent returns isApply for code 320, the order data
 * for 368 and the position for 369 (-1 if absent), and passes other codes to the superclass.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.webShop.Entity_OrderDetail;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.returnMoney.Fragment_ReturnMoneyDetail;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

/**
 * 类描述：退货退款详情
 *
 */
public class Activity_ReturnMoneyDetail extends CommFragmentActivity {

	private boolean isApply;
	
	public static void openActivity(Activity activity ,Entity_OrderDetail data , int position , boolean isApply) {
		Intent intent = new Intent(activity, Activity_ReturnMoneyDetail.class);
		// Read back with getSerializableExtra, so Entity_OrderDetail has to travel as a
		// Serializable.
		intent.putExtra("data", data);
		intent.putExtra("position", position);
		intent.putExtra("isApply", isApply);
		ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
		activity.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		// Uses the activity_car layout as the frame for this screen.
		return R.layout.activity_car;
	}

	@Override
	protected void onBind() {
		isApply = getIntent().getBooleanExtra("isApply", false);
		if(isApply){
			topBar.setTex_title("申请退货退款");
		}else{
			topBar.setTex_title("退款详情");
		}
		topBar.setRight_tex("保存");
	}
	
	@Override
	public Object onChildFragmentEvent(BaseFragment child, int what, Object data) {
		Object result = null;
		switch (what) {
		case 320: // 是否为申请
			result = isApply;
			break;
		case 368: // 原始订单数据
			// Read from the intent on each call rather than kept in a field.
			result = getIntent().getSerializableExtra("data");
			break;
		case 369: // 位置
			result = getIntent().getIntExtra("position", -1);
			break;
		default:
			result = super.onChildFragmentEvent(child, what, data);
			break;
		}
		return result;
	}

	@Override
	protected void AddFragment(FragmentTransaction ftr, int frameLayoutId) {
		// The only fragment hosted here; its data comes through onChildFragmentEvent.
		AddFragment(ftr, frameLayoutId, new Fragment_ReturnMoneyDetail(), true);
	}

}
