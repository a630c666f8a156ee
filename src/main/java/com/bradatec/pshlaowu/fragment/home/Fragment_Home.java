/*
 * Home-screen fragment that fills a pull-to-refresh scroll view with three image carousels, an
 * auto-scrolling list of recommended projects, six horizontal recycler lists and a guess-you-like
 * list. findview inflates the content and builds homeViewInject, and bind then uses it to attach
 * adapters to lists created in place, so the two must run in that order. bind shows cached
 * guess-you-like items or requests them, and also requests index data. onResponseOk routes each
 * reply by request type id to one of two initData overloads, which refill the shared lists and
 * notify the adapters. Clicks either open activities directly or go to the parent through
 * SendPrent with an event code and a Bundle. The isRefresh flag ties a pull-refresh to the
 * clearing done on the next successful response.
 */
package com.bradatec.pshlaowu.fragment.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.home.Activity_CertifyBook;
import com.bradatec.pshlaowu.activity.home.Activity_RelevantActivies;
import com.bradatec.pshlaowu.activity.home.Activity_SkillAuthor;
import com.bradatec.pshlaowu.activity.home.Activity_SkillTrain;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_GoodsList;
import com.bradatec.pshlaowu.activity.other.Activity_RecommendLabour;
import com.bradatec.pshlaowu.adpter.comm.Adpter_ViewPagerCoom;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.OnRItemClick;
import com.bradatec.pshlaowu.adpter.home.Adapter_HomeGuessLike;
import com.bradatec.pshlaowu.adpter.home.Adapter_HomeLabour;
import com.bradatec.pshlaowu.adpter.home.Adapter_HomeProjMess;
import com.bradatec.pshlaowu.adpter.home.Adapter_HomeProject;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.app.MyApplication;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;
import com.bradatec.pshlaowu.entity.home.Entity_Share;
import com.bradatec.pshlaowu.entity.viewInject.OnInjectClickCallBack;
import com.bradatec.pshlaowu.entity.viewInject.TempHomeViewInject;
import com.bradatec.pshlaowu.mRequest.home.Request_GuessYouLike;
import com.bradatec.pshlaowu.mRequest.home.Request_getIndexList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.cacheUtil.SpCacheUtil;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.viewUtil.ViewPagerUtil;
import com.bradatec.pshlaowu.view.AutoSlideView.adapter.AutoSlideAdpter;
import com.bradatec.pshlaowu.view.AutoSlideView.entity.Entity_AutoSlide;
import com.bradatec.pshlaowu.view.BottomOrigin;
import com.bradatec.pshlaowu.view.xListView.XScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the listener for guess-you-like list clicks, pull-refresh callbacks,
 * clicks on the injected header views and recycler item clicks, so each callback must switch on a
 * view id or adapter tag.
 */
public class Fragment_Home extends BaseFragment implements AdapterView.OnItemClickListener, XScrollView.IXScrollViewListener, OnInjectClickCallBack, OnRItemClick {
    /**
     * Bound from the layout by the ViewInject annotation instead of a lookup in code; findview
     * calls methods on it directly.
     */
    @ViewInject(R.id.home_xscroll)
    public XScrollView home_xscroll;

    /**
     * One pager adapter per carousel, each wrapping the matching view list below, so
     * notifyDataSetChanged on it is only meaningful after setTopData has rebuilt that list in
     * place.
     */
    protected Adpter_ViewPagerCoom adpter_viewTopPagerCoom, adpter_viewCenPagerCoom, adpter_viewBottomPagerCoom;
    private Adapter_HomeGuessLike adapterYouLike;
    private Adapter_HomeLabour adapterRecomandClass, adapterWorker, adapterGroup, adapterCompany;
    private Adapter_HomeProject adapterProjectCompany;
    private Adapter_HomeProjMess adapterProjectMess;
    /**
     * Holds the list object taken from the last index response; onItemClick reads it by the same
     * position as listString.
     */
    private List<Entity_IndexList.RecommendProject> recommendProjectList;
    /**
     * Raw slide entries for the top, middle and lower carousels, cleared and refilled in initData
     * before setTopData turns each entry into one ImageView.
     */
    private List<Entity_IndexList.LunboSlide> listPicUrl = new ArrayList<>();
    private List<Entity_IndexList.LunboSlide> listPicUrl1 = new ArrayList<>();
    private List<Entity_IndexList.LunboSlide> listPicUrl2 = new ArrayList<>();
    /**
     * Backing list of adapterYouLike; initData(List) only appends to it, so clearAllList is the
     * only place it is emptied.
     */
    private ArrayList<Entity_ProjectList.ProjectList> listyouLike = new ArrayList<>();
    /**
     * Assigned in bind together with their adapters, so they stay null until bind has run and
     * initData must not be reached earlier.
     */
    private List<Entity_IndexList.Company> listEntityWorker, listEntityWorkerTeam, listPersonalCompany, listRecomandClass;
    private List<Entity_IndexList.ProjectMember> listProjectCompany;
    private List<Entity_IndexList.Project> listProjectMess;

    /**
     * The carousel adapters hold these exact list objects, so they are cleared and refilled in
     * place rather than replaced.
     */
    public List<View> topSlideImageViews = new ArrayList<>();
    public List<View> cenSlideImageViews = new ArrayList<>();
    public List<View> buttomSlideImageViews = new ArrayList<>();

    /**
     * Built one entry per recommended project in the same order, so a position in the auto-scroll
     * list indexes both this list and recommendProjectList.
     */
    private List<Entity_AutoSlide> listString;
    protected AutoSlideAdpter autoScrollViewAdapter;

    /**
     * Holder of all views from the inflated content layout; created in findview and dereferenced
     * by bind, initData and the click handlers.
     */
    protected TempHomeViewInject homeViewInject;


    /**
     * Set by onScrollRefresh and consumed by clearAllList on the next successful response, which
     * resets it.
     */
    protected boolean isRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_home;
    }

    @Override
    public void findview() {

        showAndDismissLoadDialog(true, "");

        // Inflated without a parent; setView below hands it to the scroll view, which then owns
        // it.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.include_layout_fragment_home, null);

        homeViewInject = new TempHomeViewInject(contentView);
        // Only pull-to-refresh is switched on; load-more and the footer are off, which is why
        // onScrollLoadMore is empty.
        home_xscroll.setPullLoadEnable(false);
        home_xscroll.setFootEnble(false);
        home_xscroll.setPullRefreshEnable(true);
        home_xscroll.setView(contentView);
        home_xscroll.setIXScrollViewListener(this);


    }

    @Override
    public void bind() {
        // Clicks on the injected header views arrive in viewInjectCallBack.
        homeViewInject.setOnClickCallBack(this);


        //顶部轮播图
        adpter_viewTopPagerCoom = new Adpter_ViewPagerCoom(topSlideImageViews, null);
        homeViewInject.viewPager_top.setAdapter(adpter_viewTopPagerCoom);
        //第二个轮播图
        adpter_viewCenPagerCoom = new Adpter_ViewPagerCoom(cenSlideImageViews, null);
        homeViewInject.viewPager_cen.setAdapter(adpter_viewCenPagerCoom);
        //第三个轮播图
        adpter_viewBottomPagerCoom = new Adpter_ViewPagerCoom(buttomSlideImageViews, null);
        homeViewInject.viewPager_buttom.setAdapter(adpter_viewBottomPagerCoom);
        //自定义广告图
        listString = new ArrayList<>();
        // The auto-scroll view is given its list id so onItemClick can recognise its clicks by
        // parent id R.id.auto_slide_Id.
        autoScrollViewAdapter = new AutoSlideAdpter(getActivity(), listString);
        homeViewInject.auto_scroll_myListView.setAdpter(autoScrollViewAdapter);
        homeViewInject.auto_scroll_myListView.setMyListViewID(R.id.auto_slide_Id);
        homeViewInject.auto_scroll_myListView.addOnItemClick(this);


        homeViewInject.rcv_recomandClass.setLayoutManager(getLinearLayoutManager());
        // The backing list is created and stored in the field in the same expression, so the field
        // and the adapter share one object and initData's clear/addAll shows after
        // notifyDataSetChanged.
        homeViewInject.rcv_recomandClass.setAdapter(adapterRecomandClass = new Adapter_HomeLabour(getActivity(), listRecomandClass = new ArrayList<Entity_IndexList.Company>()));
        // The tag is what OnRItemClick switches on; each adapter gets a distinct view id so the
        // shared callback can tell the lists apart.
        adapterRecomandClass.setTag(R.id.rcv_recomandClass);
        adapterRecomandClass.setRClick(this);

        homeViewInject.rcv_work.setLayoutManager(getLinearLayoutManager());
        homeViewInject.rcv_work.setAdapter(adapterWorker = new Adapter_HomeLabour(getActivity(), listEntityWorker = new ArrayList<Entity_IndexList.Company>()));
        adapterWorker.setTag(R.id.fragment_gridView_worker);
        adapterWorker.setRClick(this);

        homeViewInject.rcv_group.setLayoutManager(getLinearLayoutManager());
        homeViewInject.rcv_group.setAdapter(adapterGroup = new Adapter_HomeLabour(getActivity(), listEntityWorkerTeam = new ArrayList<Entity_IndexList.Company>()));
        adapterGroup.setTag(R.id.fragment_gridView_personal_service_team);
        adapterGroup.setRClick(this);

        homeViewInject.rcy_company.setLayoutManager(getLinearLayoutManager());
        homeViewInject.rcy_company.setAdapter(adapterCompany = new Adapter_HomeLabour(getActivity(), listPersonalCompany = new ArrayList<Entity_IndexList.Company>()));
        adapterCompany.setTag(R.id.fragment_gridView_personal_service_company);
        adapterCompany.setRClick(this);

        homeViewInject.rcv_project.setLayoutManager(getLinearLayoutManager());
        homeViewInject.rcv_project.setAdapter(adapterProjectCompany = new Adapter_HomeProject(getActivity(), listProjectCompany = new ArrayList<Entity_IndexList.ProjectMember>()));
        adapterProjectCompany.setTag(R.id.fragment_gridView_project_company);
        adapterProjectCompany.setRClick(this);

        homeViewInject.rcv_proMess.setLayoutManager(getLinearLayoutManager());
        homeViewInject.rcv_proMess.setAdapter(adapterProjectMess = new Adapter_HomeProjMess(getActivity(), listProjectMess = new ArrayList<Entity_IndexList.Project>()));
        adapterProjectMess.setTag(R.id.fragment_gridView_project_message);
        adapterProjectMess.setRClick(this);
        /**
         * 为你推荐
         */
        adapterYouLike = new Adapter_HomeGuessLike(getActivity(), listyouLike);
        adapterYouLike.setCredentialtype(false); //设置证书开关，不显示证书。
        homeViewInject.listview_guess_you_like.setAdapter(adapterYouLike);
        homeViewInject.listview_guess_you_like.setOnItemClickListener(this);


        SpCacheUtil.getHomeCache();
        // The dialog shown in findview is dismissed here, but sendGetHomeData shows it again
        // straight away.
        showAndDismissLoadDialog(false, "");
        sendGetHomeData();

        // A non-empty cached guess-you-like list is shown at once and no request is sent; only a
        // null or empty cache triggers sendGetYouLikeRequest. For example, a cache of 3 items
        // gives 3 rows with no request.
        List<Entity_ProjectList.ProjectList> listList = SpCacheUtil.getHomeLikeCache();
        if (null != listList && listList.size() != 0) initData(listList);
        else {
            sendGetYouLikeRequest();
        }
    }

    /**
     * Shows the loading dialog, sends the index request and stamps the refresh header with the
     * current time at send time, not reply time.
     */
    private void sendGetHomeData() {
        showAndDismissLoadDialog(true, "");
        // loadingDialog is checked for null before setOutCancle(true) is called on it.
        if (null != loadingDialog)
            loadingDialog.setOutCancle(true);
        SendRequest(new Request_getIndexList());

        home_xscroll.setRefreshTime(DateUtil.getCurrTime());

    }

    /**
     * 正确返回请求
     *
     * @param Responedata
     */
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // Runs before any branch; it only clears anything when a pull-refresh is pending.
        clearAllList();
        Response_Base response = new Response_Base(Responedata);

        // Reply type 1017 carries the index data and 1018 the guess-you-like list; any other id
        // skips both and only reaches the common tail.
        switch (Responedata.getRequestTypeId()) {
            case 1017:
                if (response.getRequestState()) {
                    Entity_IndexList data = response.getIndexList();
                    if (data != null) {
                        // The share title, URL and content go to the parent with event 264 before
                        // the data is cached and shown.
                        this.SendPrent(264, new Entity_Share(
                                data.getShare_title(),
                                data.getShare_url(),
                                data.getShare_content()));
                        // Saved before the views are filled, so the cache holds the reply even if
                        // filling the views fails.
                        SpCacheUtil.saveHomeCache(data);
                        initData(data);
                    }
                }

                break;

            case 1018:
                if (response.getRequestState()) {
                    List<Entity_ProjectList.ProjectList> listData = response.getIndexGuessYouLike();
                    // The reply list is cached and then appended through initData(List).
                    SpCacheUtil.saveHomeLikeCache(listData);
                    initData(listData);
                }
                break;
        }
        // Dismissing the dialog and stopping the refresh header happen for every reply id, whether
        // or not its request state was successful.
        showAndDismissLoadDialog(false, "");
        stopRefresh();
    }


    /**
     * Appends rather than replaces and shows likeYouView; a null list changes nothing. Without a
     * refresh in between, two calls with 5 items each leave 10 rows.
     */
    private void initData(List<Entity_ProjectList.ProjectList> listData) {
        if (null != listData) {
            homeViewInject.likeYouView.setVisibility(View.VISIBLE);
            listyouLike.addAll(listData);
            adapterYouLike.notifyDataSetChanged();
        }
    }

    /**
     * Always rebuilds all three carousels, but replaces each recycler list only when its field in
     * the reply is non-null; a null field keeps the previous content on screen.
     */
    private void initData(Entity_IndexList data) {

        if (data != null) {
            //在这里放入所有处理一次加载的数据加载网络数据
            listPicUrl.clear();
            listPicUrl.addAll(data.top);
            // The carousel lists are passed with their own pager, adapter and BottomOrigin
            // indicator so one routine serves all three carousels.
            setTopData(listPicUrl, topSlideImageViews, homeViewInject.viewPager_top, adpter_viewTopPagerCoom, homeViewInject.topvp_bo);

            listPicUrl1.clear();
            listPicUrl1.addAll(data.middle);
            setTopData(listPicUrl1, cenSlideImageViews, homeViewInject.viewPager_cen, adpter_viewCenPagerCoom, homeViewInject.cenvp_bo);

            listPicUrl2.clear();
            listPicUrl2.addAll(data.below);
            setTopData(listPicUrl2, buttomSlideImageViews, homeViewInject.viewPager_buttom, adpter_viewBottomPagerCoom, homeViewInject.butvp_bo);


            if (data.getRecommendlwList() != null) {
                listRecomandClass.clear();
                listRecomandClass.addAll(data.getRecommendlwList());
                adapterRecomandClass.notifyDataSetChanged();
            }

            if (data.personList != null) {
                listEntityWorker.clear();
                listEntityWorker.addAll(data.personList);
                adapterWorker.notifyDataSetChanged();
            }

            if (data.groupList != null) {
                listEntityWorkerTeam.clear();
                listEntityWorkerTeam.addAll(data.groupList);
                adapterGroup.notifyDataSetChanged();
            }

            if (data.companyList != null) {
                listPersonalCompany.clear();
                listPersonalCompany.addAll(data.companyList);
                adapterCompany.notifyDataSetChanged();
            }

            if (data.projectMemberList != null) {
                listProjectCompany.clear();
                listProjectCompany.addAll(data.projectMemberList);
                adapterProjectCompany.notifyDataSetChanged();
            }

            if (data.projectList != null) {
                listProjectMess.clear();
                listProjectMess.addAll(data.projectList);
                adapterProjectMess.notifyDataSetChanged();
            }

            if (data.recommendProjectList != null) {
                // The auto-scroll view is stopped before its list is changed and restarted only
                // after the adapter has been notified.
                homeViewInject.auto_scroll_myListView.stop();
                listString.clear();
                // The reference is kept so onItemClick can look up the project at the clicked
                // position.
                recommendProjectList = data.recommendProjectList;
                for (int i = 0; i < data.recommendProjectList.size(); i++) {
                    Entity_IndexList.RecommendProject Cache = data.recommendProjectList.get(i);
                    listString.add(new Entity_AutoSlide(Cache.name, Cache.id, Cache.is_new,
                            Cache.is_recommend));
                }
                autoScrollViewAdapter.notifyDataSetChanged();
                homeViewInject.auto_scroll_myListView.start();
            }

            // After a fill the scroll view returns to the top, which matters after a pull-refresh.
            home_xscroll.smoothScrollTo(0, 0);
        }
    }

    /**
     * 错误返回请求
     *
     * @param Responedata
     */
    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Failure path: clears the dialog and refresh header just as success does, then shows the
        // server's message or a fixed fallback when none is given.
        showAndDismissLoadDialog(false, "");
        stopRefresh();
        Toa(Responedata.getErrorMsg() == null ? "获取数据失败" : Responedata.getErrorMsg());

        if (home_xscroll != null) {
            home_xscroll.scrollTo(0, 0);
        }
    }

    @Override
    public String getFragmentTag() {
        return "Fragment_Home";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void viewInjectCallBack(View view) {
        // Dispatches header clicks by view id: some open activities directly, the rest are passed
        // to the parent as event codes with no payload.
        switch (view.getId()) {
            case R.id.ll_Item5:
                Activity_SkillAuthor.openActivity(getActivity());
                break;
            case R.id.ll_Item6:
                Activity_SkillTrain.openActivity(getActivity());
                break;

            case R.id.ll_Item7: //职业资格证
                Activity_CertifyBook.openActivity(getActivity());
                break;

            case R.id.ll_Item8:
                Activity_RelevantActivies.openActivity(getActivity(), "3");
                break;
            case R.id.fragment_home_btn_industry_information:

                // MyApplication.isTest chooses which screen this button opens: the goods list when
                // true, the skill screen otherwise.
                if (MyApplication.isTest) {
                    Activity_GoodsList.openActivity(getActivity());
                } else {
                    Activity_SkillAuthor.openActivity(getActivity());
                }

                break;
            case R.id.fragment_home_btn_authentication_center:
                SendPrent(204, null);
                break;
            case R.id.fragment_home_btn_find_labourservice: //劳务工作
                SendPrent(202, null);
                break;
            // This button and the jumpActivity view send the same event, 201.
            case R.id.fragment_home_btn_find_protect:
                SendPrent(201, null);
                break;
            case R.id.jumpActivity:
                SendPrent(201, null);
                break;
            case R.id.activity_home_text_item_recommend_more: //推荐分类+更多
                Activity_RecommendLabour.open(getActivity());
                break;
            // Each of these three more-buttons sends its own event to the parent, then event 275
            // to the sibling "Fragment_FindLabourService" with 4, 1 or 3; these match the type
            // strings used for worker, company and team items in OnRItemClick.
            case R.id.activity_home_text_item_personalService_worker_more: //个人劳务

                SendPrent(221, null);
                SendBrotherFragment("Fragment_FindLabourService", 275, 4);
                break;
            case R.id.activity_home_text_item_personalService_company_more: //个人公司
                SendPrent(224, null);
                SendBrotherFragment("Fragment_FindLabourService", 275, 1);
                break;
            case R.id.activity_home_text_item_personalService_team_more: //个人团队
                SendPrent(222, null);
                SendBrotherFragment("Fragment_FindLabourService", 275, 3);
                break;
            case R.id.activity_home_text_item_project_company_more: //项目公司
                SendPrent(225, null);
                break;
            case R.id.activity_home_text_item_project_message_more: //项目信息
                SendPrent(226, null);
                break;
        }
    }


    /**
     * 设置轮播显示
     */
    private void setTopData(List<Entity_IndexList.LunboSlide> listPicUrl, List<View> listview, final ViewPager viewPager, Adpter_ViewPagerCoom adpter_viewPagerCoom, BottomOrigin bottomOrigin) {

        // Rebuilds the view list in place: one full-size FIT_XY ImageView per slide, its image
        // loaded from imgPath, then the adapter is notified and the indicator and auto-slide are
        // attached.
        if (listview != null) {
            listview.clear();
        }
        for (int i = 0; i < listPicUrl.size(); i++) {
            // If the fragment has lost its activity the method stops at once, keeping the views
            // built so far and skipping the notify, indicator and auto-slide steps.
            if (getActivity() == null) {
                return;
            }
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            listview.add(imageView);
            AppUtil.setImgByUrl(imageView, listPicUrl.get(i).imgPath);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);

            // The slide is kept as the view's tag so the click handler reads it from the clicked
            // view rather than from the loop index.
            imageView.setTag(listPicUrl.get(i));

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Entity_IndexList.LunboSlide data = (Entity_IndexList.LunboSlide) v.getTag();
                    // A tapped slide is sent to the parent with event 262.
                    SendPrent(262, data);
                }
            });

        }
        adpter_viewPagerCoom.notifyDataSetChanged();
        // Links the BottomOrigin indicator to the pager so its dots follow the current page.
        BottomOrigin.OrrelationViewpager(viewPager, bottomOrigin);
        BottomOrigin.withViewPagerPoint(viewPager, bottomOrigin);
        // Registers the pager with ViewPagerUtil's auto-slide, passing 4000; clearAllList calls
        // RemoveAllAutoSlide on refresh before the pagers are registered again here.
        ViewPagerUtil.getInstance().AddAutoSlide(viewPager, 4000);
    }

    /**
     * 点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MLog.d("onItemClick==" + parent.getId());
        // Dispatches by the id of the list that was clicked: the auto-scroll project list or the
        // guess-you-like list.
        switch (parent.getId()) {
            case R.id.auto_slide_Id: // 自定义广告图
                MLog.d("onItemClick  ==" + position + ",,project_id=" + recommendProjectList.get(position).id);
                // The project bundle is sent only when slide entries exist; it always carries type
                // "5" and the project_id from the clicked slide.
                if (listString != null && listString.size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "5");
                    bundle.putString("project_id", listString.get(position).getRes_position());
                    SendPrent(205, bundle);
                }
                break;
            case R.id.fragment_listview_guess_you_like: //为你推荐
                Bundle guessLikeData = new Bundle();
                String type;
                // Items of type "2" use their member_type as the bundle type and send labour_id,
                // pic_url and id; all other items are sent as projects with type "5". For example,
                // an item with type "2" and member_type "3" yields type "3" with its uid as
                // labour_id.
                if ("2".equals(listyouLike.get(position).type)) {
                    type = listyouLike.get(position).member_type;
                    guessLikeData.putString("labour_id", listyouLike.get(position).uid);
                    guessLikeData.putString("pic_url", listyouLike.get(position).pic_url);
                    guessLikeData.putString("id", listyouLike.get(position).id);// 个人，团队，公司 id

                } else {
                    type = "5";
                    guessLikeData.putString("project_id", listyouLike.get(position).id); // 项目 id
                    guessLikeData.putString("pic_url", listyouLike.get(position).pic_url);

                }

                guessLikeData.putString("type", type);
                SendPrent(205, guessLikeData);
                break;
        }
    }


    private void toNextPage(int eventCode, int data_type) {
        this.SendPrent(205, data_type);
    }

    @Override
    public void onScrollRefresh() {
        // Both requests are sent, and the flag makes the first successful reply of the pair clear
        // the shown data.
        isRefresh = true;
        sendGetHomeData();
        sendGetYouLikeRequest();

    }

    @Override
    public void onScrollLoadMore() {

    }

    /**
     * Ends both the refresh and load-more states; the null check covers a call arriving after the
     * view is gone.
     */
    private void stopRefresh() {
        if (home_xscroll != null) {
            home_xscroll.stopRefresh();
            home_xscroll.stopLoadMore();
        }
    }

    /**
     * 获取为你推荐
     */
    private void sendGetYouLikeRequest() {
        // A signed-in user with a session id sends uid and session id; otherwise the request is
        // sent without them.
        if (UserComm.IsOnLine() && UserComm.userInfo.session_id != null)
            SendRequest(new Request_GuessYouLike(UserComm.userInfo.uid, UserComm.userInfo.session_id));
        else
            SendRequest(new Request_GuessYouLike());
    }


    /**
     * Acts only when isRefresh is set, then resets it, so only the first successful reply after a
     * refresh clears. If the index reply comes first it clears, fills, and the guess-you-like
     * reply then appends to the emptied list; in the other order the index reply does not clear,
     * but initData replaces its own lists anyway.
     */
    private void clearAllList() {
        if (isRefresh) {

            if (listString != null) listString.clear();
            if (recommendProjectList != null) recommendProjectList.clear();
            if (listPicUrl != null) listPicUrl.clear();
            if (listPicUrl1 != null) listPicUrl1.clear();
            if (listPicUrl2 != null) listPicUrl2.clear();

            if (listyouLike != null) listyouLike.clear();
            if (topSlideImageViews != null) topSlideImageViews.clear();
            if (cenSlideImageViews != null) cenSlideImageViews.clear();
            if (buttomSlideImageViews != null) buttomSlideImageViews.clear();
            // An exception from any notify call is logged; the notify calls after it are skipped,
            // but auto-slide removal and the flag reset still run.
            try {
                adapterYouLike.notifyDataSetChanged();
                autoScrollViewAdapter.notifyDataSetChanged();
                adpter_viewTopPagerCoom.notifyDataSetChanged();
                adpter_viewCenPagerCoom.notifyDataSetChanged();
                adpter_viewBottomPagerCoom.notifyDataSetChanged();
            } catch (Exception e) {
                MLog.d("aaaaa", "异常==" + e.toString());
            }

            // Removes every pager's auto-slide registration so setTopData can add them again
            // without duplicates.
            ViewPagerUtil.getInstance().RemoveAllAutoSlide();
            isRefresh = false;

        }
    }

    /**
     * Event 289 runs a full pull-refresh. Event 330 returns whether the loading dialog is showing,
     * and dismisses it when it is and obj is Boolean true. Other codes return null.
     */
    @Override
    public Object onEvent(int eventCode, Object obj) {

        Object returnobj = null;

        switch (eventCode) {
            case 289://刷新数据
                this.onScrollRefresh();
                break;
            case 330:// loading层显示时关闭
                returnobj = IsLoadDialogShow();
                if (returnobj instanceof Boolean && ((Boolean) returnobj) == true)
                    if (obj != null && obj instanceof Boolean && ((Boolean) obj) == true)
                        showAndDismissLoadDialog(false, null);
                break;
        }
        return returnobj;
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> mAdapter, View view, int position) {
        // The adapter tag set in bind selects the list, and the position indexes that list's
        // backing field.
        switch ((int) mAdapter.getTag()) {
            case R.id.fragment_gridView_worker:
                Bundle worker_data = new Bundle();
                // Worker, team and company items send type "4", "3" and "1" with labour_id, id,
                // pic_url and qrcode true under event 205.
                worker_data.putString("type", "4");
                worker_data.putString("labour_id", listEntityWorker.get(position).getUid());
                worker_data.putString("id", listEntityWorker.get(position).getId());
                worker_data.putString("pic_url", listEntityWorker.get(position).getHead_pic());
                worker_data.putBoolean("qrcode", true);
                SendPrent(205, worker_data);
                break;

            case R.id.fragment_gridView_personal_service_team:
                Bundle team_data = new Bundle();
                team_data.putString("type", "3");
                team_data.putString("labour_id", listEntityWorkerTeam.get(position).getUid());
                team_data.putString("id", listEntityWorkerTeam.get(position).getId());
                team_data.putString("pic_url", listEntityWorkerTeam.get(position).getHead_pic());
                team_data.putBoolean("qrcode", true);
                SendPrent(205, team_data);
                break;

            case R.id.fragment_gridView_personal_service_company:
                Bundle company_data = new Bundle();
                company_data.putString("type", "1");
                company_data.putString("labour_id", listPersonalCompany.get(position).getUid());
                company_data.putString("id", listPersonalCompany.get(position).getId());
                company_data.putString("pic_url", listPersonalCompany.get(position).getHead_pic());
                company_data.putBoolean("qrcode", true);
                SendPrent(205, company_data);
                break;

            case R.id.fragment_gridView_project_company:
                Bundle project_company_data = new Bundle();
                // Project-company items send event 261 with uid and with the head picture under
                // the share_url key.
                project_company_data.putString("uid", listProjectCompany.get(position).getUid());
                project_company_data.putString("share_url", listProjectCompany.get(position).getHead_pic());
                SendPrent(261, project_company_data);
                break;

            case R.id.fragment_gridView_project_message:
                Bundle project_data = new Bundle();
                project_data.putString("type", "5");
                project_data.putString("project_id", listProjectMess.get(position).getId());
                project_data.putString("pic_url", listProjectMess.get(position).getPic_url());
                SendPrent(205, project_data);
                break;

            // Recommended-class items use type "3", the same type as team items.
            case R.id.rcv_recomandClass:

                Bundle recomandClass = new Bundle();
                recomandClass.putString("type", "3");
                recomandClass.putString("labour_id", listRecomandClass.get(position).getUid());
                recomandClass.putString("id", listRecomandClass.get(position).getId());
                recomandClass.putString("pic_url", listRecomandClass.get(position).getHead_pic());
                recomandClass.putBoolean("qrcode", true);
                SendPrent(205, recomandClass);
                break;
        }
    }

}
