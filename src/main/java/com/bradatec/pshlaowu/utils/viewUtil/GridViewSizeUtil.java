/*
 * Sizes a GridView from the screen width. Each column gets the display width divided by
 * width_column_avg, and the grid's own width is set to that column width times the column count.
 */
package com.bradatec.pshlaowu.utils.viewUtil;

import android.content.Context;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;

public class GridViewSizeUtil {


	/*****
	 * 调整GridView的列宽、列数和总宽度
	 * @param mycontext 当前Activity中的上下文对象
	 * @param mygridview 需要调整展示效果的GridView
	 * @param mycolumnNum  GridView中的列数
	 * @param width_column_avg 调整过后的格子宽度倍数 格子宽度变成屏幕平均分单个width_column_avg；如果想要3个格子占屏幕宽度，将width_column_avg赋值为3
	 * @param pinter_space 间隙大小(px)，当前未使用
	 * ****/
	public static void setGridViewSize(Context mycontext,GridView mygridview,
									 int mycolumnNum,int width_column_avg,int pinter_space){
		if(mygridview!=null){
			WindowManager wm=(WindowManager) mycontext.getSystemService(Context.WINDOW_SERVICE);
			int w=wm.getDefaultDisplay().getWidth();
			// This is integer division: a 1080 px screen with width_column_avg 3 gives 360 px
			// columns, and 4 columns make a 1440 px wide grid.
			int columnWidth=w/width_column_avg;
			mygridview.setColumnWidth(columnWidth);//保证单个格子宽度为调整格式后的
			mygridview.setNumColumns(mycolumnNum);//保证每行有mycolumnNum列
			//size重制为mycolumnNum列的总列数
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(columnWidth*mycolumnNum,
					LinearLayout.LayoutParams.MATCH_PARENT);//px
			mygridview.setLayoutParams(params);
		}

	}
}
