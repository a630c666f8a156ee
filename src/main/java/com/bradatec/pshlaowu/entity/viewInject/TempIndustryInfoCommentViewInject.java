/*
 * Holds the views of an industry information detail page. There are hot and new comment sections,
 * each with a list, a header layout and picture, a count label, a visibility container and a more
 * layout, plus title and time labels. ViewInjectHelp receives the root view. onClick is tagged
 * with the two more layouts and the back and share ids, and forwards the clicked view to the
 * callback.
 */
package com.bradatec.pshlaowu.entity.viewInject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.annotationUtil.other.ViewInjectHelp;

/**
 * 详情界面
 * 
 *
 */
public class TempIndustryInfoCommentViewInject extends ViewInjectHelp {



    // ------------------------控件----------------------

    @ViewInject(R.id.fragment_industry_comment_hot_comment_ListView)
    public ListView ListView_hot_comment;

    @ViewInject(R.id.fragment_industry_comment_new_comment_ListView)
    public ListView ListView_new_comment;

    /**
     * The hot and new fields come in matching pairs: layout, picture, container, count and more.
     * The owner must keep each pair in step when it changes one section.
     */
    @ViewInject(R.id.hotLunbo)
    public LinearLayout linearHotLunbo;
    @ViewInject(R.id.newLunbo)
    public LinearLayout linearNewLunbo;
    @ViewInject(R.id.newLunboPic)
    public ImageView ImgNewLunboPic;
    @ViewInject(R.id.hotLunboPic)
    public ImageView ImgHotLunboPic;
    @ViewInject(R.id.industry_detail_title)
    public TextView titleText;
    @ViewInject(R.id.industry_detail_add_time)
    public TextView addTimeText;

    @ViewInject(R.id.HotMore)
    public LinearLayout LineaHotMore;//热门评论更多

    /**
     * isNeedShowHot and isNeedShowNew are RelativeLayouts paired with the hot and new count labels
     * just below them.
     */
    @ViewInject(R.id.isNeedShowHot)
    public RelativeLayout isNeedShowHot;
    @ViewInject(R.id.hot_comment_num)
    public TextView hot_comment_numText;
    @ViewInject(R.id.isNeedShowNew)
    public RelativeLayout isNeedShowNew;
    @ViewInject(R.id.new_comment_num)
    public TextView new_comment_numText;


    @ViewInject(R.id.NewMore)
    public LinearLayout LineaNewMore;//最新评论更多

    protected OnInjectClickCallBack onClickCallBack;

    public TempIndustryInfoCommentViewInject(View view) {
        super(view);
    }

    /**
     * HotMore and NewMore are also held as LineaHotMore and LineaNewMore. The callback can
     * therefore compare the clicked view against those fields or against the ids.
     */
    @ClickEvent({R.id.HotMore, R.id.NewMore,R.id.back, R.id.share})
    public void onClick(View v) {
        if (onClickCallBack != null)
            onClickCallBack.viewInjectCallBack(v);
    }

    public void setOnClickCallBack(OnInjectClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }
}
