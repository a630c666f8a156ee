/*
 * Form for one material entry: a brand typed by the user, plus a type, name and model chosen on
 * another page. Clicking a chooser row sends code 243 with 14, 13 or 15. The choice comes back
 * through onEvent with code 245, keyed by the same number, and fills the matching text and id.
 * Code 264 loads an existing entry for editing, and code 240 clears the form back to add mode. On
 * confirm the four values are checked and sent to Fragment_Company_Information_Add_Case as one
 * string, with code 264 when editing and 265 when adding.
 */
package com.bradatec.pshlaowu.fragment.company_information;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.findProject.Entity_PublucMap;
import com.bradatec.pshlaowu.entity.other.AddCaseExplain;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;

import java.util.Map;

/**
 * <br>--- 添加材料说明
 */
public class Fragment_Company_Information_Add_Case_Explain extends BaseFragment {

    @ViewInject(R.id.ninkName)
    public EditText ninkName;
    @ViewInject(R.id.type)
    public TextView typeText;
    @ViewInject(R.id.model)
    public TextView modelText;
    @ViewInject(R.id.name)
    public TextView nameText;
    private int position = -1;//判断是编辑还是添加状态  不为-1表示修改   否则就添加

    private String index0 = null;//材料名字id
    private String index1 = null;//材料种类id
    private String index2 = null;//材料型号id
    /**
     * Entry loaded for editing; its ids fill in any selection the user did not change.
     */
    private AddCaseExplain data;


    @Override
    public int getLayoutId() {
        return R.layout.layout_company_information_add_explain;
    }

    @Override
    public void onTopStack() {
        SendPrent(242, "添加材料说明");
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 240://清空表单
                position = -1;
                clearData();
                break;
            case 245://传来所选的集合
                Map<Integer, Entity_PublucMap> map = (Map<Integer, Entity_PublucMap>) obj;
                // Only the first key of the map is read, so each event is expected to carry one
                // selection.
                int key = (int) map.keySet().toArray()[0];
                switch (key) {
                    case 14://材料种类
                        index1 = map.get(key).id;
                        typeText.setText(map.get(key).name);
                        break;
                    case 13://材料名称
                        index0 = map.get(key).id;
                        nameText.setText(map.get(key).name);
                        break;
                    case 15://材料型号
                        index2 = map.get(key).id;
                        modelText.setText(map.get(key).name);
                        break;
                }
                break;
            case 264://传来对象进行修改
                if(obj!=null)
                {
                    Bundle bundle = (Bundle) obj;
                    if(bundle!=null)
                    {
                        // The position from the bundle switches the form into edit mode; initData
                        // then shows the entry's values.
                        position = bundle.getInt("position");
                        AddCaseExplain addCaseExplain = (AddCaseExplain) bundle.getSerializable("data");
                        initData(addCaseExplain);
                    }
                }
                break;
        }
        return null;
    }

    /**
     * 加载数据对象
     *
     * @param addCaseExplain
     */
    private void initData(AddCaseExplain addCaseExplain) {
        if (addCaseExplain != null) {
            data = addCaseExplain;
            // Ids are cleared so that, on confirm, any field not chosen again takes its id from
            // data.
            index0 = null;
            index1 = null;
            index2 = null;
            ninkName.setText(addCaseExplain.brand);
            nameText.setText(addCaseExplain.name);
            typeText.setText(addCaseExplain.type);
            modelText.setText(addCaseExplain.model);
        }
    }

    /**
     * 清空数据
     */
    private void clearData() {
        index0 = null;
        index1 = null;
        index2 = null;
        // Texts are emptied and hints restored, so confirm sees an empty string for every field
        // not yet filled.
        ninkName.setHint("请输入品牌名称");
        ninkName.setText("");
        nameText.setHint("请选择材料名称");
        nameText.setText("");
        typeText.setHint("请选择材料种类");
        typeText.setText("");
        modelText.setText("");
        modelText.setHint("请选择材料型号");
    }

    @ClickEvent({
            R.id.fragment_company_information_addCase_explain_Name,
            R.id.fragment_company_information_addCase_explain_Type,
            R.id.fragment_company_information_addCase_explain_Model,
            R.id.confirm
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_company_information_addCase_explain_Type://材料种类
                SendPrent(243, 14);
                break;
            case R.id.fragment_company_information_addCase_explain_Name://材料名称
                SendPrent(243, 13);
                break;
            case R.id.fragment_company_information_addCase_explain_Model://材料型号
                SendPrent(243, 15);
                break;
            case R.id.confirm:
                String nink_name = ninkName.getText().toString().trim();
                if (TextUtils.isEmpty(nink_name)) {
                    Toa("请输入品牌名称");
                    return;
                }
                String type = typeText.getText().toString().trim();
                // The hint wording is also rejected, in case a label holds it as its actual text.
                if (type.equals("请选择材料种类") || TextUtils.isEmpty(type))
                {
                    Toa("请选择材料种类");
                    return;
                }
                String name = nameText.getText().toString().trim();
                if (name.equals("请选择材料名称")||TextUtils.isEmpty(name))
                {
                    Toa("请选择材料名称");
                    return;
                }
                String model = modelText.getText().toString().trim();
                if (model.equals("请选择材料型号")||TextUtils.isEmpty(model))
                {
                    Toa("请选择材料型号");
                    return;
                }
                //更新添加类型页面：品牌  类型  名称  型号
                SendSimulationBack();
                // In edit mode nothing is sent unless an entry was loaded.
                if (position!=-1)
                {
                    if(data!=null){
                        // A null id means the field was not chosen again since loading, so the
                        // stored id is kept.
                        if (index1 == null)
                            index1 = data.typeId;
                        if (index0 == null)
                            index0 = data.nameId;
                        if (index2 == null)
                            index2 = data.modelId;
                        // The result is packed as brand_typeId##type_nameId##name_modelId##model;
                        // for example brand A, type id 3 named X, name id 5 named Y and model id 7
                        // named Z give A_3##X_5##Y_7##Z.
                        SendBrotherFragment("Fragment_Company_Information_Add_Case", 264, nink_name + "_" +
                                index1 + "##" + type + "_" +
                                index0 + "##" + name + "_" +
                                index2 + "##" + model
                        );
                    }
                }else{
                    // Same packed layout as the edit case, sent with code 265.
                    SendBrotherFragment("Fragment_Company_Information_Add_Case", 265, nink_name + "_" +
                            index1 + "##" + type + "_" +
                            index0 + "##" + name + "_" +
                            index2 + "##" + model
                    );
                }
                break;
        }
    }

    @Override
    public String getFragmentTag() {
        return "Fragment_Company_Information_Add_Case_Explain";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

}
