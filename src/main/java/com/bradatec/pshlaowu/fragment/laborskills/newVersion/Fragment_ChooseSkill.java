/*
 * Shows a single-choice list of skills, or of the grades under one skill, and reports the pick
 * back to the fragment that opened it. Event 317 delivers an Entity_CommChoose that sets the mode,
 * the caller's tag and any earlier choice. Craft data is requested through RequestBaseSetting
 * while projectTypeList is still null, and updateBaseSettingSucess fills the titles when it
 * arrives. Row clicks only write the chosen id and text into returnData. Event 312 then sends
 * returnData to the caller under event 245, or shows a prompt if no row is checked; event 240
 * clears the checked row.
 */
package com.bradatec.pshlaowu.fragment.laborskills.newVersion;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_popwind_findproject_left_exspinner;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.RequestBaseSetting;
import com.bradatec.pshlaowu.entity.comm.Entity_CommChoose;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Craft;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_ListItem;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Project_Sort;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.view.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据选择页面
 */
public class Fragment_ChooseSkill extends BaseFragment implements AdapterView.OnItemClickListener, RequestBaseSetting.BaseSettingListener {

    @ViewInject(R.id.condition_select_listView)
    public ListView listView;
    /**
     * The adapter keeps the checked row index that event 312 tests; -1 means nothing is checked.
     */
    private Adpter_popwind_findproject_left_exspinner adapter;
    /**
     * This is the same list instance handed to the adapter, so clearing and refilling it followed
     * by notifyDataSetChanged updates the view.
     */
    private List<String> listInfo;
    /**
     * Crafts from the last successful load; null until updateBaseSettingSucess runs. Each craft
     * carries an id, a title and its grade list.
     */
    private List<Entity_Craft> projectTypeList;
    protected RequestBaseSetting requestBaseSetting;
    /**
     * This is the object sent back on confirm; it is the very instance received with event 317, so
     * later edits here are also seen by the sender holding it.
     */
    private Entity_CommChoose returnData;
    /**
     * The current mode; compared in event 317 to decide whether the old checked row must be
     * cleared.
     */
    private Entity_CommChoose.Type type;
    protected int selectPosition = -1;// 选中项（默认不选中）
    private TopBar topBar;// 顶部View
    /**
     * The tag of the caller fragment, used as the target of SendBrotherFragment when the user
     * confirms.
     */
    private String fragmentTag;// 调用该Fragment的tag

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_publish_two;
    }

    @Override
    protected void DataInit() {

        // initShowData and the success callback clear and refill this list, so DataInit must have
        // run before either of them.
        listInfo = new ArrayList<String>();
        adapter = new Adpter_popwind_findproject_left_exspinner(getActivity(), listInfo);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            // Event 317 opens the chooser; a null payload is ignored before any state is touched.
            case 317:
                if (obj == null) {
                    return null;
                }
                Entity_CommChoose commChoose = (Entity_CommChoose) obj;
                fragmentTag = commChoose.getFragmentTag();
                // Switching between skill and grade mode clears the checked row, so an index from
                // the other list is not carried over.
                if (commChoose.type != type && adapter != null) {
                    adapter.setCheckedIndex(-1);
                }
                type = commChoose.type;
                // 获取工种数据
                if (requestBaseSetting == null) {
                    requestBaseSetting = new RequestBaseSetting();
                    requestBaseSetting.setBaseSettingListener(this);
                }
                // The load result arrives later through updateBaseSettingSucess, which fills the
                // skill titles.
                if (projectTypeList == null) {
                    requestBaseSetting.initData(true);// 加载完成后，回自动回调
                }

                // Copies returnData, the type and the tag from the payload first, because
                // initShowData() reads returnData.
                initShowData(obj);// 显示数据
                initShowData();
                initTopBar();
                break;
            // Event 312 confirms: it only returns a result when a row is checked, going back one
            // step and handing returnData to the caller under event 245.
            case 312:
                // 点击确定后
                if (adapter.getCheckedIndex() != -1) {
                    SendSimulationBack();
                    SendBrotherFragment(fragmentTag, 245, returnData);
                } else {
                    if (topBar != null) {
                        String tip = null;
                        // Builds the toast from the title, adding the 请选择 prefix unless it is
                        // already there; for example, the title 技能 gives 请选择技能.
                        if (!topBar.getTitle().startsWith("请选择")) {
                            tip = "请选择" + topBar.getTitle();
                        } else {
                            tip = topBar.getTitle();
                        }
                        Toa(tip);
                    }
                }
                break;
            // Event 240 resets the selection without touching returnData.
            case 240:
                // 重置状态
                if (adapter != null) {
                    adapter.setCheckedIndex(-1);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
        // Every event, handled or not, is also passed to the base class.
        return super.onEvent(eventCode, obj);
    }

    /**
     * 初始化顶部栏
     */
    private void initTopBar() {
        // The top bar is obtained from the parent with SendPrent(314); its title follows the
        // current mode, and its right button is labelled 确定.
        topBar = (TopBar) SendPrent(314);
        switch (type) {
            case Skill_mode:
                topBar.setTex_title("技能");
                break;
            case Skill_Grade_mode:
                topBar.setTex_title("等级");
                break;
            default:
                break;
        }
        topBar.setRightMode(1);
        topBar.setRight_tex("确定");
    }

    /**
     * 设置显示的数据
     *
     * @param obj obj数据
     */
    private void initShowData(Object obj) {
        // An Entity_CommChoose payload becomes returnData itself, so clicks later fill the
        // caller's own object.
        if (obj instanceof Integer) {
            type = (Entity_CommChoose.Type) obj;
            returnData = null;
        } else if (obj instanceof Entity_CommChoose) {
            returnData = (Entity_CommChoose) obj;
            type = returnData.type;
            fragmentTag = returnData.fragmentTag;
        }
    }

    /**
     * 设置显示的数据
     */
    private void initShowData() {
        // In skill mode this lists every craft title. In grade mode it lists the grades of one
        // craft. In both modes it checks the row whose text equals returnData.choosedText.
        switch (type) {
            case Skill_mode:
                listInfo.clear();
                for (int i = 0; i < projectTypeList.size(); i++) {
                    listInfo.add(projectTypeList.get(i).getTitle());
                    // 如果之前已选择，则选中该项
                    if (returnData != null && returnData.choosedText.equals(projectTypeList.get(i).getTitle())) {
                        adapter.setCheckedIndex(i);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case Skill_Grade_mode:
                listInfo.clear();
                List<Entity_ListItem> gradeList;
                int position = 0;
                // The tag holds the craft row index set by a skill click. When the tag is empty,
                // the index is found by matching parent_id against craft ids and then stored in
                // the tag; for example, a parent_id equal to the third craft's id gives tag "2".
                // If no id matches, position stays 0 and the first craft's grades are shown.
                String tag = returnData.getTag();
                if (JudgeUtil.isNull(tag)) {
                    for (int i = 0; i < projectTypeList.size(); i++) {
                        if (returnData.getParent_id().equals(projectTypeList.get(i).getId())) {
                            position = i;
                            returnData.tag = position + "";
                            break;
                        }
                    }
                } else {
                    position = Integer.parseInt(tag);
                }
                gradeList = projectTypeList.get(position).getGrade();
                for (int i = 0; i < gradeList.size(); i++) {
                    listInfo.add(gradeList.get(i).getName());
                    // A name match both checks the row and refreshes returnData.id to that grade's
                    // id.
                    if (returnData != null && returnData.choosedText.equals(gradeList.get(i).getName())) {
                        adapter.setCheckedIndex(i);
                        returnData.id = gradeList.get(i).getId();
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public String getFragmentTag() {
        // This name is the one Fragment_ChooseWorker pushes onto the stack and sends its events
        // to.
        return "公共选择";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A click only updates the checked row and returnData; nothing is sent until event 312.
        switch (type) {
            case Skill_mode:// 选择技能
                selectPosition = position;
                adapter.setCheckedIndex(position);
                if (projectTypeList != null) {
                    if (returnData == null) {// 如果返回值为空，则初始化新的返回对象
                        returnData = new Entity_CommChoose(type,
                                projectTypeList.get(position).getId(),
                                projectTypeList.get(position).getTitle(),
                                fragmentTag);
                    } else {// 否则，重新赋值
                        returnData.id = projectTypeList.get(position).getId();
                        returnData.choosedText = projectTypeList.get(position).getTitle();
                        returnData.type = type;
                        returnData.fragmentTag = fragmentTag;
                        // The row index is stored as the tag so that grade mode can later find
                        // this skill's grades without matching ids.
                        returnData.tag = position + "";// 该标记，用于等级中获取子级的等级列表
                    }
                }
                break;
            case Skill_Grade_mode:// 选择等级
                adapter.setCheckedIndex(position);
                if (projectTypeList != null) {
                    // 获取选中的值
                    String chooseText = listInfo.get(position);
                    String chooseId = "";
                    int skill_position = 0;
                    if (returnData != null) {
                        String tag = returnData.getTag();
                        if (!JudgeUtil.isNull(tag)) {
                            skill_position = Integer.parseInt(tag);
                        }
                    }
                    List<Entity_ListItem> gradeList = projectTypeList.get(skill_position).getGrade();
                    for (int i = 0; i < gradeList.size(); i++) {
                        if (chooseText.equals(gradeList.get(i).getName())) {
                            chooseId = gradeList.get(i).getId();
                            break;
                        }
                    }
                    if (returnData == null) {
                        returnData = new Entity_CommChoose(type, chooseId, chooseText, fragmentTag);
                    } else {
                        returnData.id = chooseId;
                        returnData.choosedText = chooseText;
                        returnData.type = type;
                        returnData.fragmentTag = fragmentTag;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateBaseSettingSucess(Entity_Project_Sort data) {
        // 加载数据成功后回调执行
        projectTypeList = data.getDataset().getCraft();
        if (projectTypeList != null && projectTypeList.size() != 0 && listInfo != null) {
            listInfo.clear();
            for (int i = 0; i < projectTypeList.size(); i++) {
                listInfo.add(projectTypeList.get(i).getTitle());// 添加到列表显示
                // 如果之前已选择，则选中该项
                if (returnData != null && returnData.choosedText.equals(projectTypeList.get(i).getTitle())) {
                    adapter.setCheckedIndex(i);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateBaseSettingFail(Entity_Project_Sort projectSort) {

    }

}
