/*
 * Builds one row per goods attribute group and tracks which values the user picks. Each group
 * fills a WrapLayout with one child per value: a RadioButton for fixed values, or an EditText for
 * a value the user types. Click and text listeners write the choice into the shared is_check
 * fields of the data beans. Where needed they call notifyDataSetChanged, which rebuilds the rows
 * from those beans. getColor then reads the beans and joins the picks into a single string.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import am.widget.wraplayout.WrapLayout;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.webShop.Entity_AddGoodsAttr;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_GoodsType;

import java.util.List;

/** 添加商品属性 */
public class Adapter_AddGoodsAttr extends
		MyBaseAdpter<Entity_GoodsType.AllGoodsType> {

	public Adapter_AddGoodsAttr(Context context,
                                List<Entity_GoodsType.AllGoodsType> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int postion, int TypeId,
                                final Entity_GoodsType.AllGoodsType data, CommViewHoldView commViewHoldView) {
		commViewHoldView.setText(R.id.tv_Title, data.getName());
		final WrapLayout wrapLayout = (WrapLayout) commViewHoldView
				.getView(R.id.wrapLayout);
		// The row view may be reused from another group, so old value views are cleared first.
		// Otherwise children would pile up and child indexes would stop matching list indexes.
		wrapLayout.removeAllViews();
		// Children are added in list order. The listeners below rely on child i of wrapLayout
		// belonging to list entry i.
		for (final Entity_GoodsType.ColorBean color : data.getList()) {
			// An entry whose is_input is "1" becomes an editable field. Any other entry becomes a
			// RadioButton.
			if("1".equals(color.getIs_input())){
				View view = View.inflate(context,
                        R.layout.wraplayout_goods_attr_input, null);
				final EditText rbName = (EditText) view
						.findViewById(R.id.tv_name);
				rbName.setText(color.getName());
				// is_check is reduced to "1" or "0", so null or any other value counts as
				// unchecked. A checked field gets shape_nochecked_et and an unchecked one gets
				// shape_checked_et.
				if("1".equals(color.getIs_check())){ // 如果这个相应商品属性  是被选中的
                    color.setIs_check("1");
					rbName.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_nochecked_et));
				}else{
                    color.setIs_check("0");
					rbName.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_checked_et));
				}
				rbName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// If the field holds text, a tap marks every input entry as checked and
						// clears every fixed entry and its RadioButton. Each RadioButton is found
						// through the tag set at 271. If the field is empty, only this entry is
						// marked unchecked.
						if (rbName.length() > 0) {
							rbName.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_nochecked_et));
							for (int index= 0 ; index<data.getList().size();index++){
								if(!"1".equals(data.getList().get(index).getIs_input())){
									data.getList().get(index).setIs_check("0");
									RadioButton rb = (RadioButton) wrapLayout.getChildAt(index).getTag();
									rb.setChecked(false);
								}else{
									data.getList().get(index).setIs_check("1");
								}
							}
						} else {
                            color.setIs_check("0");
							rbName.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_checked_et));
						}
					}
				});
				rbName.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {

					}

					@Override
					public void afterTextChanged(Editable s) {
						// Typing does the same as a tap on a non-empty field, and also saves the
						// typed text as the entry's name, which getColor reads later. Clearing the
						// text marks the entry unchecked.
						if(s.toString().length()>0){
							color.setName(s.toString());
							rbName.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_nochecked_et));
							for (int index= 0 ; index<data.getList().size();index++){
								if(!"1".equals(data.getList().get(index).getIs_input())){
									data.getList().get(index).setIs_check("0");
									RadioButton rb = (RadioButton) wrapLayout.getChildAt(index).getTag();
									rb.setChecked(false);
								}else{
                                    data.getList().get(index).setIs_check("1");
								}
							}
						}else{
                            color.setIs_check("0");
							rbName.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_checked_et));
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}
				});

				// The input value's view is added in its list position, which keeps child index
				// equal to list index.
				wrapLayout.addView(view);
			}else{

				View view = View.inflate(context, R.layout.wraplayout_goods_attr,
						null);
				final RadioButton rbName = (RadioButton) view
						.findViewById(R.id.tv_name);
				rbName.setText(color.getName());
				rbName.setChecked("1".equals(color.getIs_check()));
				// The child view's tag holds its RadioButton, so the other listeners can reach it
				// with getChildAt(index).getTag().
				view.setTag(rbName);
				// The button's tag holds its bean, which the click handler reads back through
				// v.getTag().
				rbName.setTag(color);
				rbName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						final Entity_GoodsType.ColorBean cor = (Entity_GoodsType.ColorBean) v.getTag();
						// Toggles the bean: "1" becomes "0", and anything else becomes "1". So a
						// second tap on the same value unchecks it.
						boolean is_check =("1".equals(cor.getIs_check()))? false :true;
						cor.setIs_check(is_check?"1" :"0");
						// Takes the last child as a LinearLayout whose first child is the input
						// field, shows it unchecked, and clears the last bean's is_check. A fixed
						// value and a typed value are therefore never both picked.
						LinearLayout lin = (LinearLayout) wrapLayout.getChildAt(data.getList().size()-1);
						lin.getChildAt(0).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_checked_et));  // inout 状态初始禁用
						data.getList().get(data.getList().size()-1).setIs_check("0");
						// Every other fixed entry is unchecked along with its button. The tapped
						// entry keeps its toggled value. Input entries are skipped here because
						// they were already handled at 281.
						int position = data.getList().indexOf(cor);
						for (int index= 0 ; index<data.getList().size();index++){
							if(!data.getList().get(index).getIs_input().equals("1")){
								if(position !=index){
									data.getList().get(index).setIs_check("0");
									RadioButton rb = (RadioButton) wrapLayout.getChildAt(index).getTag();
									rb.setChecked(false);
								}else{
									data.getList().get(index).setIs_check(cor.getIs_check());
								}
							}
						}
						// Rebinds every row from the updated beans, so the drawn states match
						// is_check.
						Adapter_AddGoodsAttr.this.notifyDataSetChanged();
					}
				});
				wrapLayout.addView(view);
			}
		}

	}

    private Entity_AddGoodsAttr.Datalist data;

    /**
     * Joins the picks of all groups with "_". A checked input entry gives type#z#name, a checked
     * fixed entry gives its id, and a group with nothing checked gives 0. For example, group A
     * with id 12 checked, group B with nothing checked, and group C's input (type 5, name red)
     * checked give "12_0_5#z#red". A null group or a group with a null list adds nothing. An empty
     * list of groups gives "".
     */
    public String getColor(){
        StringBuilder sb = new StringBuilder();
        for (Entity_GoodsType.AllGoodsType goodsColors : getList()) {
            boolean isDell = true;
            if(goodsColors!=null&&goodsColors.getList()!=null){
                for(Entity_GoodsType.ColorBean color : goodsColors.getList()){
                    if("1".equals(color.getIs_check())){
                        isDell = false;
                        if("1".equals(color.getIs_input())){
                            sb.append(goodsColors.getType()+"#z#"+color.getName()+"_");
                        }else{
                            sb.append(color.getId()+"_");
                        }
                    }
                }
                if(isDell){
                    sb.append("0_");
                }
            }
        }
        // Removes the trailing "_". The length check keeps an empty builder from being shortened
        // below zero.
        if(sb.length()>1){
            sb.setLength(sb.length()-1);
        }
        return sb.toString();
    }

	@Override
	protected View getItemView(int ItemType, int position, LayoutInflater lif) {
		return lif.inflate(R.layout.adapter_add_goods_attr, null);
	}

    public void setData(Entity_AddGoodsAttr.Datalist data){
        this.data = data;
    }

}
