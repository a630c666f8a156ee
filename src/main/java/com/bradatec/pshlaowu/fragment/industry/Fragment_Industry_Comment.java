/*
 * Shows the comments for one industry trend item: a hot-comment list, a paged newest-comment list,
 * carousel banners, a pop window for posting, and likes on single comments. Event 245 in onEvent
 * stores the item, resets both lists and sends the hot-comment request. After a two-second
 * background wait the handler requests the carousel, and the carousel reply calls sendNew for the
 * first newest page. onResponseOk routes replies by request type id and request key into initData,
 * which fills the lists and reports the combined count to Fragment_Industry_Detail.
 */
package com.bradatec.pshlaowu.fragment.industry;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.Adapter_Industry_comment;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_Comment;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_Comment.Comment;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_TrendsetterDetail;
import com.bradatec.pshlaowu.entity.other.Entity_TrendsetterLunbo;
import com.bradatec.pshlaowu.entity.viewInject.OnInjectClickCallBack;
import com.bradatec.pshlaowu.entity.viewInject.TempIndustryInfoCommentViewInject;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_AddComment;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_ChangeCollectStatus;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_Comment;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_TrendsetterLunbo;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopWindowForComment;
import com.bradatec.pshlaowu.utils.SlideUtil.SlideUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;
import com.bradatec.pshlaowu.view.xListView.PageNumUtil;
import com.bradatec.pshlaowu.view.xListView.PageNumXScrollUtil;
import com.bradatec.pshlaowu.view.xListView.XScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 行业动态---->评论
 */
public class Fragment_Industry_Comment extends BaseFragment implements Adapter_Industry_comment.OnAddZanListener,
        PageNumUtil.OnRefreshListener, View.OnClickListener, PopWindowForComment.onPopCommentStataChange,
        OnInjectClickCallBack {

    /**
     * Both adapters wrap the same list objects that this class clears and fills, so a
     * notifyDataSetChanged call is enough to redraw. bind tags them "Hot" and "New", and onAddZan
     * reads that tag.
     */
    private Adapter_Industry_comment adapter_hot_comment;
    private Adapter_Industry_comment adapter_new_comment;
    @ViewInject(value = R.id.add_commentEdit)
    public TextView add_commentEdit;
    /**
     * Set in onEvent from the event object for every event code; data.id is used by the carousel,
     * newest-comment and add-comment requests, so onEvent must run before those.
     */
    private Entity_TrendsetterDetail data;
    // 刷新
    @ViewInject(value = R.id.industry_detail_xscrollview)
    public XScrollView industry_detail_xscrollview;

    /**
     * 点赞操作
     **/
    private View zanView;
    /**
     * These fields always point to the row last passed to onAddZan, and the like reply writes its
     * count and icon into that row.
     */
    private TextView zan_num, is_zan;
    @ViewInject(value = R.id.tauchView)
    public LinearLayout tauchView;

    /**
     * Built in findview from the inflated include layout, so bind and every later method need
     * findview to have run first.
     */
    protected TempIndustryInfoCommentViewInject tempViewInject;
    private PopWindowForComment popWindow;
    private List<Comment> listHotData = new ArrayList<Comment>();
    private List<Comment> listNewData = new ArrayList<Comment>();
    /**
     * Both comment replies arrive under the same request type id, and these keys from SendRequest
     * are what onResponseOk uses to tell hot from newest.
     */
    private String hotCommentKey = "";
    private String unHotCommentKey = "";
    protected boolean isFirst = true;
    private Request_Comment request_hot = null;
    /**
     * Kept after sendNew so a successful post can resend it with p reset to "1".
     */
    private Request_Comment request_New = null;
    /**
     * True after event 245 and false after event 304; a successful post reloads the newest list
     * only while it is true.
     */
    private boolean isCommentPage = true;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_industry_comment;
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        data = (Entity_TrendsetterDetail) obj;

        switch (eventCode) {
            case 245:
                // Restarting at page 1 with isFirstLoadNew set makes the next newest reply replace
                // the list and append the banner item again.
                isFirstLoadNew = true;
                pageNumXScrollUtil.setPage_num(1);
                isCommentPage = true;

                tempViewInject.titleText.setText(data.title);
                tempViewInject.addTimeText.setText("发布时间:" + data.format_time);
                // 清空数据
                listHotData.clear();
                listNewData.clear();

                // The hot request sets is_hot to "1" and leaves p and page_size null, so it has no
                // paging, unlike the request in sendNew.
                request_hot = new Request_Comment("2", data.id);
                request_hot.is_hot = "1";
                request_hot.p = null;
                request_hot.page_size = null;
                hotCommentKey = SendRequest(request_hot);

                // The background thread only sleeps 2000 ms and then posts 20032, so the carousel
                // request goes out about two seconds after the hot request. If the sleep is
                // interrupted, 20033 closes the loading dialog and 20032 is still posted.
                new AsyncTask<Object, Object, Object>() {
                    protected void onPreExecute() {
                        super.onPreExecute();
                        showAndDismissLoadDialog(true, "");
                    }

                    @Override
                    protected Object doInBackground(Object... params) {
                        try {
                            Thread.currentThread().sleep(2000);
                        } catch (InterruptedException e) {
                            handler.sendEmptyMessage(20033);
                            e.printStackTrace();
                        }
                        handler.sendEmptyMessage(20032);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Object result) {
                    }
                }.execute();
                break;
            case 304:
                // Opens the comment pop window or the login screen, and clears isCommentPage so a
                // later post does not reload the newest list.
                jumpToComment();
                isCommentPage = false;
                // 返回状态
                break;
        }

        return null;
    }

    // 20032: 请求轮播数据; 20033: 关闭加载框
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            if (msg.what == 20032) {
                // The carousel reply then calls sendNew, which chains the three loads in order.
                SendRequest(new Request_TrendsetterLunbo(data.id));
            } else if (msg.what == 20033) {
                showAndDismissLoadDialog(false, "");
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Takes the page number from pageNumXScrollUtil and the size from page_size; for example, page
     * 2 with size 6 sends p "2" and page_size "6". The returned key replaces unHotCommentKey.
     */
    private void sendNew() {
        showAndDismissLoadDialog(true, "");
        request_New = new Request_Comment("2", data.id);
        request_New.is_hot = null;
        request_New.p = "" + pageNumXScrollUtil.getPage_num();
        request_New.page_size = "" + page_size;
        unHotCommentKey = SendRequest(request_New);

        pageNumXScrollUtil.setRefreshTime();
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // After the switch, every reply ends by closing the dialog and stopping the
        // pull-to-refresh.
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {

            case 1012:
                showAndDismissLoadDialog(false, "");
                List<Comment> dataList = null;
                // In this branch, data is this local and not the field.
                Entity_Comment data = null;

                if (response.getRequestState()) {

                    if (hotCommentKey.equals(Responedata.RequestKey)) {// 获取评论
                        // 解析热点评论
                        dataList = response.getHotComment();
                        // The other argument is null, so initData updates only the hot list here
                        // and only the newest list at the second call.
                        initData(dataList, data);
                    }

                    if (unHotCommentKey.equals(Responedata.RequestKey)) {// 获取评论
                        // 解析普通评论
                        data = response.getUnHotComment();
                        initData(dataList, data);
                    }
                } else {
                    MLog.e(Responedata.getDataByString());
                }

                break;
            case 1037:
                // A successful post restarts the newest list at page 1 through request_New, so the
                // new comment can appear.
                if (response.getRequestState()&&isCommentPage&&request_New != null) {
                    listNewData.clear();
                    isFirstLoadNew = true;
                    pageNumXScrollUtil.setPage_num(1);
                    // After a successful comment, the newest list is reloaded from page 1 by
                    // reusing the last newest request, once request_New has been created by
                    // sendNew.
                    request_New.p = "1";
                    unHotCommentKey = SendRequest(request_New);
                }
                Toa(response.getErrMsg());
                // showAndMiss is the same call that opens the window in jumpToComment.
                popWindow.showAndMiss();
                showAndDismissLoadDialog(false, "");
                break;
            case 1038:// 点赞

                Toa(response.getErrMsg());

                if (response.getRequestState()) {

                    String count = "";
                    try {
                        // count stays "" if the reply has no "count" field.
                        count = Responedata.getDataByJsonObject().getString("count");
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    // The icon is chosen by comparing the reply message text, so any other success
                    // message changes neither count nor icon.
                    if ("点赞成功".equals(response.getErrMsg())) {
                        zan_num.setText(count);
                        is_zan.setBackgroundDrawable(getResources().getDrawable(
                                R.mipmap.ic_zanx_selected));
                    }
                    if ("取消成功".equals(response.getErrMsg())) {
                        zan_num.setText(count);
                        is_zan.setBackgroundDrawable(getResources().getDrawable(
                                R.mipmap.ic_zanx));
                    }
                    // Undoes the setEnabled(false) from onAddZan.
                    zanView.setEnabled(true);
                }
                showAndDismissLoadDialog(false, "");
                break;
            case 1070:
                if (response.getRequestState()) {
                    List<Entity_TrendsetterLunbo> listLunbo = response.getTrendsetterLunbo();
                    // Parsing the carousel before sendNew means a type-3 banner is already stored
                    // in listLunboData when initData handles the first newest page.
                    initTrendsetterLunbo(listLunbo);
                    sendNew();// 获取最新评论
                } else {
                    showAndDismissLoadDialog(false, "");
                }
                break;
            default:
                break;
        }
        showAndDismissLoadDialog(false, "");
        pageNumXScrollUtil.stopRefresh();
    }

    private Entity_TrendsetterLunbo listLunboData;

    /**
     * Each item sets visibility in order, so later items override earlier ones; for the types "1"
     * then "3", both banner rows end hidden and only the type-3 item is kept.
     */
    private void initTrendsetterLunbo(List<Entity_TrendsetterLunbo> listLunbo) {
        if (listLunbo != null) {
            for (Entity_TrendsetterLunbo data : listLunbo) {

                switch (data.getType()) {
                    case "1":
                        // 热点评论
                        tempViewInject.linearNewLunbo.setVisibility(View.GONE);
                        tempViewInject.linearHotLunbo.setVisibility(View.VISIBLE);
                        AppUtil.setImgByUrl(tempViewInject.ImgHotLunboPic, data.getPic_url());
                        // The tags carry the banner entity to viewInjectCallBack.
                        tempViewInject.ImgHotLunboPic.setTag(data);
                        tempViewInject.LineaHotMore.setTag(data);
                        break;
                    case "2":
                        // 最新评论
                        tempViewInject.linearHotLunbo.setVisibility(View.GONE);
                        tempViewInject.linearNewLunbo.setVisibility(View.VISIBLE);
                        AppUtil.setImgByUrl(tempViewInject.ImgNewLunboPic, data.getPic_url());
                        tempViewInject.ImgNewLunboPic.setTag(data);
                        tempViewInject.LineaNewMore.setTag(data);
                        break;
                    case "3":
                        // 插入最新评论列表
                        tempViewInject.linearHotLunbo.setVisibility(View.GONE);
                        tempViewInject.linearNewLunbo.setVisibility(View.GONE);
                        listLunboData = data;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void viewInjectCallBack(View view) {
        // The tag set in initTrendsetterLunbo is the banner opened by slideSkip; the hot and new
        // views differ only in which tag they carry.
        Entity_TrendsetterLunbo data = (Entity_TrendsetterLunbo) view.getTag();
        switch (view.getId()) {
            case R.id.HotMore:
            case R.id.hotLunboPic:
                SlideUtil.slideSkip(data, getActivity());
                break;
            case R.id.NewMore:
            case R.id.newLunboPic:
                SlideUtil.slideSkip(data, getActivity());
                break;
        }
    }

    /**
     * Either argument may be null; a null one leaves that list untouched.
     */
    private void initData(List<Comment> dataList, Entity_Comment data) {
        // 设置列表
        tempViewInject.isNeedShowHot.setVisibility(View.GONE);
        tempViewInject.isNeedShowNew.setVisibility(View.GONE);

        if (dataList != null) {
            if (dataList.size() > 0) {
                tempViewInject.isNeedShowHot.setVisibility(View.VISIBLE);
            } else {
                tempViewInject.isNeedShowHot.setVisibility(View.GONE);
            }

            tempViewInject.hot_comment_numText.setText("热门评论" + "(" + dataList.size() + ")");
            // Hot comments are appended and never paged; only onEvent clears this list.
            listHotData.addAll(dataList);
            adapter_hot_comment.notifyDataSetChanged();
        }

        pageNumXScrollUtil.clearList(adapter_new_comment);
        if (data != null && data.dataset != null) {
            if (data.dataset.size() > 0) {
                tempViewInject.isNeedShowNew.setVisibility(View.VISIBLE);
            } else {
                tempViewInject.isNeedShowNew.setVisibility(View.VISIBLE);
            }

            // The header shows the server total from pageInfo, not the number of loaded rows.
            tempViewInject.new_comment_numText.setText("最新评论" + "(" + data.pageInfo.total + ")");
            pageNumXScrollUtil.setLoadMoreListener(data.pageInfo);
            // On a first load the page's comments come first and then one banner row marked
            // isShowBanana; for example, 6 comments plus a type-3 banner give 7 rows. Later pages
            // only append comments.
            if (isFirstLoadNew) {
                if (data.dataset != null) {
                    listNewData.addAll(data.dataset);
                }
                if (listLunboData != null) {
                    Comment temp = new Entity_Comment().CreateItem();
                    temp.isShowBanana = true;
                    temp.lunboData = listLunboData;
                    listNewData.add(temp);
                }
                isFirstLoadNew = false;
            } else {
                listNewData.addAll(data.dataset);
            }
            adapter_new_comment.notifyDataSetChanged();
        }

        // The count includes the banner row; for example, 3 hot and 7 newest rows send "10" with
        // code 305.
        int commentNum = (listHotData.size() + listNewData.size());

        SendBrotherFragment("Fragment_Industry_Detail", 305, commentNum + "");
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Only logs, stops the refresh and closes the dialog; the lists are left as they were.
        MLog.e(Responedata.getErrorMsg());
        pageNumXScrollUtil.stopRefresh();
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void findview() {
        // The comment lists live in this separately inflated view, which is placed inside the
        // scroll view.
        View content = LayoutInflater.from(getContext()).inflate(
                R.layout.include_industry_hot_comment, null);

        industry_detail_xscrollview.setView(content);

        tempViewInject = new TempIndustryInfoCommentViewInject(content);

    }

    @Override
    public void bind() {
        tempViewInject.setOnClickCallBack(this);
        popWindow = new PopWindowForComment(getActivity());
        popWindow.setOnPopCommentStataChange(this);
        adapter_hot_comment = new Adapter_Industry_comment(getActivity(), listHotData);
        tempViewInject.ListView_hot_comment.setAdapter(adapter_hot_comment);
        adapter_new_comment = new Adapter_Industry_comment(getActivity(), listNewData);
        tempViewInject.ListView_new_comment.setAdapter(adapter_new_comment);

        add_commentEdit.setOnClickListener(this);

        // The paging helper gets the same listNewData list and page_size that sendNew uses.
        pageNumXScrollUtil = new PageNumXScrollUtil(industry_detail_xscrollview, page_size, listNewData);
        pageNumXScrollUtil.setOnRefreshListener(this);

        isFirstLoadNew = true;
        pageNumXScrollUtil.setAutoEnbleFooter(false);
        adapter_hot_comment.setOnAddZanListener(this);
        adapter_hot_comment.setTag("Hot");
        adapter_new_comment.setOnAddZanListener(this);
        adapter_new_comment.setTag("New");
        getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    @ClickEvent(value = { R.id.returnLastPager, R.id.add_commentEdit })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returnLastPager:
                // Asks the parent with code 240 to go back.
                SendPrent(240);
                break;
            case R.id.add_commentEdit:
                // 进入评论
                jumpToComment();
                break;
            default:
                break;
        }
    }

    /**
     * 进入评论页面
     */
    private void jumpToComment() {
        // A user who is not logged in goes to the login screen instead of the comment pop window.
        if (!UserComm.IsOnLine()) {
            GoMsgActivityUtils.GoLoginRegisterActivity(getActivity());
        } else {
            popWindow.showAndMiss();
        }
    }

    @Override
    public void onCancleClick(View cancleView, TextView commentEdit) {
        // The text is cleared before the window is toggled, so a draft is not kept after cancel.
        commentEdit.setText("");
        popWindow.showAndMiss();
    }

    @Override
    public void onDismiss(TextView commentEdit) {

    }

    @Override
    public void onSendClick(View sendView, TextView commentEdit, boolean isReplay, Object object) {
        // 发送请求
        String desc = commentEdit.getText().toString();
        if (!TextUtils.isEmpty(desc)) {
            showAndDismissLoadDialog(true, "");
            SendRequest(new Request_AddComment(UserComm.userInfo.uid, data.id, "2", desc, null));
            commentEdit.setText("");
        }

    }

    @Override
    public String getFragmentTag() {
        return "Fragment_Industry_Comment";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    protected PageNumXScrollUtil pageNumXScrollUtil;
    /**
     * Page size for newest comments, shared with the paging helper.
     */
    public int page_size = 6;

    @Override
    public void onAddZan(Adapter_Industry_comment adapter, View view, Comment data) {

        zanView = view;
        zan_num = (TextView) view.findViewById(R.id.zan_num);
        is_zan = (TextView) view.findViewById(R.id.is_zan);

        switch (adapter.getTag()) {
            case "Hot":
            case "New":
                // 点赞操作

                if (!UserComm.IsOnLine()) {
                    GoMsgActivityUtils.GoLoginRegisterActivity(getActivity());
                } else {
                    SendRequest(new Request_ChangeCollectStatus(UserComm.userInfo.uid, "5", data.id, "2"));
                    zanView.setEnabled(false);
                }

                break;
        }
    }

    /**
     * True means the next newest reply is page 1, so initData appends the banner row after it.
     */
    public boolean isFirstLoadNew = true;

    @Override
    public void onUtilRefresh() {
        // A pull-to-refresh reloads as a first load, which brings the banner row back; load-more
        // keeps the flag false so pages only append.
        isFirstLoadNew = true;
        sendNew();
    }

    @Override
    public void onUtilLoadMore() {
        sendNew();
    }

    @Override
    public void onTopStack() {

    }

}
