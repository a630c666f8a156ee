/*
 * Fragment-activity counterpart of the gallery-to-crop handling. For result codes 237, 239 and 259
 * with non-null data, it resolves the picked image's URI and starts FileUtil's crop with request
 * code 100, so subclasses such as Activity_UserCenter receive the cropped image under that code.
 * The output size comes from output_X and output_Y in dp, converted to pixels. Null data and other
 * codes are ignored.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;

import java.io.File;

public abstract class BaseFragmentActvityForUpload extends
        BaseFragmentActivity {

    /**
     * Crop output size in dp, which subclasses can change before a pick. The default 100 by 100
     * becomes 100 times the density in pixels, for example 300 at density 3.
     */
    protected int output_X =100;
    protected int output_Y = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 如果是直接从相册获取
            case 237:
            case 239:
            case 259:
                if (data != null) {
                    if (Build.VERSION.SDK_INT >= 19) {
                        String path = FileUtil.getPath(this, data.getData());
                        MLog.e("path = " + path);
                        FileUtil.cropRawPhotoSaveLocation(this,
                                DisplayUtil.dip2px(this, output_X),
                                DisplayUtil.dip2px(this, output_Y),
                                path != null ? Uri.fromFile(new File(path)) : data.getData(),
                                100);
                    } else {
                        FileUtil.cropRawPhotoSaveLocation(this,
                                DisplayUtil.dip2px(this, output_X),
                                DisplayUtil.dip2px(this, output_Y),
                                data.getData(),
                                100);
                    }
                }
                break;

            default:
                break;
        }
    }

}
