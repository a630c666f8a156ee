/*
 * Shows one city label that the user taps to open the city picker on the host activity's stack.
 * When the picker answers with event 264, the label takes the "names" value; no other event
 * changes it, and the fragment sends no request.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.addGoods;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;

public class Fragment_SetFeeTerm extends BaseFragment {

    @ViewInject(R.id.tv_cityName)
    public TextView tv_cityName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_fee_term;
    }

    @ClickEvent({R.id.tv_cityName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cityName:
                // Goes through the activity returned by getFragActivity, which casts whatever
                // SendPrent(315) yields.
                getFragActivity().PushFragmentStack("选择城市");
                break;
        }
    }

    @Override
    public Object onEvent(int event, Object data) {
        switch (event) {
            case 264://选择城市结果
                // The city picker sends event 264 as a Bundle of the chosen ids and names.
                String cityName = ((Bundle) data).getString("names");
                // A Bundle with no "names" key yields null, which TextView shows as an empty
                // label.
                tv_cityName.setText(cityName);
                break;
        }
        return null;
    }

    private CommFragmentActivity getFragActivity() {
        return (CommFragmentActivity) SendPrent(315);
    }

    @Override
    public String getFragmentTag() {
        return "设置免运费条件";
    }


    @Override
    public void onTopStack() {
        // Sends the tag "设置免运费条件" to the parent each time onTopStack runs.
        SendPrent(242, getFragmentTag());
    }

    /**
     * 确定返回时，是否执行注解方法
     */
    @Override
    public boolean getAnnotationSate() {
        return true;
    }
}
