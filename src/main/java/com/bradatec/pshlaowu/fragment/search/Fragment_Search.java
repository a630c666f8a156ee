/*
 * Shows two grids of search keywords, hot searches and the user's own history, both filled from a
 * single hot-search request. bind() attaches one adapter to each backing list. send() issues the
 * request when data is first initialised and again each time the fragment is shown. onResponseOk
 * routes the reply by request type id into initHotSearch, which refills the lists in place and
 * shows or hides the history area. Tapping an entry sends the parent a string built from its type
 * and key_name with code 218. The clear button empties the history locally and sends a user-record
 * request.
 */
package com.bradatec.pshlaowu.fragment.search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.ActivitySearchGridAdapter;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.home.search.Entity_HotSearch;
import com.bradatec.pshlaowu.mRequest.home.search.Request_HotSearch;
import com.bradatec.pshlaowu.mRequest.home.search.Request_UserRecord;
import com.bradatec.pshlaowu.mResponse.home.search.Respose_Search;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment_Search 搜索主界面
 */
public class Fragment_Search extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * 热门搜索
     */
    @ViewInject(R.id.activity_search_hot)
    public GridView gridViewSearchHot;
    /**
     * 搜索历史
     */
    @ViewInject(R.id.activity_search_histoty)
    public GridView gridViewSearchHis;

    /**
     * Each adapter keeps a reference to its list, so the lists are only cleared and refilled,
     * never replaced; assigning a new list object would leave the grid showing the old one.
     */
    private BaseAdapter hotAdapter;
    private BaseAdapter hisAdapter;

    /**
     * 搜索数据集合
     */
    public List<Entity_HotSearch.Search> listSearchHot = new ArrayList<>();
    public List<Entity_HotSearch.Search> listSearchHis = new ArrayList<>();

    /**
     * 搜索历史显示区域
     */
    @ViewInject(R.id.showHisSearch)
    public LinearLayout showHisSearch;


    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_search;
    }

    @Override
    public void bind() {
        // initHotSearch and OnClick call notifyDataSetChanged on these adapters, so bind() has to
        // run before a reply or a click arrives.
        hotAdapter = new ActivitySearchGridAdapter(getActivity(), listSearchHot);
        gridViewSearchHot.setAdapter(hotAdapter);
        gridViewSearchHot.setOnItemClickListener(this);

        hisAdapter = new ActivitySearchGridAdapter(getActivity(), listSearchHis);
        gridViewSearchHis.setAdapter(hisAdapter);
        gridViewSearchHis.setOnItemClickListener(this);


    }

    @Override
    protected void DataInit() {

        send();
    }

    private void send() {

        // An online user sends their uid and anyone else sends "0"; the second argument "8" is the
        // same in both cases.
        if (UserComm.IsOnLine())
            SendRequest(new Request_HotSearch(UserComm.userInfo.uid, "8"));
        else
            SendRequest(new Request_HotSearch("0", "8"));

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A false value means the fragment has become visible again, so both lists are fetched
        // afresh each time it is shown.
        if (!hidden) {
            send();
        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Respose_Search respose = new Respose_Search(Responedata);
        // Id 1039 carries the keyword data for initHotSearch, id 1061 only shows the response's
        // error message, and any other id is ignored.
        switch (Responedata.getRequestTypeId()) {
            case 1039:
                Entity_HotSearch data = respose.getHotSearch();
                initHotSearch(data);
                break;
            case 1061:
                Toa(respose.getErrMsg());
                break;
        }
    }

    /**
     * Null data changes nothing. A null Hot keeps the previous hot list. A null User hides the
     * history area but leaves the old entries in listSearchHis. An empty, non-null User shows the
     * area with an empty grid.
     */
    private void initHotSearch(Entity_HotSearch data) {
        if (data != null) {
            if (data.Hot != null) {
                listSearchHot.clear();
                listSearchHot.addAll(data.Hot);
                hotAdapter.notifyDataSetChanged();
            }
            if (data.User != null) {
                listSearchHis.clear();
                showHisSearch.setVisibility(View.VISIBLE);
                listSearchHis.addAll(data.User);
                hisAdapter.notifyDataSetChanged();
            } else {
                showHisSearch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        MLog.e("" + Responedata.getDataByString());
    }

    /**
     * The history is cleared and hidden at once, without waiting for the server's reply to
     * Request_UserRecord.
     */
    @ClickEvent({R.id.clearHis})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.clearHis:
                listSearchHis.clear();
                SendRequest(new Request_UserRecord());
                showHisSearch.setVisibility(View.GONE);
                hisAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onTopStack() {
        // Code 219 is sent to the parent with a null payload whenever this fragment comes to the
        // top of the stack.
        SendPrent(219, null);
    }

    @Override
    public String getFragmentTag() {
        return "Fragment_Search";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both grids share this listener, so the parent's view id decides which list the position
        // indexes into; for example, a hot entry with type "1" and key_name "java" sends
        // "1#@#~java".
        switch (parent.getId()) {
            case R.id.activity_search_hot:
                SendPrent(218, listSearchHot.get(position).type + "#@#~" + listSearchHot.get(position).key_name);
                break;
            case R.id.activity_search_histoty:
                SendPrent(218, listSearchHis.get(position).type + "#@#~" + listSearchHis.get(position).key_name);
                break;
        }

    }
}
