/*
 * Shows a seller-center screen whose order counters and menu entries depend on the group
 * permissions held in the shared UserComm.userInfo. onBind runs first. It picks the enabled
 * seller-center permission node and fills four order counters. Each later onClick checks a
 * permission before opening the matching screen, and shows a no-permission message when none is
 * found. The order-state shortcuts search the top-level permission list, while most menu rows
 * search the children of the node that onBind stored in permissionData. That field is the state
 * the two methods share, so those rows can only open after onBind has found an enabled
 * seller-center entry.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

/**
 * 描 述 : 营销中心.
 */
public class Activity_SellCenter extends CommActivity {

	/**
	 * Seller-center permission node chosen in onBind; it stays null when no enabled entry exists,
	 * and then every click that reads its children shows the no-permission message.
	 */
	private Entity_UserInfo.Permission permissionData;

	@Override
	protected void onBind() {
		if (UserComm.userInfo.getGroup_permission() != null) {
			// The loop has no break, so when several enabled seller-center entries are present the
			// last one in the list wins.
			for (Entity_UserInfo.Permission data : UserComm.userInfo.getGroup_permission()) {
				if ("卖家中心".equals(data.getModule())) {
					if ("1".equals(data.getIs_click())) {
						permissionData = data;
					}
				}

			}
		} else {
			// Only the message is shown here; the counters below are still filled, so the order
			// counts appear even without any group permissions.
			Toa("您无此权限！");
		}
		tv_num1.setText(UserComm.userInfo.order_num1);
		tv_num2.setText(UserComm.userInfo.order_num2);
		tv_num3.setText(UserComm.userInfo.order_num3);
		tv_num4.setText(UserComm.userInfo.order_num4);
		// A counter is hidden only when its text is exactly "0"; a null or empty value still
		// leaves the view visible.
		tv_num1.setVisibility("0".equals(UserComm.userInfo.order_num1)?View.GONE:View.VISIBLE);
		tv_num2.setVisibility("0".equals(UserComm.userInfo.order_num2)?View.GONE:View.VISIBLE);
		tv_num3.setVisibility("0".equals(UserComm.userInfo.order_num3)?View.GONE:View.VISIBLE);
		tv_num4.setVisibility("0".equals(UserComm.userInfo.order_num4)?View.GONE:View.VISIBLE);
	}

	@ViewInject(R.id.tv_num1) public TextView tv_num1;
	@ViewInject(R.id.tv_num2) public TextView tv_num2;
	@ViewInject(R.id.tv_num3) public TextView tv_num3;
	@ViewInject(R.id.tv_num4) public TextView tv_num4;

	@ClickEvent({R.id.ll_mineBrand, R.id.ll_mineShop, R.id.ll_bindCard, R.id.ll_order_manager, R.id.ll_product_manager,
			R.id.ll_SetFeeModel, R.id.ll_kefu, R.id.ll_mineAccount, R.id.tv_order_state_00, R.id.tv_order_state_01,
			R.id.tv_order_state_02, R.id.tv_order_state_05})
	public void onClick(View view) {
		// Starts false on every click and is set only after a screen has been opened, so a loop
		// that ends without an enabled match leads to the message.
		boolean isHasPerm = false;
		switch (view.getId()) {
			// The order-state shortcuts look in the top-level list for an enabled order-management
			// module and pass a tab index: 0, 1, 2 or 5 for the four views.
			case R.id.tv_order_state_00:
				if (UserComm.userInfo.getGroup_permission() != null) {
					for (Entity_UserInfo.Permission data : UserComm.userInfo.getGroup_permission()) {
						if ("订单管理".equals(data.getModule())) {
							if ("1".equals(data.getIs_click())) {
								Activity_OrderManager.openActivity(getActivity(), 0);
								isHasPerm = true;
								break;
							}
						}

					}
				}

				if (!isHasPerm) {
					Toa("您无此权限！");
				}
				break;
			case R.id.tv_order_state_01:
				if (UserComm.userInfo.getGroup_permission() != null) {
					for (Entity_UserInfo.Permission data : UserComm.userInfo.getGroup_permission()) {
						if ("订单管理".equals(data.getModule())) {
							if ("1".equals(data.getIs_click())) {
								Activity_OrderManager.openActivity(getActivity(), 1);
								isHasPerm = true;
								break;
							}
						}

					}
				}

				if (!isHasPerm) {
					Toa("您无此权限！");
				}
				break;
			case R.id.tv_order_state_02:
				if (UserComm.userInfo.getGroup_permission() != null) {
					for (Entity_UserInfo.Permission data : UserComm.userInfo.getGroup_permission()) {
						if ("订单管理".equals(data.getModule())) {
							if ("1".equals(data.getIs_click())) {
								Activity_OrderManager.openActivity(getActivity(), 2);
								isHasPerm = true;
								break;
							}
						}

					}
				}

				if (!isHasPerm) {
					Toa("您无此权限！");
				}
				break;
			case R.id.tv_order_state_05:
				if (UserComm.userInfo.getGroup_permission() != null) {
					for (Entity_UserInfo.Permission data : UserComm.userInfo.getGroup_permission()) {
						if ("订单管理".equals(data.getModule())) {
							if ("1".equals(data.getIs_click())) {
								Activity_OrderManager.openActivity(getActivity(), 5);
								isHasPerm = true;
								break;
							}
						}

					}
				}

				if (!isHasPerm) {
					Toa("您无此权限！");
				}
				break;
			case R.id.ll_kefu:
				// permissionData must be non-null before getNext is called on it; a user without
				// the seller-center node gets the message instead.
				if (UserComm.userInfo.getGroup_permission() != null && permissionData != null) {
					for (Entity_UserInfo.Permission data : permissionData.getNext()) {
						if ("客服".equals(data.getModule())) {
							if ("1".equals(data.getIs_click())) {
								Activity_KeFu.openActivity(getActivity());
								isHasPerm = true;
								break;
							}
						}
					}
				}

				if (!isHasPerm) {
					Toa("您无此权限！");
				}
				break;
			case R.id.ll_bindCard:// 绑定银行卡
				// Opens without any permission check, unlike every other row.
				Activity_BindCard.openActivity(getActivity());
				break;
			case R.id.ll_mineShop:// 我的店铺
				if (UserComm.userInfo.getGroup_permission() != null && permissionData != null) {
					for (Entity_UserInfo.Permission data : permissionData.getNext()) {
						if ("我的店铺".equals(data.getModule())) {
							if ("1".equals(data.getIs_click())) {
								Activity_MineShop.openActivity(getActivity());
								isHasPerm = true;
								break;
							}
						}
					}
				}
				if (!isHasPerm) {
					Toa("您无此权限！");
				}
				break;
			case R.id.ll_mineBrand:// 品牌管理
				if (UserComm.userInfo.getGroup_permission() != null && permissionData != null) {
					for (Entity_UserInfo.Permission data : permissionData.getNext()) {
						if ("品牌管理".equals(data.getModule())) {
							if ("1".equals(data.getIs_click())) {
								Activity_MineBrand.openActivity(getActivity());
								isHasPerm = true;
								break;
							}
						}
					}
				}
				if (!isHasPerm) {
					Toa("您无此权限！");
				}
				break;
			case R.id.ll_order_manager:// 订单管理
				// Unlike the order-state shortcuts, this row reads the child list of the
				// seller-center node; both paths open the order screen on tab 0.
				if (UserComm.userInfo.getGroup_permission() != null && permissionData != null) {
					for (Entity_UserInfo.Permission data : permissionData.getNext()) {
						if ("订单管理".equals(data.getModule())) {
							if ("1".equals(data.getIs_click())) {
								Activity_OrderManager.openActivity(getActivity(), 0);
								isHasPerm = true;
								break;
							}
						}
					}
				}

				if (!isHasPerm) {
					Toa("您无此权限！");
				}
				break;
			case R.id.ll_product_manager:// 产品管理
				if (UserComm.userInfo.getGroup_permission() != null && permissionData != null) {
					for (Entity_UserInfo.Permission data : permissionData.getNext()) {
						if ("产品管理".equals(data.getModule())) {
							if ("1".equals(data.getIs_click())) {
								Activity_ProductManager.openActivity(getActivity());
								isHasPerm = true;
								break;
							}
						}
					}
				}

				if (!isHasPerm) {
					Toa("您无此权限！");
				}
				break;
			case R.id.ll_SetFeeModel:// 设置运费模板
				if (UserComm.userInfo.getGroup_permission() != null && permissionData != null) {
					for (Entity_UserInfo.Permission data : permissionData.getNext()) {
						if ("运费模板".equals(data.getModule())) {
							if ("1".equals(data.getIs_click())) {
								Activity_SetFeeModle.openActivity(getActivity());
								isHasPerm = true;
								break;
							}
						}
					}
				}
				if (!isHasPerm) {
					Toa("您无此权限！");
				}
				break;
			case R.id.ll_mineAccount:// 我的账号
				if (UserComm.userInfo.getGroup_permission() != null && permissionData != null) {
					for (Entity_UserInfo.Permission data : permissionData.getNext()) {
						if ("我的账号".equals(data.getModule())) {
							if ("1".equals(data.getIs_click())) {
								Activity_MineAccount.openActivity(getActivity());
								isHasPerm = true;
								break;
							}
						}
					}
				}
				if (!isHasPerm) {
					Toa("您无此权限！");
				}
				break;

		}
	}

	/**
	 * Returns this activity so the static openActivity helpers receive an Activity.
	 */
	private Activity getActivity() {
		return this;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sell_center;
	}

	/**
	 * Static entry point for other screens, which pass their own activity as the starting context.
	 */
	public static void openActivity(Activity activity) {
		Intent intent = new Intent(activity, Activity_SellCenter.class);
		// The animation is set on the calling activity before startActivity, the same order the
		// other openActivity helpers in this document use.
		ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
		activity.startActivity(intent);
	}
}
