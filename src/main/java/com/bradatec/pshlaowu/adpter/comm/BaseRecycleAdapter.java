/*
 * Drives a RecyclerView whose rows run as header views, then the list items, then one empty view
 * (only while the list is empty and an empty view is set), then footer views. getItemViewType
 * encodes each row as a subclass type or as a negative code from a reserved range, and
 * onCreateViewHolder decodes that code back into the stored header, footer or empty view. Only
 * item rows are bound: onBindViewHolder turns the adapter position into a list index, tags the
 * view with it and passes it to the subclass's ViewByDataUp. Clicks on tagged views come back
 * through onClick and onLongClick, which forward that index to the registered listeners.
 */
package com.bradatec.pshlaowu.adpter.comm;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bradatec.pshlaowu.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<RViewHold>  implements
        View.OnClickListener , View.OnLongClickListener{

    /**
     * Width of each reserved type range: codes from mHead-6 to mHead mark headers and mFood-6 to
     * mFood footers, the distance from the top code being the view's index.
     */
    protected final int MaxAddViewSize =6;
    protected List<T> _list;
    protected Context context;
    protected LayoutInflater _lif;

    protected List<View> mHeadView;
    protected List<View> mFoodView;

    protected  View mEmptyView =null;
    protected  View.OnClickListener mEmptyViewClick;
    /**
     * Type code of the empty row; subclass types from getItemType must stay out of this value and
     * both header and footer ranges, or their rows are built as those views.
     */
    protected final int mEtmpyView=-2199;
    protected final int mHead=-211;
    protected final int mFood=-218;
    private Object tag;
    /**
     * Set to the RecyclerView's id when the adapter attaches; -1 until then or until setId.
     */
    protected int id =-1;
    boolean isXRecyclerView = false;

    protected OnRItemClick mClick;
    protected OnRItemLongClick mLongClick;

    public BaseRecycleAdapter(Context context, List<T> list) {

        this.context = context;
        // A null list becomes a new empty list; otherwise the caller's own list is kept, so the
        // add and remove methods change it too.
        _list = list == null ? new ArrayList<T>() : list;
        _lif = LayoutInflater.from(context);
        mHeadView =new ArrayList<>();
        mFoodView =new ArrayList<>();
    }

    public View.OnClickListener getEmptyViewClick() {
        return mEmptyViewClick;
    }

    public BaseRecycleAdapter<T> setEmptyViewClick(View.OnClickListener mEmptyViewClick) {
        this.mEmptyViewClick = mEmptyViewClick;
        // Applies the listener at once if the empty view already exists; setEmptyView applies a
        // stored listener to a view set later.
        if (mEmptyView!=null&&mEmptyViewClick!=null){
            mEmptyView.setOnClickListener(mEmptyViewClick);
        }
        return this;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        id = recyclerView.getId();
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // On a grid, header and footer rows take the whole span count, e.g. 3 spans when the count
        // is 3, while items and the empty view take 1.
        if (lm instanceof GridLayoutManager) {
            final int SpceCount = ((GridLayoutManager) lm).getSpanCount();
            ((GridLayoutManager) lm).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeadPosition(position) ||
                            isFoodPostion(position) ? SpceCount : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RViewHold holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // On a staggered grid, header and footer rows are recognised by their type code and made
        // full-span.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            if (IsHeadType(holder.getHolderType())||IsFoodType(holder.getHolderType())) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    @Override
    public RViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        RViewHold rViewHold;

        // Header codes map back to a header index as the distance from mHead: type -213 gives
        // index 2; footers work the same way from mFood.
        if (viewType>=mHead-MaxAddViewSize&&viewType<=mHead){
            rViewHold=new RViewHold(getHeadView(Math.abs(viewType-mHead)));
        }else if (viewType>=mFood-MaxAddViewSize&&viewType<=mFood){
            rViewHold=new RViewHold(getFoodView(Math.abs(viewType-mFood)));
        }else if (viewType==mEtmpyView){
            rViewHold=new RViewHold(mEmptyView);
            // The empty view gets match-parent RecyclerView params unless it already carries
            // RecyclerView params, so it fills the list area.
            if (mEmptyView.getLayoutParams()==null||
                    !(mEmptyView.getLayoutParams() instanceof RecyclerView.LayoutParams)){
                rViewHold.getItemView().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }else {
            // A positive layout resource is inflated against the parent without attaching;
            // otherwise the subclass builds the view in getItemView.
            int viewRes = getItemVieRes(viewType);
            View itemView;
            if (viewRes <= 0) {
                itemView = getItemView(viewType, parent, _lif);
            } else {
                itemView = _lif.inflate(viewRes, parent, false);
            }
            // The adapter itself listens on each item root; onClick finds the row through the
            // position tag set in onBindViewHolder.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            rViewHold = new RViewHold(itemView);
        }
        rViewHold.setHolderType(viewType);
        return rViewHold;
    }

    @Override
    public void onBindViewHolder(RViewHold holder, int position) {

        // Headers, footers and the empty view get -1 here and are not bound; they keep the content
        // they were added with.
        int i = IsContentPostion(position);
        if (i!=-1) {
            holder.setPostion(i);
            // The tag holds the list index, not the adapter position, and is what click listeners
            // receive.
            holder.itemView.setTag(R.id.RAdapterPosition, i);
            ViewByDataUp(i, holder.getHolderType(), getItem(i), holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int  p=IsContentPostion(position);
        // Example with 2 headers, 3 items and 2 footers: position 1 gives -212, positions 2 to 4
        // go to getItemType, position 6 gives -219 for the second footer. With an empty list and
        // an empty view, position 2 gives -2199.
        return p!=-1? getItemType(p ,getItem(p))
                :position<getHeadViewCount()?-211-position
                :e()!=0 &&position==getHeadViewCount()+_list.size()?
                -2199: -218-position+_list.size()+mHeadView.size()+e();
    }

    /**
     * head 不要超过 7个
     */
    public boolean addHeadView(View view){
        // Refuses null, an already added view and a 21st view, returning whether it was added; it
        // sends no change notification.
        boolean result = false;
        if (view!=null&&!mHeadView.contains(view)&&mHeadView.size()<20){
            result =true;
            mHeadView.add(view);
        }
        return  result;
    }

    public View getHeadView(int postion) {
        return mHeadView.size()>postion?mHeadView.get(postion):null;
    }
    public View getFoodView(int postion) {
        return mFoodView.size()>postion?mFoodView.get(postion):null;
    }

    public boolean isHeadPosition(int position) {
        // With isXRecyclerView set, position 0 counts as a header and the others shift down by one
        // before the check.
        if(isXRecyclerView()){
            if(position==0)
                return  true;
            else
                position--;
        }
        return position <mHeadView.size();
    }

    public boolean isFoodPostion(int postion){
        // Footer rows start after headers, items and any empty row: with 2 headers, 3 items and no
        // empty view, from position 5.
        return postion>=mHeadView.size()+_list.size()+e()&&postion<getItemCount();
    }

    public boolean IsHeadType(int type){
        return type>=mHead-MaxAddViewSize&&
                type<=mHead;
    }

    public boolean IsFoodType(int type){
        return type>=mFood-MaxAddViewSize&&
                type<=mFood;
    }

    public boolean EmptyViewState(){
        return e()==1;
    }
    public boolean addFoodView(View view){
        boolean result = false;
        if (view!=null&&!mFoodView.contains(view)&&mFoodView.size()<20){
            result =true;
            mFoodView.add(view);
        }
        return  result;
    }
    public int  IsContentPostion(int position){
        // Gives the list index for item rows, e.g. position 3 with 2 headers gives 1; any other
        // position gives -1, and position headCount-1 also maps to -1.
        return position >=getHeadViewCount()-1&&position <getHeadViewCount()+ _list.size()?
                position-getHeadViewCount():-1;
    }

    public int getHeadViewCount(){
        return  mHeadView.size();
    }
    public int getFoodViewCount(){
        return  mFoodView.size();
    }

    public View getEmptyView() {
        // Asks the subclass hook first and falls back to the configured default view; the result
        // is not stored as the empty view.
        View cache = getEmptyView(context,_lif);
        if(cache==null) cache= RecycleAdapterConfig.getDefalutEmptyViwe(context,_lif);
        return cache;
    }

    protected int e() {
        // 1 only while an empty view is set and the list has no items, which adds the single empty
        // row.
        return mEmptyView!=null&&_list.size()==0?1:0;
    }

    public View getEmptyView(Context context, LayoutInflater lif) {
        return null;
    }

    public BaseRecycleAdapter<T> setEmptyView(View view) {
        if (view!=null) {
            mEmptyView = view;
            // A click listener set before the view is attached now.
            if (mEmptyViewClick!=null)
                mEmptyView.setOnClickListener(mEmptyViewClick);
            notifyDataSetChanged();
        }
        return this;
    }

    @Override
    public int getItemCount() {
        // An empty list with an empty view gives one row between heads and feet.
        return mHeadView.size()+e()+_list.size()+mFoodView.size();
    }
    public T getItem(int postion){
        return _list.get(postion);
    }
    public List<T> getList(){
        return _list;
    }
    public BaseRecycleAdapter<T> setList(List<T> list){
        // A null list is ignored and the old one stays in place.
        if (list!=null) {
            _list=list;
            notifyDataSetChanged();
        }
        return this;
    }
    public BaseRecycleAdapter<T> addEntity(T data){
        if (data!=null){
            // The new row follows the heads and the old items; a shown empty view, now after it,
            // goes.
            int CurrSize = _list.size();
            // E.g. with 2 headers and the empty view shown at position 2, the item is inserted at
            // 2 and the empty view, pushed to 3, is removed.
            int empty = e();
            _list.add(data);
            notifyItemRangeInserted(mHeadView.size()+CurrSize,1);
            if (empty>e())
                notifyItemRemoved(mHeadView.size()+1);
        }
        return this;
    }

    public BaseRecycleAdapter<T> addAll(List<T> list){
        // Unlike addAllWithDataSet, an empty argument changes nothing and sends no refresh.
        if (list!=null&&list.size()>0) {
            _list.addAll(list);
            notifyDataSetChanged();
        }
        return this;
    }

    public BaseRecycleAdapter<T> addAllWithDataSet(List<T> list){
        if (list!=null) {
            _list.addAll(list);
            notifyDataSetChanged();
        }
        return this;
    }
    public BaseRecycleAdapter<T> addAllByFrist(List<T> list){
        if (list!=null){
            // E.g. with 1 header, 4 old items and 2 new ones, rows 1 and 2 are inserted and rows 3
            // to 6 rebound.
            int CurrSize = _list.size();
            int empty = e();
            _list.addAll(0 ,list);
            // The new rows go right after the heads. The old rows move down and are bound again so
            // their position tags follow; a shown empty view goes.
            notifyItemRangeInserted(mHeadView.size(),list.size());
            notifyItemRangeChanged(mHeadView.size()+list.size(),CurrSize);
            if (empty>e())
                notifyItemRemoved(mHeadView.size()+list.size());
        }
        return this;
    }
    public BaseRecycleAdapter<T> RemoveEntity(T datas){
        // Matching is by equals. E.g. with 1 header, 5 items and index 2, row 3 is removed and the
        // 2 rows from 3 on are rebound.
        int index = _list.indexOf(datas);
        if (index != -1) {
            // Removes the first equal element and refreshes the rows after it, whose position tags
            // move up; the empty view shows when the list is left empty.
            _list.remove(datas);
            notifyItemRemoved(mHeadView.size()+index);
            notifyItemRangeChanged(mHeadView.size()+index,_list.size()-index);
            if (e()!=0)
                notifyItemInserted(mHeadView.size());
        }
        return this;
    }

    public BaseRecycleAdapter<T> clear(){
        // Refreshes every row; the empty row appears if an empty view is set.
        _list.clear();
        notifyDataSetChanged();
        return this;
    }


    /**
     * Called only when getItemVieRes returns 0 or less; its view becomes the row's item view.
     */
    protected View getItemView(int ItemType,ViewGroup parent, LayoutInflater lif) {
        return null;
    }
    protected int getItemVieRes(int itemType) {
        return -1;
    }
    /**
     * Receives the list index and item; the default gives every item type 1.
     */
    protected int getItemType(int postion,T itemData) {
        return 1;
    }

    /**
     * Called only for item rows, with the list index, the row's type code and the item at that
     * index.
     */
    protected abstract void ViewByDataUp(int position, int holderType, T data, RViewHold holder);

    @Override
    public void onClick(View v) {

        if (mClick!=null){
            // Only views carrying an Integer position tag are reported; others are ignored.
            Object cache=v.getTag(R.id.RAdapterPosition);
            if (cache!=null&&cache instanceof Integer) {
                mClick.OnRItemClick(this,v,(Integer) cache);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns the listener's result so it can consume the long click; false when there is no
        // listener or tag.
        if (mLongClick!=null){
            Object cache=v.getTag(R.id.RAdapterPosition);
            if (cache!=null&&cache instanceof Integer)
                return mLongClick.OnRItemLongClick(this,v,(Integer) cache);
        }
        return false;
    }

    public void Toa(String tex){
        Toast.makeText(context,tex,Toast.LENGTH_LONG).show();
    }
    /**
     * Returns the view's text, or an empty string for a null view, so never null.
     */
    public String str(EditText editText){
        String result=null;
        if (editText!=null){
            result=editText.getText().toString();
        }
        if (result ==null)result="";
        return result;
    }

    public String getStr(int strid){

        return getRes().getString(strid);
    }
    public String getStrArr(int strid){
        return getRes().getString(strid);
    }
    public Resources getRes(){
        return context.getResources();
    }

    public String str(TextView textView){
        String result=null;
        if (textView!=null){
            result=textView.getText().toString();
        }
        if (result ==null)result="";
        return result;
    }

    public boolean isXRecyclerView() {
        return isXRecyclerView;
    }

    public BaseRecycleAdapter<T> bindClickToM(RViewHold rViewHold,int rid){
        // Uses the holder's list index, which onBindViewHolder sets before ViewByDataUp, so call
        // it from there to tag a child view for onClick.
        return bindClickToM(rViewHold.getView(rid),rViewHold.getPostion());
    }
    public BaseRecycleAdapter<T> bindClickToM(View view,int postion){
        if (view !=null){
            view.setTag(R.id.RAdapterPosition,postion);
            view.setOnClickListener(this);
        }
        return this;
    }
    public BaseRecycleAdapter<T> bindLongClickToM(RViewHold rViewHold,int rid){
        return bindLongClickToM(rViewHold.getView(rid),rViewHold.getPostion());
    }
    public BaseRecycleAdapter<T> bindLongClickToM(View view,int postion){
        if (view !=null){
            view.setTag(R.id.RAdapterPosition,postion);
            view.setOnLongClickListener(this);
        }
        return this;
    }

    public Context getContext() {
        return context;
    }

    public OnRItemClick getRClick() {
        return mClick;
    }

    public void setRClick(OnRItemClick Click) {
        this.mClick = Click;
    }

    public OnRItemLongClick getRLongClick() {
        return mLongClick;
    }

    public void setRLongClick(OnRItemLongClick LongClick) {
        this.mLongClick = LongClick;
    }

    public int getId() {
        return id;
    }

    /**
     * Overwritten by onAttachedToRecyclerView when the adapter attaches.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
    public Object getTag() {
        return tag;
    }
}
