/*
 * Provides a form that picks a labour type and a head count and returns them to the project
 * publish and edit fragments. Event 10 loads an existing row and its position, event 11 resets the
 * form, and event 3 delivers the picked type as a map under key 4. On confirm the name, count and
 * id are joined with underscores and sent as event 263 for a new row or 264 for an edit.
 */
package com.bradatec.pshlaowu.fragment.editProject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.findProject.Entity_PublicProject_AddLabourWorker;
import com.bradatec.pshlaowu.entity.findProject.Entity_PublucMap;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;

import java.util.Map;

public class Fragment_Add_Labour_Type extends BaseFragment
{

	@ViewInject(R.id.person_num)
	public EditText person_numEdit;
	@ViewInject(R.id.type)
	public TextView typeText;
	private Entity_PublicProject_AddLabourWorker worker;
	/**
	 * -1 means the confirm adds a row, and any other value means it edits the row at that
	 * position.
	 */
	private int position=-1;
	private String id;
	private String name;

	@Override
	public int getLayoutId()
	{
		return R.layout.layout_add_labour_type;
	}

	// 设置Fragment的唯一标识Tag
	@Override
	public String getFragmentTag()
	{
		return "Fragment_Add_Labour_Type";
	}

	@ClickEvent({ R.id.confirm, R.id.type })
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.confirm:
			StringBuilder stringBuilder = new StringBuilder();
			String person_num = person_numEdit.getText().toString().trim();
			// The label still showing its placeholder means no type has been picked.
			if("请选择需求工种".equals(typeText.getText().toString().trim()))
			{
				Toa("请选择需求工种");
				return;
			}
			if (TextUtils.isEmpty(person_num))
			{
				Toa("需求人数不能为空");
				return;
			}
			if(worker!=null)
			{
				// When the label still matches the loaded worker, its name and id are used;
				// otherwise the values picked through event 3 stay.
				if(typeText.getText().toString().trim().equals(worker.name))
				{
					name=worker.name;
					id=worker.id;
				}
			}
			// For example, type A with 3 people and id 7 gives "A_3_7".
			String data = stringBuilder.append(name).append("_").append(person_num).append("_").append(id).toString();
			SendSimulationBack();
			// Both target fragments get the same event, so whichever one is listening takes the
			// result.
			if(position==-1)
			{
				SendBrotherFragment("发布工程", 263, data);
				SendBrotherFragment("编辑工程", 263, data);
				
			}else
			{
				SendBrotherFragment("发布工程", 264, data);
				SendBrotherFragment("编辑工程", 264, data);
			}   
			break;
		case R.id.type:
			// Asks the parent to open the picker with 4, the key that event 3 later reads back.
			SendPrent(243, 4);
			break;

		default:
			break;
		}

	}


	@Override
	public void onTopStack()
	{
		SendPrent(242, "添加工种");
	}

	@Override
	public Object onEvent(int eventCode, Object obj)
	{
		switch (eventCode)
		{
		case 10:
			Bundle bundle=null;
			if((bundle=(Bundle) obj)!=null)
			{
				position=bundle.getInt("position");
				Entity_PublicProject_AddLabourWorker worker= (Entity_PublicProject_AddLabourWorker) bundle.getSerializable("data");
				showData(worker);
			}
			break;
		case 11:
			clearData();
			break;
		case 3:

			@SuppressWarnings("unchecked")
			Map<Integer, Entity_PublucMap> data = (Map<Integer, Entity_PublucMap>) obj;
			// Only the map's first key is examined; for key 4 the id, name and label are taken
			// from that entry.
			switch ((Integer) data.keySet().toArray()[0])
			{
			case 4:
				id=data.get(4).id;
				name = data.get(4).name;
				typeText.setText(data.get(4).name);
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}

		return null;
	}

	private void clearData()
	{
		// Setting position back to -1 makes the next confirm count as an add.
		position=-1;
		typeText.setText("请选择需求工种");
		person_numEdit.setText("");
	}

	private void showData(Entity_PublicProject_AddLabourWorker worker)
	{
		if(worker!=null)
		{
			this.worker=worker;
			typeText.setText(worker.name);
			person_numEdit.setText(worker.num);
		}
	}

	// 设置是否使用注解
	@Override
	public boolean getAnnotationSate()
	{
		return true;
	}
}
