/*
 * Holds the single project company grid of the my-company screen. It is tagged with the same
 * layout id that TempHomeViewInject maps to a RecyclerView, but here it is typed as MyGridView.
 */
package com.bradatec.pshlaowu.entity.viewInject;

import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.annotationUtil.other.ViewInjectHelp;
import com.bradatec.pshlaowu.view.MyGridView;

/**
 * 我的公司
 * @ClassName: TempCompanyMore
 *
 */
public class TempCompanyMore extends ViewInjectHelp
{

	@ViewInject(value =R.id.fragment_gridView_project_company)
	public MyGridView gridView;
	public TempCompanyMore(View view)
	{
		super(view);
	}

}
