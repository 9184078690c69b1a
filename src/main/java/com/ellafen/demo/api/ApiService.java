/*
 * Declares the backend HTTP endpoints for Retrofit, with each path relative to a base URL
 * configured elsewhere. Every method returns an RxJava Observable of BaseResponse wrapping the
 * payload type, and with Retrofit's RxJava adapter the request is sent when the Observable is
 * subscribed. All endpoints except one are POST: the ones with a parameter send a request object
 * as the JSON body, and the ones without a parameter send no body. The endpoints fall into groups:
 * login and profile, first-visit (hosVisit) and revisit (hosRevisit) orders, prescriptions (pre),
 * multidisciplinary consultation orders (mdtOrder), chat, and account settings. Callers usually
 * subscribe with an ErrorHandleSubscriber so failures become toasts.
 */
package com.ellafen.demo.api;

import com.ellafen.demo.api.request.BillOrderTypeEntity;
import com.ellafen.demo.api.request.ReqBaseList;
import com.ellafen.demo.api.request.ReqBillList;
import com.ellafen.demo.api.request.ReqCancelOrder;
import com.ellafen.demo.api.request.ReqChatInfo;
import com.ellafen.demo.api.request.ReqCheckVersion;
import com.ellafen.demo.api.request.ReqCommonWord;
import com.ellafen.demo.api.request.ReqConfirmMdtTime;
import com.ellafen.demo.api.request.ReqCreatePrescribe;
import com.ellafen.demo.api.request.ReqDestoryById;
import com.ellafen.demo.api.request.ReqDisease;
import com.ellafen.demo.api.request.ReqDrug;
import com.ellafen.demo.api.request.ReqFeedback;
import com.ellafen.demo.api.request.ReqId;
import com.ellafen.demo.api.request.ReqId2;
import com.ellafen.demo.api.request.ReqLoginPhone;
import com.ellafen.demo.api.request.ReqMdtOrderBill;
import com.ellafen.demo.api.request.ReqMdtOrderDetail;
import com.ellafen.demo.api.request.ReqMdtOrderStateList;
import com.ellafen.demo.api.request.ReqNoticeType;
import com.ellafen.demo.api.request.ReqPrescribeDetail;
import com.ellafen.demo.api.request.ReqPrescribeList;
import com.ellafen.demo.api.request.ReqReVisitOrder;
import com.ellafen.demo.api.request.ReqReviewPatientCheck;
import com.ellafen.demo.api.request.ReqType;
import com.ellafen.demo.api.request.ReqUpdateInfo;
import com.ellafen.demo.api.request.ReqVerifyCode;
import com.ellafen.demo.api.request.ReqVisitOrder;
import com.ellafen.demo.api.request.ReqWriteReport;
import com.ellafen.demo.base.BaseResponse;
import com.ellafen.demo.base.MdtOrderBean;
import com.ellafen.demo.bean.ArchivesEntity;
import com.ellafen.demo.bean.BillListEntity;
import com.ellafen.demo.bean.ChatServiceOrderEntity;
import com.ellafen.demo.bean.CommonWordsEntity;
import com.ellafen.demo.bean.ConsultationReportEntity;
import com.ellafen.demo.bean.DiseaseEntity;
import com.ellafen.demo.bean.DrugEntity;
import com.ellafen.demo.bean.GetMdtRoomIdEntity;
import com.ellafen.demo.bean.InquiryOrderCountEntity;
import com.ellafen.demo.bean.InquiryOrderDetailEntity;
import com.ellafen.demo.bean.InquiryOrderEntity;
import com.ellafen.demo.bean.InquiryResultEntity;
import com.ellafen.demo.bean.InquiryTimeEntity;
import com.ellafen.demo.bean.MdtMedicalEntity;
import com.ellafen.demo.bean.MdtOrderBillEntity;
import com.ellafen.demo.bean.MdtOrderDetailBean;
import com.ellafen.demo.bean.MdtOrderNumberEntity;
import com.ellafen.demo.bean.MdtPrescribeStatusEntity;
import com.ellafen.demo.bean.PatientInfoEntity;
import com.ellafen.demo.bean.PrescribeDetailEntity;
import com.ellafen.demo.bean.PrescribeRecordEntity;
import com.ellafen.demo.bean.PrescribeSignEntity;
import com.ellafen.demo.bean.PrivacyLawEntity;
import com.ellafen.demo.bean.SelectDrugListEntity;
import com.ellafen.demo.bean.ServiceSetEntity;
import com.ellafen.demo.bean.SettingLinkEntity;
import com.ellafen.demo.bean.SystemNotiBean;
import com.ellafen.demo.bean.TabooBean;
import com.ellafen.demo.bean.UploadImgEntity;
import com.ellafen.demo.bean.UserInfo;
import com.ellafen.demo.bean.VersionBean;
import com.ellafen.demo.bean.WorkBenchEntity;
import com.ellafen.demo.ui.patient.PatientBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {
    //用户登录
    @POST("doctorUser/phoneLogin")
    Observable<BaseResponse<UserInfo>> login(@Body ReqLoginPhone request);

    /**
     * The phone number is sent in the body; the payload is untyped because only success or failure
     * matters.
     */
    @POST("doctorUser/sendCode")
    Observable<BaseResponse<Object>> getVerifyCode(@Body ReqVerifyCode req);

    /**
     * 文件上传
     */
    @Multipart
    @POST("file/upload")
    Observable<BaseResponse<UploadImgEntity>> uploadimg(@Part MultipartBody.Part file);

    /**
     * Has no body, so the server has to identify the doctor from session data sent outside the
     * method's parameters.
     */
    @POST("work/doctorMessage")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    /**
     * Returns the whole patient list in one response; no paging object is sent.
     */
    @POST("patient/patientList")
    Observable<BaseResponse<List<PatientBean>>> getPatientList();

    @POST("work/workbenchtest")
    Observable<BaseResponse<WorkBenchEntity>> getWorkBenchData();

    /**
     * ReqId carries the patient id; several endpoints below reuse the same one-field request type
     * for their own ids.
     */
    @POST("patient/patientMsg")
    Observable<BaseResponse<PatientInfoEntity>> getPatientInfo(@Body ReqId req);


    //---------------------非会诊相关开始----------------------
    //问诊订单

    @POST("hosVisit/visitOrderList")
    Observable<BaseResponse<List<InquiryOrderEntity>>> getInquiryOrderList(@Body ReqBaseList req);

    /**
     * Takes the order id from a getInquiryOrderList entry; getFollowUpOrderDetail returns the same
     * detail type for revisit orders.
     */
    @POST("hosVisit/visitData")
    Observable<BaseResponse<InquiryOrderDetailEntity>> getInquiryOrderDetail(@Body ReqId req);

    /**
     * Returns counts for first-visit orders; getRevisitOrderCount returns the same entity type for
     * revisits.
     */
    @POST("hosVisit/count")
    Observable<BaseResponse<InquiryOrderCountEntity>> getInquiryOrderCount();
    //复诊订单
    @POST("hosRevisit/revisitOrderList")
    Observable<BaseResponse<List<InquiryOrderEntity>>> getFollowUpOrderList(@Body ReqBaseList req);

    /**
     * Revisit counterpart of getInquiryOrderDetail, sharing its response entity.
     */
    @POST("hosRevisit/revisitData")
    Observable<BaseResponse<InquiryOrderDetailEntity>> getFollowUpOrderDetail(@Body ReqId req);

    /**
     * The visit result and the revisit result come from separate paths but are parsed into the
     * same InquiryResultEntity.
     */
    @POST("hosVisit/visitResult")
    Observable<BaseResponse<InquiryResultEntity>>  getInquiryResult(@Body ReqId req);

    /**
     * Revisit version of getInquiryResult.
     */
    @POST("hosRevisit/revisitResult")
    Observable<BaseResponse<InquiryResultEntity>>  getRevisitResult(@Body ReqId req);

    //获取问诊时间
    @POST("doctorChat/startVistChat")
    Observable<BaseResponse<InquiryTimeEntity>> getInquiryTime(@Body ReqId req);

    //停止问诊
    @POST("doctorChat/stopVistChat")
    Observable<BaseResponse<Object>> stopInquiry(@Body ReqId req);

    /**
     * Ends a revisit chat, where stopInquiry ends a first-visit chat; both take only the order id.
     */
    @POST("doctorChat/stopRevisitChat")
    Observable<BaseResponse<Object>> stopRevisit(@Body ReqId req);

    //手动接诊
    @POST("hosVisit/haveVisit")
    Observable<BaseResponse<Object>> receiveInquiryOrder(@Body ReqId req);
    //回诊接诊
    @POST("hosRevisit/haveRevisit")
    Observable<BaseResponse<Object>> receiveFollowUpOrder(@Body ReqId req);
    //拒绝接诊
    @POST("hosVisit/refuseVisit")
    Observable<BaseResponse<Object>> rejectInquiryOrder(@Body ReqCancelOrder req);
    //回诊转诊
    @POST("hosRevisit/revisitTransfer")
    Observable<BaseResponse<Object>> transferOrder(@Body ReqCancelOrder req);

    //问诊取消
    @POST("hosVisit/cancelVisit")
    Observable<BaseResponse<Object>> cancelInquiryOrder(@Body ReqCancelOrder req);

    /**
     * Uses the same last path segment as cancelInquiryOrder but under the hosRevisit prefix, and
     * takes the same ReqCancelOrder body.
     */
    @POST("hosRevisit/cancelVisit")
    Observable<BaseResponse<Object>> cancelFollowUpOrder(@Body ReqCancelOrder req);

    //提交问诊
    @POST("hosVisit/writeVisitResult")
    Observable<BaseResponse<Object>> commitVisitOrder(@Body ReqVisitOrder req);

    //提交回诊
    @POST("hosRevisit/writeRevisitResult")
    Observable<BaseResponse<Object>>  commitReVisitOrder(@Body ReqReVisitOrder req);

    //获取健康问卷和检验结果
    @POST("hosRevisit/getArchives")
    Observable<BaseResponse<ArchivesEntity>>  getArchivesInfo(@Body ReqId req);

    //再次开具处方
    @POST("hosRevisit/commitPrescription")
    Observable<BaseResponse<Object>>  commitPrescribeAgain(@Body ReqId2 req);
    //---------------------非会诊相关结束----------------------



    //---------------------会诊开始----------------------
    //开具处方
    @POST("pre/create")
    Observable<BaseResponse<Object>> commitPrescribe(@Body ReqCreatePrescribe req);

    /**
     * Prescription history of a patient, filtered by the fields of ReqPrescribeList.
     */
    @POST("pre/list")
    Observable<BaseResponse<List<PrescribeRecordEntity>>> getPatientPrescribeList(@Body ReqPrescribeList req);

    /**
     * Takes ReqId2 rather than ReqId, so the id field in the JSON body differs from the endpoints
     * that use ReqId.
     */
    @POST("pre/details")
    Observable<BaseResponse<PrescribeDetailEntity>> getPrescribeDetail(@Body ReqId2 req);
    /**
     * Returns the same PrescribeDetailEntity as getPrescribeDetail, but looks it up with the
     * fields of ReqPrescribeDetail.
     */
    @POST("pre/getPrescription")
    Observable<BaseResponse<PrescribeDetailEntity>> getPrescriptionDetail(@Body ReqPrescribeDetail req);

    /**
     * The only prescription call whose payload is a plain string.
     */
    @POST("pre/sign")
    Observable<BaseResponse<String>> prescribeSign(@Body ReqId req);

    /**
     * Returns signing status as a PrescribeSignEntity, keyed by ReqId2.
     */
    @POST("pre/status")
    Observable<BaseResponse<PrescribeSignEntity>> getPrescribe(@Body ReqId2 req);

    /**
     * Submits a prescription identified by ReqId2; the server's reply carries no typed data.
     */
    @POST("pre/commit")
    Observable<BaseResponse<Object>> commitPrescribeResult(@Body ReqId2 req);

    /**
     * Takes no body and returns the full taboo list.
     */
    @POST("pre/taboo")
    Observable<BaseResponse<List<TabooBean>>> getTabooBeanList();
    //---------------------会诊结束----------------------

    @POST("mdtOrder/count")
    Observable<BaseResponse<MdtOrderNumberEntity>> getMdtOrderNumber();
    /**
     * ReqMdtOrderStateList selects which order state is listed; getMdtOrderNumber returns the
     * counts.
     */
    @POST("mdtOrder/list")
    Observable<BaseResponse<List<MdtOrderBean>>> getMdtOrderList(@Body ReqMdtOrderStateList req);
    /**
     * Most consultation-order endpoints below take the same ReqMdtOrderDetail body to identify the
     * order.
     */
    @POST("mdtOrder/details")
    Observable<BaseResponse<MdtOrderDetailBean>> getMdtOrderDetail(@Body ReqMdtOrderDetail req);
    /**
     * Despite the get prefix this call accepts the order; only success or failure is returned.
     */
    @POST("mdtOrder/receivingOrders")
    Observable<BaseResponse<Object>> getReceiveMdtOrder(@Body ReqMdtOrderDetail req);
    /**
     * Returns a list of medical-history entries for the order.
     */
    @POST("mdtOrder/medicalHistory")
    Observable<BaseResponse<List<MdtMedicalEntity>>> getMdtMedicalHistoryDetail(@Body ReqMdtOrderDetail req);
    /**
     * Sends the doctor's agreement to a proposed time, using its own ReqConfirmMdtTime body.
     */
    @POST("mdtOrder/doctorAgree")
    Observable<BaseResponse<Object>> confirmMdtOrderTime(@Body ReqConfirmMdtTime req);
    /**
     * Fetches the report that writeMdtOrderReport submits and signMdtReport signs.
     */
    @POST("mdtOrder/orderReport")
    Observable<BaseResponse<ConsultationReportEntity>>  getConsultationReport(@Body ReqMdtOrderDetail req);
    /**
     * Signs the consultation report; the reply carries no typed data.
     */
    @POST("mdtOrder/sign")
    Observable<BaseResponse<Object>>  signMdtReport(@Body ReqMdtOrderDetail req);

    /**
     * Returns the prescription status of one consultation order.
     */
    @POST("mdtOrder/prescriptionStatus")
    Observable<BaseResponse<MdtPrescribeStatusEntity>> getMdtPrescribeStatus(@Body ReqMdtOrderDetail req);

    /**
     * Billing lines for consultation orders, selected by ReqMdtOrderBill.
     */
    @POST("mdtOrder/bill")
    Observable<BaseResponse<List<MdtOrderBillEntity>>> getMdtOrderBill(@Body ReqMdtOrderBill req);

    /**
     * Submits the report text in ReqWriteReport.
     */
    @POST("mdtOrder/report")
    Observable<BaseResponse<Object>> writeMdtOrderReport(@Body ReqWriteReport req);

    /**
     * Sends the review outcome for the patient data held in ReqReviewPatientCheck.
     */
    @POST("mdtOrder/auditReview")
    Observable<BaseResponse<Object>> checkMdtDataReview(@Body ReqReviewPatientCheck req);

    //---------------------处方相关----------------------
    @POST("hosRevisit/diseaseList")
    Observable<BaseResponse<List<DiseaseEntity>>> getDiseaseListData(@Body ReqDisease req);

    /**
     * Search or filter values for drugs travel in ReqDrug; getDrugDetail then loads one drug by
     * id.
     */
    @POST("hosRevisit/drugList")
    Observable<BaseResponse<List<DrugEntity>>> getDrugListData(@Body ReqDrug req);

    @POST("hosRevisit/getOneDrug")
    Observable<BaseResponse<DrugEntity>> getDrugDetail(@Body ReqId req);

    /**
     * ReqType selects which dictionary list the server returns.
     */
    @POST("hosRevisit/dictList")
    Observable<BaseResponse<List<SelectDrugListEntity>>> getSelectDrugList(@Body ReqType req);
    /**
     * The only GET endpoint; the id is sent as a query parameter, so getMdtRoomId(12) requests
     * consultation/get-room-id?con_id=12.
     */
    @GET("consultation/get-room-id")
    Observable<BaseResponse<GetMdtRoomIdEntity>> getMdtRoomId(@Query("con_id") int con_id);

    /**
     * Opens a chat for the order in ReqChatInfo and returns its service-order data.
     */
    @POST("doctorChat/startChat")
    Observable<BaseResponse<ChatServiceOrderEntity>> getChatServiceOrder(@Body ReqChatInfo req);
    /**
     * Changes stored quick-reply words; getCommonWords reads the current list.
     */
    @POST("doctorChat/updateChatWords")
    Observable<BaseResponse<Object>> updateCommonWord(@Body ReqCommonWord req);
    @POST("doctorChat/commonWords")
    Observable<BaseResponse<List<CommonWordsEntity>>> getCommonWords();
    /**
     * ReqNoticeType picks which kind of system notices to fetch.
     */
    @POST("doctorChat/pushMessage")
    Observable<BaseResponse<List<SystemNotiBean>>> getpushMessage(@Body ReqNoticeType content);

    //我的界面
    @POST("doctorUser/all")
    Observable<BaseResponse<SettingLinkEntity>> getSettingLinkInfo();
    /**
     * Same response type as getInquiryOrderCount, for revisit orders.
     */
    @POST("hosRevisit/count")
    Observable<BaseResponse<InquiryOrderCountEntity>> getRevisitOrderCount();
    @POST("work/doctorSet")//服务设置
    Observable<BaseResponse<ServiceSetEntity>> getServiceSet();
    /**
     * Paged bill entries; getOrderTypeList supplies the type filter values.
     */
    @POST("work/balanceLog")//账单
    Observable<BaseResponse<BillListEntity>> getBillList(@Body ReqBillList req);
    @POST("work/balanceLogType")//账单类型
    Observable<BaseResponse<List<BillOrderTypeEntity>>> getOrderTypeList();
    @POST("doctorUser/privacyPolicy")//隐私政策
    Observable<BaseResponse<PrivacyLawEntity>> getPrivateAndLawInfo();
    @POST("doctorUser/versionsUpdate")//版本更新
    Observable<BaseResponse<VersionBean>> checkVersionUpdate(@Body ReqCheckVersion req) ;
    /**
     * Deletes the account; ReqDestoryById carries the code sent by getCancelVerifyCode.
     */
    @POST("work/doctorUserCancel")//注销账号
    Observable<BaseResponse<Object>> destoryById(@Body ReqDestoryById req);
    @POST("work/sendCancelCode")//注销账号 验证码
    Observable<BaseResponse<Object>> getCancelVerifyCode();
    @POST("work/saveContent")//修改个人签名
    Observable<BaseResponse<Object>> updatePersonalInfo(@Body ReqUpdateInfo req);
    @POST("proposal/createProposal")//意见反馈
    Observable<BaseResponse<Object>> commitFeedback(@Body ReqFeedback req);
    /**
     * Server-side logout; clearing local user data is left to the caller.
     */
    @POST("work/logout")//退出登录
    Observable<BaseResponse<Object>> loginOut();
}
