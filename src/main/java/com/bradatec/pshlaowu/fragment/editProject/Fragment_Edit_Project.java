/*
 * Loads an existing project by the id passed in the launching intent, fills an edit form with it,
 * and sends it back as a publish or draft request. DataInit reads project_id and builds the
 * adapters. bind then requests the detail, which onResponseOk hands to reShowView. Clicks ask the
 * host or sibling fragments for choices through numeric codes, and the answers arrive in onEvent
 * and are kept in fields such as index0, province_id and po_id. goDirectPublish reads those fields
 * and the edit boxes. Picture state is spread over listInfo, stringBuilder and the detail's image
 * lists, and position marks the grid slot being uploaded.
 */
package com.bradatec.pshlaowu.fragment.editProject;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.publicProjectManager.Activity_Edit_Project;
import com.bradatec.pshlaowu.adpter.findproject.Adapter_publicProjext_AddLabour;
import com.bradatec.pshlaowu.adpter.other.Adapter_Company_Information_AddCase;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.comm.Entity_CommChoose;
import com.bradatec.pshlaowu.entity.comm.Entity_Timer;
import com.bradatec.pshlaowu.entity.findLabour.Entity_PublicSort;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectDetail;
import com.bradatec.pshlaowu.entity.findProject.Entity_PublicProject_AddLabourWorker;
import com.bradatec.pshlaowu.entity.findProject.Entity_PublucMap;
import com.bradatec.pshlaowu.entity.other.AddCaseItem;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.entity.userEntity.Entity_WorkType;
import com.bradatec.pshlaowu.entity.userEntity.Entity_WorkTypeOne;
import com.bradatec.pshlaowu.mRequest.findProject.Request_ProjectDetail;
import com.bradatec.pshlaowu.mRequest.findProject.Request_PublishProject;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_DelProject;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_uploadPic;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.mResponse.projectResponse.Response_ProjectDetail;
import com.bradatec.pshlaowu.test.TestData;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.MyListView;
import com.bradatec.pshlaowu.view.timePicker.SelectDateDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Fragment_Edit_Project extends BaseFragment implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener,BaseDialog.ExDialogCallBack, SelectDateDialog.OnClickListener{

	@ViewInject(R.id.publish_add_pic_gridview)public GridView publish_add_pic_gridview;
	@ViewInject(R.id.type_of_pay)public LinearLayout type_of_pay;
	@ViewInject(R.id.showWorkerType)public LinearLayout showWorkerType;
	@ViewInject(R.id.select_worker_type)public LinearLayout select_worker_type;
	@ViewInject(R.id.select_labour_type)public LinearLayout select_labour_type;
	@ViewInject(R.id.select_address)public LinearLayout select_address;
	@ViewInject(R.id.developers)public EditText developers;

	@ViewInject(R.id.choose_project_model)public TextView chooseProjectModelText;
	@ViewInject(R.id.choose_sum_type)public TextView choosesumStylelText;
	@ViewInject(R.id.choose_worker_type)public TextView choose_worker_typeText;
	@ViewInject(R.id.labour_typeText)public TextView labour_type;

	@ViewInject(R.id.choose_guarantee_periodText)public TextView choose_guarantee_periodText;
	@ViewInject(R.id.choose_guarantee_priceText)public TextView choose_guarantee_priceText;
	@ViewInject(R.id.choose_plan_payText)public TextView choose_plan_payText;
	@ViewInject(R.id.choose_labour_address)public TextView chooseAddressText;

	@ViewInject(R.id.name)public EditText name;
	@ViewInject(R.id.edit_execution_price)public EditText edit_execution_price;
	@ViewInject(R.id.request)public EditText request;
	@ViewInject(R.id.desc)public EditText desc;


	@ViewInject(R.id.demandEdit)public EditText demandEdit;
	@ViewInject(R.id.construct_area)public EditText construct_area;
	
	@ViewInject(R.id.contacts)public EditText contacts;
	@ViewInject(R.id.phone)public EditText phone;
	@ViewInject(R.id.showNeednum)public LinearLayout showNeednum;

	@ViewInject(R.id.showAddWorker)public TextView showAddWorker;
	@ViewInject(R.id.chooseTimerText)public TextView chooseTimerText;
	@ViewInject(R.id.demand_remark)public EditText demand_remark;

	@ViewInject(R.id.effective_time)public TextView effective_timeText;
	@ViewInject(R.id.delete)public TextView deleteText;
	@ViewInject(R.id.listView)public MyListView listView;//显示添加人员的列表

	private Adapter_publicProjext_AddLabour adapterLabourWorker;
	/**
	 * Worker requirements shown in listView, unique by id. Events 263 and 264 add or edit entries
	 * and a confirmed long press removes them.
	 */
	private List<Entity_PublicProject_AddLabourWorker>listLabourWorker=new ArrayList();

	private SelectDateDialog mSelectDateDialog;
	private Entity_Timer entityTimer;


	private Adapter_Company_Information_AddCase adapter;
	private List<AddCaseItem> listInfo;
	private ImageView imageView;
	/**
	 * Grid slot whose picture is being picked or uploaded. onItemClick sets it, and the 239 event
	 * and the 1005 responses read it.
	 */
	private int position;
	/**
	 * Row of listLabourWorker opened for editing by onItemClick, read back by event 264.
	 */
	private int index;
	private String index0=null; //项目类型
	private String index1=null; //计价方式
	private String index2; //工种类型
	private String index4=null; //质保期限
	private String index5=null; //质保金额
	private String index6=null; //工资发放日
	private String index_construct_project=null; //施工项目
	/**
	 * Unit code put in the request. Choosing a construct project sets it, and reShowView finally
	 * sets it to the server's unit.
	 */
	private String unit;

	/**
	 * Street part of the address, taken from the third segment of event 101.
	 */
	private String address=null;

	/**
	 * Set only by event 101, so they stay null unless the user picks an address on this screen.
	 */
	private String province_id=null;
	private String city_id=null;
	private String po_id=null;
	private String is_inivoice=null;
	private String is_insurance=null;

	private String num;

	@ViewInject(R.id.edit_chooseConstructProject_parent)public LinearLayout edit_chooseConstructProject_parent;//施工项目
	@ViewInject(R.id.edit_chooseConstructProject)public TextView edit_chooseConstructProject;
	@ViewInject(R.id.chkItem)public CheckBox is_openBox;
	@ViewInject(R.id.save_draft)public TextView save_draft;
	@ViewInject(R.id.direct_publish)public TextView direct_publish;
	@ViewInject(R.id.tv_chooseWorkType)public TextView tv_chooseWorkType;//工种需求
	@ViewInject(R.id.tv_inivince)public TextView tv_inivince;
	@ViewInject(R.id.tv_insurance)public TextView tv_insurance;
	@ViewInject(R.id.tv_unit)public TextView tv_unit;



	protected String project_id;
	protected Entity_ProjectDetail entity_projectDetail;

	private LinearLayout picRoot;

	/**
	 * Comma-separated ids of uploaded pictures. Each successful upload appends to it, the
	 * picture-delete dialog rebuilds it, and goDirectPublish overwrites it from listInfo.
	 */
	public StringBuilder stringBuilder=new StringBuilder();
	private String startTime;
	private String endTime;
	private String effective_time;

	private List<Entity_PublicSort> dataList;
	private Entity_CommChoose commChoose;

	@Override
	public void onTopStack() {
		SendPrent(246);
	}
	
	@Override
	protected void DataInit() {
		// Starts from the TestData list; reShowView replaces its contents once a detail with
		// images arrives.
		listInfo=TestData.Activity_Company_Info.getAddCaseInfo();
		adapter=new Adapter_Company_Information_AddCase(getActivity(), listInfo);
		publish_add_pic_gridview.setAdapter(adapter);
		adapterLabourWorker=new Adapter_publicProjext_AddLabour(getActivity(), listLabourWorker);
		listView.setAdapter(adapterLabourWorker);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

		// getExtras() must not be null here. A null or empty project_id makes
		// sendRequestProjectDetail return without a request.
		project_id=getActivity().getIntent().getExtras().getString("project_id");
		mSelectDateDialog = new SelectDateDialog(getActivity());
		mSelectDateDialog.setOnClickListener(this);
		mSelectDateDialog.setIsShowDay(true);
	}


	/**
	 * Joins the ids with commas and drops the trailing comma. For ids 5 and 7, "5,7," becomes
	 * "5,7". An empty list returns null, and a null list throws.
	 */
	private String getIds(List<Entity_WorkType> listInfo) {
		StringBuilder sb=new StringBuilder();
		String str = null;
		if(listInfo.size()>0){
			for (int i = 0; i < listInfo.size(); i++) {
				sb.append(listInfo.get(i).getId()+",");
			}
			sb.setLength(sb.length()-1);
			str=sb.toString();
		}
		return str;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object onEvent(int eventCode, Object obj) {
		switch (eventCode) {
		// Result of the gallery pick started with request code 239 in onItemClick. With a file,
		// the slot is marked "3" and uploaded; without one, it goes back to the "1" add
		// placeholder.
		case 239:
			if(obj!=null){
				if(picRoot!=null&&imageView!=null){
					picRoot.setBackgroundDrawable(null);
					File  compressFile;
					// Either the crop was written to FileUtil.fileName, or the bitmap in the
					// "data" extra is saved to a new file.
					if(FileUtil.IsCorpSaveLocation()){
						compressFile=FileUtil.fileName;
					}else{
						compressFile=FileUtil.saveCropPic((Bitmap)((Intent)obj).getExtras().getParcelable("data"));
					}
					if(compressFile!=null&&compressFile.exists()){
						listInfo.get(position).picUrl="3";
						adapter.notifyDataSetChanged();
						showAndDismissLoadDialog(true , "上传图片中...");
						SendRequest(new Request_uploadPic(compressFile));
					}else{
						listInfo.get(position).picUrl="1";
						adapter.notifyDataSetChanged();
						showAndDismissLoadDialog(false , "上传失败");
						Toa("您未选择图片");
					}
				}

			}
			break;
		case 101:
			// Expects "provinceId##provinceName@#@!~cityId##cityName@#@!~address". For
			// "1##A@#@!~2##B@#@!~road" this gives province_id "1", city_id "2" and the text
			// "ABroad". Fewer segments throw ArrayIndexOutOfBoundsException.
			String data1=((String)obj).split("@#@!~")[0];
			String data2=((String)obj).split("@#@!~")[1];
			address=((String)obj).split("@#@!~")[2];

			province_id=data1.split("##")[0];
			city_id=data2.split("##")[0];
			String str1=data1.split("##")[1];
			String str2=data2.split("##")[1];
			// When the city name repeats the province name, it is shown only once.
			if(str2.equals(str1)){
				str2="";
			}

			chooseAddressText.setText(str1+str2+address);
			break;
		case 263://添加工种需求
			// Payload is "name_num_id". A name containing an underscore shifts the fields. A new
			// entry whose id is already in the list is refused with a toast.
			String dataAdd=(String) obj;
			Entity_PublicProject_AddLabourWorker entity=new Entity_PublicProject_AddLabourWorker(dataAdd.split("_")[0], dataAdd.split("_")[1]);
			entity.id=dataAdd.split("_")[2];
			boolean isHasSame=false;
			if(listLabourWorker!=null&&listLabourWorker.size()>0){
				for (int i = 0; i < listLabourWorker.size(); i++) {
					isHasSame=entity.id.equals(listLabourWorker.get(i).id);
					if(isHasSame){
						break;
					}
				}
			}

			if(!isHasSame){
				listLabourWorker.add(entity);
				adapterLabourWorker.notifyDataSetChanged();
			}else{
				Toa("已经含有相同需求工种");
			}
			break;
		case 264://修改工种需求
			String data=(String) obj;
			Entity_PublicProject_AddLabourWorker entity1=new Entity_PublicProject_AddLabourWorker(data.split("_")[0], data.split("_")[1]);
			entity1.id=data.split("_")[2];
			boolean isHasSame1=false;
			if(listLabourWorker!=null&&listLabourWorker.size()>0){
				for (int i = 0; i < listLabourWorker.size(); i++) {
					// Skips the row being edited, so keeping that row's own id is not counted as a
					// duplicate.
					isHasSame1=i!=index&&entity1.id.equals(listLabourWorker.get(i).id);
					if(isHasSame1){
						break;
					}
				}
			}

			if(!isHasSame1){
				listLabourWorker.get(index).name=data.split("_")[0];
				listLabourWorker.get(index).num=data.split("_")[1];
				listLabourWorker.get(index).id=data.split("_")[2];

				adapterLabourWorker.notifyDataSetChanged();
			}else{
				Toa("已经含有相同需求工种");
			}
			break;

		case 2:
			// Map from selector key to the chosen item. The keys 0, 1, 2, 10, 11, 12 and 31 match
			// the numbers that click passes with SendPrent(243, key).
			Map<Integer, Entity_PublucMap> event2=(Map<Integer, Entity_PublucMap>) obj;
			if(event2!=null&&event2.size()>0){
				for (int key:event2.keySet()) {
					switch (key) {
					case 0:
						index0=event2.get(key).id;
						chooseProjectModelText.setText(event2.get(key).name);
						break;
					case 1:
						index1=event2.get(key).id;
						choosesumStylelText.setText(event2.get(key).name);
						break;

					case 31://施工项目
						// Tells the unit page about the new project. For any project other than
						// "2" it also sends false to the price page. The price is cleared because
						// the unit changes: "2" is priced per day (unit "2") and every other
						// choice per ㎡ (unit "1").
						index_construct_project=event2.get(key).id;
						SendBrotherFragment("选择单位", 264, index_construct_project);
						if(!index_construct_project.equals("2")){
							SendBrotherFragment("施工价格", 309, false);
						}
						edit_execution_price.setText("");
						edit_chooseConstructProject.setText(event2.get(key).name);
						if(index_construct_project.equals("2")){
							tv_unit.setText("(元/天)");
							unit="2";
						}else{
							tv_unit.setText("(元/㎡)");
							unit="1";
						}
						break;
					case 2:
						index2=event2.get(key).id;
						labour_type.setText(event2.get(key).name);
						break;
					case 10:
						index4=event2.get(key).id;
						choose_guarantee_periodText.setText(event2.get(key).name);
						break;

					case 11:
						index5=event2.get(key).id;
						choose_guarantee_priceText.setText(event2.get(key).name);
						break;

					case 12:
						index6=event2.get(key).id;
						choose_plan_payText.setText(event2.get(key).name);
						break;
					default:
						break;
					}
				}
			}
			break;
		case 319:
			// Start and end are joined with a full-width space, which the chooseTimer click splits
			// on to send them back to the period picker.
			if(obj!=null&&obj instanceof Entity_Timer){
				entityTimer=(Entity_Timer)obj;
				startTime=entityTimer.startTime;
				endTime=entityTimer.endTime;
				chooseTimerText.setText(startTime+"　"+endTime);
			}
			break;
		case 351:
			// po_id becomes the comma-joined ids of the chosen work types, or null when none were
			// chosen.
			if(obj!=null&&obj instanceof Entity_WorkTypeOne){
				Entity_WorkTypeOne dataOne=(Entity_WorkTypeOne) obj;
				tv_chooseWorkType.setText(dataOne.project_info);
				po_id=getIds(dataOne.dataset);
			}
			break;
		case 362:
			if(obj!=null){
				commChoose=(Entity_CommChoose) obj;
				// One shared commChoose serves both pickers, and its type decides whether the
				// answer is the invoice or the insurance choice.
				if(commChoose.type==Entity_CommChoose.Type.FaPiao){
					tv_inivince.setText(commChoose.choosedText);
					is_inivoice =commChoose.getId();
				}else if(commChoose.type==Entity_CommChoose.Type.Baoxian){
					tv_insurance.setText(commChoose.choosedText);
					is_insurance =commChoose.getId();
				}

			}
			break;
		default:
			break;
		}
		return null;
	}

	@Override
	public void onResponseOk(BaseHttpResponse Responedata) {
		Response_Base response=new Response_Base(Responedata);
		MLog.e(Responedata.getDataByString()+"***");


		// Handles the response by request type id. The loading dialog is dismissed after the
		// switch for every id.
		switch (Responedata.getRequestTypeId()) {
		case 1005:
			if (response.getRequestState()) {
				Entity_LoadPicInfo data=response.getUserloadPicInfo();
				if(data!=null&&data.id!=null){
					// The new id is also added to the detail's image lists. Picture deletion
					// removes by grid index from each list, so all of them must stay in grid
					// order.
					stringBuilder.append(data.id+",");
					if(entity_projectDetail!=null){
						entity_projectDetail.getImgurl().add(data.path);
						entity_projectDetail.getPic_id_exp().add(data.id);
					}


					listInfo.get(position).pic_url=data.path;
					listInfo.get(position).id=data.id;


					if(publish_add_pic_gridview!=null){
						// After 500 ms a new "1" placeholder is appended, so another picture can
						// be added after the one just filled.
						publish_add_pic_gridview.postDelayed(new Runnable() {
							@Override
							public void run() {
								listInfo.add(new AddCaseItem("1"));
								adapter.notifyDataSetChanged();
							}
						}, 500);
					}
					adapter.notifyDataSetChanged();
				}
			}else{
				listInfo.get(position).picUrl="1";
				adapter.notifyDataSetChanged();
				Toa(response.getErrMsg());
			}
			// The temporary crop file is deleted whether the upload succeeded or failed.
			try {
				MLog.d(""+ FileUtil.deleteFile(FileUtil.fileName));
			} catch (IOException e) {
				MLog.e(Activity_Edit_Project.class.getSimpleName()+" ===="+e.getMessage());
			}
			showAndDismissLoadDialog(false , "上传完成");
			break;
		case 1036:
			Response_ProjectDetail response_projectDetail=new Response_ProjectDetail(Responedata);
			if(response_projectDetail.getRequestState()){
				entity_projectDetail=response_projectDetail.getProjectDetail();
				reShowView(entity_projectDetail);
			}
			break;
		// On success SendSimulationBack() is called; on failure only the server message is shown.
		case 1126:
			Toa(response.getErrMsg());
			if(response.getRequestState()){
				SendSimulationBack();
			}
			break;
		case 1016:
			Toa(response.getErrMsg());
			if(response.getRequestState()){
				SendPrent(270);
			}
			break;
		default:
			break;
		}
		showAndDismissLoadDialog(false, "");
	}


	/**
	 * Copies the detail into the form. Most fields overwrite a view only when they are non-null;
	 * the project name is always set.
	 */
	private void reShowView(Entity_ProjectDetail entity_projectDetail) {
		if(entity_projectDetail!=null){
			if(entity_projectDetail.getIs_inivoice_exp()!=null){
				tv_inivince.setText(entity_projectDetail.getIs_inivoice_exp());
			}
			if(entity_projectDetail.getIs_insurance_exp()!=null){
				tv_insurance.setText(entity_projectDetail.getIs_insurance_exp());
			}


			name.setText(entity_projectDetail.getName());

			if(entity_projectDetail.getDemand_remark()!=null){
				demand_remark.setText(entity_projectDetail.getDemand_remark());
			}
			if(entity_projectDetail.getLabour_category()!=null){
				labour_type.setText(entity_projectDetail.getLabour_category_exp());
			}
			if(entity_projectDetail.getEffective_time()!=null){
				effective_time=entity_projectDetail.getEffective_time();
				effective_timeText.setText(effective_time);
			}
			if(entity_projectDetail.getProject_info()!=null){
				tv_chooseWorkType.setText(entity_projectDetail.getProject_info());
			}

			if(entity_projectDetail.getProject_type_exp()!=null){
				chooseProjectModelText.setText(entity_projectDetail.getProject_type_exp());
			}

			if(entity_projectDetail.getPrice()!=null){
				edit_execution_price.setText(entity_projectDetail.getPrice());
			}

			if(entity_projectDetail.getCharge_mode_exp()!=null){
				choosesumStylelText.setText(entity_projectDetail.getCharge_mode_exp());
			}

			if(entity_projectDetail.getPlan_pay_exp()!=null){
				choose_plan_payText.setText(entity_projectDetail.getPlan_pay_exp());
			}

			if(entity_projectDetail.getConstruct_area()!=null){
				// The edit box holds only the number. goDirectPublish strips "㎡" again before
				// sending.
				construct_area.setText(entity_projectDetail.getConstruct_area().replace("㎡", ""));
			}

			if(entity_projectDetail.getStart_time_exp()!=null||entity_projectDetail.getEnd_time_exp()!=null){
				chooseTimerText.setText(entity_projectDetail.getStart_time_exp()+"　"+entity_projectDetail.getEnd_time_exp());
			}

			if(entity_projectDetail.getDevelopers()!=null){
				developers.setText(entity_projectDetail.getDevelopers());
			}

			if(entity_projectDetail.getGuarantee_period_exp()!=null){
				choose_guarantee_periodText.setText(entity_projectDetail.getGuarantee_period_exp());
			}
			if(entity_projectDetail.getGuarantee_price_exp()!=null){
				choose_guarantee_priceText.setText(entity_projectDetail.getGuarantee_price_exp());
			}


			if(entity_projectDetail.getLocation()!=null&&!"".equals(entity_projectDetail.getLocation())){

				// When the third character is '市', the first three characters are removed, for
				// example a two-character city name followed by '市'. A non-empty location shorter
				// than three characters makes charAt throw.
				if(entity_projectDetail.getLocation().charAt(2)=='市'){
					entity_projectDetail.setLocation(entity_projectDetail.getLocation().substring(3, entity_projectDetail.getLocation().length()));
				}

				chooseAddressText.setText(entity_projectDetail.getLocation());
			}


			if(entity_projectDetail.getDesc()!=null){
				desc.setText(entity_projectDetail.getDesc());
			}

			if(entity_projectDetail.getRequest()!=null){
				request.setText(entity_projectDetail.getRequest());
			}

			if(entity_projectDetail.getContacts()!=null){
				contacts.setText(entity_projectDetail.getContacts());
			}

			if(entity_projectDetail.getPhone()!=null){
				phone.setText(entity_projectDetail.getPhone());
			}

			if(entity_projectDetail.getIs_open()!=null){
				is_openBox.setChecked(entity_projectDetail.getIs_open().equals("1")?true:false);
			}

			// Sets the label and unit for construct projects "2", "3" and "4". The unit is
			// replaced again by the server's unit a few lines below.
			if(!JudgeUtil.isNull(entity_projectDetail.getConstruct_project())){
				index_construct_project=entity_projectDetail.getConstruct_project();
				switch (index_construct_project) {
				case "2":
					edit_chooseConstructProject.setText("点工");
					if(index_construct_project.equals("2")){
						unit="2";
						tv_unit.setText("(元/天)");
					}
					break;
				case "3":
					edit_chooseConstructProject.setText("单包");
					tv_unit.setText("(元/㎡)");
					unit="3";
					break;
				case "4":
					edit_chooseConstructProject.setText("双包");
					tv_unit.setText("(元/㎡)");
					unit="4";
					break;
				default:
					break;
				}
			}
			if(!JudgeUtil.isNull(entity_projectDetail.getDemand_num())){
				demandEdit.setText(entity_projectDetail.getDemand_num());
			}

			num=entity_projectDetail.getPrice();
			unit=entity_projectDetail.getUnit();
			
			//show user add pic
			List<String> imgList=entity_projectDetail.getImgurl();
			// Rebuilds the grid: each image becomes a "3" item with the id at the same index of
			// getPic_id_exp(), so that list must be at least as long. A trailing "1" placeholder
			// is added for new pictures. stringBuilder is not seeded here, and goDirectPublish
			// rebuilds it from listInfo.
			if(imgList!=null) {
				listInfo.clear();
				for (int i = 0; i < imgList.size(); i++) {
					AddCaseItem item;
					item=new AddCaseItem("3");
					item.id=entity_projectDetail.getPic_id_exp().get(i);
					item.pic_url=imgList.get(i);
					listInfo.add(item);
				}
				listInfo.add(new AddCaseItem("1"));
				adapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public void onResponseError(BaseHttpResponse Responedata) {
		MLog.e(Responedata.getErrorMsg());
		showAndDismissLoadDialog(false, "");
		// A failed upload resets the slot to the placeholder, deletes the temporary crop file and
		// shows a failure dialog.
		switch (Responedata.getRequestTypeId()) {
		case 1005:
			listInfo.get(position).picUrl="1";
			adapter.notifyDataSetChanged();
			try {
				MLog.d(""+FileUtil.deleteFile(FileUtil.fileName));
			} catch (IOException e) {
				MLog.e(Activity_Edit_Project.class.getSimpleName()+" ===="+e.getMessage());
			}
			ToaDialog("上传失败");
			break;

		default:
			break;
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		switch (parent.getId()) {
		// Sends the row and its position to the host with 263. The edited value comes back as
		// event 264, using the stored index.
		case R.id.listView://修改
			index=position;
			Bundle bundle=new Bundle();
			bundle.putInt("position", position);
			bundle.putSerializable("data", listLabourWorker.get(position));
			SendPrent(263,bundle);
			break;
		// Keeps the tapped cell's views for the 239 result. Only a "1" placeholder opens the
		// gallery, and position is recorded only in that case.
		case R.id.publish_add_pic_gridview:
			imageView=(ImageView) view.findViewById(R.id.pic);
			picRoot=(LinearLayout) view.findViewById(R.id.picRoot);
			if("1".equals(listInfo.get(position).picUrl)){
				FileUtil.choseHeadImageFromGallery(getActivity(), 239);
				this.position=position;
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Asks the host with code 315 for its activity and casts the result.
	 */
	private BaseFragmentActivity getFragActivity(){
		BaseFragmentActivity activity= (BaseFragmentActivity)SendPrent(315);
		return activity;
	}

	/**
	 * Needs commChoose, which bind creates. Puts the current text and the type into it, pushes the
	 * common chooser and hands it the object; the answer comes back as event 362.
	 */
	private void chooseType(TextView v,Entity_CommChoose.Type type,int eventCode) {
		commChoose.choosedText=v.getText().toString().trim();
		commChoose.type=type;
		getFragActivity().PushFragmentStack("公共选择");
		SendBrotherFragment("公共选择", eventCode, commChoose);
	}


	@ClickEvent({R.id.chooseEffective_time,R.id.chooseTimer,R.id.edit_chooseConstructProject_parent,R.id.tv_inivince,R.id.tv_insurance,R.id.tv_chooseWorkType,R.id.select_project_type,R.id.type_of_pay,R.id.select_worker_type,R.id.select_labour_type,R.id.choose_labour_type,R.id.labour_typeText,
		R.id.select_address,R.id.guarantee_period,R.id.guarantee_price,R.id.plan_pay,R.id.delete,R.id.direct_publish,R.id.save_draft,R.id.showAddWorker})
	public void click(View v){
		switch (v.getId()) {
		case R.id.tv_inivince:
			chooseType((TextView)v,Entity_CommChoose.Type.FaPiao,362);
			break;
		case R.id.tv_insurance://保险信息			
			chooseType((TextView)v,Entity_CommChoose.Type.Baoxian,362);
			break;
		case R.id.tv_chooseWorkType:
			getFragActivity().PushFragmentStack("工种需求");
			SendBrotherFragment("工种需求", 320,project_id);
			break;
		case R.id.chooseEffective_time://生效时间

			if(TextUtils.isEmpty(effective_time)){
				mSelectDateDialog.show();
			}else{
				mSelectDateDialog.show(effective_time);
			}
			break;
		// Splits the shown text on the full-width space back into start and end. Non-empty text
		// without that space gives one element, and timers[1] then throws.
		case R.id.chooseTimer://合作周期
			if(entityTimer==null){
				entityTimer=new Entity_Timer(null, null);
			}
			SendPrent(249);
			String timer=chooseTimerText.getText().toString();
			if(!TextUtils.isEmpty(timer)){
				String [] timers=timer.split("　");
				entityTimer.startTime=timers[0];
				entityTimer.endTime=timers[1];
			}
			SendBrotherFragment("选择周期", 251, entityTimer);
			break;
		case R.id.delete:
			// The tag carries project_id. OnBottomBtnClick uses its presence to tell a project
			// delete apart from picture or worker deletes.
			SimpleDialog dialog = new SimpleDialog(getActivity());
			dialog.setContextTex("您确认要删除吗?").setTopVisibility(false).setCallBack(this).show();
			Bundle b=new Bundle();
			b.putString("project_id", project_id);
			dialog.setDialog_Tag(b);
			break;
		case R.id.select_worker_type:
			// The second argument is the selector key that returns in the event 2 map.
			SendPrent(243,4);
			break;
		case R.id.labour_typeText:
		case R.id.choose_labour_type:
			SendPrent(243,2);
			break;
		case R.id.select_project_type:
			SendPrent(243,0);
			break;
		case R.id.type_of_pay:
			SendPrent(243,1);
			break;
		case R.id.select_address:
			SendPrent(266);
			Bundle bundle=new Bundle();
			// Nothing is sent if the detail request has not returned yet or project_id was empty,
			// so the address page keeps its "请选择省/市" placeholders that its confirm checks.
			if(entity_projectDetail!=null){
				bundle.putString("province_id", entity_projectDetail.getProvince_id());
				bundle.putString("city_id", entity_projectDetail.getCity_id());
				bundle.putString("provinceText", entity_projectDetail.getProvince_exp());
				bundle.putString("cityText", entity_projectDetail.getCity_exp());
				bundle.putString("location", entity_projectDetail.getAddress());
				SendBrotherFragment("我的地址", 264, bundle);
			}
			break;
		case R.id.guarantee_period:
			SendPrent(243,10);
			break;
		case R.id.guarantee_price:
			SendPrent(243,11);
			break;
		case R.id.plan_pay:
			SendPrent(243,12);
			break;
		case R.id.showAddWorker:
			// A null bundle opens the worker page for adding. Its result comes back as event 263.
			SendPrent(263,null);
			break;
		case R.id.edit_chooseConstructProject_parent://施工项目
			SendPrent(243,31);
			break;
		case R.id.direct_publish://立即发布项目
			goDirectPublish("1");
			break;
		case R.id.save_draft://存为草稿
			goDirectPublish("0");
			break;
		default:
			break;
		}
	}

	/**
	 * Maps unit codes "1" to "5" to per-㎡, day, week, month or year labels, and returns null for
	 * any other code. entity_projectDetail must not be null.
	 */
	private String getUnitExp(){
		String unitExp=null;
		if("1".equals(entity_projectDetail.getUnit())){
			unitExp="元/㎡";
		}

		if("2".equals(entity_projectDetail.getUnit())){
			unitExp="元/天";
		}
		if("3".equals(entity_projectDetail.getUnit())){
			unitExp="元/周";
		}
		if("4".equals(entity_projectDetail.getUnit())){
			unitExp="元/月";
		}
		if("5".equals(entity_projectDetail.getUnit())){
			unitExp="元/年";
		}
		return unitExp;
	}

	/**
	 * type "1" publishes and "0" saves a draft. It returns early when the user is offline, the
	 * name is missing or the name fails isACN.
	 */
	private void goDirectPublish(String type) {
		if(!UserComm.IsOnLine()){
			Toa("您还没登录,请登录");
		}else{
			Request_PublishProject request=new Request_PublishProject(UserComm.userInfo.uid);
			String name=JudgeUtil.checkNull(this.name);

			if(name==null){
				Toa("请输入项目名称");
				return;
			}
			if(!JudgeUtil.isACN(name)){
				Toa("项目名称不能含有特殊符号");
				return;
			}

			String labourType=labour_type.getText().toString().trim();

			String price=JudgeUtil.checkNull(edit_execution_price);


			String demand_num=null;
			if(showNeednum.getVisibility()==View.VISIBLE){
				demand_num=JudgeUtil.checkNull(demandEdit);
			}
			demand_num=JudgeUtil.checkNull(demandEdit);

			String construct_area=JudgeUtil.checkNull(this.construct_area);
			String develpers=JudgeUtil.checkNull(developers);
			String desc=JudgeUtil.checkNull(this.desc);
			String request1=JudgeUtil.checkNull(this.request);
			String contacts=JudgeUtil.checkNull(this.contacts);
			String phone=JudgeUtil.checkNull(this.phone);
			String is_open=is_openBox.isChecked()?"1":"0";


			request.name=name;
			String demand_remark=this.demand_remark.getText().toString().trim();
			if("".equals(demand_remark)){
				demand_remark=null;
			}

			request.demand_remark=demand_remark;
			request.project_type=index0;
			request.price=price;
			request.effective_time=effective_time;
			request.unit=unit;
			request.po_id=po_id;
			request.is_inivoice=is_inivoice;
			request.is_insurance=is_insurance;

			request.charge_mode=index1;
			request.labour_category=index2;
			request.demand_num=demand_num;
			request.construct_project=index_construct_project;
			request.plan_pay=index6;
			// The area is sent without the "㎡" sign.
			if(construct_area!=null){
				request.construct_area=construct_area.replace("㎡", "");
			}
			request.start_time=startTime;
			request.end_time=endTime;
			request.developers=develpers;
			request.guarantee_period=index4;
			request.guarantee_price=index5;
			request.desc=desc;
			request.request=request1;
			request.contacts=contacts;
			request.phone=phone;
			request.is_open=is_open;
			request.province_id=province_id;
			request.city_id=city_id;
			request.address=address;
			request.status=type;//是否保存草稿 1:发布 0:草稿箱
			request.id=project_id;
			// Picture ids of every grid item, placeholder included, are joined with commas. A
			// result longer than one character loses its last two characters; otherwise pic_id is
			// sent empty.
			stringBuilder.setLength(0);
			for (AddCaseItem item: listInfo) {
				stringBuilder.append(item.id+",");
			}
			if(stringBuilder.length()>1){
				stringBuilder.setLength(stringBuilder.length()-2);
				request.pic_id=stringBuilder.toString();
			}else{
				request.pic_id="";
			}
			showAndDismissLoadDialog(true, "");
			SendRequest(request);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_fragment_edit_project;
	}

	@Override
	public String getFragmentTag() {
		return "编辑工程";
	}

	@Override
	public void bind() {
		publish_add_pic_gridview.setOnItemClickListener(this);
		publish_add_pic_gridview.setOnItemLongClickListener(this);
		sendRequestProjectDetail();

		boolean isShowDel = (Boolean)SendPrent(353);
		deleteText.setVisibility(isShowDel?View.VISIBLE:View.GONE);
		commChoose=new Entity_CommChoose(Entity_CommChoose.Type.FaPiao, "", "", getFragmentTag());
	}

	@Override
	public boolean getAnnotationSate() {
		return true;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
		switch (parent.getId()) {
		// A "1" placeholder cannot be deleted. Other pictures get a confirm dialog tagged type 0
		// with their position.
		case R.id.publish_add_pic_gridview:
			if (parent.getId() == R.id.publish_add_pic_gridview) {
				if("1".equals(listInfo.get(position).picUrl)){
					break;
				}
			}
			SimpleDialog dialog = new SimpleDialog(getActivity());
			dialog.setContextTex("您确认要删除吗?").setTopVisibility(false).setCallBack(this).show();
			Bundle bundle0=new Bundle();
			bundle0.putInt("type", 0);
			bundle0.putInt("position", position);
			dialog.setDialog_Tag(bundle0);


			break;
		case R.id.listView:
			// The last worker requirement cannot be removed. Others get a confirm dialog tagged
			// type 1.
			if(listLabourWorker.size()==1){
				Toa("不能删除,至少要保留1种工种");
				break;
			}
			SimpleDialog dialog1 = new SimpleDialog(getActivity());
			dialog1.setContextTex("您确认要删除吗?").setTopVisibility(false).setCallBack(this).show();
			Bundle bundle=new Bundle();
			bundle.putInt("type", 1);
			bundle.putInt("position", position);
			dialog1.setDialog_Tag(bundle);
			break;

		default:
			break;
		}
		// Returning true marks the long press as handled.
		return true;
	}



	@Override
	public void OnExitClick(BaseDialog dialog, View view) {
		dialog.dismiss();
	}

	@Override
	public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
		dialog.dismiss();
		Bundle obj=(Bundle)dialog.getDialog_Tag();
		// Acts only when the button position is 2 and the dialog has a tag.
		if(obj!=null&&postion==2){
			String project_id=obj.getString("project_id");
			if(project_id!=null){
				sendDelProjectReq(project_id);
			}else{
				// For type 0 the index-th entry is dropped from the detail's image and id lists,
				// from stringBuilder's ids and from listInfo. This relies on all of them being in
				// grid order.
				int index=obj.getInt("position");
				if(obj.getInt("type")==0){
					String [] a=stringBuilder.toString().split(",");
					List<String> dataList=new ArrayList<String>();
					List<String> dataId_exp=new ArrayList<String>();
					if(entity_projectDetail!=null){
						if(entity_projectDetail.getImgurl()!=null){
							for (int i = 0; i < entity_projectDetail.getImgurl().size(); i++) {
								if(index!=i){
									dataList.add(entity_projectDetail.getImgurl().get(i));
									dataId_exp.add(entity_projectDetail.getPic_id_exp().get(i));
								}
							}
							entity_projectDetail.getImgurl().clear();
							entity_projectDetail.getImgurl().addAll(dataList);


							entity_projectDetail.getPic_id_exp().clear();
							entity_projectDetail.getPic_id_exp().addAll(dataId_exp);
						}

					}

					List<String> list=new ArrayList<String>();
					for(int i=0;i<a.length;i++){
						if(index!=i){
							list.add(a[i]);
						}
					}

					stringBuilder.setLength(0);
					for (String id: list) {
						stringBuilder.append(id+",");
					}
					listInfo.remove(index);
					adapter.notifyDataSetChanged();
				}

				if(obj.getInt("type")==1){
					listLabourWorker.remove(index);
					adapterLabourWorker.notifyDataSetChanged();
				}

			}

		}
	}

	private void sendDelProjectReq(String project_id) {
		Request_DelProject request=new Request_DelProject(project_id);
		showAndDismissLoadDialog(true, "");
		SendRequest(request);
	}

	private void sendRequestProjectDetail(){
		// Without a project id nothing is requested and the form stays on its initial data.
		if(project_id==null||"".equals(project_id)){
			return;
		}
		showAndDismissLoadDialog(true, "");
		Request_ProjectDetail request_projectDetail=new Request_ProjectDetail(project_id);
		SendRequest(request_projectDetail);
	}

	@Override
	public boolean onSure(int year, int month, int day, long time) {
		// Builds yyyy-MM-dd, with the zero-based month plus one passed through getMonth and the
		// day padded, so 5 becomes "05". Same-width strings compare in date order, so a date
		// before today is cleared with a toast and the method returns true.
		effective_time = year + "-"+ mSelectDateDialog.getMonth(month + 1) + "-"+ (day < 10 ? "0" + day : "" + day);
		String nowTime = TimeUtil.getCurrTime("yyyy-MM-dd");
		if (nowTime.compareTo(effective_time) > 0) {
			Toa("截止时间必须晚于今天");
			effective_time=null;
			return true;
		} else {
			effective_timeText.setText(effective_time);
		}
		return false;
	}

	@Override
	public boolean onCancel() {
		return false;
	}



}
