/*
 * Event object pairing an optional Tag with an arbitrary data payload. Each constructor fills at
 * most one of them, and both setters return this, so both values can be chained onto one instance.
 */
package com.bradatec.pshlaowu.eventbus;

public class EventBus_Update {
	private Tag tag;
	protected Object data;

	public EventBus_Update(Object data) {
		this.data = data;
	}
	public EventBus_Update(Tag tag) {
		this.tag = tag;
	}
	public EventBus_Update() {
		super();
	}
	
	public Tag getTag() {
		return tag;
	}
	public EventBus_Update setTag(Tag tag) {
		this.tag = tag;
		return this;
	}
	public Object getData() {
		return data;
	}
	public EventBus_Update setData(Object data) {
		this.data = data;
		return this;
	}


	public enum Tag {
		//设置订单地址
		SetOrderAddress,
		//刷新订单列表
		FlashOrderList,
		//购物车
		FlashCar,
		//刷新列表
		FlashList,
		//刷新商品
		UpdateGoods,
		//刷新收藏
		FlashCollect,
		//刷新首页
		FlashHome
		
	}

}
