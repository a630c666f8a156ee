/*
 * Maps a MyAnimationType value to a ready Animation. Most types load an XML animation resource
 * through AnimationUtils, rota3D builds a Rotate3DAnimation in code, and the remaining types yield
 * null.
 */
package com.bradatec.pshlaowu.utils.animationUtil;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.comm.app.MyApplication;
import com.bradatec.pshlaowu.utils.app.Rotate3DAnimation;

public class AnimationUtil {


	/**
	 * Magnif_dialog, None, SlideTop, SlideRight and SlideLeft have no case in getAnimation, so
	 * they fall to default and return null.
	 */
	public static enum MyAnimationType {
		Magnif_Hide, Mangif_show, Magnif_dialog,Magnif_dialog_Hide,Magnif_dialog_show,None,Breathe,
		LoadMove, SlideTop_in, SlideTop_out ,SlideTop,SlideRight,
		SlideRight_in, SlideRight_out, SlideLeft, SlideLeft_in,
		SlideLeft_out, rota,rota3D;
	}

	/**
	 * 按类型获取动画，无对应动画时返回 null
	 */
	public static Animation getAnimation(MyAnimationType animationType) {

		Animation animation = null;
		// -1 marks that no resource was chosen. rota3D sets animation directly and leaves type at
		// -1, so the load below does not replace it.
		int type = -1;
		switch (animationType) {
		case Mangif_show:
			type = R.anim.animation_magnify_show;
			break;
		case Magnif_Hide:
			type = R.anim.animation_magnify_hide;
			break;
		case Breathe:
			type = R.anim.animation_breathe;
			break;
		case LoadMove:
			type = R.anim.ainmation_loadmove;
			break;
		// 上下移动
		case SlideTop_in:
			type = R.anim.animation_slide_top_in;
			break;

		case SlideTop_out:
			type = R.anim.animation_slide_top_out;
			break;
		// 旋转
		case rota:
			type = R.anim.animation_rota;
			break;	
		case rota3D:
			animation = new Rotate3DAnimation(0,0,true);
			break;
			
		case SlideRight_in:
			type = R.anim.animation_slide_right_in;
			break;

		case SlideRight_out:
			type = R.anim.animation_slide_right_out;
			break;

		case SlideLeft_in:
			type = R.anim.animation_slide_left_in;
			break;

		case SlideLeft_out:
			type = R.anim.animation_slide_left_out;
			break;

		case Magnif_dialog_Hide:
			type = R.anim.animation_dialog_magnify_hide;
			break;
		case Magnif_dialog_show:
			type = R.anim.animation_dialog_magnify_show;
			break;
		default:
			break;
		}
		if (type != -1) {
			// Resources load against the application instance held in MyApplication.Instance, not
			// against an Activity.
			animation = AnimationUtils.loadAnimation(MyApplication.Instance,
					type);
		}
		return animation;
	}
}
