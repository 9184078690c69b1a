/*
 * Detail of one inquiry order, with the status and check codes kept as raw strings and read
 * through helper predicates. The predicates group the status codes: waiting means PAY or
 * WAIT_HAVE, processing means HAVE or START, and finished means END. Prescription actions depend
 * on END together with the check status. Image URLs are turned into LocalMedia items for display.
 */
package com.ellafen.demo.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class InquiryOrderDetailEntity {

    public String orderNum;
    public String name;
    public String sex;
    public String age;
    public String status;// 订单状态, PAY=已支付, WAIT_HAVE=待接入, HAVE=已接入, START=开始服务, END=结束服务
    public String statusName;  //状态名字
    public String type;
    public String typeName;  //咨询名字
    public String createTime;
    public String diseaseName;//疾病名字
    public String content;// 病情描述
    public String payTime;//支付时间
    public String checkStatus;// 处方审核状态 PASS=审核通过, REJECT=审核不通过
    public String isCanChat;  //是否可以聊天
    public String isCanStart;  //是否可以接诊

    public String headImg; //头像
    public String fiveStar;
    public String firstVisit;// 患者是否初次就诊
    public String endTime; //结束咨询
    public String doctorAdvice;// 医嘱
    public String revisitTimeStr;// 复诊时间
    public String countDown;// 倒计时   秒数
    public String patientId;// 患者聊天用户id
    public String doctorID;// 医生聊天用户id
    public List<String> imgList;

    public String medicalCertificate;//医生病例图片
    public InquiryOrderEntity.BtnJsonBean btnJson;//按钮控制

    /**
     * Flag strings count as true only when they are exactly "1".
     */
    public boolean isCanStart() {
        return "1".equals(isCanStart);
    }

    public boolean isCanChat() {
        return "1".equals(isCanChat);
    }

    /**
     * Maps "1" and "0" to the two display labels; any other value, including null, is returned
     * unchanged.
     */
    public String getSex() {
        if ("1".equals(sex)) {
            return "男";
        }
        if ("0".equals(sex)) {
            return "女";
        }
        return sex;
    }

    /**
     * Returns a new list even when imgList is null; each URL becomes one LocalMedia with only its
     * path set.
     */
    public List<LocalMedia> getMediaData() {
        List<LocalMedia> infos = new ArrayList<>();

        if (imgList != null) {
            for (String url : imgList
            ) {
                LocalMedia media = new LocalMedia();
                media.setPath(url);
                infos.add(media);
            }
        }

        return infos;
    }


    /**
     * Puts a fixed prefix before the patient id; a null patientId yields the prefix followed by
     * "null".
     */
    public String getImId() {
        return "PATIENT_" + patientId;
    }


    /**
     * These status checks call equals on status itself, so status must be set before they are
     * called, while the grouped predicates below compare from the constant side and return false
     * on null.
     */
    public boolean isHaveStatus() {
        return status.equals("HAVE");
    }

    public boolean isStartStatus() {
        return status.equals("START");
    }

    //已经结束
    public boolean isFinish() {
        return status.equals("END");
    }

    //待接诊，以及已支付待接诊
    public boolean isWaitReceive() {
        return "PAY".equals(status) || "WAIT_HAVE".equals(status);
    }

    //正在服务,已经接入，都是正在问诊中
    public boolean isProcessing() {
        return "HAVE".equals(status) || "START".equals(status);
    }


    //是否可查看处方
    public boolean isLookPrescription() {
        // Example: status END with checkStatus PASS allows viewing the prescription, while END
        // with REJECT makes isResubmitPrescription() true instead.
        return status.equals("END") && "PASS".equals(checkStatus);
    }

    //是否支持重写开方
    public boolean isResubmitPrescription() {
        return status.equals("END") && "REJECT".equals(checkStatus);
    }


    /**
     * True for every waiting or processing status, the union of isWaitReceive() and
     * isProcessing().
     */
    public boolean isFirstInfo() {
        return "WAIT_HAVE".equals(status) || "PAY".equals(status)
                || "HAVE".equals(status) || "START".equals(status);
    }
}
