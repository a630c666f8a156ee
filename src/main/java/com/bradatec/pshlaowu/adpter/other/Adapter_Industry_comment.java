/*
 * Binds industry-news comments (author, time, like count, text and like icon) plus an optional
 * banner block under each comment. The adapter is itself the click listener: the like area hands
 * the comment to OnAddZanListener, while the banner picture and the "look more" view pass its
 * lunboData to SlideUtil.slideSkip. Every clickable view carries its row's comment as its tag, so
 * onClick reads the data from the view rather than from a position.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_Comment;
import com.bradatec.pshlaowu.utils.SlideUtil.SlideUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;

import java.util.List;

/**
 * 行业资讯的评论
 */
public class Adapter_Industry_comment extends MyBaseAdpter<Entity_Comment.Comment> implements View.OnClickListener {


    /**
     * Optional; while it is null, taps on the like area do nothing.
     */
    public OnAddZanListener onAddZanListener;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    private String tag;

    private View lookMore, BananaPic;

    public Adapter_Industry_comment(Context context, List<Entity_Comment.Comment> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_Comment.Comment data, CommViewHoldView commViewHoldView) {
        commViewHoldView
                .setText(R.id.userName, data.nickname)
                .setText(R.id.userIcon, data.member_type_path)
                .setText(R.id.timerBefore, data.format_time)
                .setText(R.id.zan_num, data.zan_num)
                .setText(R.id.comment_desc, data.desc);
        AppUtil.setImgByUrl(
                commViewHoldView.getView(R.id.picUrl),
                data.head_pic
        );
        View add_commentView = commViewHoldView.getView(R.id.add_commentView);
        add_commentView.setOnClickListener(this);
        add_commentView.setTag(data);
        // is_zan is compared with the string "1"; any other value, null included, shows the
        // unselected icon.
        if ("1".equals(data.is_zan)) {
            commViewHoldView.getView(R.id.is_zan).setBackgroundResource(R.mipmap.ic_zanx_selected);
        } else {
            commViewHoldView.getView(R.id.is_zan).setBackgroundResource(R.mipmap.ic_zanx);
        }


        //最后一个不显示了,其他的显示

        commViewHoldView.setViewVisbleByGone(R.id.divider, postion != list_data.size() - 1);

        // The banner tip, banner picture and second divider all follow isShowBanana, while
        // hideBanabaContent is set to the opposite further down.
        commViewHoldView.setViewVisbleByGone(R.id.isShowBananaTip, data.isShowBanana);
        commViewHoldView.setViewVisbleByGone(R.id.showBananaPic, data.isShowBanana);

        commViewHoldView.setViewVisbleByGone(R.id.divider2, data.isShowBanana);

        //如果出现广告的时候--判断其他地方显示不显示横线
        //判断下一个的属性值
        if (postion != list_data.size() - 1) {
            // Overrides the divider set above: a non-last row hides its divider when the next row
            // shows a banner, e.g. with three comments and isShowBanana on the third, the second
            // row's divider is gone; the last row gets its divider back only when it shows a
            // banner itself.
            commViewHoldView.setViewVisbleByGone(R.id.divider, !list_data.get(postion + 1).isShowBanana);
        } else {
            //最后一个不显示了,其他的显示
            if (data.isShowBanana) {
                commViewHoldView.setViewVisbleByGone(R.id.divider, true);
            }
        }


        lookMore = commViewHoldView.getView(R.id.lookMore);
        BananaPic = commViewHoldView.getView(R.id.BananaPic);

        if (data.lunboData != null) {
            commViewHoldView.setImageViewUrl(R.id.BananaPic, data.lunboData.pic_url);
        }

        lookMore.setOnClickListener(this);
        BananaPic.setOnClickListener(this);
        lookMore.setTag(data);
        BananaPic.setTag(data);

        commViewHoldView.setViewVisbleByGone(R.id.hideBanabaContent, !data.isShowBanana);


    }

    @Override
    protected int getItemType(int postion, Entity_Comment.Comment itemData) {
        // One row type, so every row uses the same layout.
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.listview_fragment_industry_comment, null);
    }

    public void setOnAddZanListener(OnAddZanListener onAddZanListener) {
        this.onAddZanListener = onAddZanListener;
    }

    public interface OnAddZanListener {
        void onAddZan(Adapter_Industry_comment adapter, View view, Entity_Comment.Comment comment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_commentView:
                if (onAddZanListener != null) {
                    onAddZanListener.onAddZan(this, v, (Entity_Comment.Comment) v.getTag());
                }

                break;


            case R.id.lookMore:
            case R.id.BananaPic:
                //查看更多or点击图片
                Entity_Comment.Comment tagVal = (Entity_Comment.Comment) v.getTag();
                // Both views share this branch because each was tagged with the same comment; the
                // cast requires the adapter's context to be an Activity.
                SlideUtil.slideSkip(tagVal.lunboData, (Activity) context);

                break;
        }
    }

}
