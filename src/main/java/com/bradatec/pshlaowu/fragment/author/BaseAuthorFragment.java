/*
 * Shared base for verification forms that show a grid of uploaded pictures along with address,
 * choice and date pickers. DataInit builds listInfo from the parallel imgUrl/imgIds lists. It then
 * appends an add slot (an item whose picUrl is "1") for unapproved online users and fills in the
 * address; bind then attaches the adapter. Tapping the add slot records position and opens a
 * picker, and the picture returns through onEvent 239, is uploaded, and onResponseOk 1005 writes
 * the returned id and path into the item at that position. listInfo, position, isFull and
 * stringBuilder are shared across these steps, and submitPicIds turns the grid into the
 * comma-separated id string a subclass submits.
 */
package com.bradatec.pshlaowu.fragment.author;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.publicProjectManager.Activity_Edit_Project;
import com.bradatec.pshlaowu.adpter.other.Adapter_Company_Information_AddCase;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.comm.Entity_CommChoose;
import com.bradatec.pshlaowu.entity.other.AddCaseItem;
import com.bradatec.pshlaowu.entity.other.Entity_Address;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_uploadPic;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopWindowForChooseItem;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.TopBar;
import com.bradatec.pshlaowu.view.timePicker.SelectDateDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseAuthorFragment extends BaseFragment implements SelectDateDialog.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, BaseDialog.ExDialogCallBack {
	protected TopBar topBar;
	@ViewInject(R.id.chooseCompany_intelligence)
	public TextView chooseCompany_intelligence;
	@ViewInject(R.id.chooseAddress)
	public TextView chooseAddress;
	@ViewInject(R.id.chooseTimer)
	public TextView chooseTimer;
	@ViewInject(R.id.gridView)
	public GridView gridView;
	/**
	 * Reused for every picker round trip: bind creates it, chooseType fills type and current text
	 * before sending it, and onEvent 245 replaces it with the returned choice.
	 */
	protected Entity_CommChoose commChoose;
	protected String company_intelligence;
	protected String province_id, city_id, m_address;
	protected String date;
	/**
	 * Shared buffer: successful uploads append ids to it, and submitPicIds clears it before
	 * building the submission string.
	 */
	protected StringBuilder stringBuilder = new StringBuilder();

	/**
	 * Parallel lists where index i of imgIds is the id of the picture at index i of imgUrl;
	 * initPicMapData reads them together, so imgIds must be at least as long as imgUrl.
	 */
	protected List<String> imgUrl, imgIds;
	protected Adapter_Company_Information_AddCase adapter;
	protected List<AddCaseItem> listInfo;
	protected SelectDateDialog mSelectDateDialog;
	protected Entity_Address entityAddress;
	/**
	 * True when the grid holds five pictures and no add slot; the delete handler uses it to put
	 * the add slot back.
	 */
	protected boolean isFull;

	@Override
	protected void DataInit() {
		// Subclasses may assign these before calling this method; only missing lists are created
		// here.
		if (imgUrl == null) imgUrl = new ArrayList<>();
		if (imgIds == null) imgIds = new ArrayList<>();

		topBar = (TopBar) SendPrent(314);
		listInfo = new ArrayList<>();
		// Must run before ShowDataPross so the add slot lands after the existing pictures.
		initPicMapData(imgUrl, imgIds);

		ShowDataPross();
		setAddress();

		// isIdCard makes onItemClick limit the grid to two ID card faces; it becomes true when the
		// lists equal the user's ID card URL list, as happens when a subclass assigns that list
		// before this call.
		if (imgUrl.equals(UserComm.userInfo.identity_cards_imageUrl)) isIdCard = true;
	}

	/**
	 * 当前图片列表是否为身份证照片
	 */
	boolean isIdCard = false;

	/**
	 * 设置标题
	 */
	@Override
	public void onTopStack() {
		if (topBar != null) topBar.setTex_title(getFragmentTag());
	}

	/**
	 * 绑定view
	 */
	@Override
	public void bind() {
		adapter = new Adapter_Company_Information_AddCase(getActivity(), listInfo);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		gridView.setOnItemLongClickListener(this);

		commChoose = new Entity_CommChoose(Entity_CommChoose.Type.ProjectType, "", "", getFragmentTag());
	}

	public void setAddress() {
		// Without the injected view, nothing is set here, not even entityAddress.
		if (chooseAddress != null) {
			// The address text is set only when both province and city are non-null.
			if ((UserComm.userInfo.getProvince_exp() != null) && (UserComm.userInfo.getCity_exp() != null))
				if (UserComm.userInfo.getProvince_exp().equals(UserComm.userInfo.getCity_exp()))
					chooseAddress.setText(UserComm.userInfo.getProvince_exp() + " " +
						UserComm.userInfo.getM_address());
				else
					chooseAddress.setText(UserComm.userInfo.getProvince_exp() + " " +
						UserComm.userInfo.getCity_exp() + " " + UserComm.userInfo.getM_address());

			entityAddress = new Entity_Address();
			entityAddress.setProvince_name(UserComm.userInfo.getProvince_exp());
			entityAddress.setCity_name(UserComm.userInfo.getCity_exp());
			entityAddress.setDetail_address(UserComm.userInfo.getM_address());
		}
	}

	/**
	 * 初始化gridView的图片数据
	 */
	protected void initPicMapData(List<String> imgUrl, List<String> imgIds) {
		if (imgUrl != null) {
			// Reference comparison: the two-picture cap applies only when the caller passed the
			// user's ID card list itself.
			if (UserComm.userInfo.identity_cards_imageUrl != null &&
				imgUrl == UserComm.userInfo.identity_cards_imageUrl) {
				// Example: three URLs give two items, one per ID card face.
				int takeNum = imgUrl.size() >= 2 ? 2 : imgUrl.size();
				for (int i = 0; i < takeNum; i++) {
					AddCaseItem item = new AddCaseItem("3");
					item.id = imgIds.get(i);
					item.pic_url = imgUrl.get(i);
					listInfo.add(item);
				}
			} else {
				for (int i = 0; i < imgUrl.size(); i++) {
					AddCaseItem item = new AddCaseItem("3");
					item.id = imgIds.get(i);
					item.pic_url = imgUrl.get(i);
					listInfo.add(item);
				}

				// With five pictures, ShowDataPross adds no add slot, and isFull records that for
				// the delete handler.
				if (listInfo.size() == 5) isFull = true;
			}

		}
	}

	/**
	 * 未认证且未满五张时追加“添加图片”项
	 */
	protected void ShowDataPross() {
		// Approved users get no add slot. Example: two pictures gain a third item, the add slot,
		// while five pictures gain none.
		if (UserComm.IsOnLine() && !"1".equals(UserComm.userInfo.is_approve))
			if (listInfo != null && (listInfo.size() < 5)) {
				listInfo.add(new AddCaseItem("1", "", ""));
			}
	}

	public String submitPicIds(StringBuilder stringBuilder, List<AddCaseItem> listInfo) {
		stringBuilder.setLength(0);
		if (listInfo.size() > 0) { //先去掉那个添加自己
			// This removes the add slot from listInfo itself, so the grid loses it after
			// submission.
			if ("1".equals(listInfo.get(listInfo.size() - 1).picUrl)) listInfo.remove(listInfo.size() - 1);
		}

		for (AddCaseItem data : listInfo) {
			// Example: ids a and b build "a,b,", which is trimmed below to "a,b"; an empty grid
			// yields "".
			stringBuilder.append(data.id).append(",");
		}

		String pic_id;
		if (stringBuilder.length() > 1) {
			stringBuilder.setLength(stringBuilder.length() - 1); //去掉最后一个“,”
			pic_id = stringBuilder.toString();
		} else pic_id = "";
		return pic_id;
	}

	@Override
	public boolean getAnnotationSate() {
		return true;
	}

	private CommFragmentActivity getCommActivity() {
		CommFragmentActivity commActivity = (CommFragmentActivity) SendPrent(315);
		return commActivity;
	}

	/**
	 * Set by onItemClick and read by the upload handlers, so a response updates the item tapped
	 * last.
	 */
	protected int position; // 图片的位置
	private LinearLayout picRoot;
	private ImageView imageView;
	private PopWindowForChooseItem popWin;

	@Override
	public Object onEvent(int eventCode, Object eventData) {
		switch (eventCode) {
		case 239:
			// The picture views are set only by onItemClick, so a result arriving before any tap
			// is ignored.
			if (eventData != null && picRoot != null && imageView != null) {
				picRoot.setBackgroundDrawable(null);

				File path;
				// Either the cropper already wrote FileUtil.fileName, or the intent extras carry a
				// bitmap that is saved to a file here.
				if (FileUtil.IsCorpSaveLocation()) path = FileUtil.fileName;
				else {//拿拍照得到的图片进行剪切处理
					Bitmap bitmap = ((Intent) eventData).getExtras().getParcelable("data");
					path = FileUtil.saveCropPic(bitmap);
				}

				if (path != null && path.exists()) {
					// Marks the tapped slot as uploading; the response handlers later fill it or
					// turn it back into an add slot.
					listInfo.get(position).picUrl = "3";
					adapter.notifyDataSetChanged();
					showAndDismissLoadDialog(true, "上传图片中...");
					SendRequest(new Request_uploadPic(path));
				} else {
					listInfo.get(position).picUrl = "1";
					adapter.notifyDataSetChanged();
					showAndDismissLoadDialog(false, "上传失败");
					Toa("您未选择图片");
				}
			}
			break;

		case 245:
			if (eventData != null) {
				commChoose = (Entity_CommChoose) eventData;
				// Only the Company_intelligence type updates a field; other types change only
				// commChoose.
				switch (commChoose.type) {
				case Company_intelligence:
					company_intelligence = commChoose.id;
					chooseCompany_intelligence.setText(commChoose.choosedText);
					break;
				}
			}
			break;

		case 266:
			if (eventData != null && eventData instanceof Entity_Address) {
				entityAddress = (Entity_Address) eventData;
				String province_name = entityAddress.getProvince_name();
				province_id = entityAddress.getProvince_id();
				city_id = entityAddress.getCity_id();
				m_address = entityAddress.getDetail_address();
				String city_name = entityAddress.getCity_name();
				// Uses the same display format as setAddress, showing a province equal to its city
				// only once; chooseAddress parses this text back.
				if (province_name.equals(city_name))
					chooseAddress.setText(province_name + " " + entityAddress.getDetail_address());
				else
					chooseAddress.setText(
						province_name + " " + city_name + " " + entityAddress.getDetail_address());
			}
			break;
		}
		return super.onEvent(eventCode, eventData);
	}

	@Override
	public void onResponseOk(BaseHttpResponse Responedata) {
		Response_Base response = new Response_Base(Responedata);
		switch (Responedata.getRequestTypeId()) {
		case 1005: // 上传图片
			if (response.getRequestState()) {
				Entity_LoadPicInfo picInfo = response.getUserloadPicInfo();
				if (picInfo != null && picInfo.id != null) {
					stringBuilder.append(picInfo.id).append(",");
					// Keeps the lists in step with the grid; imgIds is expected to be non-null
					// whenever imgUrl is.
					if (imgUrl != null) {
						imgUrl.add(picInfo.path);
						imgIds.add(picInfo.id);
					}
					listInfo.get(position).pic_url = picInfo.path;
					listInfo.get(position).id = picInfo.id;

					//已有五张时不再追加添加图片项
					if (listInfo.size() > 4) {
						Toa("上传图片数量过多,请长按删除无用的图片再上传!");
						isFull = true;
					} else if (gridView != null) gridView.postDelayed(new Runnable() {
						@Override
						public void run() {
							listInfo.add(new AddCaseItem("1"));
							adapter.notifyDataSetChanged();
						}
					}, 1500);
					adapter.notifyDataSetChanged();
				}
			} else {
				listInfo.get(position).picUrl = "1";
				adapter.notifyDataSetChanged();
				Toa(response.getErrMsg());
			}

			try {
				// The temporary picture file is deleted whether the upload succeeded or not.
				MLog.d("删除" + FileUtil.deleteFile(FileUtil.fileName));
			} catch (IOException e) {
				MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
			}
			showAndDismissLoadDialog(false, "上传完成");
			break;
		}
		// Runs for every response type, so the loading dialog is always dismissed.
		showAndDismissLoadDialog(false, "");
	}

	@Override
	public void onResponseError(BaseHttpResponse Responedata) {
		MLog.e(Responedata.getErrorMsg());
		showAndDismissLoadDialog(false, "");
		Toa(Responedata.getErrorMsg());

		switch (Responedata.getRequestTypeId()) {
		case 1005:
			listInfo.get(position).picUrl = "1";
			adapter.notifyDataSetChanged();
			try {
				MLog.d("删除" + FileUtil.deleteFile(FileUtil.fileName));
			} catch (IOException e) {
				MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
			}
			showAndDismissLoadDialog(false, "上传失败");
			break;
		}
	}


	public void chooseAddress() {
		if (entityAddress == null) entityAddress = new Entity_Address();
		getCommActivity().PushFragmentStack("我的地址");
		String adress = chooseAddress.getText().toString();
		if (!TextUtils.isEmpty(adress)) {
			// Parses the displayed text back into fields: "province detail" when the stored
			// province equals the city, otherwise "province city detail". For example, "A B C"
			// gives province A, city B and detail C, so the text must contain that many
			// space-separated parts.
			String[] split = adress.split(" ", -1);
			if (entityAddress.getProvince_name() != null &&
				entityAddress.getProvince_name().equals(entityAddress.getCity_name())) {
				entityAddress.setProvince_name(split[0]);
				entityAddress.setCity_name(split[0]);
				entityAddress.setDetail_address(split[1]);
			} else {
				entityAddress.setProvince_name(split[0]);
				entityAddress.setCity_name(split[1]);
				entityAddress.setDetail_address(split[2]);
			}
			// The picked address comes back through onEvent 266.
			SendBrotherFragment("我的地址", 270, entityAddress);
		}
	}

	public void chooseType(TextView textView, Entity_CommChoose.Type type, int eventCode) {
		commChoose.choosedText = textView.getText().toString().trim();
		commChoose.type = type;
		getCommActivity().PushFragmentStack("公共选择");
		SendBrotherFragment("公共选择", eventCode, commChoose);
	}

	@Override
	public boolean onSure(int year, int month, int day, long time) {
		date = year + "-" + mSelectDateDialog.getMonth(month + 1) + "-" + mSelectDateDialog.getMonth(day);
		String currTime = TimeUtil.getCurrTime("yyyy-MM-dd");

		boolean result = false;
		// Compared as text against today's yyyy-MM-dd string; a later date is rejected with a
		// toast, returns true and leaves the field unchanged.
		if (date.compareTo(currTime) > 0) {
			Toa("成立时间不能晚于今天");
			result = true;
		} else chooseTimer.setText(date);
		return result;
	}

	@Override
	public boolean onCancel() {
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Saved for the upload that onEvent 239 starts.
		this.position = position;
		imageView = (ImageView) view.findViewById(R.id.pic);
		picRoot = (LinearLayout) view.findViewById(R.id.picRoot);

		if ("1".equals(listInfo.get(position).picUrl)) {
			// In ID card mode, three items means both faces are present, e.g. two photos plus the
			// add slot.
			if (isIdCard && listInfo.size() >= 3) Toa("身份证只能上传正反两面");
			else {
				//创建选择弹窗
				if (popWin == null) popWin = new PopWindowForChooseItem(getActivity());
				popWin.showAndMiss();
			}
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The add slot cannot be deleted; returning true consumes the long press in either case.
		if (!"1".equals(listInfo.get(position).picUrl)) {
			SimpleDialog simpleDialog = new SimpleDialog(getActivity());
			simpleDialog.setContextTex("您确认要删除吗?").setTopVisibility(false)
						.setCallBack(this).show();
			Bundle bundle = new Bundle();
			bundle.putInt("type", 0);
			bundle.putInt("position", position);
			// The tag carries what OnBottomBtnClick needs: type 0 for picture deletion, and the
			// item position.
			simpleDialog.setDialog_Tag(bundle);
		}
		return true;
	}

	@Override
	public void OnExitClick(BaseDialog dialog, View view) {
		dialog.dismiss();
	}

	@Override
	public void onQuitTopStack() {
		RequestUserInfo.CreateObj().sendGetUserInfo(true);
	}

	@Override
	public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
		dialog.dismiss();
		Bundle bundle = (Bundle) dialog.getDialog_Tag();
		// Only button 2 deletes; other buttons just close the dialog.
		if (bundle != null && postion == 2) {
			int pos = bundle.getInt("position");
			if (bundle.getInt("type") == 0) {

				// Appending at the end before removing keeps pos pointing at the same item; e.g.
				// five full pictures become four plus an add slot.
				if (isFull) listInfo.add(new AddCaseItem("1", "", ""));
				listInfo.remove(pos);
				isFull = false;
				adapter.notifyDataSetChanged();
			}
		}
	}
}
