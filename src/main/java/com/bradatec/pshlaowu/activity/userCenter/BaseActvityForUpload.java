/*
 * Base activity that turns a gallery pick into a crop request. For result codes 237, 239 and 259
 * with non-null data, it resolves the picked image's URI and starts FileUtil's crop at 100x100 dp
 * converted to pixels. The crop uses request code 100, so the cropped image comes back through
 * onActivityResult with code 100 for a subclass to handle. Null data and other codes are ignored
 * here.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;

import java.io.File;

public abstract class BaseActvityForUpload extends BaseActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 如果是直接从相册获取
            case 237:
            case 239:
            case 259:
                if (data != null) {
                    // From API 19 on, a file URI is used when FileUtil can resolve a path, and the
                    // raw URI otherwise.
                    if (Build.VERSION.SDK_INT >= 19) {
                        String path = FileUtil.getPath(this, data.getData());
                        MLog.e("path = " + path);
                        FileUtil.cropRawPhotoSaveLocation(
                                this,
                                DisplayUtil.dip2px(this, 100),
                                DisplayUtil.dip2px(this, 100),
                                path != null ? Uri.fromFile(new File(path)) : data.getData(),
                                100);
                    } else {
                        FileUtil.cropRawPhotoSaveLocation(
                                this,
                                DisplayUtil.dip2px(this, 100),
                                DisplayUtil.dip2px(this, 100),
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
