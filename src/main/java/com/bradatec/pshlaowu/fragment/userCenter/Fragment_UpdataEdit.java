/*
 * Provides a one-field editor for a single profile entry, set up and driven entirely by numeric
 * events from the host. Event 311 carries a field key, which fixes the hint, keyboard type and
 * length cap and sends a title upward with 242. Event 245 prefills the box. Event 312 validates
 * the trimmed text for the stored key, sends it to two sibling fragments and goes back. A 311
 * event must arrive before 312, because validation reads the stored key.
 */
package com.bradatec.pshlaowu.fragment.userCenter;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

/**
 * 个人信息修改界面
 */
public class Fragment_UpdataEdit extends BaseFragment {

    @ViewInject(R.id.edit_userCenter)
    public EditText edit_userCenter;

    /**
     * Field key from the latest 311 event; sendToUserInfoFragment picks its checks by this key and
     * sends it along with the text.
     */
    protected String type;

    @Override
    protected void DataInit() {

    }

    @Override
    public void bind() {

    }

    /**
     * Every case, handled or not, still returns whatever super.onEvent returns for the same event.
     */
    @Override
    public Object onEvent(int type, Object object) {
        switch (type) {
            case 311:
                dealTypeEvent(object);
                break;
            case 245:
                // Payloads that are not Strings are ignored, so the box keeps its current text.
                if (object != null && object instanceof String) {
                    edit_userCenter.setText((String) object);
                }
                break;
            case 312:
                sendToUserInfoFragment();
                break;
        }
        return super.onEvent(type, object);
    }

    /**
     * Casts the payload to String; "gender", "address" and unknown keys leave the box as
     * configured before and send no title.
     */
    private void dealTypeEvent(Object object) {
        if (object != null) {
            type = (String) object;
            switch (type){
                case "name":
                    edit_userCenter.setHint("请输入姓名");
                    edit_userCenter.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PERSON_NAME);
                    // setFilters replaces any earlier filter, so switching keys never stacks
                    // length caps.
                    edit_userCenter.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                    SendPrent(242,"姓名");
                    break;
                case "gender":
                    break;
                case "age":
                    edit_userCenter.setHint("请输入年龄");
                    edit_userCenter.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                    // A two-character numeric cap limits age to at most 99.
                    edit_userCenter.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                    SendPrent(242,"年龄");
                    break;
                case "workAge":
                    edit_userCenter.setHint("请输入工龄");
                    edit_userCenter.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                    edit_userCenter.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                    SendPrent(242,"工龄");
                    break;
                case "address":
                    break;
                case "company_name":
                    edit_userCenter.setHint("请输入公司名称");
                    edit_userCenter.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PERSON_NAME);
                    edit_userCenter.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                    SendPrent(242,"公司名称");
                    break;
                case "duty":
                    edit_userCenter.setHint("请输入职务信息");
                    edit_userCenter.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                    edit_userCenter.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    SendPrent(242,"职务设置");
                    break;
            }
        }
    }

    /**
     * The reload icon only empties the box; the stored key and input setup stay.
     */
    @ClickEvent(R.id.img_Reload)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_Reload:
                edit_userCenter.setText("");
                break;
        }
    }



    /**
     * 把修改的消息发送到userInfoFragment中
     */
    private void sendToUserInfoFragment() {
        // The trimmed value is what gets both validated and sent, so surrounding spaces never
        // reach the siblings.
        String content = edit_userCenter.getText().toString().trim();
        if (!JudgeUtil.isNull(content)) {
            // Each branch returns after its toast, so nothing is sent; for example, a
            // one-character name fails the length check with a toast even when its character type
            // passes.
            if (type.equals("name")) {
                if (!JudgeUtil.isAC_One(content)) {
                    Toa("只能输入汉字或者英文");
                    return;
                }
                if (content.length() < 2) {
                    Toa("姓名至少输入两位");
                    return;
                }
            } else if (type.equals("company_name")) {
                if (!JudgeUtil.isACN(content)) {
                    Toa("公司名称不能含有特殊字符");
                    return;
                }
                if (content.length() < 2) {
                    Toa("公司名称至少输入两位");
                    return;
                }
            } else if (type.equals("duty")) {
                if (content.length() < 2) {
                    Toa("职务名称至少输入两位");
                    return;
                }
                if (!JudgeUtil.isACN(content)) {
                    Toa("职务名称不能含有特殊字符");
                    return;
                }
            }
            // One bundle with "type" and "content" goes under event 264 to the tags "个人信息" and
            // "基本信息", and then the fragment simulates a back press.
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("content", content);
            SendBrotherFragment("个人信息" ,264, bundle);
            SendBrotherFragment("基本信息" ,264, bundle);
            SendSimulationBack();
        } else {
            Toa("输入的内容不能为空");
        }
    }

    /**
     * Clearing on return to the top of the stack keeps earlier input from showing when the editor
     * opens again.
     */
    @Override
    public void onTopStack() {
        edit_userCenter.setText("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_one_edittext;
    }

    @Override
    public String getFragmentTag() {
        return "信息修改";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }
}
