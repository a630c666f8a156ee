/*
 * Builds the skill-appraisal home screen: a pull-to-refresh list of people, whose header holds an
 * image carousel, an auto-scrolling recommendation list, four entry items and a search box. bind
 * wires the header and the adapters, then fires two requests. onResponseOk routes each reply by
 * request type id: 1127 fills the paged list through initData, and 1128 fills the carousel and the
 * recommendations. page_now and isRefresh are shared by the refresh and load-more callbacks and
 * initData, so a refresh resets paging to 1 but clears the rows only when its reply arrives. Taps
 * on rows, recommendations, header items, the search button or the keyboard's search action each
 * open another screen.
 */
package com.bradatec.pshlaowu.fragment.home.skillAuthor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.home.Activity_CertifyBook;
import com.bradatec.pshlaowu.activity.home.Activity_SkillAuthorH5;
import com.bradatec.pshlaowu.adpter.comm.Adpter_ViewPagerCoom;
import com.bradatec.pshlaowu.adpter.home.Adapter_RecomSkillAuthor;
import com.bradatec.pshlaowu.adpter.home.Adapter_SkillAuthor;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;
import com.bradatec.pshlaowu.entity.home.Entity_SkillAuthor;
import com.bradatec.pshlaowu.entity.viewInject.OnInjectClickCallBack;
import com.bradatec.pshlaowu.mRequest.home.Request_SkillAuthor;
import com.bradatec.pshlaowu.mRequest.home.Request_SkillAuthorSlideList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.SlideUtil.SlideUtil;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.viewUtil.ViewPagerUtil;
import com.bradatec.pshlaowu.view.BottomOrigin;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_SkillAuthor extends BaseFragment
        implements View.OnClickListener, XListView.IXListViewListener, AdapterView.OnItemClickListener, OnInjectClickCallBack, TextView.OnEditorActionListener {
    private ViewInject_SkillAuthor skillTrainView;//ListView HeadView 里面的控件ViewInject

    protected List<View> topSlideImageViews;//滑动图片View
    private Adpter_ViewPagerCoom adpter_viewTopPagerCoom;


    /**
     * Next page to ask for. initData advances it only after a full page arrives, and onRefresh
     * puts it back to 1.
     */
    private int page_now = 1;// 初始分页
    /**
     * Sent with every list request. initData tests replies against a literal 5, so the two values
     * must change together.
     */
    private int page_size = 5;// 分页大小
    /**
     * Never assigned in this class, yet bind uses it directly, so it must already be filled from
     * this annotation by the time bind runs.
     */
    @ViewInject(R.id.listView)
    public XListView xListView;// ListView

    private Adapter_SkillAuthor adapter;
    /**
     * The same list object is handed to Adapter_SkillAuthor, so rows change by editing this list
     * and calling notifyDataSetChanged. onItemClick indexes into it.
     */
    private ArrayList<Entity_ProjectList.ProjectList> listInfo;
    /**
     * Tells initData whether to drop old rows before appending. onRefresh sets it to true,
     * onLoadMore sets it to false, and nothing else changes it.
     */
    private boolean isRefresh = false;
    private Adapter_RecomSkillAuthor adapterRecom;
    private List<Entity_SkillAuthor.RecommendAppraisalList> listRecomm;
    private String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_skill_author;
    }

    @Override
    public void bind() {
        //ListView
        View view = LayoutInflater.from(getContext()).inflate(R.layout.headview_skill_author, null);
        // The wrapper exposes the header's widgets, and clicks on its items are routed to
        // viewInjectCallBack.
        skillTrainView = new ViewInject_SkillAuthor(view);
        skillTrainView.et_Find.setOnEditorActionListener(this);

        skillTrainView.setOnClickCallBack(this);
        skillTrainView.auto_scroll_myListView.addOnItemClick(this);
        // Because the view is added as a list header, the positions passed to onItemClick are
        // shifted past the header rows.
        xListView.addHeaderView(view);


        //滑动视图
        topSlideImageViews = new ArrayList<>();
        // The adapter keeps topSlideImageViews, which initSlideData later refills in place before
        // notifying.
        adpter_viewTopPagerCoom = new Adpter_ViewPagerCoom(topSlideImageViews, null);
        skillTrainView.viewPager_activity_aprove_list.setAdapter(adpter_viewTopPagerCoom);


        // Load-more stays off until initData sees a full page.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);
        xListView.setAdapter(adapter = new Adapter_SkillAuthor(getActivity(), listInfo = new ArrayList<Entity_ProjectList.ProjectList>()));
        xListView.setOnItemClickListener(this);

        //添加适配器
        skillTrainView.auto_scroll_myListView.setMyListViewID(R.id.auto_slide_Id);
        // The recommendation adapter keeps listRecomm, which the 1128 branch refills.
        skillTrainView.auto_scroll_myListView.setAdpter(
                adapterRecom = new Adapter_RecomSkillAuthor(getActivity(), listRecomm = new ArrayList<Entity_SkillAuthor.RecommendAppraisalList>()));

        // Both requests go out together, and their replies may arrive in either order; each is
        // handled by its own case.
        sendSlideAdRequest();

        //请求接口
        sendSkillAuthorListRequest();


    }


    /**
     * 请求列表
     */
    private void sendSkillAuthorListRequest() {
        // The request is built from the current page_now, so load-more asks for the advanced page
        // and a refresh asks for page 1.
        Request_SkillAuthor request = new Request_SkillAuthor(page_now, page_size);
        showAndDismissLoadDialog(true, "");
        xListView.setRefreshTime(DateUtil.getCurrTime());
        SendRequest(request);

    }


    /**
     * 请求广告
     */
    private void sendSlideAdRequest() {
        Request_SkillAuthorSlideList request_getSlideList = new Request_SkillAuthorSlideList("1");
        SendRequest(request_getSlideList);
    }

    @Override
    public void onClick(View v) {
        // Any click routed here, including through the empty view set up with this fragment in
        // initData, reloads the list from page 1.
        onRefresh();
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // The dialog is dismissed and the pull indicators are stopped for every reply, before its
        // type is checked, so neither stays on after a failed or unrelated reply.
        this.showAndDismissLoadDialog(false, "");
        stopRefresh();
        Response_Base response = new Response_Base(Responedata);

        switch (Responedata.getRequestTypeId()) {
            case 1127:
                //请求列表
                if (response.getRequestState()) {
                    Entity_ProjectList data = response.getProjectList();

                    initData(data);


                } else {// 获取失败
                    // A failed list reply shows the server message and leaves the rows and
                    // page_now unchanged.
                    this.Toa(response.getMsg());
                    return;
                }
                break;
            case 1128:

                // A failed or empty carousel reply is ignored without a message.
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
                    // The scroller is stopped while its backing list is replaced and restarted
                    // after the adapter is notified. A null recommendation list leaves the
                    // previous items in place.
                    skillTrainView.auto_scroll_myListView.stop();
                    listRecomm.clear();
                    listRecomm.addAll(data.recommendAppraisalList);
                    adapterRecom.notifyDataSetChanged();
                    skillTrainView.auto_scroll_myListView.start();
                }

                break;
            default:
                break;
        }
    }

    private void initData(Entity_ProjectList data) {
        // The empty view is installed only once, on the first list reply.
        if (xListView.getEmptyView() == null) {
            AppUtil.setListViewNoValueView(xListView, this);
        }
        // Old rows are cleared only when the reply answers a refresh, so they stay visible until
        // the new page arrives.
        if (isRefresh) {
            listInfo.clear();
            adapter.notifyDataSetChanged();
        }
        if (data != null && data.dataset != null) {
            // For example, with page_size 5, a reply of 5 rows enables load-more and moves
            // page_now from 1 to 2, while a reply of 3 rows disables it and leaves page_now as it
            // is. A missing dataset also disables load-more.
            if (data.dataset.size() < 5) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
                page_now++;
            }
            listInfo.addAll(data.dataset);
            adapter.notifyDataSetChanged();
        } else {
            xListView.setPullLoadEnable(false);
        }
    }

    private void stopRefresh() {
        if (xListView != null) {
            xListView.stopRefresh();
            xListView.stopLoadMore();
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
        // The views are cleared and rebuilt on each reply, so repeated replies do not stack
        // slides.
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

            // The slide is stored as the view's tag, so the shared click handler reads back the
            // slide that was tapped.
            imageView.setTag(slide_list.get(i));
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Entity_IndexList.LunboSlide data = (Entity_IndexList.LunboSlide) v.getTag();
                    SlideUtil.slideSkip(data, getActivity());
                }
            });
        }
        // After the views are refilled, the pager is notified, the dot indicator is bound to it
        // and auto-slide is started with 4 * 1000 as its interval, each time this runs.
        adpter_viewTopPagerCoom.notifyDataSetChanged();
        BottomOrigin.OrrelationViewpager(skillTrainView.viewPager_activity_aprove_list,
                skillTrainView.activity_aprove_list_topvp_bo);
        BottomOrigin.withViewPagerPoint(skillTrainView.viewPager_activity_aprove_list,
                skillTrainView.activity_aprove_list_topvp_bo);
        ViewPagerUtil.getInstance().AddAutoSlide(skillTrainView.viewPager_activity_aprove_list, 4 * 1000);

    }

    @Override
    public String getFragmentTag() {
        return "技能鉴定";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onRefresh() {
        // The flag and the page are reset before the request; the rows themselves are cleared when
        // the reply comes in.
        isRefresh = true;
        page_now = 1;
        sendSkillAuthorListRequest();
    }

    @Override
    public void onLoadMore() {
        // page_now is kept, because initData already advanced it after the last full page.
        isRefresh = false;
        sendSkillAuthorListRequest();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String uid;
        switch (parent.getId()) {
            case R.id.listView: {
                // 列表位置包含两个头部视图
                int temp = position - 2;

                // The range check drops taps on header rows and on anything past the last item.
                // For example, position 2 maps to listInfo index 0.
                if (temp >= 0 && temp < listInfo.size()) {
                    String labour_type = listInfo.get(temp).member_type;
                    // Rows with an empty member type or uid open nothing.
                    if (labour_type == null || "".equals(labour_type)) {
                        return;
                    }
                    uid = listInfo.get(temp).uid;
                    if (uid == null || "".equals(uid)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("type", labour_type);
                    bundle.putString("labour_id", uid);
                    bundle.putBoolean("isSkillAuthor", true);
                    bundle.putString("pic_url", listInfo.get(temp).head_pic);
                    ActivityUtil.StatrtActivity(getActivity(),
                            "Activity_Labour_Detail", bundle,
                            AnimationUtil.MyAnimationType.Breathe,
                            false);
                }


                break;
            }

            default:
                // Any other AdapterView is the recommendation list registered in bind, and its
                // position is used directly as the index.
                uid = listRecomm.get(position).getUid();
                if (uid == null || "".equals(uid)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("labour_id", uid);
                bundle.putString("type", listRecomm.get(position).getMember_type());
                ActivityUtil.StatrtActivity(getActivity(),
                        "Activity_Labour_Detail", bundle,
                        AnimationUtil.MyAnimationType.Breathe,
                        false);
                break;
        }
    }

    @Override
    public void viewInjectCallBack(View v) {
        String titleName = null;
        // The title is read from the second child of a LinearLayout item. For other views, such as
        // the search button, it stays null.
        if (v instanceof LinearLayout) {
            titleName = ((TextView) ((LinearLayout) v).getChildAt(1)).getText().toString().trim();
        }
        switch (v.getId()) {
            // Each entry item opens the H5 screen with a fixed code and its title. Item2 passes
            // "3" and Item3 passes "2".
            case R.id.ll_Item1:
                Activity_SkillAuthorH5.openActivity(getActivity(), "1", titleName);
                break;
            case R.id.ll_Item2:
                Activity_SkillAuthorH5.openActivity(getActivity(), "3", titleName);
                break;
            case R.id.ll_Item3:
                Activity_SkillAuthorH5.openActivity(getActivity(), "2", titleName);
                break;
            case R.id.ll_Item4:
                Activity_SkillAuthorH5.openActivity(getActivity(), "4", titleName);
                break;
            case R.id.textClose://搜索
                AppUtil.hideSofeInputMethod(getActivity(), skillTrainView.et_Find);
                keyword = skillTrainView.et_Find.getText().toString().trim();
                Activity_CertifyBook.openActivity(getActivity(), keyword);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Both NONE and SEARCH run the same search as the search button. Returning true consumes
        // every editor action, including ones that trigger nothing.
        if (actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtil.hideSofeInputMethod(getActivity(), (EditText) v);
            keyword = v.getText().toString().trim();
            Activity_CertifyBook.openActivity(getActivity(), keyword);
        }
        return true;
    }
}
