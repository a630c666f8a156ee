/*
 * Shows a three-level checkbox tree of permissions for a post and returns the checked ids to
 * Fragment_SetJob. Event 320 fills the tree: a post's own child list, with checked states taken
 * from the server, or, for a null post, the full list fetched with Request_LimmitManager (answer
 * 1101). Event 312 goes back and sends the checked ids to "添加岗位" as one comma-separated string
 * under event 264. listInfo is shared with the adapter, which keeps the checkA, checkB and checkC
 * flags that getRules reads.
 */
package com.bradatec.pshlaowu.fragment.limmitManager;

import android.view.View;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.userCenter.Adapter_SetLimmit;
import com.bradatec.pshlaowu.adpter.userCenter.Entity_MineManager;
import com.bradatec.pshlaowu.adpter.userCenter.Entity_SetLimmit;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LimmitManager;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_LimmitManager;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.TopBar;

import java.util.ArrayList;
import java.util.List;

public class Fragment_SetLimmit extends BaseFragment implements View.OnClickListener {
    @ViewInject(R.id.listView)
    public ListView listView;
    private Adapter_SetLimmit adapter;
    /**
     * The adapter holds this same list, so every change is followed by notifyDataSetChanged().
     */
    public List<Entity_SetLimmit> listInfo;
    public boolean isChange;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_setlimmit;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    protected void DataInit() {

        listView.setAdapter(adapter = new Adapter_SetLimmit(0, getActivity(), listInfo = new ArrayList<Entity_SetLimmit>()));
    }

    private void sendRequest() {
        Request_LimmitManager request = new Request_LimmitManager();
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Response_Base responseBase = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1101:
                Entity_LimmitManager data = responseBase.getLimmitManager();
                initData(data);
                break;
            default:
                break;
        }
    }

    private void initData(Entity_LimmitManager data) {
        if (listView.getEmptyView() == null) {
            // The empty view is installed only once, with this fragment as its click listener, so
            // tapping it calls onClick and fetches the list again.
            AppUtil.setListViewNoValueView(listView, this);
        }
        // A missing dataset returns before clearing, so the rows already shown stay.
        if (data == null || data.getDataset() == null) {
            return;
        }
        listInfo.clear();
        listInfo.addAll(data.getDataset());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        MLog.e(Responedata.getErrorMsg());
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public void onTopStack() {
        TopBar topBar = (TopBar) SendPrent(314);
        if (topBar != null) {
            topBar.setTex_title(getFragmentTag());
            topBar.setRightMode(1);
            topBar.setRight_tex("确定");
            topBar.setLeftMode(1);
        }
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 312:
                // The fragment goes back first and then sends the rules, which getRules still
                // reads from listInfo.
                SendSimulationBack();
                String rules = getRules();
                SendBrotherFragment("添加岗位", 264, rules);
                break;
            case 320:
                Entity_MineManager.DataSet data = (Entity_MineManager.DataSet) obj;
                // A null post means a new one, so the full permission list is fetched with nothing
                // preset.
                if (data == null) {
                    sendRequest();
                    break;
                }

                initHasData(data.getChild());

                break;
            default:
                break;
        }
        return null;
    }

    // ids of all checked entries on the three levels, comma-separated
    private String getRules() {
        // Example: a top entry with id 3 checked, its child 5 checked and the child's operator 7
        // unchecked give "3,5"; nothing checked gives an empty string.
        StringBuilder sb_Rules = new StringBuilder();
        for (Entity_SetLimmit data : listInfo) {
            if (data.checkA) {
                sb_Rules.append(data.getId() + ",");
            }
            if (data != null && data.getChild() != null && data.getChild().size() > 0) {
                for (Entity_SetLimmit dataSecond : data.getChild()) {
                    if (dataSecond.checkB) {
                        sb_Rules.append(dataSecond.getId() + ",");
                    }
                    if (dataSecond != null && dataSecond.getOperator() != null && dataSecond.getOperator().size() > 0) {
                        for (Entity_SetLimmit dataThird : dataSecond.getOperator()) {
                            if (dataThird.checkC) {
                                sb_Rules.append(dataThird.getId() + ",");
                            }
                        }
                    }
                }
            }
        }
        // Only the trailing comma left by the loop is cut; an empty builder is left as is.
        if (sb_Rules.length() > 0) {
            sb_Rules.setLength(sb_Rules.length() - 1);
        }
        return sb_Rules.toString();
    }

    private void initHasData(List<Entity_SetLimmit> dataList) {
        // The list is cleared even when dataList is null or empty, so rows from an earlier post
        // don't stay and the list ends up empty.
        listInfo.clear();
        if (dataList != null && dataList.size() > 0) {
            for (Entity_SetLimmit data : dataList) {
                // A level's flag is true only when the server's checked value is the string "1";
                // any other value, null included, leaves it unchecked.
                data.checkA = "1".equals(data.getChecked());
                if (data.getChild() != null && data.getChild().size() > 0) {
                    for (Entity_SetLimmit dataSecond : data.getChild()) {
                        dataSecond.checkB = "1".equals(dataSecond.getChecked());
                        if (dataSecond.getOperator() != null && dataSecond.getOperator().size() > 0) {
                            for (Entity_SetLimmit dataThird : dataSecond.getOperator()) {
                                dataThird.checkC = "1".equals(dataThird.getChecked());
                            }
                        }
                    }
                }
            }
            listInfo.addAll(dataList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getFragmentTag() {
        return "岗位权限";
    }

    @Override
    public void onClick(View v) {
        // Clicks reach here only from the empty view, so a tap on it fetches the full permission
        // list again.
        sendRequest();
    }
}
