/*
 * Helps pick, show and prepare images. selectPicture opens PictureSelector's single-image gallery,
 * with cropping as an option. The result returns to the activity's onActivityResult under
 * PictureConfig.CHOOSE_REQUEST. setUpImage takes a chosen LocalMedia, picks the best file path for
 * it and loads that path into an ImageView through Glide. uploadimg shows the loading dialog,
 * compresses the file at a path and wraps the result as a multipart form part. setUpload keeps an
 * ImgUpload callback in a static field.
 */
package com.ellafen.demo.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.ellafen.demo.base.LoadingDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImgUtil {

    public static void uploadimg(String path){
        LoadingDialog.get().showLoading();
        File file = new File(path);
        // The compressed bytes are written back out as a file that keeps the original file's name,
        // and that file is what goes into the request body.
        byte[] image = ImageCompressor.getInstance().getimageForCardRecognize(path);

        File compressedImage = ImageCompressor.getInstance().byte2File(image, file.getPath(), file.getName());

        RequestBody imageRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);
        // The form field is named "filename", and the part carries the original file name.
        MultipartBody.Part mFile = MultipartBody.Part.createFormData("filename", file.getName(), imageRequestBody);
    }

    /**
     * Both branches choose a single image with compression, preview, a camera button and 160 by
     * 160 gallery thumbnails.
     */
    public static void selectPicture(Activity mActivity, boolean cropControl){
        // 进入相册 以下是例子：不需要的api可以不写
        if (cropControl) {
            // When cropControl is true, a crop step follows the pick. It uses a fixed 2:3 frame
            // with grid and border shown, allows rotation but not scaling, and keeps the bottom
            // controls.
            PictureSelector.create(mActivity)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                    .previewImage(true)// 是否可预览图片
                    .compress(true)// 是否压缩 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .selectionMedia(null)// 是否传入已选图片
                    .enableCrop(true)// 是否裁剪 true or false
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .withAspectRatio(2, 3)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .rotateEnabled(true)// 裁剪是否可旋转图片 true or false
                    .scaleEnabled(false)// 裁剪是否可放大缩小图片 true or false
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        } else {
            PictureSelector.create(mActivity)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                    .previewImage(true)// 是否可预览图片
                    .compress(true)// 是否压缩 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .selectionMedia(null)// 是否传入已选图片
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    }


    public static void setUpImage(ImageView imageView, LocalMedia media,Context context){
        String path = "";
        // Path choice: cut only gives the cut path, any compressed image gives the compressed
        // path, and otherwise the original is used. For example, an image that is both cut and
        // compressed fails the first test and takes the compressed path.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = media.getPath();
        }
        if (media.isCompressed()) {
            // The size is logged in whole kilobytes by integer division, so a 250000-byte file
            // logs as 244k.
            Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
            Log.i("压缩地址::", media.getCompressPath());
        }
        Log.i("原图地址::", media.getPath());
        if (media.isCut()) {
            Log.i("裁剪地址::", media.getCutPath());
        }

        // Glide loads the chosen path at high priority and caches it on disk with
        // DiskCacheStrategy.ALL.
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions()
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(imageView);

    }


    public interface ImgUpload{
        void onSuccess(String url);
    }

    /**
     * A later call replaces any callback stored earlier.
     */
    public static void setUpload(ImgUpload upload){
        uploaded=upload;
    }

    private static ImgUpload uploaded;
}
