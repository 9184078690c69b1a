/*
 * Bean holding the fields of a custom IM message, which the rendering code reads directly, plus
 * constants for payload versions, message kinds and video call actions. Two helpers turn raw
 * fields into display form: getSex maps a code to a label, and getMediaData wraps image paths as
 * LocalMedia items for the photo grid.
 */
package com.ellafen.demo.im.helper;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 对于自定义消息的java bean 的封装
 */
public class CustomMessage {
    private static final String TAG = "CustomMessage";

    public static final int JSON_VERSION_1_HELLOTIM = 1;
    public static final int JSON_VERSION_2_ONLY_IOS_TRTC = 2;
    //信息+视频
    public static final int JSON_VERSION_3_ANDROID_IOS_TRTC = 3;

    //信息
    public static final int HELLO_TXT = 1;
    //视频
    public static final int VIDEO_CALL = 2;

    /**
     * Video call action codes run from 0 to 6. The unknown value -1 is the default for the action
     * field.
     */
    public static final int VIDEO_CALL_ACTION_DIALING = 0;        //拨号中
    public static final int VIDEO_CALL_ACTION_SPONSOR_CANCEL = 1; //发起者取消
    public static final int VIDEO_CALL_ACTION_REJECT = 2;         //被拒绝
    public static final int VIDEO_CALL_ACTION_SPONSOR_TIMEOUT = 3;//超时未应答
    public static final int VIDEO_CALL_ACTION_ACCEPTED = 4;       //已接受
    public static final int VIDEO_CALL_ACTION_HANGUP = 5;         //结束通话
    public static final int VIDEO_CALL_ACTION_LINE_BUSY = 6;      //对方占线中
    public static final int VIDEO_CALL_ACTION_UNKNOWN = -1;       //未知

    //来源
    private String partner = "";
    //版本号
    int version = JSON_VERSION_1_HELLOTIM;

    //视频呼叫的房间号
    int room_id = 0;
    //视频呼叫的动作
    int action = VIDEO_CALL_ACTION_UNKNOWN;
    //视频呼叫的发起者
    String call_id;
    //视频呼叫的接收者
    String[] invited_list;
    //通话持续时长秒
    int duration = 0;

    /**
     * Sent as "id" to the prescription detail screen when a prescription card is tapped.
     */
    public String orderId;
    public String age;
    public String type;
    public String name;
    /**
     * Sent as the order id when the inquiry or follow-up detail screens are opened.
     */
    public String id;
    public String hosSickId;//医院id
    public String sex;
    public String createTime;
    public String payType;
    public String totalPrice; //费用总价

    public String doctorUserId;//医生ID

    public String payTime;
    public String firstVisit;//是否为初诊

    public String content; //主诉

    public String mobile;//手机号

    public String patientUserId;//患者ID

    public String msg;//文本消息
    /**
     * onDraw compares this value against fixed type strings. When it is null, the plain text
     * fallback is drawn instead.
     */
    public String msgType;//消息类型

    public String diseaseName;//初复诊时的疾病名称
    public String doctorAdvice;//问诊结果

    public String status;//订单支付状态

    public String orderNum;
    public List<String> imgList;//图片

    /**
     * Only the exact string "0" gives "女". Null or any other value gives "男".
     */
    public String getSex() {
        return "0".equals(sex) ? "女" : "男";
    }

    /**
     * Always returns a new list, which is empty when imgList is null. Each path becomes one
     * LocalMedia, in the same order as imgList.
     */
    public List<LocalMedia> getMediaData() {
        List<LocalMedia> mediaData = new ArrayList<>();
        if (null != imgList) {
            for (String path : imgList) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                mediaData.add(media);
            }
        }
        return mediaData;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }
}
