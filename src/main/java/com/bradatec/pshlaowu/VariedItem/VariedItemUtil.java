package com.bradatec.pshlaowu.VariedItem;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bradatec.pshlaowu.VariedItem.event.OnVariedItemEvent;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

import java.io.Serializable;

/**
 *
 *
 * 可变Item类型 工具类 <br>
 * 使用时根据 情况自己改变
 * <p/>
 */
public class VariedItemUtil {
    /**
     * 快捷 绑定控件 事件 方法
     *
     * @param postion    当前postion
     * @param ItemType   类型
     * @param CurrHold   当前CommViewHoldView
     * @param event      事件
     * @param rootViewId 根控件 id
     * @param tag        额外参数
     */
    public static void fastBindEvent(final int postion, final int ItemType, final CommViewHoldView CurrHold, final OnVariedItemEvent event, int rootViewId, Object tag) {
        // Stores the position on the holder so the recycled row reports the position it is showing
        // now.
        CurrHold.setPostion(postion);
        View root_view = CurrHold.getView(rootViewId);
        // The listener captures this position, type and tag, so it must be set again on every bind
        // or a recycled view reports stale values.
        View.OnClickListener mVac = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                event.ClickEvent(postion, root_view, ItemType, rootViewId, tag);
            }
        };
        root_view.setOnClickListener(mVac);
    }

    /**
     * 根据不同Type 到不同activity
     */
    public static String VariedTypeToGoActivity(String datatType) {
        // This always returns null, so VariedGoActivity always passes a null activity name.
        String GoActivity = null;
        return GoActivity;
    }

    /**
     * 根据类型跳转到对应界面
     *
     * @param activity
     * @param VariedType 类型 用于转 Activity
     * @param DataObj    里面携带 对象
     * @param position   存储区域位置
     * @param Storage    存储区域位置
     */
    public static void VariedGoActivity(Activity activity, String VariedType, Serializable DataObj, int position, int Storage) {
        String ActivityName = VariedTypeToGoActivity(VariedType);
        Bundle bData = new Bundle();
        // The target activity reads these keys: "flag" holds the list position and "flag2" the
        // storage area.
        bData.putSerializable("DataObj", DataObj);
        bData.putInt("flag", position);
        bData.putInt("flag2", Storage);
        ActivityUtil.StatrtActivity(activity, ActivityName, bData, AnimationUtil.MyAnimationType.SlideRight, false);
    }

}
