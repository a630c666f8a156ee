/*
 * Drives a full-screen two-column dropdown picker: the left list shows the category names in
 * list_data, and the right list shows item names taken from rightNetData for the chosen left row.
 * Clicks on either list are reported through ProjectPayListener, and a closed popup reports its
 * left choice through exSpinnerEvent. The linked text view BindLinkText carries shared state in
 * two tags: the plain tag holds a string id that picks which second-level group to show, and the
 * tag keyed by its own view id holds that group's index or one of two marker constants. When the
 * popup closes, onDismiss restores the last confirmed positions, and any text change in the linked
 * view clears the checks. The constructor must run findView before bind, because bind needs the
 * views findView looks up.
 */
package com.bradatec.pshlaowu.popwind.findproject;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adapter_popwindow_right;
import com.bradatec.pshlaowu.adpter.comm.Adpter_popwind_findproject_left_exspinner;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_ListItem;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_TwoItem;
import com.bradatec.pshlaowu.popwind.BasePopwindow;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.viewUtil.ListViewUtil;

import java.util.ArrayList;
import java.util.List;

public class Popwindow_findprotect_type extends BasePopwindow implements
        PopupWindow.OnDismissListener, AdapterView.OnItemClickListener,
        View.OnClickListener, TextWatcher {
    /**
     * Called from onDismiss with the left list's checked index and that row's text, or the text
     * "null" when no left row is checked.
     */
    protected exSpinnerEvent event;

    public interface exSpinnerEvent {
        public void onDismiss(int checkedPosition, String checkedString);
    }

    protected View ShowView;
    protected View popView;
    protected PopupWindow popupWindow;
    /**
     * Index 0 is the closed-state background and index 1 the open-state background, both filled by
     * bindView; they are only read while BindImg is non-null, and bindView sets BindImg at the
     * same time.
     */
    protected int[] ResArr = new int[2];
    protected ListView findproject_popwindow_left_listview;
    protected TextView dismiss;
    protected ListView findproject_popwindow_right_listview;
    /**
     * Indexed first by left position and then by second-level group; each group's item list
     * supplies the names and ids of the right rows.
     */
    protected List<List<Entity_TwoItem>> rightNetData;//全部类型，传过来的
    /**
     * Stored as tags on the two ListViews so that onItemClick, which serves both lists, can tell
     * which one fired.
     */
    protected int left_tag = 0;
    protected int right_tag = 1;
    /**
     * Last left row clicked; it is -1 until the first left click.
     */
    protected int one_left_position = -1;// 第一列被选中的位置
    /**
     * Left row that was current when a right row was last chosen; it is copied from
     * one_left_position on a right click, or on a left click that follows a right choice.
     */
    protected int two_left_position = -1;// 右边选中时左边列表的位置
    protected int right_position = -1;// 右边列表被选中的位置
    /**
     * Set on each right click and cleared by each left click, so that the next left click knows
     * whether to save the old left row into two_left_position.
     */
    protected boolean isSetSelectRight = false;// 右边列表是否已选择过

    protected List<String> list_data;

    protected List<String> list_right_data;
    protected Adpter_popwind_findproject_left_exspinner adpter_popwind_exspinner;
    protected Adapter_popwindow_right right_adapter;
    protected TextView BindText;
    protected TextView BindLinkText;
    protected ImageView BindImg;
    /**
     * Marker stored in BindLinkText's keyed tag when the left entry is 点工 and the right rows come
     * from group 0; it is negative so it cannot clash with a real group index, which starts at 0.
     */
    public final int IsAllDian = -1001;
    /**
     * When true, dismiss() leaves BindText's colour alone; onDismiss still resets the colour when
     * no right row was ever chosen.
     */
    public boolean IsDIsmissNoEditTextColor = false;

    /**
     * Marker stored in the keyed tag when the "-1" id meets a left entry other than 点工; the right
     * list is then empty, and a left click reports this value as its right position.
     */
    public final int IsNotAllDian = -1000;

    protected Activity activity;

    /**
     * Builds the popup before findView because findView searches popView, and calls bind last
     * because bind needs those views. The background drawable together with outside-touchable is
     * what lets a tap outside the popup close it on Android.
     */
    public Popwindow_findprotect_type(View ShowView, List<String> list_data,
                                      List<List<Entity_TwoItem>> rightNetData, Activity activity,
                                      TextView et_project_type) {
        this.activity = activity;
        this.BindLinkText = et_project_type;
        popView = LayoutInflater.from(activity).inflate(
                R.layout.fragment_findproject_type_popwindow, null);
        popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        this.popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.ShowView = ShowView;

        this.list_data = list_data;
        this.rightNetData = rightNetData;
        findView();
        bind();

    }

    public ProjectPayListener getPopwindowOnclickListener() {
        return popwindowOnclickListener;
    }

    public void setPopwindowOnclickListener(
            ProjectPayListener popwindowOnclickListener) {
        this.popwindowOnclickListener = popwindowOnclickListener;
    }

    /**
     * Receives the left index, a right index or marker, and the chosen item's id; the id is empty
     * for left clicks.
     */
    public interface ProjectPayListener {
        public void payListener(int Left_position, int Right_position,
                                String projectId);
    }

    ProjectPayListener popwindowOnclickListener;

    public List<String> getList_data() {
        return list_data;
    }

    /**
     * Copies into the existing list instead of swapping the reference, because the left adapter
     * was built on that same list object; passing the field's own list skips the copy and only
     * refreshes.
     */
    public void setList_data(List<String> list_data) {
        if (this.list_data != list_data) {
            this.list_data.clear();
            this.list_data.addAll(list_data);
        }
        adpter_popwind_exspinner.notifyDataSetChanged();
    }

    /**
     * Tags each list with left_tag or right_tag so that onItemClick can route the click.
     */
    private void findView() {
        findproject_popwindow_left_listview = (ListView) popView
                .findViewById(R.id.findproject_popwindow_left_listview);
        findproject_popwindow_right_listview = (ListView) popView
                .findViewById(R.id.findproject_popwindow_right_listview);
        findproject_popwindow_left_listview.setTag(Integer.valueOf(left_tag));
        findproject_popwindow_right_listview
                .setTag(Integer.valueOf(right_tag));
        dismiss = (TextView) popView.findViewById(R.id.dismiss);
    }

    /**
     * 左边列表选中后的颜色
     *
     * @param color
     */
    public void setCheckedColor(int color) {
        adpter_popwind_exspinner.setCheckedColor(color);
        adpter_popwind_exspinner.notifyDataSetChanged();

    }

    /**
     * 设置选中的位置
     *
     * @param position
     */
    public void setChecedIndex(int position) {

        adpter_popwind_exspinner.setCheckedIndex(position);
        adpter_popwind_exspinner.notifyDataSetChanged();
    }

    public void setRightCheckedIndex(int position) {
        right_adapter.setCheckedIndex(position);
        right_adapter.notifyDataSetChanged();
    }

    /**
     * Listens to the linked text view first, so that later edits reset the selection. The left
     * adapter must exist before setChecedIndex(0), and list_right_data must exist before
     * setRightData(0), which fills it for left row 0.
     */
    protected void bind() {

        BindLinkText.addTextChangedListener(this);
        adpter_popwind_exspinner = new Adpter_popwind_findproject_left_exspinner(
                findproject_popwindow_left_listview.getContext(), list_data);
        findproject_popwindow_left_listview.setAdapter(adpter_popwind_exspinner);
        setChecedIndex(0);
        findproject_popwindow_left_listview.setOnItemClickListener(this);
        popupWindow.setOnDismissListener(this);

        // 右边List
        list_right_data = new ArrayList<String>();
        right_adapter = new Adapter_popwindow_right(activity, list_right_data);
        findproject_popwindow_right_listview.setAdapter(right_adapter);
        setRightData(0);
        findproject_popwindow_right_listview.setOnItemClickListener(this);
        dismiss.setOnClickListener(this);
        ListViewUtil.setListViewHeightBasedOnChildren(
                findproject_popwindow_left_listview, 7);
        ListViewUtil.setListViewHeightBasedOnChildren(
                findproject_popwindow_right_listview, 7);

    }

    /**
     * Rebuilds list_right_data for a left row and records the matching group in the keyed tag.
     * With a plain tag set, the groups of that row are scanned for one whose id equals the tag;
     * the first match stores its index and lists its items. For example, tag "42" with group ids
     * "10","42" stores 1 and shows group 1's names. A "-1" tag ends the scan at group 0: for 点工 it
     * marks IsAllDian and lists group 0's items, otherwise it marks IsNotAllDian with an empty
     * list. If no group matches, both the tag and the list stay as they are.
     */
    private void setRightData(int leftPosition) {
        if (rightNetData == null || BindLinkText == null) {
            return;
        }
        Object obj = BindLinkText.getTag();
        List<Entity_TwoItem> twoItemDate;
        if (obj != null) {
            // -1 means no left row is chosen, so there is nothing to look up and only a refresh is
            // needed.
            if (leftPosition == -1) {
                right_adapter.notifyDataSetChanged();
                return;
            }
            String oldTwoId = (String) obj;
            twoItemDate = rightNetData.get(leftPosition);
            if (twoItemDate != null) {
                for (int i = 0; i < twoItemDate.size(); i++) {
                    Entity_TwoItem twoItem = twoItemDate.get(i);
                    if (oldTwoId.equals(twoItem.getId())) {// 判断当前是否选中
                        List<Entity_ListItem> List_Item = twoItem.getList();
                        if (List_Item != null) {
                            BindLinkText.setTag(BindLinkText.getId(), Integer.valueOf(i));
                            list_right_data.clear();
                            for (int k = 0; k < List_Item.size(); k++) {
                                list_right_data.add(List_Item.get(k).getName());
                            }
                        }
                        break;
                    } else if ("-1".equals(oldTwoId)) {
                        list_right_data.clear();
                        if ("点工".equals(list_data.get(leftPosition))) {
                            BindLinkText.setTag(BindLinkText.getId(),
                                    IsAllDian);
                            List<Entity_ListItem> List_Item = twoItem.getList();
                            if (List_Item != null) {
                                for (int k = 0; k < List_Item.size(); k++) {
                                    list_right_data
                                            .add(List_Item.get(k).getName());
                                }
                            }
                        } else {
                            BindLinkText
                                    .setTag(BindLinkText.getId(), IsNotAllDian);
                        }
                        break;
                    }
                }
            }
        } else {
            // 未选择过
            twoItemDate = rightNetData.get(leftPosition);
            if (list_data != null) {
                if (list_data.size() > 0 && !list_data.get(leftPosition).equals("点工")) {
                    // 如果不是点工
                    list_right_data.clear();

                } else if (list_data.size() > 0 && list_data.get(leftPosition).equals("点工")) {
                    BindLinkText.setTag(BindLinkText.getId(),
                            IsAllDian);
                    List<Entity_ListItem> List_Item = twoItemDate
                            .get(0).getList();
                    if (List_Item != null) {
                        for (int k = 0; k < List_Item.size(); k++) {
                            list_right_data
                                    .add(List_Item.get(k).getName());
                        }
                    }
                } else {
                    list_right_data.clear();
                }
            }

        }
        right_adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing if the popup is already open; otherwise it switches the bound icon to its
     * open-state resource and highlights BindText.
     */
    public void Show() {
        if (IsShow() != true) {
            showAsDropDown(popupWindow, ShowView, 0, 0);
            if (BindImg != null) {
                BindImg.setBackgroundResource(ResArr[1]);
                BindText.setTextColor(activity.getResources().getColor(
                        R.color.color_home_radiobutton_text_true));
            }

        }

    }

    public boolean IsShow() {
        return popupWindow.isShowing();
    }

    /**
     * Closing the popup also fires the onDismiss listener registered in bind, so that method's
     * restore logic runs after this icon and colour reset.
     */
    @Override
    public void dismiss() {
        if (IsShow()) {
            popupWindow.dismiss();

            if (BindImg != null) {
                BindImg.setBackgroundResource(ResArr[0]);
                if (IsDIsmissNoEditTextColor == false) {
                    BindText.setTextColor(activity.getResources().getColor(
                            R.color.color_findproject_tab_textcolor));
                }

            }

        }

    }

    public void notifyAllData() {
        right_adapter.notifyDataSetChanged();
        adpter_popwind_exspinner.notifyDataSetChanged();

    }

    /**
     * Runs on every close, including a tap outside the popup or the dismiss button. It first
     * reports the left choice, then decides from the keyed tag how to restore the lists: a real
     * group index or no tag at all restores the last confirmed positions, IsNotAllDian puts the
     * left check back on the last clicked row, and IsAllDian leaves the checks as they are.
     */
    @Override
    public void onDismiss() {
        if (event != null) {
            int po = adpter_popwind_exspinner.getCheckedIndex();
            String text;
            if (po != -1) {
                text = adpter_popwind_exspinner.getItem(po);
            } else {
                text = "null";
            }
            event.onDismiss(po, text);
        }

        if (BindImg != null) {
            BindImg.setBackgroundResource(ResArr[0]);
            if (right_position == -1) {
                BindText.setTextColor(activity.getResources().getColor(
                        R.color.color_findproject_tab_textcolor));
            }
            if (IsDIsmissNoEditTextColor == false) {
                BindText.setTextColor(activity.getResources().getColor(
                        R.color.color_findproject_tab_textcolor));
            }
        }

        Object tag = BindLinkText.getTag(BindLinkText.getId());
        if (tag != null) {
            int linkPosition = (Integer) tag;
            if (linkPosition != IsAllDian && linkPosition != IsNotAllDian) {
                setOndismissStatus();
            } else if (linkPosition == IsNotAllDian) {
                adpter_popwind_exspinner.setCheckedIndex(one_left_position);
            }
        } else {
            setOndismissStatus();
        }
        // 左边没有选中时，清空右边的选中
        if (adpter_popwind_exspinner.getCheckedIndex() == -1) {
            setRightCheckedIndex(-1);
        }
    }

    /**
     * Restores the lists to the last confirmed pair. For example, picking left 2, then right 3,
     * then left 5 without a right pick leaves two_left_position=2 and right_position=3, so closing
     * re-checks left 2, rebuilds its right rows and checks row 3. If no right row was ever picked
     * but a left row was clicked, the left check is cleared.
     */
    private void setOndismissStatus() {
        // 两列都有位置的情况下
        if (two_left_position != -1 && right_position != -1) {
            MLog.d("最终设定的位置==" + two_left_position + ",,right_position=="
                    + right_position);
            setChecedIndex(two_left_position);
            // 设置右边了
            list_right_data.clear();
            setRightData(two_left_position);
            setRightCheckedIndex(right_position);
        }
        // 第一列有位置的，第二列没有位置
        else if (two_left_position == -1) {
            if (one_left_position != -1) {
                if (right_position != -1) {
                    setChecedIndex(one_left_position);
                    // 设置右边了
                    list_right_data.clear();
                    setRightData(one_left_position);
                    setRightCheckedIndex(right_position);
                } else {
                    setChecedIndex(-1);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The ListView tag set in findView decides the branch, and the tag is unboxed for the
        // comparison.
        if ((Integer) parent.getTag() == left_tag) {
            adpter_popwind_exspinner.setCheckedIndex(position);
            // Clicking a left row shows its items, clears the right check because the rows
            // changed, and moves the last-clicked left row into two_left_position only when a
            // right row had been chosen since the previous left click.
            adpter_popwind_exspinner.notifyDataSetInvalidated();
            if (isSetSelectRight) {
                two_left_position = one_left_position;
            }
            one_left_position = position;
            isSetSelectRight = false;
            MLog.d("aaaaa", "two_left_position==" + two_left_position
                    + ",one_left_position=" + one_left_position);
            list_right_data.clear();
            setRightData(position);
            right_adapter.setCheckedIndex(-1);

            if (popwindowOnclickListener != null) {
                // Reports -1 as the right position unless setRightData just marked IsNotAllDian,
                // so the listener can tell that this category has no right rows.
                int tag = -1;
                Object object = BindLinkText.getTag(BindLinkText.getId());
                if (object != null && (Integer) object == IsNotAllDian) {
                    tag = IsNotAllDian;
                }
                popwindowOnclickListener.payListener(
                        adpter_popwind_exspinner.getCheckedIndex(), tag, "");
            }

        } else if ((Integer) parent.getTag() == right_tag) {
            right_position = position;
            isSetSelectRight = true;
            two_left_position = one_left_position;
            // 设置右边的方法
            boolean selectIsTrue = right_adapter.getCheckedIndex() != position;
            int rightPosition = -1;
            if (selectIsTrue) {
                rightPosition = position;
            }
            right_adapter.setCheckedIndex(rightPosition);
            rightPosition = selectIsTrue ? position : -2;
            right_adapter.notifyDataSetChanged();
            if (popwindowOnclickListener != null) {
                int leftPosition = adpter_popwind_exspinner.getCheckedIndex();
                Object object = BindLinkText.getTag(BindLinkText.getId());
                if (object != null) {
                    // The group index recorded by setRightData selects which item list supplies
                    // the reported id; IsAllDian reads group 0, and IsNotAllDian reports nothing.
                    int centerPosition = (Integer) object;
                    if (centerPosition != IsAllDian
                            && centerPosition != IsNotAllDian) {
                        List<Entity_ListItem> listItems = rightNetData.get(
                                leftPosition).get(centerPosition).getList();
                        if (listItems != null && listItems.size() > 0
                                && rightPosition > -1) {
                            popwindowOnclickListener.payListener(leftPosition,
                                    rightPosition, listItems.get(rightPosition)
                                            .getId());
                        }
                    } else if (centerPosition == IsAllDian) {
                        List<Entity_ListItem> listItems = rightNetData.get(
                                leftPosition).get(0).getList();
                        if (listItems != null && listItems.size() > 0
                                && rightPosition > -1) {
                            popwindowOnclickListener.payListener(leftPosition,
                                    rightPosition, listItems.get(rightPosition)
                                            .getId());
                        }

                    }
                }
            }

        }

    }

    /**
     * Must be called before Show and dismiss if the tab icon and text are to switch; until then,
     * BindImg stays null and that styling is skipped.
     */
    public void bindView(TextView BindText, ImageView BindImg, int ResId,
                         int downResId) {
        this.BindImg = BindImg;
        this.BindText = BindText;
        ResArr[0] = ResId;
        ResArr[1] = downResId;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dismiss:
                dismiss();
                break;

            default:
                break;
        }

    }

    /**
     * Clears both check marks and the right rows and resets the tab text colour; the position
     * fields are left untouched.
     */
    private void clearAllData() {
        setChecedIndex(-1);
        setRightCheckedIndex(-1);
        list_right_data.clear();
        right_adapter.notifyDataSetChanged();
        BindText.setTextColor(activity.getResources().getColor(
                R.color.color_findproject_tab_textcolor));

    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        ShowView = null;
        if (popupWindow != null) {
            popupWindow = null;
        }
        if (findproject_popwindow_left_listview != null) {
            findproject_popwindow_left_listview = null;
        }
        if (BindImg != null) {
            BindImg = null;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Any change to the linked text, including one set by code, removes the keyed tag and clears
     * the checks. The next onDismiss then finds no tag and goes through setOndismissStatus.
     */
    @Override
    public void afterTextChanged(Editable s) {
        BindLinkText.setTag(BindLinkText.getId(), null);
        clearAllData();
    }
}
