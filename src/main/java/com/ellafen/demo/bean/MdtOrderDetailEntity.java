/*
 * Holds one order's detail record deserialized by Gson, with numeric state codes and nested
 * report, date and doctor data. con_state, is_pick and the date flags decide which actions apply.
 * Report rights come from comparing the current doctor id from UserUtils with report_editor and
 * the all_doc string. getStateName and statusTips turn the same codes into display text. Names
 * that already exist as outer fields are given an X suffix in the inner classes, with
 * @SerializedName mapping the original JSON keys onto them.
 */
package com.ellafen.demo.bean;

import com.ellafen.demo.utils.DataUtils;
import com.ellafen.demo.utils.UserUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MdtOrderDetailEntity implements Serializable {

    /**
     * "con_b_state": 1,
     * "con_code": "20190807060611",
     * "ctime": "2019年08月07日 18:06",
     * "con_id": 37,
     * "con_state": 7,
     * "con_date": {
     * "start_time": "2019年08月09日 11:07",
     * "end_time": "2019年08月09日 12:00"
     * },
     * "room_state": "1",
     * "start_time": null,
     * "end_time": null,
     * "disease_name": "阿尔兹海默症",
     * "con_type": 2,
     * "patient_id": 23,
     * "patient_sex": 1,
     * "patient_age": 46,
     * "organization_user_id": null,
     * "organization_username": null,
     * "user_id": 16,
     * "format_con_date": {
     * "start_time": "2019-08-09 11:07:00",
     * "end_time": "2019-08-09 12:00:00"
     * },
     * "report_editor": 13
     */


    public int con_b_state;
    /**
     * Searched with String.contains by isSign, isWriteDoctor and isExamReport. It must be non-null
     * before any of those is called, or they throw NullPointerException.
     */
    public String all_doc;
    public String room_state;
    public String disease_name;
    public int patient_id;
    public String patient_name;
    public int patient_sex;
    public int patient_age;
    public int user_id;
    /**
     * Compared as String.valueOf(report_editor). For example, 13 becomes "13" and matches only a
     * doctor id equal to "13".
     */
    public int report_editor;
    public String report_editor_name;
    /**
     * May be missing from the response. isLookReport checks it with DataUtils.isEmpty before
     * reading report_state.
     */
    public ReportBean report;
    /**
     * Stage code from 1 to 19, decoded by getStateName. The predicates act on stages 3 and 7 and
     * statusTips on 3 and 8. A missing key leaves 0, which matches no case.
     */
    public int con_state;
    public String con_code;
    public String con_doc;
    public int con_type;
    public int is_pick; //接诊 0：没接诊 1：接诊
    public int con_date_id;
    public int con_date_state;
    public int con_date_approval;
    public String app_date;//申请成功后的修改的时间
    /**
     * Declared Object, like the other Object fields, so any JSON value, including null,
     * deserializes without a type mismatch.
     */
    public Object app_remark; //申请修改时间的理由
    public Object start_time;//实际会诊的开始时间
    public Object end_time;//实际会诊的结束时间
    public FormatConDateBean format_con_date;
    public List<DocDataBean> doc_data;
    /**
     * Sample data shows a nested start/end pair. The typed copy of those times is in
     * format_con_date.
     */
    public Object con_date;
    public String userID;
    public Object organization_user_id;
    public Object organization_username;
    public String user_name;
    public String ctime;
    public int con_id;

    public class ReportBean implements Serializable {
        /**
         * "id": 43,
         * "c_user_id": 17,
         * "u_user_id": 17,
         * "d_user_id": null,
         * "report_state": 3,
         * "con_id": 38,
         * "con_date": "2019年08月06日 10:00 ~ 2019年08月06日 11:00",
         * "patient_sex": 1,
         * "patient_age": 45,
         * "medical_record": "病例介绍：一一一",
         * "diagnosis": "影像检查：二二二",
         * "treatment": "处理意见：三三三",
         * "con_abstract": "会诊摘要：四四四",
         * "type": 2,
         * "report_version": "0",
         * "is_del": 2,
         * "ctime": 1565163930,
         * "utime": 1565163930,
         * "dtime": null,
         * "file_name": null,
         * "file_url": null
         */
        public int id;
        public int c_user_id;
        public int u_user_id;
        public Object d_user_id;
        public int report_state;
        /**
         * Gson writes JSON key con_id into con_idX. The same applies to every X-suffixed field in
         * this class.
         */
        @SerializedName("con_id")
        public int con_idX;
        @SerializedName("con_doc")
        public String con_docX;
        @SerializedName("con_date")
        public String con_dateX;
        @SerializedName("patient_name")
        public String patient_nameX;
        @SerializedName("patient_sex")
        public int patient_sexX;
        @SerializedName("patient_age")
        public int patient_ageX;
        public String attending_doc;
        public String medical_record;
        public String diagnosis;
        public String treatment;
        public String con_abstract;
        public int type;
        public String report_version;//会诊报告尾缀, 报告这轮第几次被驳回
        public int is_del;
        @SerializedName("ctime")
        public int ctimeX;
        public int utime;
        public Object dtime;
        public Object file_name;
        public Object file_url;

    }

    public class DocDataBean implements Serializable {

        public String con_doc;
        @SerializedName("0")
        public String _$0;
    }

    public String getPatientSex() {
        // Only 1 yields 男. Any other value, including the default 0 when the key is missing,
        // yields 女.
        return 1 == patient_sex ? "男" : "女";
    }

    /**
     * isConnectManage : 0是医联体管理人员发起会诊接口  1 医生发起会诊接口
     */

    public boolean isConnectManage() {
        // Per the comment above, 1 means a doctor started the consultation and 0 means a managing
        // staff member did.
        return 1 == con_b_state;
    }

    public boolean isSign() {
        return all_doc.contains(UserUtils.getInstance().getMeiQingDocId());
    }

    /**
     * 没有接单
     */
    public boolean isNotPick() {
        // Same pair (stage 3, is_pick 0) that getStateName labels 待接单.
        return is_pick == 0 && con_state == 3;
    }

    /**
     * 变更是否通过
     */
    public boolean isDateState() {
        // Like isApprovalState, this requires a picked order at stage 3. It differs only in
        // reading con_date_state rather than con_date_approval.
        return 1 == is_pick && 1 == con_date_state && con_state == 3;
    }

    /**
     * 会诊时间审核
     */

    public boolean isApprovalState() {
        return 1 == is_pick && 1 == con_date_approval && con_state == 3;
    }


    /**
     * 是否可进入会诊间  room_state : 1 可进入  2. 不可以进入（进入之前会有弹窗提示）
     */

    public boolean joinMdt() {
        return "1".equals(room_state);
    }

    public boolean isWriteDoctor() {
        // Unlike isWriteReport, this has no stage check. The doctor must both be the report editor
        // and appear in all_doc.
        return UserUtils.getInstance().getMeiQingDocId().equals(String.valueOf(report_editor)) && all_doc.contains(UserUtils.getInstance().getMeiQingDocId());
    }

    public boolean isWriteReport() {
        // For example, con_state 7, report_editor 13 and current id "13" give true. The same ids
        // at stage 8 give false.
        return 7 == con_state && UserUtils.getInstance().getMeiQingDocId().equals(String.valueOf(report_editor));
    }

    public boolean isExamReport() {
        // Mirrors isWriteReport at stage 7. A listed doctor who is not the editor gets true here,
        // so the two checks never both hold for one user.
        return 7 == con_state && !UserUtils.getInstance().getMeiQingDocId().equals(String.valueOf(report_editor)) && all_doc.contains(UserUtils.getInstance().getMeiQingDocId());
    }

    public boolean isLookReport() {
        // Reads the nested report rather than a top-level field. Only report_state 3 or 4 counts.
        return !DataUtils.isEmpty(report) && (3 == report.report_state || 4 == report.report_state);
    }

    /**
     * 当前状态下的操作提示，无提示时返回空串
     */
    public String statusTips() {
        // A picked stage-3 order asks for time confirmation. An unpicked stage-3 order falls
        // through to the empty string.
        if (con_state == 3 && 1 == is_pick) {
            return "请先进行会诊时间确认";
        } else if (con_state == 8) {
            return "请编写会诊报告发送给患者";
        } else {
            return "";
        }
    }

    /**
     * 1   预审费用支付
     * 2	病史资料上传
     * 3	病史资料审核	is_pick 0 弹出接诊对话框
     * 4 	会诊安排确认	待报价
     * 5	会诊费用支付
     * 6	等待会诊
     * 7	会诊中
     * 8	会诊报告编写
     * 9	会诊报告审核
     * 10	会诊报告不通过
     * 11	会诊报告通过
     * 12	会诊完成
     * 13	申请处方中
     * 14	开方中
     * 15	审方中
     * 16	审方不通过
     * 17	审方通过
     * 18	会诊结束
     * 19	会诊关闭
     */

    /**
     * con_state : 3 和 is_pick  0  就是 待接单  1.病史资料审核
     */
    public String getStateName() {
        // Starts empty, so codes outside 1 to 19 return "" because the switch has no default.
        String state = "";
        switch (con_state) {
            case 1:
                state = "预审费用支付";
                break;
            case 2:
                state = "病史资料上传";
                break;
            case 3:
                // Stage 3 is the one code whose label depends on a second field: is_pick 0 reads
                // 待接单, and anything else reads 病史资料审核.
                if (is_pick == 0) {
                    state = "待接单";
                } else {
                    state = "病史资料审核";
                }
                break;
            case 4:
                state = "会诊安排确认";
                break;
            case 5:
                state = "会诊费用支付";
                break;
            case 6:
                state = "等待会诊";
                break;
            case 7:
                state = "会诊中";
                break;
            case 8:
                state = "会诊报告编写";
                break;
            case 9:
                state = "会诊报告审核";
                break;
            case 10:
                state = "会诊报告不通过";
                break;
            case 11:
                state = "会诊报告通过";
                break;
            case 12:
                state = "会诊完成";
                break;
            case 13:
                state = "申请处方中";
                break;
            case 14:
                state = "开方中";
                break;
            case 15:
                state = "审方中";
                break;
            case 16:
                state = "审方不通过";
                break;
            case 17:
                state = "审方通过";
                break;
            case 18:
                state = "会诊结束";
                break;
            case 19:
                state = "会诊关闭";
                break;
        }

        return state;
    }


    /**
     * Typed form of the consultation window. JSON start_time and end_time land in the X-suffixed
     * fields.
     */
    public class FormatConDateBean implements Serializable {
        /**
         * "start_time": "2018-09-09 20:20",
         * "end_time": "2018-09-10 20:20"
         */

        @SerializedName("start_time")
        public String start_timeX;
        @SerializedName("end_time")
        public String end_timeX;


    }
}
