/*
 * Presenter for the order detail screen that sends order requests through Api and ApiMdt and
 * reports results through the view or through the RxBus. getMdtOrderDetail passes the loaded bean
 * to setDetailData, while accepting an order or confirming a time shows a toast and posts refresh
 * events instead of updating the view. getMdtRoomId does not send its request itself. It packs
 * itself, the entity and a join point into a closure and passes that, with its @Permission
 * annotation, to SysPermissionAspect. The room request runs only if the aspect proceeds the
 * closure, which calls getMdtRoomIdBody.
 */
package com.ellafen.demo.ui.mdt;

import android.Manifest;

import com.ellafen.common.widget.RxToast;
import com.ellafen.demo.App;
import com.ellafen.demo.annotation.Permission;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ApiMdt;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqConfirmMdtTime;
import com.ellafen.demo.api.request.ReqMdtOrderDetail;
import com.ellafen.demo.aspect.SysPermissionAspect;
import com.ellafen.demo.base.LifePresenter;
import com.ellafen.demo.bean.GetMdtRoomIdEntity;
import com.ellafen.demo.bean.MdtOrderDetailBean;
import com.ellafen.demo.bean.MdtOrderDetailEntity;
import com.ellafen.demo.bean.RxEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.utils.UserUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.meeting.ui.MeetingMainActivity;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MdtOrderDetailPresenter extends LifePresenter<MdtOrderDetailView> {
    /**
     * Permission annotation of getMdtRoomId, looked up by reflection on the first call and reused
     * afterwards.
     */
    private static Annotation permissionAnnotation;
    /**
     * Static description of getMdtRoomId's execution, built once when the class loads and shared
     * by every join point that getMdtRoomId creates.
     */
    private static JoinPoint.StaticPart roomIdStaticPart;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MdtOrderDetailPresenter.java", MdtOrderDetailPresenter.class);
        // The signature describes getMdtRoomId(MdtOrderDetailEntity entity) returning void,
        // matching the method this join point stands for.
        roomIdStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getMdtRoomId", "com.ellafen.demo.ui.mdt.MdtOrderDetailPresenter",
                        "com.ellafen.demo.bean.MdtOrderDetailEntity", "entity", "", "void"), 66);
    }

    public void getMdtOrderDetail(String orderId) {
        Api.getInstanceService()
                .getMdtOrderDetail(ReqMdtOrderDetail.create(orderId))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<MdtOrderDetailBean>() {
                    @Override
                    public void onSuccess(MdtOrderDetailBean results) {
                        // Only this request updates the view directly; the others leave refreshing
                        // to RxBus subscribers.
                        MdtOrderDetailPresenter.this.getView().setDetailData(results);
                    }
                });
    }

    public void receiveMdtOrder(MdtOrderDetailBean entity) {
        // Only the bean's id is sent; nothing else from the bean is used.
        Api.getInstanceService()
                .getReceiveMdtOrder(ReqMdtOrderDetail.create(entity.id))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        RxToast.showToast("接单成功");
                        // Posts both the count and the data refresh events, whereas confirmMdtTime
                        // posts only the data event.
                        RxBus.getDefault().post(RxEntity.create("refresh_mdt_num"));
                        RxBus.getDefault().post(RxEntity.create("refresh_mdt_data"));
                    }
                });
    }

    public void confirmMdtTime(MdtOrderDetailBean entity, String accept) {
        // accept is passed unchanged together with the order id.
        Api.getInstanceService()
                .confirmMdtOrderTime(ReqConfirmMdtTime.create(entity.id, accept))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        RxToast.showToast("操作成功");
                        RxBus.getDefault().post(RxEntity.create("refresh_mdt_data"));

                    }
                });
    }

    /**
     * Does the real work of getMdtRoomId and is reached only through
     * MdtOrderDetailPresenter$AjcClosure1.run; joinPoint is accepted but not read.
     */
    static final void getMdtRoomIdBody(MdtOrderDetailPresenter presenter, MdtOrderDetailEntity entity,
            JoinPoint joinPoint) {
        ApiMdt.getInstanceService()
                .getMdtRoomId(entity.con_id)
                .compose(RxUtils.applySchedulers(presenter.getView()))
                .subscribe(new ResponseBoxSubscriber<GetMdtRoomIdEntity>() {
                    @Override
                    public void onSuccess(GetMdtRoomIdEntity results) {
                        String userId = ProfileManager.getInstance().getUserModel().userId;
                        String headPic = UserUtils.getInstance().getUserInfo().headImg;
                        String userName = UserUtils.getInstance().getUserInfo().name;
                        // results.data carries the room number as text; parseInt throws
                        // NumberFormatException if it is not a plain integer, and then the room is
                        // never entered.
                        int roomId = Integer.parseInt(results.data);
                        //进入房间
                        MeetingMainActivity.enterRoom(App.getAppContext(), roomId, userId, userName, headPic, true, true, 1, 0);
                    }
                });
    }

    /**
     * Declares camera and audio recording as the permissions SysPermissionAspect receives when
     * this method is called.
     */
    @Permission(value = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    public void getMdtRoomId(MdtOrderDetailEntity entity) {
        // The body runs through SysPermissionAspect together with this method's @Permission annotation
        try {
            JoinPoint joinPoint = Factory.makeJP(roomIdStaticPart, this, this, entity);
            SysPermissionAspect aspect = SysPermissionAspect.aspectOf();
            // Element order must match the indexes that MdtOrderDetailPresenter$AjcClosure1.run
            // reads: presenter, entity, join point.
            Object[] state = {this, entity, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new MdtOrderDetailPresenter$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionAnnotation;
            // Cached after the first reflective lookup; concurrent first calls would each look it
            // up and store the same annotation.
            if (annotation == null) {
                annotation = MdtOrderDetailPresenter.class.getDeclaredMethod("getMdtRoomId", MdtOrderDetailEntity.class)
                        .getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // Anything thrown by the aspect or the body propagates unchanged, checked exceptions
            // included, even though this method declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable is thrown as is.
        throw (T) thrown;
    }
}
