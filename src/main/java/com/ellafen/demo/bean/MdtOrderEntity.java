/*
 * Holds one order as it appears in the list response, using the same state codes and the same
 * rights logic as the detail entity. Differences: con_date is typed, patient sex is in ad_sex, and
 * report_state is a top-level int rather than nested. Report rights compare the current doctor id
 * from UserUtils with report_editor and all_doc. getStateName turns con_state, split by is_pick at
 * stage 3, into display text.
 */
package com.ellafen.demo.bean;

import com.ellafen.demo.utils.UserUtils;

import java.io.Serializable;

public class MdtOrderEntity implements Serializable {
    /**
     * "con_b_state": 0,
     * "con_code": "20190814153401",
     * "ad_id": 27,
     * "con_id": 35,
     * "con_state": 6,
     * "con_type": 2,
     * "doc": "1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,",
     * "join_url": null,
     * "user_id": 11,
     * "report_editor": 11,
     * "finish_time": "0000-00-00 00:00:00",
     * "report_state": 0,
     * "ad_sex": 1,
     * "is_pick": 0,
     * "disease_name": "2Z测试名称abcdefghijk",
     * "app_date": "",
     * "im_userid": "53",
     * "room_state": "1",
     * "ad_age": 35,
     * "patient_id": 18,
     * "con_date": {
     * "start_time": "2019年08月20日 10:00",
     * "end_time": "2019年08月22日 10:00"
     * },
     * "organization_user_id": null,
     * "doc_type": 1,
     * "con_date_state": 0,
     * "con_date_approval": 0,
     * "con_date_id": 52
     * "im_status": 1,
     * "all_doc": "mq_13,mq_13,mq_11,mq_9,mq_9,mq_9,"
     */

    public String con_code;
    public String doctors_or_hospitals;
    public String ad_phone;
    /**
     * Comma-separated string kept as received; no method here reads it.
     */
    public String doc;
    public int con_state;
    public int user_id;
    public int ad_age;
    public String finish_time;
    public String report_editor_name;
    public int con_type;
    public int ad_sex;
    public String disease_name;
    public String app_date;
    public String userID;
    public String ad_name;
    public String im_userid;
    public int con_id;
    public String room_state;
    public int patient_id;
    /**
     * Typed here as ConDateBean, whereas the detail entity leaves con_date as Object.
     */
    public ConDateBean con_date;
    public int doc_type;
    public int con_date_state;
    /**
     * Must be non-null before isSign, isWriteDoctor or isExamReport is called, since each calls
     * contains on it.
     */
    public String all_doc;
    public int con_date_id;
    public int im_status;
    public int con_b_state;
    public int ad_id;
    public int report_editor;
    public int is_pick;
    public int con_date_approval;
    /**
     * Flat copy of the report state, read directly by isLookReport with no null check needed
     * because it is an int.
     */
    public int report_state;
    public Object join_url;
    public Object organization_user_id;

    public boolean isConnectManage() {
        // 1 marks a doctor-started consultation. Any other value, including the default 0, marks
        // the managing-staff path.
        return 1 == con_b_state;
    }

    public boolean isSign() {
        // Looks up the current doctor id from the UserUtils singleton on every call instead of
        // storing it.
        return all_doc.contains(UserUtils.getInstance().getMeiQingDocId());
    }

    /**
     * 没有接单
     */
    public boolean isNotPick() {
        // Stage 3 with is_pick 0. getStateName shows the same pair as 待接单.
        return is_pick ==0 && con_state==3;
    }
    /**
     * 变更是否通过
     */
    public boolean isDateState() {
        // Needs a picked order at stage 3 plus con_date_state 1. For example, is_pick 0 gives
        // false even if the date flag is set.
        return 1 == is_pick  && 1 == con_date_state  && con_state ==3;
    }

    /**
     * 会诊时间审核
     */

    public boolean isApprovalState() {
        // Same stage and pick test as isDateState, but reads con_date_approval.
        return 1 == is_pick && 1 == con_date_approval && con_state ==3;
    }

    /**
     *是否可进入会诊间  room_state : 1 可进入  2. 不可以进入（进入之前会有弹窗提示）
     */

    public boolean joinMdt() {
        // Only "1" allows entry. "2" or null both give false.
        return "1".equals(room_state);
    }

    public boolean isWriteDoctor() {
        // No stage test: the editor must match and also appear in all_doc.
        return UserUtils.getInstance().getMeiQingDocId().equals(String.valueOf(report_editor))&& all_doc.contains(UserUtils.getInstance().getMeiQingDocId());
    }

    public boolean isWriteReport() {
        // For example, con_state 7 with report_editor 11 and current id "11" is true. The same ids
        // at stage 8 are false.
        return 7 == con_state&& UserUtils.getInstance().getMeiQingDocId().equals(String.valueOf(report_editor));
    }

    public boolean isExamReport() {
        // True for listed doctors other than the editor at stage 7, so it never holds together
        // with isWriteReport for the same user.
        return 7 == con_state &&!UserUtils.getInstance().getMeiQingDocId().equals(String.valueOf(report_editor))&& all_doc.contains(UserUtils.getInstance().getMeiQingDocId());
    }

    public boolean isLookReport() {
        // Only report_state 3 or 4 counts.
        return 3 ==report_state ||4 ==report_state;
    }


    public String getPatientSex() {
        // Only 1 maps to 男. Every other value maps to 女.
        return 1 == ad_sex ? "男" : "女";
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
        // Empty for any code outside 1 to 19, including the default 0.
        String state = "";
        switch (con_state) {
            case 1:
                state = "预审费用支付";
                break;
            case 2:
                state = "病史资料上传";
                break;
            case 3:
                // At stage 3 the label depends on is_pick: 0 gives 待接单, and anything else gives
                // 病史资料审核.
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
     * Typed start and end strings, kept as sent by the server with no parsing.
     */
    public class ConDateBean implements Serializable {

        public String start_time;
        public String end_time;

    }


}
