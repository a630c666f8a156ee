/*
 * Binds each ordered goods item to a row with a rating bar, a text field, a logo and a five-column
 * grid of case items, and keeps each row's rating and text when a reused row view is moved to
 * another item. ViewByDataUp records which views show which row and loads a row's saved answers
 * into them. getScore and getDescs later join every row's answers in row order. A tap on a grid
 * cell goes through onItemClick to the registered OnItemClickListener, with the parent row read
 * from the child adapter, and setCaseList replaces a row's items and rebinds. The per-row arrays
 * are sized from the list at construction, so bound positions must stay below that size.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RatingBar;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.RViewHold;
import com.bradatec.pshlaowu.adpter.other.Adapter_Company_Information_AddCase;
import com.bradatec.pshlaowu.entity.other.AddCaseItem;
import com.bradatec.pshlaowu.entity.webShop.Entity_MineOrder;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;

import java.util.List;

public class Adpter_OrderComment extends BaseRecycleAdapter<Entity_MineOrder.GoodsInfo> implements AdapterView.OnItemClickListener {

    /**
     * Views currently bound to each row position; a slot is null while no view shows that row.
     */
    private EditText[] editTexts;
    private RatingBar[] ratingBars;
    /**
     * Answers saved from a row's views at the moment those views were handed to another row; null
     * until that happens.
     */
    private String[] descs;
    private Float[] scores;
    /**
     * Read from the views at the first bind, before this adapter sets anything on them, and used
     * for any row with no saved answer.
     */
    private String defaultDesc;
    private Float defaultScore;
    public OnItemClickListener onItemClickListener;

    /**
     * One slot per item in each array, all starting null.
     */
    public Adpter_OrderComment(Context context, List<Entity_MineOrder.GoodsInfo> list) {
        super(context, list);
        editTexts = new EditText[list.size()];
        ratingBars = new RatingBar[list.size()];
        descs = new String[list.size()];
        scores = new Float[list.size()];

    }

    @Override
    protected int getItemVieRes(int itemType) {
        return R.layout.adapter_order_comment;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_MineOrder.GoodsInfo data, RViewHold ViewHold) {

        RatingBar ratingBar = (RatingBar) ViewHold.getView(R.id.quality_score);
        EditText editText = (EditText) ViewHold.getView(R.id.et_desc);
        // Runs only once, since getRating's float autoboxes to a non-null value.
        if (defaultScore == null) {
            defaultScore = ratingBar.getRating();
            defaultDesc = editText.getText().toString();
        }
        // Each slot holds only the view currently showing its row; a row whose view moves on keeps
        // its answers in descs and scores, and the view is loaded with this row's answers.
        if (editTexts[postion] != editText || ratingBars[postion] != ratingBar) {
            // Example: view V showed row 0 and now binds row 5, so slot 0 holds V; row 0's text
            // and rating go to descs[0] and scores[0] and slot 0 is cleared, and any other view
            // still held in slot 5 is saved and cleared the same way.
            for (int i = 0; i < editTexts.length; i++) {
                if (editTexts[i] != null && (editTexts[i] == editText || i == postion)) {
                    descs[i] = editTexts[i].getText().toString();
                    editTexts[i] = null;
                }
                if (ratingBars[i] != null && (ratingBars[i] == ratingBar || i == postion)) {
                    scores[i] = ratingBars[i].getRating();
                    ratingBars[i] = null;
                }
            }
            editText.setText(descs[postion] != null ? descs[postion] : defaultDesc);
            ratingBar.setRating(scores[postion] != null ? scores[postion] : defaultScore);
        }
        // Stored after loading, so binding the same views to the same row again skips the reload
        // and keeps what the user typed.
        editTexts[postion] = editText;

        ratingBars[postion] = ratingBar;

        ViewHold.setImageViewUrl(R.id.iv_logo, data.getIndex_img_url());
        GridView gridView = ViewHold.getGridView(R.id.fragment_gridView);
        // The child grid is rebound on every bind so a reused grid shows this row's items and
        // position.
        initList(gridView, postion, data);


    }

    /**
     * Reuses the grid's existing child adapter when there is one, updating its parent position and
     * items, and otherwise creates one; the stored position is what onItemClick later uses to map
     * a cell tap back to its row.
     */
    private void initList(GridView gridView, int postion, Entity_MineOrder.GoodsInfo data) {

        Adapter_Company_Information_AddCase ChildAdapter;

        ListAdapter temp = gridView.getAdapter();
        if (temp != null) {
            ChildAdapter = (Adapter_Company_Information_AddCase) temp;
            ChildAdapter.setPosition(postion);
            ChildAdapter.setList(data.getCaseItems());
        } else {
            ChildAdapter = new Adapter_Company_Information_AddCase(context, data.getCaseItems());
            ChildAdapter.setPosition(postion); //设置位置
            gridView.setAdapter(ChildAdapter);

        }
        gridView.setOnItemClickListener(this);
        dataInit(gridView);
    }

    /**
     * Only the item at parentPos is changed; an index outside the list changes nothing but still
     * refreshes, and the refresh rebinds rows so the grid shows the new items.
     */
    public void setCaseList(int parentPos, List<AddCaseItem> list) {

        for (int i = 0; i < getList().size(); i++) {
            if (parentPos == i) {
                getList().get(parentPos).setCaseItems(list);
            }
        }
        notifyDataSetChanged();
    }

    public String getScore() {
        StringBuilder sb = new StringBuilder();

        // Ratings are joined with "#@#" in row order, e.g. 4.0, 5.0 gives "4.0#@#5.0". A row that
        // was never bound reports the rating a fresh row starts with.
        for (int i = 0; i < ratingBars.length; i++) {
            // Order of choice: live view, saved score, default, then 0.
            float score = ratingBars[i] != null ? ratingBars[i].getRating()
                    : scores[i] != null ? scores[i] : defaultScore != null ? defaultScore : 0f;
            sb.append(score + "#@#");
        }

        // Drops the trailing three-character separator; an empty list yields "".
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 3);
        }

        return sb.toString();
    }

    public String getDescs() {

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < editTexts.length; i++) {

            // Same order of choice as getScore, with "" as the last fallback; each text is trimmed
            // before joining.
            String desc = editTexts[i] != null ? editTexts[i].getText().toString()
                    : descs[i] != null ? descs[i] : defaultDesc != null ? defaultDesc : "";
            sb.append(desc.trim() + "#@#");

        }
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 3);
        }

        return sb.toString();
    }

    public List<AddCaseItem> getCaseItem(int parentPos) {

        return getList().get(parentPos).getCaseItems();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The cast relies on the grid's adapter being the one set in initList.
        Adapter_Company_Information_AddCase adapter = (Adapter_Company_Information_AddCase) parent.getAdapter();


        if (onItemClickListener != null) {
            // parentPos is the row that owns the grid; position is the tapped cell inside it.
            int parentPos = adapter.getPosition();

            onItemClickListener.onClick(this, view, parentPos, position, adapter.getList());
        }
    }


    public interface OnItemClickListener {

        public void onClick(Adpter_OrderComment adpter_orderComment, View v, int parentPos, int childPos, List<AddCaseItem> childList);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Sizes the grid to five equal columns across the screen width less 24dp. Example: a 1080px
     * display where 24dp is 72px gives 1008px, columns of 201px, and a grid 1005px wide; the
     * remainder of the integer division is left unused.
     */
    private void dataInit(GridView gridView) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth() - DisplayUtil.dip2px(context, 24);
        int cloumSize = (width / 5);

        //设置列宽
        gridView.setColumnWidth(cloumSize);
        //设置列数
        gridView.setNumColumns(5);

        // Width is exactly five columns; height fills the parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cloumSize * 5, ViewGroup.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);

    }

}
