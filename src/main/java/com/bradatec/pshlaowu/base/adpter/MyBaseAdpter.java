/*
 * Base list adapter that inflates rows through subclass hooks, caches per-row holders, and can
 * play an entrance animation on each row. In getView, getItemType picks a TypeId and getItemView
 * inflates a row. A CommViewHoldView wraps that row and is stored in a MyMaps keyed by TypeId,
 * which is set as the row's tag. ViewByDataUp then fills the row, and getItemAnimation with
 * getLoadAnimationMode decide whether it animates. BindOnScroll feeds the first visible position
 * into that decision.
 */
package com.bradatec.pshlaowu.base.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil.MyAnimationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 
 * 基类adpter 依赖CommViewHoldView
 * 库提供了一些默认动画
 * 
 * @param <T>
 */
public abstract class MyBaseAdpter<T> extends BaseAdapter{
	/**
	 * The list is held by reference, not copied, and may be null; the inflater is built once from
	 * the context.
	 */
	public MyBaseAdpter(Context context, List<T> list_data) {
		super();
		this.context = context;
		this.lif = LayoutInflater.from(context);
		this.list_data =list_data;
	}
	protected List<T> list_data;
	protected Context context;//上下文
	protected LayoutInflater lif;//布局填充器
	
	/**
	 * These stay -1 until BindOnScroll's listener reports a scroll, and -1 turns off both
	 * directional animation modes.
	 */
	protected  int listview_FristPostion=-1;//第一个可视区域下标
	protected  int listview_LastPostion=-1;//最后一个可视化区域下标
	
	/**
	 * 更新当前数据集合
	 * @param list
	 */
	public void setList(List<T> list){
			// The caller's list is kept as is, so a later addEntity or addEntityAll also changes
			// the caller's list.
			this.list_data=list;
		notifyDataSetChanged();
	}
	/*
	 * 获取当前数据集合
	 */
	public List<T> getList(){
		return this.list_data;
	}
	/******************************
	 * 抽象的方法
	 *************************/
	protected abstract void ViewByDataUp(int postion,int TypeId,T Data,CommViewHoldView hold);//listviwi控价数据更新
	
	protected abstract View getItemView(int TypeId,int postion,LayoutInflater lif);//返回ItmeView  其中添加到阅读器就交给holdview 要通知到ViewHold 的就是 MyItmeView 可以简单理解ItmeView就是ViewHold的简单封装  一般情况 TypeId传递过来ItmeView就是要显示的

	
	protected int getItemType(int postion,T Data){//获取ItmeView得TypeId (其实这个就是TypeId 的精髓使用)
		return 0;
	}
	
	public void addEntity(T t){
		// A null list is replaced with an empty ArrayList, so adding works even when the adapter
		// was built with null.
		if(this.list_data==null){
			this.list_data=new ArrayList<T>();
		}
		this.list_data.add(t);
		notifyDataSetChanged();
	}
	public void addEntityAll(List<T> t){
		if(this.list_data==null){
			this.list_data=new ArrayList<T>();
		}
		// t must not be null, since addAll is called on it directly.
		this.list_data.addAll(t);
		notifyDataSetChanged();
	}
/******************************
 * 复写start
 *************************/	
	@Override
	public int getItemViewType(int position) {
		// Defers to getItemType with the row's data, so the type a row reports matches the TypeId
		// getView uses for it.
		return getItemType(position, list_data.get(position));
	}
	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view asks for no rows.
		return list_data!=null?list_data.size():0;
	}

	@Override
	public T getItem(int position) {
		return list_data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so it changes whenever rows are inserted or removed.
		return position;
	}
	
	
	@Override
	public View getView(int postion, View _MyItmeView, ViewGroup parent) {
		T itmeData=list_data.get(postion);
		int TypeId=getItemType(postion, itmeData);
		CommViewHoldView CurrHold=null;
		// A fresh row gets a new MyMaps tag holding one holder under its TypeId, and
		// onNewsItemBindEvent runs only on this creation path.
		if(_MyItmeView==null){//处理第一次
			MyMaps myMaps=new MyMaps();
			Map<Integer, CommViewHoldView> hold_Map=myMaps.getMap();
			
			_MyItmeView=getItemView(TypeId, postion, lif); 
			
			CurrHold=new CommViewHoldView(postion,_MyItmeView);//
			
			hold_Map.put(TypeId, CurrHold);//封装 布局实体类 到map里
			_MyItmeView.setTag(myMaps);//綁定map
			
			//剛開始第一次沒有 對于load 哪些方法
			onNewsItemBindEvent(TypeId, postion, CurrHold);
			
		}else{
			// Clearing first stops an animation still running from the row's previous position
			// from carrying over.
			_MyItmeView.clearAnimation();//如果是复用  那就单独清除下加载动画吧
			MyMaps myMaps=(MyMaps) _MyItmeView.getTag();
			Map<Integer, CommViewHoldView> hold_Map=myMaps.getMap();
			CurrHold=hold_Map.get(TypeId);
			
			// The recycled row has no holder for this TypeId, so a new row is inflated and its
			// holder is added to the same MyMaps.
			if(CurrHold==null){//如果是切换数据（其实开始就处理了下load）
				_MyItmeView=getItemView(TypeId, postion, lif);
				CurrHold=new CommViewHoldView(postion,_MyItmeView);
				hold_Map.put(TypeId, CurrHold);
				_MyItmeView.setTag(myMaps);
				
				onNewsItemBindEvent(TypeId, postion, CurrHold);
			}
		}
		// The holder's position is refreshed on every bind, because recycled holders still carry
		// the position they were built for.
		CurrHold.setPostion(postion);
		ViewByDataUp(postion, TypeId, itmeData, CurrHold);
		
		AnimationUtil.MyAnimationType myAnimationType=getItemAnimation(postion, TypeId);
		loadanimationProcess(postion,CurrHold.getItemView(), myAnimationType);
		// Returns the holder's view rather than the convertView argument, because the view may
		// have been replaced on the type-switch path.
		return CurrHold.getItemView();
	}
	
	/**
	 * With first visible position 5, upglide animates row 4 but not row 7, and downglide animates
	 * row 7 but not row 4. With None mode, or with no scroll reported yet in a directional mode,
	 * nothing animates.
	 */
	protected void loadanimationProcess(int postion,View _MyItmeView,MyAnimationType TYPE){
		boolean _If=false;
		switch (getLoadAnimationMode()) {
		case upglideLoadAnimation:
			if(this.listview_FristPostion!=-1&&postion<=this.listview_FristPostion)
				_If=true;
			break;
		case DownglideLoadAnimation:
			if(this.listview_FristPostion!=-1&&postion>=this.listview_FristPostion)
				_If=true;
			break;
		case AlllideLoadAnimation:
			_If=true;
			break;

		default:
			break;
		}
		// Even when the mode allows it, MyAnimationType.None skips the animation, and None is the
		// default from getItemAnimation.
		if(_If&&TYPE!=MyAnimationType.None) 
			_MyItmeView.startAnimation(AnimationUtil.getAnimation(TYPE));
	}
	
	/**绑定监听  或者条件 Load一次 或者验证
	 * @param TypeId
	 * @param postion
	 * @param hold  
	 */
	protected void onNewsItemBindEvent(int TypeId,int postion,CommViewHoldView hold){
		
	}
	/**控制 item动画
	 * @param postion
	 * @param TypeId
	 * @return
	 */
	protected AnimationUtil.MyAnimationType getItemAnimation(int postion,int TypeId){
		return MyAnimationType.None;}
	
	public enum LoadAnimationMode{
		None,upglideLoadAnimation,DownglideLoadAnimation,AlllideLoadAnimation
	}
	protected LoadAnimationMode getLoadAnimationMode(){
		// By default every bound row may animate, so only getItemAnimation decides.
		return LoadAnimationMode.AlllideLoadAnimation;}
	
	
	
	
	
	/**
	 * Per-row tag that maps TypeId to holder, letting one recycled row view keep a holder for each
	 * type it has shown.
	 */
	public class MyMaps{
		protected Map<Integer, CommViewHoldView> map;

		public MyMaps() {
			super();
			this.map = new HashMap<Integer, CommViewHoldView>();
		}
		public Map<Integer, CommViewHoldView> getMap() {
			return map;
		}
		/**没有值的时候返回-1*/
		public int getFristPostion(){
			// First means the first entry in HashMap iteration order, not the first one inserted.
			// The result is -1 when the map is empty.
			int postion=-1;
			if(getTypeCount()>0){
				CommViewHoldView commViewHoldView=getValueCollection().next();
				postion=commViewHoldView.getPostion();
			}
			return postion;
		}
		public CommViewHoldView getFristHoldView() {
			CommViewHoldView view=null;
			if(getTypeCount()>0)
				view=getValueCollection().next();
			return view;
		}
		public int[] getTypes(){
			// An empty map gives a zero-length array, never null. Keys appear in HashMap iteration
			// order.
			int[] result=new int[0];
			int count=getTypeCount();
			if(count>0){
				int i=0;
				result=new int[count];
				for (Integer key : getKeySet()) {
					result[i++]=key;
				}
			}
			return result;
		}
		
		public int getTypeCount(){
			// Each accessor re-creates a null map as empty, so callers never get a null
			// collection.
			if (map==null) 
				map = new HashMap<Integer, CommViewHoldView>();
			return map.size();
		}
		//传递数据
		public Iterator<Entry<Integer, CommViewHoldView>> getIterAtor(){
			if (map==null) 
				map = new HashMap<Integer, CommViewHoldView>();
			return map.entrySet().iterator();
		}
		//传递Key
		public Set<Integer> getKeySet(){
			if (map==null) 
				map = new HashMap<Integer, CommViewHoldView>();
			return  map.keySet();
		}
		//传递值结合
		public Iterator<CommViewHoldView> getValueCollection(){
			if (map==null) 
				map = new HashMap<Integer, CommViewHoldView>();
			return  map.values().iterator();
		}
		
		
		@Override
		protected void finalize() throws Throwable {
			// Detaches each holder's view from its tag and closes the holder when this map is
			// garbage-collected.
			Iterator<Entry<Integer, CommViewHoldView>> iter=map.entrySet().iterator();
			while (iter.hasNext()) {
				Entry<Integer, CommViewHoldView> temp=iter.next();
				temp.getValue().getItemView().setTag(null);
				temp.getValue().close();
			}
			super.finalize();
		}
	}
	
	public void BindOnScroll(AbsListView lv){// 滑动监听控制动作
		// setOnScrollListener keeps a single listener, so this replaces any scroll listener
		// already set on lv.
		lv.setOnScrollListener(new OnScrollListener() {//滑动监听 控制AbsListView中View动作
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				listview_FristPostion=firstVisibleItem;
				// This is one past the last visible row; for example, first visible 3 with 5
				// visible gives 8.
				listview_LastPostion=firstVisibleItem+visibleItemCount;
			}
		});
	}
	
	public void Toa(String tex){
		// Uses the adapter's context with a long duration.
		Toast.makeText(context, tex, Toast.LENGTH_LONG).show();
	}
}
