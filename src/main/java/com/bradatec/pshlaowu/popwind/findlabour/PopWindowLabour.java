/*
 * Builds one of two drop-down filter popups, picked by the type code given to the constructor:
 * type 1 is a checklist of crafts with per-craft grades and a select-all box, and type 2 is a
 * two-tab filter with price ranges, work-years and age grids, a sex choice and a checkable
 * right-hand list. The constructor inflates the layout and then calls findView, which binds only
 * the widgets of that type, so each public method works only for the type whose widgets it
 * touches. show, dismiss and onDismiss keep the anchor tab's arrow image and text colour in step
 * with the open state and with whether any filter is set. On confirm, the selection is packed into
 * strings or indexes and handed to the registered OnConfirmListener.
 */
package com.bradatec.pshlaowu.popwind.findlabour;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.home.ActivityLocationCityGridAdapter;
import com.bradatec.pshlaowu.adpter.popwindow.PopWindowMoreRightAdapter;
import com.bradatec.pshlaowu.adpter.popwindow.PopWindowWorkerAdapter;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Craft;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_ListItem;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_TwoItem;
import com.bradatec.pshlaowu.popwind.BasePopwindow;
import com.bradatec.pshlaowu.test.TestData;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：筛选框
 */

public class PopWindowLabour implements PopupWindow.OnDismissListener,
        AdapterView.OnItemClickListener, View.OnClickListener ,RadioGroup.OnCheckedChangeListener{
    /**
     * Reference to the list last passed to setWorker; on confirm it is read with the same index as
     * listInfo to get each craft id.
     */
    private List<Entity_Craft> dataList;

    /**
     * Created only for type 1, so setWorker needs a type 1 popup.
     */
    private   BaseAdapter workerAdapter;
    /**
     * Titles of the crafts from the last setWorker call, in the same order as the entities.
     */
    private List<String> workers = new ArrayList<>();
    /**
     * The same list instance is given to the worker adapter, so it is refilled in place and never
     * reassigned.
     */
    private List<Entity_Craft> listInfo = new ArrayList<>();

    protected Context context;
    protected View pullDownView;
    protected TextView changeColorText;
    protected ImageView changeBackImage;
    /**
     * Index 0 is the arrow shown while closed and index 1 the arrow shown while open.
     */
    protected int[] ResArr={R.mipmap.ic_findproject_down,R.mipmap.ic_findproject_up};
    /**
     * 1 selects the craft checklist layout and 2 selects the two-tab filter layout; findView,
     * onDismiss, confirm and the clear methods all branch on it.
     */
    protected int type;

    protected EditText edit_more_right_min_price;
    protected EditText edit_more_right_max_price;

    public boolean IsDIsmissNoEditTextColor = false;






    protected View popupView;
    protected BasePopwindow popupWindow;

    private CheckBox selectAll;
    protected ScrollView scrollView;
    private EditText min_price;
    private EditText max_price;
    private ActivityLocationCityGridAdapter adapterWorker;
    private ActivityLocationCityGridAdapter adapterAge;
    private LinearLayout lin_man;
    private LinearLayout lin_woman;

    private LinearLayout sexGroup;
    protected RadioButton radio_man;
    protected RadioButton radio_woman;
    /**
     * The popup fills the width and height, as -1 is MATCH_PARENT; anim_styleId sets its enter and
     * exit animation.
     */
    public PopWindowLabour(Context context,View pullDownView,int popWindow_type,TextView changeColorText,ImageView changeBackImage,int anim_styleId){
        this.context=context;
        this.pullDownView=pullDownView;
        this.changeColorText=changeColorText;
        this.changeBackImage=changeBackImage;
        this.type=popWindow_type;

        // Any other type leaves popupView null.
        switch (type){
            case 1:
                popupView= LayoutInflater.from(context).inflate(R.layout.popwindow_worker,null);
                break;

            case 2:
                popupView= LayoutInflater.from(context).inflate(R.layout.popwindow_more,null);
                break;
            default:
                break;
        }



        // Built before findView so the widgets are looked up in the view the window will show.
        popupWindow=new BasePopwindow(popupView,-1,-1);
        popupWindow.setAnimationStyle(anim_styleId);
        // Focusable so the price EditTexts can take keyboard input.
        popupWindow.setFocusable(true);
        // 这个是为了点击 "返回Back" 也能使其消失，并且并不会影响你的背景  图片可选
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Resizes the popup when the soft keyboard opens, so the price fields below stay visible.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        // Must follow inflation, because every lookup and listener depends on type.
        findView(popupView);
        // 设置监听
        popupWindow.setOnDismissListener(this);

    }
    /**
     * Refills the type 1 checklist; for example crafts titled A and B give workers [A, B], and
     * listInfo holds both entities so the adapter shows them.
     */
    public void setWorker(List<Entity_Craft> list){
        this.dataList=list;
        workers.clear();
        for (Entity_Craft data: list) {
            workers.add(data.getTitle());
        }

        if (workers!=null){
            listInfo.clear();
            // Copied into the list the adapter already holds, so notifyDataSetChanged below
            // redraws the new items.
            listInfo.addAll(list);
        }
        workerAdapter.notifyDataSetChanged();


        // Returns the list to the top so a new data set is not shown mid-scroll.
        if (scrollView!=null){
            scrollView.smoothScrollTo(0,0);
        }
    }


    /**
     * Replaces the right-tab items of a type 2 popup; a null list is ignored. The list itself is
     * kept in more_dataList, while its items are copied into the adapter's list.
     */
    public void setMoreRightList(List<Entity_TwoItem> list){
        if (list!=null){
            more_dataList=list;
            if (list_more_right==null){
                list_more_right=new ArrayList<>();
            }
            list_more_right.clear();
            list_more_right.addAll(list);
            popWindowMoreRightAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Returns the live list the adapter shows, with each entity's isCheck and selectedIndex as set
     * in the popup.
     */
    public List<Entity_Craft> getWorkList(){
        return listInfo;
    }
    protected MyListView listView;
    /**
     * Binds only the widgets of the current type; views from the other layout stay null.
     */
    private void findView(View popupView) {
        switch (type){
            case 1:
                listView = (MyListView) popupView.findViewById(R.id.listView);
                selectAll=(CheckBox)popupView.findViewById(R.id.selectAll);
                scrollView=(ScrollView)popupView.findViewById(R.id.scrollView);

                // The dismiss area and the select-all box both go through onClick.
                popupView.findViewById(R.id.desmiss).setOnClickListener(this);
                selectAll.setOnClickListener(this);

                //数据源
                workerAdapter = new PopWindowWorkerAdapter(context, listInfo);

                ((PopWindowWorkerAdapter)workerAdapter).setCheckedAllView(selectAll);   //全选的时候 让selectAll选项选中
                listView.setAdapter(workerAdapter);


                popupView.findViewById(R.id.confirm).setOnClickListener(this);
                popupView.findViewById(R.id.reset).setOnClickListener(this);

                break;

            case 2:

                // The left-tab price range, read by confirm and onDismiss.
                min_price = (EditText) popupView.findViewById(R.id.min_price);
                max_price = (EditText) popupView.findViewById(R.id.max_price);

                // The right-tab price range, sent with the right-list selection.
                edit_more_right_min_price = (EditText) popupView.findViewById(R.id.edit_more_right_min_price);
                edit_more_right_max_price = (EditText) popupView.findViewById(R.id.edit_more_right_max_price);

                sexGroup=(LinearLayout)popupView.findViewById(R.id.sex);
                // The rows around each radio button take the clicks, so onClick can make the pair
                // toggle off as well as on.
                lin_man = (LinearLayout)popupView.findViewById(R.id.lin_man);
                lin_woman = (LinearLayout)popupView.findViewById(R.id.lin_woman);


                radio_man = (RadioButton)popupView.findViewById(R.id.radio_man);
                radio_woman = (RadioButton)popupView.findViewById(R.id.radio_woman);
                lin_man.setOnClickListener(this);
                lin_woman.setOnClickListener(this);


                radio_woman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        MLog.d("aaaaaaaa");
                    }
                });
                radioGroup_pop_more=(RadioGroup)popupView.findViewById(R.id.radioGroup_pop_more);
                radio_left_pop_more=(RadioButton)popupView.findViewById(R.id.radio_left_pop_more);
                radio_right_pop_more=(RadioButton)popupView.findViewById(R.id.radio_right_pop_more);

                // Switching tabs sets select_position, which decides which tab confirm sends.
                radioGroup_pop_more.setOnCheckedChangeListener(this);
                left_line=(TextView)popupView.findViewById(R.id.left_line);
                right_line=(TextView)popupView.findViewById(R.id.right_line);

                include_left=popupView.findViewById(R.id.include_left);
                include_right=popupView.findViewById(R.id.include_right);
                // Tapping the background outside the panel closes the popup through onClick.
                lin_more_bg=(LinearLayout)popupView.findViewById(R.id.lin_more_bg);
                lin_more_bg.setOnClickListener(this);
                listView_more_right=(MyListView)popupView.findViewById(R.id.listView_more_right);


                //工作年限
                final List<String> listWorkerAge = TestData.PopWin.getWorkerAge();

                //年龄
                final List<String> listAge = TestData.PopWin.getAge();


                 // Starts empty; setMoreRightList or initMoreRightList fill it later.
                 list_more_right=new ArrayList<>();

                popWindowMoreRightAdapter=new PopWindowMoreRightAdapter(context, list_more_right);
                listView_more_right.setAdapter(popWindowMoreRightAdapter);



                GridView gridview_workAge = (GridView) popupView.findViewById(R.id.gridview_workAge);
                GridView gridview_Age = (GridView)popupView.findViewById(R.id.gridview_Age);

                // Each grid keeps its own selected index, where -1 means nothing is picked.
                adapterWorker = new ActivityLocationCityGridAdapter(context, listWorkerAge);
                adapterAge = new ActivityLocationCityGridAdapter(context, listAge);

                gridview_workAge.setAdapter(adapterWorker);
                gridview_Age.setAdapter(adapterAge);

                // Both grids share onItemClick, which tells them apart by view id.
                gridview_workAge.setOnItemClickListener(this);
                gridview_Age.setOnItemClickListener(this);



                popupView.findViewById(R.id.confirm).setOnClickListener(this);
                popupView.findViewById(R.id.cancle).setOnClickListener(this);


                break;

            default:
                break;
        }

    }
    /**
     * Like setMoreRightList but also creates and attaches the adapter when none exists yet.
     */
    public void initMoreRightList(List<Entity_TwoItem> list){
        if (list!=null){
            list_more_right.clear();
            list_more_right.addAll(list);

            if (popWindowMoreRightAdapter==null){
                popWindowMoreRightAdapter=new PopWindowMoreRightAdapter(context, list_more_right);
                listView_more_right.setAdapter(popWindowMoreRightAdapter);
            }else{
                popWindowMoreRightAdapter.notifyDataSetChanged();
            }

        }
    }
    /**
     * Every show, dismiss and toggle call goes through this check.
     */
    public  boolean isShow(){
        return  popupWindow.isShowing();
    }
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        pullDownView=null;
        popupWindow=null;
        listView=null;
        listView_more_right=null;
        changeBackImage=null;
        changeColorText=null;
    }

    /**
     * Does nothing when already showing; otherwise shows the open arrow, highlights the tab text
     * and drops the popup below pullDownView.
     */
    public void  show(){
        if (!isShow()){
            if (changeBackImage!=null){
                changeBackImage.setBackgroundResource(ResArr[1]);
                changeColorText.setTextColor(context.getResources().getColor(R.color.color_home_radiobutton_text_true));
            }

            popupWindow.showAsDropDown(pullDownView);
        }
    }
    /**
     * Does nothing when already closed; otherwise restores the closed arrow and, unless
     * IsDIsmissNoEditTextColor is set, the plain text colour.
     */
    public  void dismiss(){
        if(isShow()){
            if (changeBackImage!=null){
                changeBackImage.setBackgroundResource(ResArr[0]);
                if (!IsDIsmissNoEditTextColor){
                    changeColorText.setTextColor(context.getResources().getColor(R.color.color_findproject_tab_textcolor));
                }
            }
            popupWindow.dismiss();
        }
    }
    //显示时隐藏，隐藏时显示
    public  void showAndMiss(){
        // Used by the dismiss area, the background and confirm, which are only visible while the
        // popup is open, so in those paths it closes it.
        if (!isShow()){
            show();
        }else{
            dismiss();
        }

    }
    @Override
    public void onDismiss() {
        if (changeBackImage!=null){
            changeBackImage.setBackgroundResource(ResArr[0]);
            if (!IsDIsmissNoEditTextColor){
                changeColorText.setTextColor(context.getResources().getColor(R.color.color_findproject_tab_textcolor));
            }
           // The "@IsDismiss" notice goes out only when an arrow image was given and the flag is
           // set.
           if (onConfirmListener!=null){
               if (IsDIsmissNoEditTextColor){
                   onConfirmListener.setOnWorkerCimfirm("@IsDismiss");

               }
           }

        }

        // For type 2 the tab stays highlighted when any filter is still set: for example a minimum
        // price of "100" alone makes the text orange, while empty fields, both grids at -1, no sex
        // and no checked right item give the plain colour unless execution_type is set.
        if (type==2){
            String minPrice = min_price.getText().toString().trim();
            String maxPrice = max_price.getText().toString().trim();
            String complain_minPrice = edit_more_right_min_price.getText().toString().trim();
            String complain_maxPrice = edit_more_right_max_price.getText().toString().trim();
            int service_length = adapterWorker.getSelectIndex(); // 工作年限
            int age = adapterAge.getSelectIndex(); // 工人年龄
            RadioButton SexTemp = null;
            String sex = null;   // 工人性别
            if (radio_man.isChecked()) {
                SexTemp = radio_man;
            } else if (radio_woman.isChecked()) {
                SexTemp = radio_woman;
            }

            if (SexTemp!=null){
                // The sex value sent to the listener is the button's view tag, not its label.
                sex=(String) SexTemp.getTag();
            }
            boolean isSelectRightType=false;
            if (list_more_right!=null){
                // Stops at the first checked item, so isSelectRightType is true if any item is
                // checked.
                for (int i = 0; i <list_more_right.size() ; i++) {
                    isSelectRightType=list_more_right.get(i).isCheck;
                    if (isSelectRightType){
                        break;
                    }
                }

            }
            if ("".equals(complain_minPrice)&&"".equals(complain_maxPrice)
                    &&"".equals(minPrice)&&"".equals(maxPrice)
                    &&service_length ==-1&&age==-1&&sex==null&&isSelectRightType==false){

                if (execution_type==null){
                    changeColorText.setTextColor(context.getResources().getColor(R.color.color_findproject_tab_textcolor));
                }else{
                    changeColorText.setTextColor(context.getResources().getColor(R.color.color_in_botton_orange));
                }


            }else{
                changeColorText.setTextColor(context.getResources().getColor(R.color.color_in_botton_orange));
            }
        }

    }
    public interface OnConfirmListener{

        void setConfirm(String min_price,String max_price,int service_length,int age,String sex);
        void setMoreRightConfirm(String complain_min_price,String complain_max_price,String selectIdsList,int selectIndex);
        void setOnReset();
        void setOnWorkerCimfirm(String craft_idString);   //这个是 工种页面专用的


    }
    public OnConfirmListener onConfirmListener;
    public void setOnConfirmListener(OnConfirmListener medal) {
        this.onConfirmListener = medal;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()){

            case R.id.gridview_workAge:
                //工作时长

                if (adapterWorker.getSelectIndex()==i) {
                    adapterWorker.setSelectIndex(-1);
                }
                else {
                    adapterWorker.setSelectIndex(i);
                }


                break;
            case R.id.gridview_Age:

                if (adapterAge.getSelectIndex()==i) {
                    adapterAge.setSelectIndex(-1);
                }
                else {
                    adapterAge.setSelectIndex(i);
                }

                break;



        }
    }

    protected MyListView listView_more_right;
    protected List<Entity_TwoItem> list_more_right;
    protected List<Entity_TwoItem> more_dataList;
    protected PopWindowMoreRightAdapter popWindowMoreRightAdapter;

    protected RadioGroup radioGroup_pop_more;

    protected RadioButton radio_left_pop_more, radio_right_pop_more;
    protected TextView left_line, right_line;

    protected View include_left, include_right;

    protected LinearLayout  lin_more_bg;
/**
 * 0 for the left tab and 1 for the right tab, set when the tab changes.
 */
protected int  select_position=0;
    /**
     * A value set from outside; when non-null, onDismiss keeps the tab highlighted even with every
     * filter empty.
     */
    protected String execution_type;
    /**
     * Returns the live titles list, refilled by each setWorker call.
     */
    public List<String> getWorkers() {
        return workers;
    }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        MLog.d("checkedId=="+i);
        switch (i){
            case R.id.radio_left_pop_more:
                select_position=0;

                left_line.setVisibility(View.VISIBLE);
                right_line.setVisibility(View.INVISIBLE);
                include_left.setVisibility(View.VISIBLE);
                include_right.setVisibility(View.GONE);

                break;
            case R.id.radio_right_pop_more:
                select_position=1;
                right_line.setVisibility(View.VISIBLE);
                left_line.setVisibility(View.INVISIBLE);

                include_left.setVisibility(View.GONE);
                include_right.setVisibility(View.VISIBLE);

                break;

        }

    }



    @Override
    public void onClick(View view) {
        // Buttons of both layouts share this handler, so each id appears in only one layout.
        switch (view.getId()){
            case R.id.selectAll:   //全选按钮
                ((PopWindowWorkerAdapter)workerAdapter).CheckedAll();
                break;
            case  R.id.desmiss:
                showAndMiss();
                break;
            case R.id.lin_more_bg:
                showAndMiss();
                break;

            case R.id.reset:

                // Reset clears the select-all box first, then has the adapter uncheck every craft.
                selectAll.setChecked(false);
                ((PopWindowWorkerAdapter)workerAdapter).CheckedFalseAll();

                break;
            case R.id.confirm:
                // Closes the popup before the selection is read and sent.
                showAndMiss();
                switch (type){
                    case 1:
                        StringBuilder stringBuilder=new StringBuilder();
                        boolean State = false;
                        // Each checked craft adds its id, followed by "_" and a grade id when a
                        // grade is chosen. selectedIndex counts from 1, so "2" picks grade 1 of
                        // the list. For example craft 3 with selectedIndex "2" and grade id g,
                        // plus craft 5 with "-1", gives "3_g,5," and then "3_g,5" once trailing
                        // commas are cut.
                        for (int i = 0; i <listInfo.size() ; i++) {
                            if (listInfo.get(i).isCheck){
                                String StrTemp = listInfo.get(i).selectedIndex;
                                // An empty string or "-1" means no grade, and Integer.parseInt is
                                // skipped for it.
                                if ("".equals(StrTemp)||"-1".equals(StrTemp)){
                                    State=true;
                                }else{
                                    State=false;
                                }
                                 int selectedIndex = State ? -1 : Integer.parseInt(listInfo.get(i).selectedIndex);
                                if (selectedIndex!=-1){
                                    selectedIndex=selectedIndex-1;   //-1代表无限不限,后台没有传过来  0是第一个
                                    String temp=State?"":"_"+listInfo.get(i).getGrade().get(selectedIndex).getId();

                                    stringBuilder.append(dataList.get(i).getId() + temp).append(",");
                                    MLog.d("selectedIndex=="+selectedIndex+"@id=="+listInfo.get(i).getGrade().get(selectedIndex).getId());
                                }else{
                                    stringBuilder.append(dataList.get(i).getId() ).append(",");

                                }
                            }
                        }

                        String craft_id="";
                        if (stringBuilder.toString().length()!=0){

                            craft_id=stringBuilder.toString();
                            // Trailing commas are cut first, then any trailing underscores.
                            while (craft_id.endsWith(",")) {
                                craft_id = craft_id.substring(0, craft_id.length() - 1);
                            }
                            while (craft_id.endsWith("_")) {
                                craft_id = craft_id.substring(0, craft_id.length() - 1);
                            }
                        }

                        if (onConfirmListener!=null){
                            onConfirmListener.setOnWorkerCimfirm(craft_id);

                        }

                        MLog.d("stringBuilder = "+craft_id);

                        // The tab stays highlighted only when at least one craft was sent.
                        if (craft_id.trim().length()>0){
                            changeColorText.setTextColor(context.getResources().getColor(R.color.color_in_botton_orange));
                        }else{
                            changeColorText.setTextColor(context.getResources().getColor(R.color.color_findproject_tab_textcolor));
                        }
                        break;

                    case 2:

                        // Only the active tab's filters are sent, and the other tab's are cleared,
                        // so at most one tab stays in effect.
                        if (select_position==0){
                            String minPrice = min_price.getText().toString();
                            String maxPrice = max_price.getText().toString();
                            int workingYears = adapterWorker.getSelectIndex(); // 工作年限
                            int age = adapterAge.getSelectIndex(); // 工人年龄
                            RadioButton choice = null;
                            String sex = null;   // 工人性别
                            if (radio_man.isChecked()) {
                                choice = radio_man;
                            } else if (radio_woman.isChecked()) {
                                choice = radio_woman;
                            } else {
                                choice = null;
                            }
                            if (choice!=null){
                                sex=(String) choice.getTag();
                            }
                            if (onConfirmListener!=null){

                                onConfirmListener.setConfirm(minPrice,maxPrice,workingYears,age,sex);

                                // Runs only when a listener is set, so the right tab keeps its
                                // data when none is registered.
                                clearMoreRightSelectData(); //清除掉最右边的第二个 TAB的数据

                            }


                        }else{   //右边的列表

                            if (onConfirmListener!=null){

                                if (popWindowMoreRightAdapter==null){
                                    return;
                                }

                                String complain_minPrice = edit_more_right_min_price.getText().toString();
                                String complain_maxPrice = edit_more_right_max_price.getText().toString();

                                String select_ids="";
                                // Checked item ids are joined with "_"; for example items 4 and 9
                                // checked give "4_9_" and then "4_9".
                                for (int i = 0; i <list_more_right.size() ; i++) {
                                    if (list_more_right.get(i).isCheck){
                                        select_ids+=list_more_right.get(i).getId()+"_";
                                    }

                                }
                                while (select_ids.endsWith("_")) {
                                    select_ids = select_ids.substring(0, select_ids.length() - 1);
                                }
                                if (onConfirmListener!=null){

                                    // The trailing -1 is passed as the index argument with no
                                    // selection from this popup.
                                    onConfirmListener.setMoreRightConfirm(complain_minPrice,complain_maxPrice,select_ids,-1);

                                    clearMoreLeftSelectData();

                                }

                            }

                        }
                        break;

                    default:
                        break;
                }
                break;

            case R.id.cancle:
                // Clears both tabs and tells the listener to reset.
                clearAllData();
                break;
            case R.id.lin_man:
                // Tapping the row of a checked button unchecks both; otherwise its button is
                // checked and the other unchecked, so the pair allows no choice as well as one.
                if (radio_man.isChecked()){
                    radio_man.setChecked(false);
                    radio_woman.setChecked(false);
                }else{
                    radio_man.setChecked(radio_man.isChecked()?false:true);
                    radio_woman.setChecked(false);
                }

                break;
            case R.id.lin_woman:
                if (radio_woman.isChecked()){
                    radio_woman.setChecked(false);
                    radio_man.setChecked(false);


                }else{
                    radio_woman.setChecked(radio_woman.isChecked()?false:true);
                    radio_man.setChecked(false);
                }
                break;


        }

    }
    //清空所有
    public void clearAllData(){
        min_price.setText("");
        max_price.setText("");
        edit_more_right_min_price.setText("");
        edit_more_right_max_price.setText("");

        clearMoreRightListView();

        adapterWorker.setSelectIndex(-1);
        adapterAge.setSelectIndex(-1);
        radio_man.setChecked(false);
        radio_woman.setChecked(false);

        RadioButton choice = null;
        if (radio_man.isChecked()) {
            choice = radio_man;
        } else if (radio_woman.isChecked()) {
            choice = radio_woman;
        } else {
            choice = null;
        }
        popWindowMoreRightAdapter.clearAllSelect();
        if (onConfirmListener!=null){

            onConfirmListener.setOnReset();
        }


    }
    //清空右侧列表的选中状态
    private void clearMoreRightListView() {

        for (Entity_TwoItem entity_twoItem : list_more_right) {
            entity_twoItem.isCheck = false;
        }
        if (popWindowMoreRightAdapter != null) {
            popWindowMoreRightAdapter.notifyDataSetChanged();
        }


    }
    private void setTitleRadioColor(int select_position){
        switch (select_position){
            case -1:
                radio_left_pop_more.setTextColor(context.getResources().getColor(R.color.color_labourdetail_textcolor3));
                radio_right_pop_more.setTextColor(context.getResources().getColor(R.color.color_labourdetail_textcolor3));
                break;
            case 0:
                radio_left_pop_more.setTextColor(context.getResources().getColor(R.color.color_in_botton_orange));
                radio_right_pop_more.setTextColor(context.getResources().getColor(R.color.color_labourdetail_textcolor3));

                break;
            case 1:
                radio_left_pop_more.setTextColor(context.getResources().getColor(R.color.color_labourdetail_textcolor3));
                radio_right_pop_more.setTextColor(context.getResources().getColor(R.color.color_in_botton_orange));

                break;

        }

    }
    //点击确定之后 清空左边的TAB数据
    public void clearMoreLeftSelectData(){
        if (type==2){
            min_price.setText("");
            max_price.setText("");

            adapterWorker.setSelectIndex(-1);
            adapterAge.setSelectIndex(-1);
            radio_man.setChecked(false);
            radio_woman.setChecked(false);
        }

    }
    //点击左边的 筛选条件的确定的时候清空 右边的选项的数据
    public void clearMoreRightSelectData(){
        if (type==2){
            popWindowMoreRightAdapter.clearAllSelect();


            edit_more_right_min_price.setText("");
            edit_more_right_max_price.setText("");

        }

    }
    /**
     * Stores the value onDismiss checks and sets the tab colour now: plain for null, highlighted
     * otherwise.
     */
    public void setExecution_type(String type){
        this.execution_type=type;
        if (type==null){
            changeColorText.setTextColor(context.getResources().getColor(R.color.color_findproject_tab_textcolor));

        }else{
            changeColorText.setTextColor(context.getResources().getColor(R.color.color_in_botton_orange));
        }
    }
}
