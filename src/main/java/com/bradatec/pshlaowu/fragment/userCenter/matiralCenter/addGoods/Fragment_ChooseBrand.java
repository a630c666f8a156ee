/*
 * Lists brands grouped under letter headers with an A–Z side bar, using Request_Brand (type 1114)
 * and an optional search keyword. Each search stores its keyword, so the reloads from event 264
 * and from onClick reuse it. Tapping a brand sends it with code 346 to the fragment tagged "添加商品"
 * and goes back. Event 312 pushes the fragment tagged "申请品牌" onto the stack of the hosting
 * CommFragmentActivity.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.addGoods;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.Adapter_Brand;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.home.Entity_Brand;
import com.bradatec.pshlaowu.mRequest.webShop.Request_Brand;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.AlphaImageView;
import com.bradatec.pshlaowu.view.ExToaCircleBlank;

import java.util.ArrayList;
import java.util.List;

public class Fragment_ChooseBrand extends BaseFragment implements
        AlphaImageView.OnTouchLetterChangeListenner,
        Adapter_Brand.OnItemClickListener,
        TextView.OnEditorActionListener, View.OnClickListener {
    @ViewInject(R.id.alphaImageView) public AlphaImageView alphaImageView;
    public ExToaCircleBlank exToa;
    @ViewInject(R.id.listView) public ListView listView;
    @ViewInject(R.id.findproject_search_edittext) public EditText etSearch;
    /**
     * Flattened rows: one header per first letter, followed by the brands for that letter.
     */
    public List<Entity_Brand.RegionCity> listInfo;
    /**
     * First letters that have already been given a header during the current build.
     */
    protected List<String> py_FirstList = new ArrayList<String>();
    private Adapter_Brand adapter;
    /**
     * Last search text; null until the first search, and reused by every reload.
     */
    private String keyword;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_brand;
    }

    @Override
    protected void DataInit() {
        exToa=new ExToaCircleBlank(getActivity());
        alphaImageView.setOnTouchLetterChangeListenner(this);
        adapter=new Adapter_Brand(getActivity(),listInfo=new ArrayList<Entity_Brand.RegionCity>());
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // keyword is still null here, so the first request goes out with a null keyword; no
        // loading dialog is opened for it, though onResponseOk dismisses one anyway.
        SendRequest(new Request_Brand("1",keyword));
        etSearch.setOnEditorActionListener(this);
        adapter.setHindCBox(true);
    }

    @Override
    public void onTopStack() {
        SendPrent(342,getFragmentTag());
    }
    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 264://刷新
                showAndDismissLoadDialog(true,null);
                SendRequest(new Request_Brand("1",keyword));
                break;
            case 312:/**去申请品牌**/
                // The tag pushed here is the one Fragment_ApplyBrand returns from
                // getFragmentTag().
                getFragActivity().PushFragmentStack("申请品牌");
                break;
        }
        return null;
    }
    private CommFragmentActivity getFragActivity(){
        // Unchecked cast: if SendPrent(315) returns anything other than a CommFragmentActivity,
        // this throws ClassCastException.
        CommFragmentActivity activity= (CommFragmentActivity) SendPrent(315);
        return activity;
    }
    private void initRegionCity(Entity_Brand data) {
        // The empty view is installed only on the first build; this fragment is passed in, and its
        // onClick reloads the list.
        if (listView.getEmptyView() == null) {
            AppUtil.setListViewNoValueView(listView,this);
        }
        py_FirstList.clear();
        // On a null response or a null allcity the old rows stay, although py_FirstList has
        // already been emptied.
        if (data != null && data.allcity != null) {
            listInfo.clear();
            // Example: py_first values A, A, B give five rows: header A, brand 1, brand 2, header
            // B, brand 3. A header is added only at a letter's first appearance, so a letter's
            // brands sit together only if the server sends them grouped.
            for (Entity_Brand.RegionCity all : data.allcity) {
                if (!py_FirstList.contains(all.py_first)) {
                    py_FirstList.add(all.py_first);
                    listInfo.add((new Entity_Brand()).new RegionCity(all.py_first, "0",false));
                    all.type = "1";
                    all.isShowPic=true;
                    listInfo.add(all);
                } else {
                    all.type = "1";
                    all.isShowPic=true;
                    listInfo.add(all);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()){
            case 1114:
                // A failed state leaves the list unchanged; the dialog is closed below for every
                // response type.
                if(response.getRequestState()){
                    Entity_Brand data=response.getBrand();
                    initRegionCity(data);
                }
                break;
        }
        showAndDismissLoadDialog(false,null);
    }
    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false,null);
        MLog.e(Responedata.getErrorMsg());
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public String getFragmentTag() {
        return "选择品牌";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onTouchLetterChange(MotionEvent event, String s) {
        // The letter popup is skipped for "MoveConfine" and empty strings, but the scan below
        // still runs.
        if (!s.equals("MoveConfine")&&!s.equals("")) {
            exToa.exToa(s,800);
        }
        /**滑动A-Z  listView 响应**/
        for (int position = 0; position < listInfo.size(); position++) {
            if (s.equals(listInfo.get(position).gb_name_zc)) {
                listView.setSelection(position);
            }
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        exToa.Exhide();
    }
    /**选择品牌回调**/
    @Override
    public void onItemClick(View v, Entity_Brand.RegionCity data) {
        // Code 346 carries the chosen RegionCity to the fragment tagged "添加商品", and a simulated
        // back follows.
        SendBrotherFragment("添加商品",346,data);
        SendSimulationBack();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        /**点击搜索**/
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NONE) {
            AppUtil.hideSofeInputMethod(getActivity(), (EditText) v);
            // Stored before sending so that later refreshes reuse this search; an empty box gives
            // an empty keyword.
            keyword=v.getText().toString().trim();
            showAndDismissLoadDialog(true,null);
            SendRequest(new Request_Brand("1",keyword));
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        showAndDismissLoadDialog(true,null);
        SendRequest(new Request_Brand("1",keyword));
    }
}
