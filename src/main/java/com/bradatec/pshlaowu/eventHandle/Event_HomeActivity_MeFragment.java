/*
 * Routes events from Activity_Home's child fragments to page launches. Each recognised event code
 * picks a page name: some are fixed, one depends on a Boolean payload, and one is read from a
 * Bundle. toNextPage then starts that page from the parent activity. Unrecognised codes do
 * nothing, and the handler returns null for every code.
 */
package com.bradatec.pshlaowu.eventHandle;

import android.os.Bundle;

import com.bradatec.pshlaowu.activity.Activity_Home;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.eventHandle.base.BaseEventHandle;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

public class Event_HomeActivity_MeFragment extends BaseEventHandle<Activity_Home> {

	public Event_HomeActivity_MeFragment(Activity_Home parntObj) {
		super(parntObj);
	}

	@Override
	public Object onChildFragmentEvent(BaseFragment baseFragment, int EventCode, Object obj) {
		switch (EventCode) {
		case 232:
			toNextPage("Activity_Mine_Save");
			break;
		case 233:
			// Code 233 needs a non-null Boolean payload, because unboxing a null throws
			// NullPointerException.
			boolean isLabourPerson = (Boolean) obj;
			toNextPage(isLabourPerson ? "劳务信息管理" : "Activity_Labour_Info_Manager");
			break;
		case 234:
			toNextPage("Activity_evluate");
			break;
		case 237:
			toNextPage("实名认证");
			break;
		case 239:
			// goStr stays in scope for cases 313 and 321 because the whole switch body is one
			// block; each of those cases assigns it before use.
			String goStr="Info_LabourSkill";
			toNextPage(goStr);
			break;
		case 313:
			// Code 313 takes the target page name from the Bundle's GoStr key; a null payload is
			// ignored.
			if (obj != null) {
				Bundle bundle = (Bundle) obj;
				goStr = bundle.getString("GoStr");
				toNextPage(goStr);
			}
			break;
		case 321:
			goStr="劳务信息管理";
			toNextPage(goStr);
			break;
		default:
			break;
		}
		return null;
	}
	private void toNextPage(String ActivityInfo){
		// Every launch uses the Breathe animation with the same null and false arguments.
		AnimationUtil.MyAnimationType type=AnimationUtil.MyAnimationType.Breathe;
		ActivityUtil.StatrtActivity(getParntObj(),ActivityInfo,null,type,false);
	}

}
