/*
 * Holds a custom chat message, such as a visit, order or prescription card, as public string
 * fields and derives a display summary from them. getExtraInfo switches on msgType and, for visit
 * and revisit order cards, combines name, age and the label from getSex.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import java.util.List;

public class CustomMessageTuikit {

    public String msgType;
    public String status;
    public String id;
    public String age;
    public String sex;
    public String name;
    public String payTime;
    public String orderNum;
    public String totalPrice;
    public String createTime;
    public List<String> imgList;
    public String diseaseName;
    public String content;
    public String msg;
    public String firstVisit;
    public String hosSickId;
    public String doctorUserId;
    public String patientUserId;
    public String doctorAdvice;
    public String idCard;
    public String mobile;
    public String orderId;
    public String updateTime;
    public String orderType;



    public String type;
    public String payType;

    /**
     * Only the exact string "0" gives the first label; any other value, including null, gives the
     * second.
     */
    public String getSex() {
        return "0".equals(sex) ? "女" : "男";
    }

    /**
     * Summary text shown for this custom message, chosen by its message type.
     */
    public String getExtraInfo() {
        String extraInfo = "";
        // msgType must be non-null, since a string switch on null throws NullPointerException.
        switch (msgType) {
            case "VisitResultCard":
                extraInfo = "建议";
                break;
            case "VisitOrderCard":
            case "RevisitOrderCard":
                // With name "A", sex "1" and age "30", this yields "A  男  30岁"; null fields print
                // as "null".
                extraInfo = name + "  " + getSex() + "  " + age + "岁";
                break;
            case "PrescribeCheckSuccessCard":
                extraInfo = "已开具电子处方，请查收";
                break;
            case "PToDFirstText":
            case "PToDSecondText":
            case "EndText":
                // msg is returned as is, so a null msg yields a null summary.
                extraInfo = this.msg;
                break;
            case "DToPFirstText":
                extraInfo = "";
                break;
            case "ServiceAppraiseCard":
                extraInfo = "本次在线复诊已结束";
                break;
            case "RevisitResultCard":
                extraInfo = "诊断结果";
                break;
            default:
                extraInfo = "[自定义消息]";
                break;
        }
        return extraInfo;
    }

}
