/*
 * A full-width drop-down filter popup for a labour search, anchored under a tab view whose arrow
 * image and text colour it keeps in step with its open state. The constructor always builds the
 * "more" layout. It has a left page (price range, work-age grid, age grid, male/female toggles)
 * and a right page (price range and a checkable category list), switched by a radio group. Confirm
 * closes the popup, sends the visible page's values to the OnConfirmListener, then clears the
 * other page. Every close runs onDismiss, which turns the tab text orange when any filter is
 * filled in. Callers supply the right-page entries through setMoreRightList or initMoreRightList.
 */
package com.bradatec.pshlaowu.popwind.findlabour;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.bradatec.pshlaowu.test.TestData;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 找劳务筛选的Popwindow
 */
public class PopWindowLabourProject implements PopupWindow.OnDismissListener, AdapterView.OnItemClickListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    ///要顯示的View
    protected View popupView;

    ///顯示window
    protected PopupWindow popupWindow;
    /**
     * 更多筛选，右边
     */
    protected MyListView listView_more_right;
    private LinearLayout lin_man, lin_woman;
    protected RadioButton radio_man, radio_woman;
    /**
     * Work-age grid adapter; its select index is the chosen grid position, and -1 means no choice,
     * which is what onDismiss tests for.
     */
    private ActivityLocationCityGridAdapter adapterWorker;
    /**
     * Age grid adapter, using the same select index convention, where -1 means nothing is chosen.
     */
    private ActivityLocationCityGridAdapter adapterAge;
    private LinearLayout sexGroup;

    /**
     * 找项目的listview
     */
    protected MyListView listView;
    /**
     * 选择界面
     */
    protected ScrollView scrollView;
    /**
     * Left-page price inputs; confirm passes their raw text on, while onDismiss trims it before
     * testing for empty.
     */
    private EditText min_price, max_price;
    /**
     * Right-page price inputs, read only when the right tab is active at confirm time.
     */
    protected EditText edit_more_right_min_price, edit_more_right_max_price;
    private CheckBox selectAll;
    /**
     * 更多筛选左右切换
     */
    protected RadioGroup radioGroup_pop_more;
    /**
     * 更多筛选，点击选择界面
     */
    protected LinearLayout lin_more_bg;
    protected RadioButton radio_left_pop_more, radio_right_pop_more;
    protected TextView left_line, right_line;
    protected View include_left, include_right;
    /**
     * 获取到pulldown的view
     */
    protected View pullDownView;
    /**
     * 改变textView的颜色
     */
    protected TextView changeColorText;
    /**
     * Active page, where 0 is left and 1 is right, set by onCheckedChanged; confirm reads it to
     * choose which listener method to call, and its start value of 0 means the left page is
     * reported if the tabs were never touched.
     */
    protected int select_position = 0;
    protected Context context;
    /**
     * 1代表是工种分类
     * 2代表是更多
     */
    protected int type;
    /**
     * Outside filter state that only affects the tab colour: when it is non-null, the tab stays
     * orange even if nothing in the popup is filled in.
     */
    protected String execution_type;
    /**
     * 改变箭头图片
     */
    protected ImageView changeBackImage;
    public boolean IsDIsmissNoEditTextColor = false;
    /**
     * Index 0 is the arrow shown while closed and index 1 the arrow shown while open.
     */
    protected int[] ResArr = {R.mipmap.ic_findproject_down, R.mipmap.ic_findproject_up};
    /**
     * 工种列表适配器
     */
    private BaseAdapter workerAdapter;
    /**
     * Craft titles in the same order as dataList, rebuilt by setWorker.
     */
    private List<String> workers = new ArrayList<String>();
    private List<Entity_Craft> dataList;
    /**
     * Handed to the worker adapter as its backing list, so it is changed in place with clear and
     * addAll rather than replaced, and the adapter keeps seeing the same instance.
     */
    private List<Entity_Craft> listInfo = new ArrayList<Entity_Craft>();
    /**
     * Last list passed to setMoreRightList, kept by reference.
     */
    protected List<Entity_TwoItem> more_dataList;
    /**
     * Backing list of the right-page adapter; its isCheck flags are read by confirm and onDismiss,
     * and it is refilled in place so the adapter keeps the same instance.
     */
    protected List<Entity_TwoItem> list_more_right;
    /**
     * 更多筛选右边的listview适配器
     */
    protected PopWindowMoreRightAdapter popWindowMoreRightAdapter;

    public PopWindowLabourProject(Context context, View clickView, TextView changeTextColor, ImageView changeBackImage) {
        this.context = context;
        this.pullDownView = clickView;
        changeColorText = changeTextColor;
        this.changeBackImage = changeBackImage;
        // popwindow_more is the layout of type 2, the "more" filter.
        this.type = 2;
        // Inflated without a parent, so the layout's own root size is ignored and the window size
        // is set by the PopupWindow call below.
        popupView = LayoutInflater.from(context).inflate(R.layout.popwindow_more, null);
        popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);
        popupWindow.setFocusable(true);
        // An empty background drawable lets outside touches and the back key close a focusable
        // PopupWindow on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The window resizes when the keyboard opens for the price fields instead of being covered
        // by it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        // Must run after type is set, because findView chooses which views to look up by switching
        // on type.
        findView(popupView);
        // Registered so that onDismiss runs on every close, including outside touches and the back
        // key, not only through dismiss().
        popupWindow.setOnDismissListener(this);
    }

    /**
     * Copies each craft title into workers and the full list into listInfo, keeping the caller's
     * list in dataList so ids can be looked up by the same index; the list must be non-null
     * because it is iterated directly.
     */
    public void setWorker(List<Entity_Craft> list) {
        dataList = list;
        workers.clear();
        for (Entity_Craft temp : list) {
            workers.add(temp.getTitle());
        }
        if (workers != null) {
            // listInfo, like workers, is rebuilt on every call.
            listInfo.clear();
            listInfo.addAll(list);
        }
        workerAdapter.notifyDataSetChanged();
        if (scrollView != null) {
            // Scrolls back to the top so a newly loaded set starts at its first item.
            scrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * A null list is ignored and the previous entries stay shown; otherwise the entries are copied
     * into list_more_right so the adapter's list instance does not change.
     */
    public void setMoreRightList(List<Entity_TwoItem> list) {
        if (list != null) {
            more_dataList = list;
            if (list_more_right == null) {
                list_more_right = new ArrayList<>();
            }
            list_more_right.clear();
            list_more_right.addAll(list);
            popWindowMoreRightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取工种集合
     */
    public List<Entity_Craft> getWorkList() {
        // Returns the live list, not a copy, so a caller's changes show up in the popup.
        return listInfo;
    }

    private void findView(View popupView) {
        switch (type) {
            case 1:
                listView = (MyListView) popupView.findViewById(R.id.listView);
                selectAll = (CheckBox) popupView.findViewById(R.id.selectAll);
                scrollView = (ScrollView) popupView.findViewById(R.id.scrollView);
                popupView.findViewById(R.id.desmiss).setOnClickListener(this);
                selectAll.setOnClickListener(this);
                workerAdapter = new PopWindowWorkerAdapter(context, listInfo);
                ((PopWindowWorkerAdapter) workerAdapter).setCheckedAllView(selectAll);
                listView.setAdapter(workerAdapter);
                popupView.findViewById(R.id.confirm).setOnClickListener(this);
                popupView.findViewById(R.id.reset).setOnClickListener(this);
                break;
            case 2:
                min_price = (EditText) popupView.findViewById(R.id.min_price);
                max_price = (EditText) popupView.findViewById(R.id.max_price);
                edit_more_right_min_price = (EditText) popupView.findViewById(R.id.edit_more_right_min_price);
                edit_more_right_max_price = (EditText) popupView.findViewById(R.id.edit_more_right_max_price);
                sexGroup = (LinearLayout) popupView.findViewById(R.id.sex);
                lin_man = (LinearLayout) popupView.findViewById(R.id.lin_man);
                lin_woman = (LinearLayout) popupView.findViewById(R.id.lin_woman);
                radio_man = (RadioButton) popupView.findViewById(R.id.radio_man);
                radio_woman = (RadioButton) popupView.findViewById(R.id.radio_woman);

                // Sex choice is driven by clicks on the enclosing rows and toggled in onClick, so
                // a chosen sex can be cleared again, which a plain radio button tap cannot do.
                lin_man.setOnClickListener(this);
                lin_woman.setOnClickListener(this);

                radio_woman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        MLog.d("aaaaaaaa");
                    }
                });

                // Tab switching between the left and right pages is handled in onCheckedChanged.
                radioGroup_pop_more = (RadioGroup) popupView.findViewById(R.id.radioGroup_pop_more);
                radio_left_pop_more = (RadioButton) popupView.findViewById(R.id.radio_left_pop_more);
                radio_right_pop_more = (RadioButton) popupView.findViewById(R.id.radio_right_pop_more);
                radioGroup_pop_more.setOnCheckedChangeListener(this);
                left_line = (TextView) popupView.findViewById(R.id.left_line);
                right_line = (TextView) popupView.findViewById(R.id.right_line);
                include_left = popupView.findViewById(R.id.include_left);
                include_right = popupView.findViewById(R.id.include_right);
                //更多筛选
                lin_more_bg = (LinearLayout) popupView.findViewById(R.id.lin_more_bg);
                // A tap on the background area closes the popup.
                lin_more_bg.setOnClickListener(this);
                listView_more_right = (MyListView) popupView.findViewById(R.id.listView_more_right);
                // Grid contents come from TestData.PopWin; confirm reports the grid position, not
                // the text, as serviceLength and age.
                List<String> listWorkerAge = TestData.PopWin.getWorkerAge();
                List<String> listAge = TestData.PopWin.getAge();
                // Starts empty; entries arrive later through setMoreRightList or
                // initMoreRightList.
                list_more_right = new ArrayList<>();
                popWindowMoreRightAdapter = new PopWindowMoreRightAdapter(context, list_more_right);
                listView_more_right.setAdapter(popWindowMoreRightAdapter);

                GridView gridview_workAge = (GridView) popupView.findViewById(R.id.gridview_workAge);
                GridView gridview_Age = (GridView) popupView.findViewById(R.id.gridview_Age);
                adapterWorker = new ActivityLocationCityGridAdapter(context, listWorkerAge);
                adapterAge = new ActivityLocationCityGridAdapter(context, listAge);
                gridview_workAge.setAdapter(adapterWorker);
                gridview_Age.setAdapter(adapterAge);
                // Both grids share one item listener, which tells them apart by the parent's id.
                gridview_workAge.setOnItemClickListener(this);
                gridview_Age.setOnItemClickListener(this);
                // Confirm reports the filters; cancle resets them without closing.
                popupView.findViewById(R.id.confirm).setOnClickListener(this);
                popupView.findViewById(R.id.cancle).setOnClickListener(this);
                break;
            default:
        }
    }

    /**
     * 初始化更多工种分类
     */
    public void initMoreRightList(List<Entity_TwoItem> list) {
        // Unlike setMoreRightList, this does not record more_dataList, and it creates the adapter
        // if none exists yet; list_more_right must already be non-null, which findView ensures.
        if (list != null) {
            list_more_right.clear();
            list_more_right.addAll(list);
            //判断适配器是否已经创建
            if (popWindowMoreRightAdapter == null) {
                popWindowMoreRightAdapter = new PopWindowMoreRightAdapter(context, list_more_right);
                listView_more_right.setAdapter(popWindowMoreRightAdapter);
            } else {
                popWindowMoreRightAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 判断Popwindow是否显示
     */
    public boolean isShow() {
        return popupWindow.isShowing();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        pullDownView = null;
        popupWindow = null;
        listView = null;
        listView_more_right = null;
        changeBackImage = null;
        changeColorText = null;
    }

    /**
     * 当popwindow不可见时显示它，并把箭头方向改为上
     */
    public void show() {
        // Does nothing if the popup is already open, so the arrow and colour are not reapplied.
        if (!isShow()) {
            if (changeBackImage != null) {
                // Up arrow and highlight colour mark the open state; both are changed only when an
                // arrow image was supplied.
                changeBackImage.setBackgroundResource(ResArr[1]);
                changeColorText.setTextColor(context.getResources().getColor(R.color.color_home_radiobutton_text_true));
            }
            // Opens directly below the tab view given to the constructor.
            popupWindow.showAsDropDown(pullDownView);
        }
    }

    /**
     * 当popwindow是可见的时候关闭它，并把箭头方向改为下
     */
    public void dismiss() {
        // Does nothing if the popup is already closed.
        if (isShow()) {
            if (changeBackImage != null) {
                changeBackImage.setBackgroundResource(ResArr[0]);
                if (!IsDIsmissNoEditTextColor) {
                    changeColorText.setTextColor(context.getResources().getColor(R.color.color_findproject_tab_textcolor));
                }
            }
            // Closing the window also fires onDismiss, which sets the arrow and colour again, so
            // for the "more" layout the final tab colour is the one onDismiss picks.
            popupWindow.dismiss();
        }
    }

    /**
     * 当Popwindow不显示的时候显示它否则关闭
     */
    public void showAndMiss() {
        // Toggle used by the background tap and the confirm button.
        if (!isShow()) {
            show();
        } else {
            dismiss();
        }
    }

    /**
     * When no listener is set, confirm results are dropped and confirm does not clear the other
     * page.
     */
    public OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener Listener) {
        onConfirmListener = Listener;
    }

    @Override
    public void onDismiss() {
        // Runs after every close, whichever way it happened.
        if (changeBackImage != null) {
            changeBackImage.setBackgroundResource(ResArr[0]);
            if (!IsDIsmissNoEditTextColor) {
                changeColorText.setTextColor(context.getResources().getColor(R.color.color_findproject_tab_textcolor));
            }
            if (onConfirmListener != null) {
                if (IsDIsmissNoEditTextColor) {
                    // The string "@IsDismiss" is sent through the worker-confirm callback as a
                    // marker, and only when the flag is set and an arrow image exists.
                    onConfirmListener.setOnWorkerCimfirm("@IsDismiss");
                }
            }
        }
        //更多筛选
        if (type == 2) {
            //左边的选择条件
            String min_price_str = min_price.getText().toString().trim();
            // Values are trimmed, so input made only of spaces counts as empty below.
            String max_price_str = max_price.getText().toString().trim();
            //右边的选择条件
            String right_min_price = edit_more_right_min_price.getText().toString().trim();
            String right_max_price = edit_more_right_max_price.getText().toString().trim();
            //工龄下标
            int service_length = adapterWorker.getSelectIndex();
            //年龄下标
            int age = adapterAge.getSelectIndex();
            //判断选中的是男，还是女
            View SexTemp = null;
            if (radio_man.isChecked()) {
                SexTemp = radio_man;
            } else if (radio_woman.isChecked()) {
                SexTemp = radio_woman;
            }
            String sex = null;

            //获取到选中的性别
            if (SexTemp != null) {
                sex = (String) SexTemp.getTag();
            }
            //右边的选择条件，是否有选中项
            boolean isSelectRightType = false;
            if (list_more_right != null) {
                // Stops at the first checked entry; an empty or null list leaves the result false.
                for (int i = 0; i < list_more_right.size(); i++) {
                    isSelectRightType = list_more_right.get(i).isCheck;
                    if (isSelectRightType) {
                        break;
                    }
                }
            }
            //没有任何筛选条件时，按execution_type设置文字颜色
            if ("".equals(right_min_price) && "".equals(right_max_price) && "".equals(min_price_str)
                    && "".equals(max_price_str) && service_length == -1 && age == -1 && sex == null && !isSelectRightType) {
                if (execution_type == null) {
                    changeColorText.setTextColor(context.getResources().getColor(R.color.color_findproject_tab_textcolor));
                } else {
                    changeColorText.setTextColor(context.getResources().getColor(R.color.color_in_botton_orange));
                }
            } else {
                changeColorText.setTextColor(context.getResources().getColor(R.color.color_in_botton_orange));
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the chosen cell again clears it to -1, and tapping another cell moves the
        // choice; for example, with cell 2 chosen, tapping 2 gives -1 and tapping 4 gives 4.
        switch (parent.getId()) {
            case R.id.gridview_Age:
                if (adapterAge.getSelectIndex() == position) {
                    adapterAge.setSelectIndex(-1);
                } else {
                    adapterAge.setSelectIndex(position);
                }
                break;
            case R.id.gridview_workAge:
                if (adapterWorker.getSelectIndex() == position) {
                    adapterWorker.setSelectIndex(-1);
                } else {
                    adapterWorker.setSelectIndex(position);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        MLog.d("checkedId==" + checkedId);
        // The page not in use is set to GONE so it takes no layout space, while the unused
        // underline is INVISIBLE and keeps its space.
        switch (checkedId) {
            case R.id.radio_left_pop_more:
                select_position = 0;
                left_line.setVisibility(View.VISIBLE);
                right_line.setVisibility(View.INVISIBLE);
                include_left.setVisibility(View.VISIBLE);
                include_right.setVisibility(View.GONE);
                break;
            case R.id.radio_right_pop_more:
                select_position = 1;
                right_line.setVisibility(View.VISIBLE);
                left_line.setVisibility(View.INVISIBLE);
                //切换布局
                include_left.setVisibility(View.GONE);
                include_right.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.desmiss:
                showAndMiss();
                break;
            // Closes the popup before the values are read and before the other page is cleared.
            case R.id.confirm:
                showAndMiss();
                switch (type) {
                    case 1://找项目
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < listInfo.size(); i++) {
                            if (listInfo.get(i).isCheck) {
                                String StrTemp = listInfo.get(i).selectedIndex;
                                boolean State = false;
                                if ("".equals(StrTemp) || "-1".equals(StrTemp)) {
                                    //表示没有选择下级列表
                                    State = true;
                                }
                                int selectedIndex = State ? -1 : Integer.parseInt(listInfo.get(i).selectedIndex);
                                if (selectedIndex != -1) {
                                    int index = Integer.parseInt(listInfo.get(i).selectedIndex) - 1;
                                    String temp = State ? "" : "_" + listInfo.get(i).getGrade().get(index).getId();
                                    stringBuilder.append(dataList.get(i).getId()).append(temp).append(",");
                                    MLog.d("selectedIndex==" + index + "@id==" + listInfo.get(i).getGrade().get(index).getId());
                                } else {
                                    stringBuilder.append(dataList.get(i).getId()).append(",");
                                }
                            }
                        }
                        String s = "";
                        if (stringBuilder.toString().length() != 0) {
                            s = stringBuilder.toString();
                            while (s.endsWith(",")) {
                                s = s.substring(0, s.length() - 1);
                            }
                            while (s.endsWith("_")) {
                                s = s.substring(0, s.length() - 1);
                            }

                        }
                        if (onConfirmListener != null) {
                            onConfirmListener.setOnWorkerCimfirm(s);
                        }
                        MLog.d("stringBuilder = " + s);
                        if (s.trim().length() > 0) {
                            changeColorText.setTextColor(context.getResources().getColor(R.color.color_in_botton_orange));
                        } else {
                            changeColorText.setTextColor(context.getResources().getColor(R.color.color_findproject_tab_textcolor));
                        }
                        break;
                    case 2://更多选项
                        // The left page reports both prices, both grid indices (where -1 means no
                        // choice) and the sex, which is the tag string of the checked row's radio
                        // button or null when neither is checked.
                        if (select_position == 0) {
                            String minPrice = min_price.getText().toString();
                            String maxPrice = max_price.getText().toString();
                            //工龄
                            int serviceLength = adapterWorker.getSelectIndex();
                            //年龄
                            int age = adapterAge.getSelectIndex();
                            View radioTemp = null;
                            if (radio_man.isChecked()) {
                                radioTemp = radio_man;
                            } else if (radio_woman.isChecked()) {
                                radioTemp = radio_woman;
                            }
                            //获取到选中的性别
                            String sex = null;
                            if (radioTemp != null) {
                                sex = (String) radioTemp.getTag();
                            }

                            if (onConfirmListener != null) {
                                onConfirmListener.setConfirm(minPrice, maxPrice, serviceLength, age, sex);
                                // After the left page is reported, the right page is cleared so
                                // that only one page's filters stay set.
                                clearMoreRightSelectData();
                            }
                        } else {
                            // The right page is reported only when both the listener and the
                            // right-list adapter exist.
                            if (onConfirmListener != null && popWindowMoreRightAdapter != null) {
                                String redt_more_right_min_price = edit_more_right_min_price.getText().toString();
                                String redt_more_right_max_price = edit_more_right_max_price.getText().toString();
                                String work_types = "";
                                // Checked category ids are joined with "_": for example, checked
                                // ids 3 and 7 give "3_7_", and trimming the trailing underscore
                                // gives "3_7"; with nothing checked the result is "".
                                for (int i = 0; i < list_more_right.size(); i++) {
                                    if (list_more_right.get(i).isCheck) {
                                        work_types += list_more_right.get(i).getId() + "_";
                                    }
                                }
                                while (work_types.endsWith("_")) {
                                    work_types = work_types.substring(0, work_types.length() - 1);
                                }
                                if (onConfirmListener != null) {
                                    // The last argument is always -1 here, and then the left page
                                    // is cleared so only the right page's filters stay set.
                                    onConfirmListener.setMoreRightConfirm(redt_more_right_min_price, redt_more_right_max_price, work_types, -1);
                                    clearMoreLeftSelectData();
                                }
                            }
                        }
                        break;
                }
                break;
            case R.id.cancle:
                // Resets both pages and notifies setOnReset, but leaves the popup open.
                clearAllData();
                break;
            case R.id.selectAll:
                ((PopWindowWorkerAdapter) workerAdapter).CheckedAll();
                break;
            case R.id.reset:
                selectAll.setChecked(false);
                ((PopWindowWorkerAdapter) workerAdapter).CheckedFalseAll();
                break;
            case R.id.lin_man:
                // Tapping a checked row unchecks both, and otherwise it checks this row and
                // unchecks the other, so at most one sex is checked and none is also possible.
                if (radio_man.isChecked()) {
                    radio_man.setChecked(false);
                    radio_woman.setChecked(false);
                } else {
                    radio_man.setChecked(!radio_man.isChecked());
                    radio_woman.setChecked(false);
                }
                break;
            case R.id.lin_woman:
                // Same toggle as the male row, with the roles swapped.
                if (radio_woman.isChecked()) {
                    radio_woman.setChecked(false);
                    radio_man.setChecked(false);
                } else {
                    radio_woman.setChecked(!radio_woman.isChecked());
                    radio_man.setChecked(false);
                }
                break;
            case R.id.lin_more_bg:
                showAndMiss();
                break;
        }
    }

    /**
     * Resets every filter on both pages and notifies the listener; it has no type guard, so it
     * relies on the "more" views found by findView.
     */
    public void clearAllData() {
        //左边的选择条件
        min_price.setText("");
        max_price.setText("");
        //右边的选择条件
        edit_more_right_min_price.setText("");
        edit_more_right_max_price.setText("");
        // Clears the isCheck flags in the backing list directly, and the adapter is also asked to
        // clear its own selection further down.
        clearMoreRightListView();
        //工龄下标
        adapterWorker.setSelectIndex(-1);//清除标志
        //年龄下标
        adapterAge.setSelectIndex(-1);//清除标志
        //清除性别选择
        radio_man.setChecked(false);
        radio_woman.setChecked(false);
        View SexTemp = null;
        if (radio_man.isChecked()) {
            SexTemp = radio_man;
        } else if (radio_woman.isChecked()) {
            SexTemp = radio_woman;
        }
        popWindowMoreRightAdapter.clearAllSelect();
        if (onConfirmListener != null) {
            // Reports the reset so the listener can clear its own filter state.
            onConfirmListener.setOnReset();
        }
    }

    /**
     * 清除筛选右边listview多选，单选
     */
    private void clearMoreRightListView() {
        // Clears each entry's flag in place and then redraws the list if an adapter exists.
        for (Entity_TwoItem info : list_more_right) {
            info.isCheck = false;
        }
        if (popWindowMoreRightAdapter != null) {
            popWindowMoreRightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 改变标题字体颜色
     * -1代表字体灰色，0代表左边选择，1代表右边选择
     */
    private void setTitleRadioColor(int type) {
        switch (type) {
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

    public static interface OnConfirmListener {
        /**
         * 返回用户的选择
         *
         * @param workerString 工种
         */
        public void setOnWorkerCimfirm(String workerString);

        /**
         * @param min_price     左边布局最低价格
         * @param max_price     左边布局最高价格
         * @param serviceLength 工龄
         * @param age           年龄
         * @param sex           性别
         */
        public void setConfirm(String min_price, String max_price, int serviceLength, int age, String sex);

        /**
         * @param min_price     右边布局最低价格
         * @param max_price     右边布局最高价格
         * @param work_type     右边布局选中的分类id
         */
        public void setMoreRightConfirm(String min_price, String max_price, String work_type, int twoLevelType);

        /**
         * 清除分类筛选和编辑状态
         */
        public void setOnReset();
    }

    /**
     * 获取工种
     */
    public List<String> getWorkers() {
        // Returns the live list of titles, not a copy.
        return workers;
    }

    /**
     * 清除分类筛选左边选择的数据
     */
    public void clearMoreLeftSelectData() {
        // Clears the left page's prices, grid choices and sex; called after a right-page confirm.
        if (type == 2) {
            min_price.setText("");
            max_price.setText("");
            //清除左边的标志
            adapterWorker.setSelectIndex(-1);
            adapterAge.setSelectIndex(-1);
            radio_man.setChecked(false);
            radio_woman.setChecked(false);
        }
    }

    /**
     * 清除右边选择的数据
     */
    public void clearMoreRightSelectData() {
        // Clears the right page's choices through the adapter and empties its price inputs; called
        // after a left-page confirm.
        if (type == 2) {
            popWindowMoreRightAdapter.clearAllSelect();
            edit_more_right_min_price.setText("");
            edit_more_right_max_price.setText("");
        }
    }

    public void setExecution_type(String execution_type) {
        // Stored so onDismiss can pick the tab colour when the popup itself has no filter set, and
        // applied to the tab colour at once.
        this.execution_type = execution_type;
        if (execution_type == null) {
            changeColorText.setTextColor(context.getResources().getColor(R.color.color_findproject_tab_textcolor));
        } else {
            changeColorText.setTextColor(context.getResources().getColor(R.color.color_in_botton_orange));
        }

    }
}
