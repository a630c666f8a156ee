/*
 * Holds views and click wiring for a layout with an auto-scrolling list, a ViewPager with an
 * indicator and four item entries. It works like the author variant, but without the search field
 * or close control. Clicks go to the callback set through setOnClickCallBack.
 */
package com.bradatec.pshlaowu.fragment.home.skillAuthor;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.viewInject.OnInjectClickCallBack;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.annotationUtil.other.ViewInjectHelp;
import com.bradatec.pshlaowu.view.AutoSlideView.view.AutoRollListView;
import com.bradatec.pshlaowu.view.BottomOrigin;

public class ViewInject_SkillTrain extends ViewInjectHelp {

    public ViewInject_SkillTrain(View view) {
        super(view);
    }

    @ViewInject(R.id.fragment_pro_top_item_myListView)
    public AutoRollListView auto_scroll_myListView;
    @ViewInject(R.id.activity_aprove_list_topvp_bo)
    public BottomOrigin activity_aprove_list_topvp_bo;
    @ViewInject(R.id.viewPager_activity_aprove_list)
    public ViewPager viewPager_activity_aprove_list;
    /**
     * Null until set; onClick checks this so clicks before registration are ignored.
     */
    protected OnInjectClickCallBack onClickCallBack;

    /**
     * The four item ids share one handler; the receiver tells them apart by the view's id.
     */
    @ClickEvent(value = {R.id.ll_Item1, R.id.ll_Item2, R.id.ll_Item3, R.id.ll_Item4})
    public void onClick(View v) {
        if (onClickCallBack != null) {
            onClickCallBack.viewInjectCallBack(v);
        }
    }

    public void setOnClickCallBack(OnInjectClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }
}
