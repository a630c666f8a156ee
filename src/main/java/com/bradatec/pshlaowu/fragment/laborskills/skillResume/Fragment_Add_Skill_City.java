/*
 * Lets the user pick work regions from a server list shown with a header holding a select-all
 * CheckBox and a "checked/total" counter. The regions are loaded by Request_RegionCityAddress("0",
 * "0") when data is initialised and again on event 240. bind() must create the adapter before that
 * reply arrives. Event 251 pre-checks regions by short name, or all of them for "全国". Events 245
 * and 312 collect the checked regions and send them to several sibling fragments. A reply of type
 * 1007 writes the cached region ids and names into UserComm.userInfo and saves it.
 */
package com.bradatec.pshlaowu.fragment.laborskills.skillResume;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.labourSkill.Adapter_LabourSkill;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.findProject.Entity_RegionCityAddress;
import com.bradatec.pshlaowu.mRequest.findProject.Request_RegionCityAddress;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_UpdateUserInfo;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Add_Skill_City extends BaseFragment implements View.OnClickListener, Adapter_LabourSkill.onCheckListener {
    private List<Entity_RegionCityAddress> listInfo = new ArrayList<>();
    private Adapter_LabourSkill adapter;
    private TextView cityNumText;
    /**
     * Mirrors the select-all box: onCheckListener sets it when every row is checked, and onClick
     * flips it.
     */
    private boolean isCheck;

    @ViewInject(R.id.fragment_sysmsg_msglists)
    public ListView listView;
    public CheckBox checkBox;

    /**
     * Collects "short_name_region_id," pairs for the sibling fragments. It is reset after a
     * successful send.
     */
    public StringBuilder stringBuilder = new StringBuilder();
    /**
     * Region short names joined with no separator; it becomes work_area_exp on a 1007 reply.
     */
    public StringBuilder CacheSbTwo = new StringBuilder();

    /**
     * Region ids joined by commas without the trailing one; it is wrapped in commas to form
     * work_area on a 1007 reply.
     */
    StringBuilder CacheSb = new StringBuilder();

    @Override
    public int getLayoutId() {
        return R.layout.layout_one_listview;
    }

    @Override
    protected void DataInit() {
        View view = View.inflate(getActivity(), R.layout.frag_add_labour_skill_city, null);
        checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        cityNumText = (TextView) view.findViewById(R.id.activity_labourskill_cityNum_tv);
        listView.addHeaderView(view);
        send();
        // The click listener toggles every row (see onClick). The CheckBox's own checked state is
        // then overwritten from isCheck.
        checkBox.setOnClickListener(this);
    }

    private void send() {
        Request_RegionCityAddress request_regionCityAddress = new Request_RegionCityAddress("0", "0");
        SendRequest(request_regionCityAddress);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base mResponse_Base = new Response_Base(Responedata);
        List<Entity_RegionCityAddress> dataList;
        switch (Responedata.getRequestTypeId()) {
            case 1041://地址
                dataList = mResponse_Base.getRegionCityAddress();
                initDataRegionCityAddress(dataList);
                break;

            case 1007://地区(修改自己资料)
                if (mResponse_Base.getRequestState()) {
                    // For cached ids "3,8" this stores ",3,8,". Both caches are cleared only after
                    // a successful save.
                    UserComm.userInfo.work_area = "," + CacheSb.toString() + ",";
                    UserComm.userInfo.work_area_exp = CacheSbTwo.toString();
                    UserComm.SaveUserInfo();
                    CacheSb.setLength(0);
                    CacheSbTwo.setLength(0);
                } else {
                    Toa(mResponse_Base.getErrMsg());
                }
                break;
        }
    }

    @Override
    public void onTopStack() {
        SendPrent(256);
    }

    private void initDataRegionCityAddress(List<Entity_RegionCityAddress> dataList) {
        if (dataList != null) {
            // The counter starts at zero checked out of the loaded count, for example "0/34".
            cityNumText.setText("0/" + dataList.size());
            listInfo.addAll(dataList);
            adapter.notifyDataSetChanged();
            // The check listener is attached only once data has arrived, so row changes update the
            // header counter.
            adapter.setOnCheckListener(this);
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        MLog.e("" + Responedata.getDataByString());
    }

    @Override
    public void bind() {
        adapter = new Adapter_LabourSkill(getActivity(), listInfo);
        listView.setAdapter(adapter);
    }

    @Override
    public Object onEvent(int EventCode, Object data) {
        String str;
        switch (EventCode) {
            case 251:
                str = (String) data;
                // Casting assumes a String payload. An empty string leaves every row unchanged.
                if (str.length() == 0) {
                    return null;
                }
                if ("全国".equals(str)) {
                    for (Entity_RegionCityAddress datas : listInfo) {
                        datas.isCheck = true;
                    }
                    // This path sets the counter and the select-all box directly, because no row
                    // callback fires for programmatic changes.
                    cityNumText.setText(listInfo.size() + "/" + listInfo.size());
                    checkBox.setChecked(true);
                    adapter.notifyDataSetChanged();
                    return null;
                }
                String[] Item = str.split(",");
                // String.split drops trailing empty strings, so input made only of commas yields
                // an empty array and returns here.
                if (Item.length <= 0) {
                    return null;
                }

                // Each listed name checks every row whose short_name matches. Unknown names are
                // ignored, and rows already checked stay checked.
                for (int i = 0; i < listInfo.size(); i++) {
                    for (String item : Item) {
                        if (item.equals(listInfo.get(i).short_name)) {
                            listInfo.get(i).isCheck = true;
                        }
                    }
                }

                adapter.notifyDataSetChanged();
                break;

            case 245:
            case 312:
                btnOKEvent();
                break;

            case 240:
                checkBox.setChecked(false);
                // Unchecks the box and empties the list before reloading, so the counter is reset
                // when the new data arrives.
                listInfo.clear();
                adapter.notifyDataSetChanged();
                send();
                break;

            case 270:
                listView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
        }
        return null;
    }

    private void btnOKEvent() {
        // The caches are cleared first so they hold only this confirmation's regions. A later 1007
        // reply saves what the last call collected.
        CacheSb.setLength(0);
        CacheSbTwo.setLength(0);
        for (Entity_RegionCityAddress datas : listInfo) {
            if (datas.isCheck) {
                // For checked regions A (id 3) and B (id 8), this builds "A_3,B_8," here, "3,8,"
                // in CacheSb and "AB" in CacheSbTwo.
                stringBuilder.append(datas.short_name).append("_").append(datas.region_id).append(",");
                CacheSb.append(datas.region_id).append(",");
                CacheSbTwo.append(datas.short_name);
            }
        }
        if (CacheSb.length() > 0) {
            CacheSb.setLength(CacheSb.length() - 1);
        }
        String data = stringBuilder.toString();
        // Cuts the trailing comma, so "A_3,B_8," becomes "A_3,B_8". An empty builder means no
        // region was checked.
        if (data.length() > 0) {
            data = data.substring(0, data.length() - 1);
        } else {
            data = "";
        }
        if ("".equals(data)) {
            Toa("请选择区域");
        } else {
            // The page goes back first, then the same selection string is delivered to six named
            // fragments under codes 200, 270 and 328.
            SendSimulationBack();
            SendBrotherFragment("劳务公司", 200, data);
            SendBrotherFragment("劳务个人", 200, data);
            SendBrotherFragment("劳务班组", 200, data);
            SendBrotherFragment("包工队", 200, data);
            SendBrotherFragment("我的报价", 270, data);
            SendBrotherFragment("新增报价", 328, data);
            stringBuilder.setLength(0);
        }
    }

    /**
     * 修改区域
     */
    protected void UpChooseArea(String area) {
        if (UserComm.IsOnLine()) {
            Request_UpdateUserInfo mRequest_UpdateUserInfo = new Request_UpdateUserInfo(UserComm.userInfo.uid);
            mRequest_UpdateUserInfo.provice_ids = area;
            SendRequest(mRequest_UpdateUserInfo);
        }
    }

    @Override
    public String getFragmentTag() {
        return "Fragment_Add_Skill_City";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    public int index = 0;

    @Override
    public void onCheckListener(CompoundButton buttonView, List<Entity_RegionCityAddress> temp) {
        // The adapter's list replaces listInfo, so later select-all and confirm steps act on the
        // list the adapter reports.
        listInfo = temp;
        index = 0;
        for (Entity_RegionCityAddress entity : temp) {
            if (entity.isCheck) {
                index++;
            }
        }
        cityNumText.setText(index + "/" + temp.size());
        // The box is checked only when all rows are checked. For example, 3 of 5 gives "3/5" and
        // an unchecked box. With an empty list, 0 equals 0 and the box ends up checked.
        isCheck = index == listInfo.size();
        checkBox.setChecked(isCheck);
    }

    @Override
    public void onClick(View v) {
        // The flag flips on each header click and is pushed to every row, so one tap selects all
        // and the next clears all.
        isCheck = !isCheck;
        checkBox.setChecked(isCheck);
        for (Entity_RegionCityAddress entity : listInfo) {
            entity.isCheck = isCheck;
        }
        adapter.notifyDataSetChanged();
    }
}
