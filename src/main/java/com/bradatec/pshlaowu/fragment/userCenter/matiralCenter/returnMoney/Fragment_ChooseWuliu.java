/*
 * Lets the user fill in shipping details for a return: tapping the scan control opens the capture
 * screen, and when an Event_Scan reaches onEventMainThread its text is put into the
 * tracking-number field.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.returnMoney;

import android.view.View;
import android.widget.EditText;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.eventbus.Event_Scan;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.xzing.camera.CaptureNewActivity;

/**
 * 填写物流信息
 */
public class Fragment_ChooseWuliu extends BaseFragment {
    @ViewInject(R.id.et_Scan)
    public EditText et_Scan;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_wuliu;
    }



    public void onEventMainThread(Event_Scan event){
        // A null event is ignored, leaving whatever is already typed in the field.
        if (event!=null){
            //这里已经扫出结果了
            et_Scan.setText(event.getData());
        }
    }

    @ClickEvent({R.id.tv_Scan})
    public void onClick(View v){
        // Only tv_Scan is bound through @ClickEvent, so the switch has a single case.
        switch (v.getId()){
            case R.id.tv_Scan:
                CaptureNewActivity.open(getContext(),true);
                break;
        }
    }

    @Override
    public String getFragmentTag() {
        return "填写物流信息";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }
}
