/*
 * Shows a grid of pictures taken from a serialized detail object passed in the intent, and opens a
 * preview when an item is tapped. openActivity packs the detail and an integer type under
 * "larbourDetail" and "type". onBind reads both back, casts the detail to Entity_LabourDetail for
 * types 1–3 or to Entity_ProjectDetail for types 4 and 5, and binds an Adapter_PicGallery over the
 * list that matches the type. onItemClick switches on the same type to pick that list again, then
 * shows a PopWindowImageList at the tapped position, or for type 2 opens Activity_MovieH5 with a
 * video URL.
 */
package com.bradatec.pshlaowu.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.Adapter_PicGallery;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectDetail;
import com.bradatec.pshlaowu.popwind.PopWindowImageList;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

import java.io.Serializable;
import java.util.List;

public class Activity_LookMoreGrid extends CommActivity implements AdapterView.OnItemClickListener {

    @ViewInject(R.id.gridView)
    public GridView gridView;
    /**
     * Built on the first tap with the url list of that moment and reused afterwards. Later taps
     * only pass a new start position.
     */
    private PopWindowImageList popWindowImageList;
    /**
     * Read once in onBind and fixed for the activity's life, so every later tap uses the same list
     * source. Values 1–3 use labour lists, 4–5 use project lists, and any other value binds
     * nothing.
     */
    private int type;
    private Entity_LabourDetail labourDetail;
    private Entity_ProjectDetail projectDetail;

    /**
     * The parameter takes either detail class, but it must match type, because onBind casts it by
     * the type value.
     */
    public static void openActivity(Activity activity, Serializable larbourDetail, int type) {
        Intent intent = new Intent(activity, Activity_LookMoreGrid.class);

        intent.putExtra("larbourDetail", larbourDetail);
        intent.putExtra("type", type);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_more_grid;
    }

    @Override
    protected void onBind() {
        // A missing extra gives 0. No case matches, so the grid stays empty, though the click
        // listener is still set.
        type = getIntent().getIntExtra("type", 0);

        // This cast runs before the switch and is skipped for types 4 and 5, which carry a
        // project detail.
        if (type != 4 && type != 5) {
            labourDetail = (Entity_LabourDetail) getIntent().getSerializableExtra("larbourDetail");
        }
        switch (type) {
            case 1:
                gridView.setAdapter(new Adapter_PicGallery(this, labourDetail.getProve_img_url()));
                break;
            case 2:
                // Type 2 passes thumbnail urls together with video names. A tap later reads
                // getVideo_url() at the same position, so the video list is expected to line up
                // with the thumbnail list.
                gridView.setAdapter(new Adapter_PicGallery(this, labourDetail.getVideo_img_url(), labourDetail.getVideo_name()));
                break;
            case 3:
                gridView.setAdapter(new Adapter_PicGallery(this, labourDetail.getImggalleryurl()));
                break;
            case 4:
                // Types 4 and 5 read the same "larbourDetail" key but cast it to the project
                // class.
                projectDetail = (Entity_ProjectDetail) getIntent().getSerializableExtra("larbourDetail");

                gridView.setAdapter(new Adapter_PicGallery(this, projectDetail.getImgintelligenceurl()));
                break;
            case 5:
                projectDetail = (Entity_ProjectDetail) getIntent().getSerializableExtra("larbourDetail");

                gridView.setAdapter(new Adapter_PicGallery(this, projectDetail.getImggalleryurl()));
                break;
        }

        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<String> urls;
        switch (type) {
            case 1:
                if (labourDetail != null) {
                    urls = labourDetail.getProve_img_url();

                    if (urls != null && urls.size() != 0) {
                        // The popup keeps the list it was created with. This matches later taps
                        // only because type never changes after onBind.
                        if (popWindowImageList == null) {
                            popWindowImageList = new PopWindowImageList(this, gridView, urls);
                        }

                        popWindowImageList.show(position);
                    }
                }
                break;

            case 2:
                if (labourDetail != null) {
                    // The tapped position picks the video url that sits at the same index as its
                    // thumbnail.
                    Activity_MovieH5.openActivity(this, labourDetail.getVideo_url().get(position));
                }
                break;

            case 3:
                if (labourDetail != null) {
                    urls = labourDetail.getImggalleryurl();
                    if (urls != null && urls.size() != 0) {
                        if (popWindowImageList == null) {
                            popWindowImageList = new PopWindowImageList(this, gridView, urls);
                        }
                        popWindowImageList.show(position);
                    }
                }
                break;
            case 4:
                if (projectDetail != null) {
                    urls = projectDetail.getImgintelligenceurl();
                    if (urls != null && urls.size() != 0) {
                        if (popWindowImageList == null) {
                            popWindowImageList = new PopWindowImageList(this, gridView, urls);
                        }
                        popWindowImageList.show(position);
                    }
                }
                break;
            case 5:
                if (projectDetail != null) {
                    urls = projectDetail.getImggalleryurl();
                    if (urls != null && urls.size() != 0) {
                        if (popWindowImageList == null) {
                            popWindowImageList = new PopWindowImageList(this, gridView, urls);
                        }
                        popWindowImageList.show(position);
                    }
                }
                break;
        }
    }
}
