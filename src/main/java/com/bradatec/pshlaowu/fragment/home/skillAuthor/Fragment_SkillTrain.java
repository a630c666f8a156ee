/*
 * Builds the skill-training home screen: a pull-to-refresh list of training activities below a
 * header that holds a carousel, an auto-scrolling recommendation list and four entry items. One
 * request, Request_SkillAuthorSlideList with "2" and page p, feeds the whole screen. Each 1128
 * reply rebuilds the carousel and the recommendations, then pages activityList into the list
 * through initData. page_now and isRefresh carry the paging state between onRefresh, onLoadMore
 * and initData. Taps on list rows and recommendations open the training detail by id, while header
 * items open H5 or related-activity screens.
 */
package com.bradatec.pshlaowu.fragment.home.skillAuthor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.home.Activity_RelevantActivies;
import com.bradatec.pshlaowu.activity.home.Activity_SkillAuthorH5;
import com.bradatec.pshlaowu.activity.home.Activity_TrainDetail;
import com.bradatec.pshlaowu.adpter.comm.Adpter_ViewPagerCoom;
import com.bradatec.pshlaowu.adpter.home.Adapter_RecomSkillAuthor;
import com.bradatec.pshlaowu.adpter.home.Adapter_SkillTrain;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;
import com.bradatec.pshlaowu.entity.home.Entity_SkillAuthor;
import com.bradatec.pshlaowu.entity.viewInject.OnInjectClickCallBack;
import com.bradatec.pshlaowu.mRequest.home.Request_SkillAuthorSlideList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.SlideUtil.SlideUtil;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.viewUtil.ViewPagerUtil;
import com.bradatec.pshlaowu.view.BottomOrigin;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_SkillTrain extends BaseFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener, OnInjectClickCallBack {
    private ViewInject_SkillTrain skillTrainView;//ListView HeadView 里面的控件ViewInject

    protected List<View> topSlideImageViews;//滑动图片View
    private Adpter_ViewPagerCoom adpter_viewTopPagerCoom;


    @ViewInject(R.id.listView)
    public XListView xListView;// ListView

    private Adapter_SkillTrain adapter;
    /**
     * The same list object is handed to Adapter_SkillTrain; initData appends to it and onItemClick
     * indexes into it.
     */
    private List<Entity_SkillAuthor.ActivityList> listInfo;
    /**
     * Set to true by onRefresh and to false by onLoadMore. initData clears the rows only while it
     * is true.
     */
    private boolean isRefresh = false;
    private Adapter_RecomSkillAuthor adapterRecom;
    private List<Entity_SkillAuthor.RecommendAppraisalList> listRecomm;

    /**
     * Sent as p with every request. It advances after a full page and is reset to 1 on refresh.
     */
    private int page_now = 1;// 初始分页

    @Override
    public int getLayoutId() {
        return R.layout.fragment_skill_train;
    }

    @Override
    public void bind() {
        //ListView
        View view = LayoutInflater.from(getContext()).inflate(R.layout.headview_skill_train, null);
        skillTrainView = new ViewInject_SkillTrain(view);

        skillTrainView.setOnClickCallBack(this);

        // Because the view is added as a list header, the positions in onItemClick are offset past
        // the header rows.
        xListView.addHeaderView(view);


        //滑动视图
        topSlideImageViews = new ArrayList<>();
        // The adapter keeps topSlideImageViews, which initSlideData refills in place.
        adpter_viewTopPagerCoom = new Adpter_ViewPagerCoom(topSlideImageViews, null);
        skillTrainView.viewPager_activity_aprove_list.setAdapter(adpter_viewTopPagerCoom);


        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);
        xListView.setAdapter(adapter = new Adapter_SkillTrain(getActivity(), listInfo = new ArrayList<Entity_SkillAuthor.ActivityList>()));
        xListView.setOnItemClickListener(this);

        //添加适配器
        skillTrainView.auto_scroll_myListView.setMyListViewID(R.id.auto_slide_Id);
        // Recommendation taps go to the same onItemClick and reach its default branch.
        skillTrainView.auto_scroll_myListView.addOnItemClick(this);
        skillTrainView.auto_scroll_myListView.setAdpter(
                adapterRecom = new Adapter_RecomSkillAuthor(getActivity(), listRecomm = new ArrayList<Entity_SkillAuthor.RecommendAppraisalList>()));

        // This is the only request sent at start. No loading dialog is shown for it, although
        // onResponseOk still dismisses one.
        sendSlideAdRequest();


    }

    /**
     * 请求广告
     */
    private void sendSlideAdRequest() {
        Request_SkillAuthorSlideList request_getSlideList = new Request_SkillAuthorSlideList("2");
        // p is copied from page_now on every send, so onLoadMore fetches the advanced page and
        // onRefresh fetches page 1.
        request_getSlideList.p = page_now;
        SendRequest(request_getSlideList);
    }

    private void jumpIndustryInformationPage(String GoActivityStr) {
        ActivityUtil.StatrtActivity(getActivity(),
                GoActivityStr,
                null,
                AnimationUtil.MyAnimationType.Breathe,
                false);
    }

    @Override
    public void onTopStack() {
        SendPrent(242, getFragmentTag());
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // The dialog and the pull indicators are stopped before the reply is checked, so a failed
        // reply does not leave them running.
        this.showAndDismissLoadDialog(false, "");
        stopRefresh();
        Response_Base response = new Response_Base(Responedata);

        switch (Responedata.getRequestTypeId()) {
            case 1128:

                // A failed or null reply returns before initData, leaving the rows, load-more and
                // page_now unchanged, with no message.
                if (!response.getRequestState() || response.getSkillAuthor() == null) {
                    return;
                }

                //轮播图
                if (response.getSkillAuthor().top != null && response.getSkillAuthor().top.size() > 0) {
                    initSlideData(response.getSkillAuthor().top);
                }

                Entity_SkillAuthor data = response.getSkillAuthor();
                //推荐
                if (data.recommendAppraisalList != null) {
                    // The scroller is paused while its list is replaced, then resumed. A null list
                    // keeps the old recommendations.
                    skillTrainView.auto_scroll_myListView.stop();
                    listRecomm.clear();
                    listRecomm.addAll(data.recommendAppraisalList);
                    adapterRecom.notifyDataSetChanged();
                    skillTrainView.auto_scroll_myListView.start();
                }

                //培训列表
                initData(data);
                break;
            default:
                break;
        }
    }

    private void initData(Entity_SkillAuthor data) {
        // The empty view is installed once, on the first successful reply.
        if (xListView.getEmptyView() == null) {
            AppUtil.setListViewNoValueView(xListView, this);
        }
        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }
        if (data != null && data.activityList != null) {
            // For example, 5 activities enable load-more and move page_now from 1 to 2, while 4
            // activities disable it and leave page_now unchanged.
            if (data.activityList.size() < 5) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
                page_now++;
            }
            listInfo.addAll(data.activityList);
            adapter.notifyDataSetChanged();
        } else {
            xListView.setPullLoadEnable(false);
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        this.showAndDismissLoadDialog(false, "");
        stopRefresh();
        this.Toa(Responedata.getErrorMsg());
        MLog.e(Responedata.getErrorMsg());
    }


    /**
     * 设置轮播图片
     *
     * @param slide_list
     */
    private void initSlideData(List<Entity_IndexList.LunboSlide> slide_list) {
        if (slide_list == null) {
            return;
        }
        // The slides are rebuilt from scratch, so repeated replies do not stack views.
        if (topSlideImageViews != null) {
            topSlideImageViews.clear();
        }
        for (int i = 0; i < slide_list.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            topSlideImageViews.add(imageView);
            AppUtil.setImgByUrl(imageView, slide_list.get(i).imgPath);


            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);

            // The slide is kept as the tag so the click handler can read back the one that was
            // tapped.
            imageView.setTag(slide_list.get(i));
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Entity_IndexList.LunboSlide data = (Entity_IndexList.LunboSlide) v.getTag();
                    SlideUtil.slideSkip(data, getActivity());
                }
            });
        }
        adpter_viewTopPagerCoom.notifyDataSetChanged();
        BottomOrigin.OrrelationViewpager(skillTrainView.viewPager_activity_aprove_list,
                skillTrainView.activity_aprove_list_topvp_bo);
        BottomOrigin.withViewPagerPoint(skillTrainView.viewPager_activity_aprove_list,
                skillTrainView.activity_aprove_list_topvp_bo);
        // This runs on every reply with a non-empty top list, load-more pages included, so the
        // indicator is rebound and AddAutoSlide is called again each time.
        ViewPagerUtil.getInstance().AddAutoSlide(skillTrainView.viewPager_activity_aprove_list, 4 * 1000);

    }

    @Override
    public String getFragmentTag() {
        return "技能培训";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.listView:
                // 列表位置包含两个头部视图
                int temp = position - 2;
                // The range check ignores header rows and taps past the last item. For example,
                // position 3 opens listInfo index 1.
                if (temp >= 0 && temp < listInfo.size()) {
                    Activity_TrainDetail.openActivity(getActivity(), listInfo.get(temp).getId());
                }
                break;

            default:
                // The recommendation list's position is used directly as the index into
                // listRecomm.
                Activity_TrainDetail.openActivity(getActivity(), listRecomm.get(position).getId());
                break;
        }
    }

    private void stopRefresh() {
        if (xListView != null) {
            xListView.stopRefresh();
            xListView.stopLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // The rows are cleared only when the reply arrives; until then initData keeps the old
        // rows.
        page_now = 1;
        sendSlideAdRequest();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        sendSlideAdRequest();
    }

    @Override
    public void viewInjectCallBack(View v) {
        // The cast is unconditional, so every view reaching this callback must be a LinearLayout
        // whose second child is a TextView.
        String titleName = ((TextView) ((LinearLayout) v).getChildAt(1)).getText().toString().trim();
        switch (v.getId()) {
            case R.id.ll_Item1:
                Activity_SkillAuthorH5.openActivity(getActivity(), "5", titleName);
                break;
            case R.id.ll_Item2:
                Activity_SkillAuthorH5.openActivity(getActivity(), "6", titleName);
                break;
            case R.id.ll_Item3:
                // Items 3 and 4 open the related-activities screen with a fixed code and no title.
                Activity_RelevantActivies.openActivity(getActivity(), "2");
                break;
            case R.id.ll_Item4:
                Activity_RelevantActivies.openActivity(getActivity(), "4");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Any click routed here, including through the empty view, reloads from the first page.
        onRefresh();
    }
}
