/*
 * A medical record entry: a creation time plus a value object grouping check files, report files
 * and imaging files.
 */
package com.ellafen.demo.bean;

import java.io.Serializable;
import java.util.List;

public class MdtMedicalEntity implements Serializable {

    public String createTime;
    public ValueBean value;//返回数据

    /**
     * Non-static inner class, so each ValueBean holds a reference to its enclosing
     * MdtMedicalEntity, and each DicomFileBean likewise holds one to its ValueBean.
     */
    public class ValueBean implements Serializable {
        public List<MdtHistoryPatientEntity> CHECK_FILE;//检查
        public List<MdtHistoryPatientEntity> OUT_FILE;//报告
        public List<DicomFileBean> DICOM_FILE;//影像

        public class DicomFileBean implements Serializable {
            public String reportUrl;//影像报告
            public String meiqingUrl;//影像页面地址
            public String examName;
            public String studyModality;//类型
            public String remark;
            public String type;
            public String createTime;
        }
    }


}
