package com.ellafen.common.utils;

import android.app.Activity;

import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.bean.UploadImgEntity;
import com.ellafen.demo.lifecycle.RxUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImgUtil {

    public interface ImgUpload {
        void onSuccess(String url);
    }

    /**
     * Opens the gallery for one image; the result comes back with request code 188.
     */
    public static void selectPicture(Activity activity, boolean crop) {
        com.ellafen.demo.utils.UploadImgUtil.selectPicture(activity, crop);
    }

    /**
     * Uploads the image file (file/upload, part "file") and hands its URL to the callback.
     */
    public static void uploadimg(String path, ImgUpload callback) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        Api.getInstanceService()
                .uploadimg(MultipartBody.Part.createFormData("file", file.getName(), body))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseBoxSubscriber<UploadImgEntity>() {
                    @Override
                    public void onSuccess(UploadImgEntity results) {
                        callback.onSuccess(results.src);
                    }
                });
    }
}
