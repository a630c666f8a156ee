/*
 * Shows a paged list of comments fetched with Request_GetDetailMyCommentList, filtered by the uid
 * and type read from the fragment's arguments. DataInit creates the list and adapter, bind wires
 * them to the XListView and asks for page 1, and onResponseOk passes id 1100 pages to
 * initCommentList. The fragment listens on EventBus from onCreate to onDestroy, and an EventUpdate
 * carrying "Reflash" reloads from page 1. Each refresh also passes code 272 to SendPrent, and
 * image taps pass code 264 with the image url.
 */
package com.bradatec.pshlaowu.fragment.myEvaluate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.Adapter_All_Comment;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.comment.Entity_Comment;
import com.bradatec.pshlaowu.entity.comment.Entity_Comment_Item;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.mRequest.commentRequest.Request_GetDetailMyCommentList;
import com.bradatec.pshlaowu.mRequest.commentRequest.Request_GetMyCommentList;
import com.bradatec.pshlaowu.mResponse.commentResponse.Response_Comment_List;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价 全部评论
 */
public class Fragment_Evluate_Left extends BaseFragment implements AdapterView.OnItemClickListener, BaseDialog.ExDialogCallBack, XListView.IXListViewListener, Adapter_All_Comment.OnImageClickListener, View.OnClickListener {

    @ViewInject(R.id.fragment_sysmsg_msglists)
    public XListView listView_allList;
    /**
     * Backing list shared with adapter_all_comment; initCommentList clears and extends it in
     * place.
     */
    List<Entity_Comment_Item> list_allLists;
    Adapter_All_Comment adapter_all_comment;
    protected boolean isRefresh;
    /**
     * Next page to request; reset to 1 by onRefresh and raised only after a full page.
     */
    protected int now_page = 1;
    /**
     * uid and type are filled only in getFragmentTag; until it runs they are null and are sent as
     * such.
     */
    private String uid;
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_sysmsg_msglists;
    }

    @Override
    public void bind() {
        // Relies on DataInit having already created adapter_all_comment and its list.
        listView_allList.setAdapter(adapter_all_comment);
        listView_allList.setPullRefreshEnable(true);
        listView_allList.setPullLoadEnable(false);
        listView_allList.setXListViewListener(this);
        listView_allList.setOnItemClickListener(this);
        listView_allList.setRefreshTime(DateUtil.getCurrTime());
        adapter_all_comment.setOnImageClickListener(this);
        sendGetMyCommentList();

        // Clicks on the empty view reach onClick, which refreshes only for the layout_novalues id.
        AppUtil.setListViewNoValueView(listView_allList, this);


    }

    @Override
    protected void DataInit() {
        list_allLists = new ArrayList<>();
        adapter_all_comment = new Adapter_All_Comment(getActivity(), list_allLists, getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread only receives events
        // during the fragment's life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventUpdate update) {
        // Only a payload equal to the exact string "Reflash" triggers a refresh; any other payload
        // is ignored.
        if (update.getData() != null && "Reflash".equals(update.getData())) {
            onRefresh();
        }
    }

    @Override
    public String getFragmentTag() {
        Bundle bundle = getArguments();
        // Reading the arguments here means uid and type stay unset if getFragmentTag is never
        // called.
        if (bundle != null) {
            uid = bundle.getString("uid");
            type = bundle.getString("type");
        }
        return "全部评论";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {

    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        stopRefresh();
        showAndDismissLoadDialog(false, null);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        stopRefresh();
        showAndDismissLoadDialog(false, null);

        Response_Comment_List Response_comment_list;
        switch (Responedata.getRequestTypeId()) {
            case 1100:
                Response_comment_list = new Response_Comment_List(Responedata);
                if (Response_comment_list.getRequestState()) {
                    Entity_Comment entity_comment = Response_comment_list.getComment_List();
                    initCommentList(entity_comment);
                } else {
                    Toa(Response_comment_list.getErrMsg());
                }
                break;
        }
    }


    /**
     * 填充评论列表
     */
    private void initCommentList(final Entity_Comment entity_comment) {
        // Here the old rows are cleared only when a non-empty page arrives, so a refresh that
        // returns nothing keeps the previous rows and just turns off load-more.
        if (entity_comment == null || entity_comment.getDataset() == null || entity_comment.getDataset().size() == 0) {
            listView_allList.setPullLoadEnable(false);
            return;
        }

        List<Entity_Comment_Item> list = entity_comment.getDataset();
        if (list != null && list.size() != 0) {
            if (isRefresh) {
                list_allLists.clear();
            }
            list_allLists.addAll(list);
            adapter_all_comment.notifyDataSetChanged();
        }
        // A page shorter than PageSize is the last; a full page enables load-more and moves
        // now_page on, so the next onLoadMore fetches the following page.
        if (list.size() < Request_GetMyCommentList.PageSize) {
            listView_allList.setPullLoadEnable(false);
        } else {
            listView_allList.setPullLoadEnable(true);
            now_page++;
        }
    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        now_page = 1;
        sendGetMyCommentList();
        // Code 272 goes to SendPrent after the page-1 request, for pull-down, EventBus and
        // empty-view refreshes alike.
        SendPrent(272);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // now_page is left as raised by the last full page.
        sendGetMyCommentList();
    }


    /**
     * 刷新停止
     */
    private void stopRefresh() {
        if (listView_allList != null) {
            listView_allList.stopRefresh();
            listView_allList.stopLoadMore();
        }
    }

    /**
     * 发送评论列表的数据
     */
    private void sendGetMyCommentList() {
        listView_allList.setRefreshTime(DateUtil.getCurrTime());
        // The page number is sent as a string, and the third argument is "2" when
        // UserComm.getUserClassify() is true, else "1".
        Request_GetDetailMyCommentList Request = new Request_GetDetailMyCommentList(uid, now_page + "", UserComm.getUserClassify() ? "2" : "1");
        Request.type = type;
        showAndDismissLoadDialog(true, "");
        SendRequest(Request);
    }

    @Override
    public void onImageClick(String url) {
        // The tapped image's url is handed on with code 264.
        SendPrent(264, url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_novalues:
                onRefresh();
                break;
        }
    }
}
