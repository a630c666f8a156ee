/*
 * Holds views and click wiring for a layout with an auto-scrolling list, a ViewPager with an
 * indicator, a search field, four item entries and a close control. Fields and onClick carry
 * layout ids for the injection helper it extends, which is built from the given view. Clicks are
 * handed to whichever callback was set.
 */
package com.bradatec.pshlaowu.fragment.home.skillAuthor;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.viewInject.OnInjectClickCallBack;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.annotationUtil.other.ViewInjectHelp;
import com.bradatec.pshlaowu.view.AutoSlideView.view.AutoRollListView;
import com.bradatec.pshlaowu.view.BottomOrigin;

public class ViewInject_SkillAuthor extends ViewInjectHelp {

    public ViewInject_SkillAuthor(View view) {
        super(view);
    }

    @ViewInject(R.id.fragment_pro_top_item_myListView)
    public AutoRollListView auto_scroll_myListView;
    @ViewInject(R.id.activity_aprove_list_topvp_bo)
    public BottomOrigin activity_aprove_list_topvp_bo;
    @ViewInject(R.id.viewPager_activity_aprove_list)
    public ViewPager viewPager_activity_aprove_list;
    @ViewInject(R.id.findproject_search_edittext)
    public EditText et_Find;
    /**
     * Stays null until setOnClickCallBack is called; clicks that arrive before then are dropped.
     */
    protected OnInjectClickCallBack onClickCallBack;

    /**
     * All five ids, textClose included, go through the one callback, which must tell them apart by
     * the view passed in.
     */
    @ClickEvent(value = {R.id.ll_Item1, R.id.ll_Item2, R.id.ll_Item3, R.id.ll_Item4, R.id.textClose})
    public void onClick(View v) {
        if (onClickCallBack != null) {
            onClickCallBack.viewInjectCallBack(v);
        }
    }

    public void setOnClickCallBack(OnInjectClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }
}
