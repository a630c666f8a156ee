/*
 * Middle level of the user guide: lists the sub-entries of one guide section. Fragment_UserGuide
 * sends the section as message 320. This fragment then sends the section's name to the parent
 * under message 242 and refills its list from getChdir. Tapping a row pushes Fragment_GuideThird's
 * tag and sends it that row's entry under message 320.
 */
package com.bradatec.pshlaowu.fragment.userGuide;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.userGuide.Adapter_GuideTwo;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Guide;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;

import java.util.ArrayList;

public class Fragment_GuideTwo extends BaseFragment implements AdapterView.OnItemClickListener {


    @ViewInject(R.id.listView)
    public ListView listView;

    private Adapter_GuideTwo adapter;
    /**
     * Backs the adapter created in bind; initData refills this same instance in place.
     */
    private ArrayList<Entity_Guide.Guide.ChdirBean> listInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_guide;
    }

    @Override
    public void bind() {
        listView.setAdapter(adapter = new Adapter_GuideTwo(getActivity(), listInfo = new ArrayList<>()));
        listView.setOnItemClickListener(this);
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }


    @Override
    public Object onEvent(int messageType, Object event) {
        switch (messageType) {
            case 320:
                Entity_Guide.Guide data = (Entity_Guide.Guide) event;
                // A null event leaves the current list and parent state unchanged.
                if(data!=null){
                    SendPrent(242,data.getName());
                    initData(data);
                }

                break;
            default:
                break;
        }
        // Every message, handled or not, is still passed on to the base class's onEvent.
        return super.onEvent(messageType, event);
    }

    private void initData(Entity_Guide.Guide data) {
        listInfo.clear();
        // data is already non-null on this path; a null getChdir leaves the list empty after the
        // clear.
        if(data!=null && data.getChdir()!=null){
            listInfo.addAll(data.getChdir());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        getFragActivity().PushFragmentStack("\u6307\u53573");
        // The whole ChdirBean is sent, since Fragment_GuideThird reads both its name and its URL.
        SendBrotherFragment("\u6307\u53573", 320,listInfo.get(position));
    }

    @Override
    public String getFragmentTag() {
        return "\u6307\u53572";
    }

    public CommFragmentActivity getFragActivity(){
        return (CommFragmentActivity) SendPrent(315);
    }


}
