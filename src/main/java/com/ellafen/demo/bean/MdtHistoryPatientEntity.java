/*
 * A remark with file URLs; getMediaData() turns those URLs into LocalMedia items.
 */
package com.ellafen.demo.bean;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MdtHistoryPatientEntity implements Serializable {

    public String remark;
    public List<String> fileUrls;

    /**
     * Skips null or empty URLs, so the result can be shorter than fileUrls. fileUrls itself must
     * not be null, because the loop reads it directly.
     */
    public List<LocalMedia> getMediaData() {
        List<LocalMedia> infos = new ArrayList<>();
        for (String url : fileUrls) {
            if (!TextUtils.isEmpty(url)) {
                LocalMedia info = new LocalMedia();
                info.setPath(url);
                infos.add(info);
            }
        }
        return infos;
    }


}
