/*
 * RecyclerView adapter that shows one product review per row: the reviewer's avatar, name, SKU
 * type and text, plus a nested grid of review images. Each row's grid holds its own image adapter.
 * Tapping a thumbnail opens one shared full-screen image popup at that picture.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.RViewHold;
import com.bradatec.pshlaowu.adpter.other.Adapter_Comment_Gridview_Img;
import com.bradatec.pshlaowu.entity.webShop.Entity_GoodsComment;
import com.bradatec.pshlaowu.popwind.imageZoom.PopWindowImageList;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Goods_Comment extends BaseRecycleAdapter<Entity_GoodsComment.DataSet> implements AdapterView.OnItemClickListener{
    public Adapter_Goods_Comment(Context context, List<Entity_GoodsComment.DataSet> list) {
        super(context, list);
    }

    @Override
    protected int getItemVieRes(int itemType) {
        return R.layout.adapter_goods_comment_list;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_GoodsComment.DataSet data, RViewHold ViewHold) {
        ViewHold.setImageViewUrl(R.id.mciv_headTop,data.getHead_pic())
                .setText(R.id.tvNickName,data.getMember_contacts())
                .setText(R.id.tv_type_exp,data.getSkuType())
                .setText(R.id.tv_desc,data.getDesc());

        MyGridView  gridview= (MyGridView) ViewHold.getGridView(R.id.gridView);
        Adapter_Comment_Gridview_Img  Adapter;

        // A recycled row keeps its grid and that grid's adapter, so the existing
        // Adapter_Comment_Gridview_Img is reused instead of building a new one on every bind.
        if(gridview.getAdapter()!=null) {
            Adapter= (Adapter_Comment_Gridview_Img) gridview.getAdapter();
        }else{
            Adapter = new Adapter_Comment_Gridview_Img(context,new ArrayList<String>());
        }

        // The list is reset every time, to an empty one when there are no pictures, so a recycled
        // row never shows the previous review's images.
        if(data.getPic_id_imgurl()!=null&&data.getPic_id_imgurl().size()>0){
            Adapter.setList(data.getPic_id_imgurl());
        }else{
            Adapter.setList(new ArrayList<String>());
        }

        gridview.setOnItemClickListener(this);
        gridview.setAdapter(Adapter);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The URL list is read from the grid that was tapped, so one listener serves every row's
        // grid.
        List<String> list=((Adapter_Comment_Gridview_Img)parent.getAdapter()).getList();
        showImagePop(list,position);

    }

    /**
     * Created on the first tap and reused afterwards. context must be an Activity, because it is
     * cast to one to find the root view.
     */
    private PopWindowImageList popWindowImageList;
    private void showImagePop(List<String> urls,int position){
        if(popWindowImageList==null){
            popWindowImageList=new PopWindowImageList(context, AppUtil.getRootView((Activity) context));
        }
        popWindowImageList.setUrl(urls);
        popWindowImageList.show();
        popWindowImageList.setNowPage(position);

    }

}
