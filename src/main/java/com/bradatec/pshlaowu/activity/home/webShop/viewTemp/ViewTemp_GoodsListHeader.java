/*
 * Wraps the goods list header layout: ViewTempHelp binds the annotated views, and taps on the
 * select row, its icon, its text or the type row all go unchanged to one OnInjectClickCallBack.
 */
package com.bradatec.pshlaowu.activity.home.webShop.viewTemp;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.viewInject.OnInjectClickCallBack;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.annotationUtil.other.ViewTempHelp;
import com.bradatec.pshlaowu.view.BottomOrigin;

public class ViewTemp_GoodsListHeader extends ViewTempHelp {
    @ViewInject(R.id.iv_Select)
    public ImageView iv_Select;
    @ViewInject(R.id.tv_Select)
    public TextView tv_Select;
    @ViewInject(R.id.findproject_search_edittext)
    public EditText et_Search;
    @ViewInject(R.id.viewPager_activity_aprove_list)
    public ViewPager viewPager_activity_aprove_list;
    @ViewInject(R.id.activity_aprove_list_topvp_bo)
    public BottomOrigin activity_aprove_list_topvp_bo;
    @ViewInject(R.id.ll_select)
    public LinearLayout ll_select;
    @ViewInject(R.id.ll_type)
    public LinearLayout ll_type;
    /**
     * Optional; while it is null, header taps are ignored.
     */
    protected OnInjectClickCallBack onClickCallBack;

    public ViewTemp_GoodsListHeader(View view) {
        super(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.headview_good_list;
    }

    @ClickEvent({R.id.ll_select,R.id.iv_Select,R.id.tv_Select,R.id.ll_type})
    public void onClick(View view){
        if(onClickCallBack!=null){
            onClickCallBack.viewInjectCallBack(view);
        }
    }
    public void setOnClickCallBack(OnInjectClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

}
