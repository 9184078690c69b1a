/*
 * Draws custom IM messages inside a chat message holder, choosing a layout from the message's
 * msgType string and filling it from CustomMessage fields. onDraw is the entry point, and each
 * private set method inflates one layout. A view is attached either as message content through
 * addMessageContentView or as a whole item through addMessageItemView. The order, revisit and
 * prescription cards also open a detail activity through AppManager when tapped. A null message,
 * or one with no type, gets a plain text fallback.
 */
package com.ellafen.demo.im.helper;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ellafen.common.log.CDLog;
import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.manager.DialogManager;
import com.ellafen.demo.ui.mine.order.FollowUpOrderDetailActivity;
import com.ellafen.demo.ui.mine.order.InquiryOrderDetailActivity;
import com.ellafen.demo.ui.patient.PrescriptionDetailActivity;
import com.ellafen.demo.utils.DataUtils;
import com.ellafen.demo.widget.KeyValueView;
import com.ellafen.demo.widget.ninephoto.BGASortableNinePhotoLayout;
import com.ellafen.demo.widget.ninephoto.SimpleBGADelegate;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

/**
 * 自定义消息发送和界面显示
 */
public class CustomHelloTIMUIController {
    /**
     * Log tag for the fallback branch of onDraw.
     */
    private static final String TAG = "CustomHelloTIMUIController";

    /**
     * 消息界面在收到消息时回调
     */
    public static void onDraw(ICustomMessageViewGroup viewHolder, final CustomMessage data) {
        // A null message and a message with a null msgType both take this fallback. Only a null
        // message gets the fallback text and the toast on click.
        if (data == null || data.msgType == null) {
            // Each layout here is inflated with no parent and attachToRoot set to false, so the
            // view is attached only when the holder's add method is called.
            View viewTip = LayoutInflater.from(App.getAppContext()).inflate(R.layout.message_adapter_content_text, null, false);
            viewHolder.addMessageContentView(viewTip);
            // The cast depends on the fallback layout's root view being a TextView.
            TextView textView = (TextView) viewTip;
            if (data == null) {
                textView.setText("不支持的自定义消息");
            }
            viewTip.setClickable(true);
            viewTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data == null) {
                        CDLog.e(TAG, "Do what?");
                        ToastUtil.toastShortMessage("不支持的自定义消息");
                    }
                }
            });
        } else {
            if (data != null && data.msgType != null) {
                // Types are matched as exact, case-sensitive strings. A msgType that matches no
                // branch adds no view, so "visitordercard" in lower case draws nothing.
                if ("VisitOrderCard".equals(data.msgType)) {//问诊单卡片
                    setOrderInfoCard(viewHolder, data);
                } else if ("RevisitOrderCard".equals(data.msgType)) {//复诊申请单卡片
                    setRevisitOrderInfoCard(viewHolder, data);
                } else if ("VisitResultCard".equals(data.msgType)) {//初次问诊结果卡片
                    setVisitResultCard(viewHolder, data);
                } else if ("RevisitResultCard".equals(data.msgType)) {//复诊问诊结果卡片
                    setReVisitResultCard(viewHolder, data);
                } else if ("PToDFirstText".equals(data.msgType)) {//系统首触发消息
                    setSystemTextCard(viewHolder, data);
                } else if ("PToDSecondText".equals(data.msgType)) {//系统次触发消息
                    setSystemReminderTextCard(viewHolder, data);
                } else if ("PrescribeCheckSuccessCard".equals(data.msgType)) {//开处方成功卡片消息
                    setPrescribeCard(viewHolder, data);
                } else if ("EndText".equals(data.msgType)) {//结束语
                    setEndText(viewHolder, data);
                } else if ("DToPFirstText".equals(data.msgType)
                        || "ServiceAppraiseCard".equals(data.msgType)) {
                    // These two types are not skipped: they get the msg_im_hide layout as an item
                    // view.
                    setHideCard(viewHolder, data);
                }
            }
        }
    }

    private static void setEndText(ICustomMessageViewGroup viewHolder, CustomMessage data) {
        // The end text and both system text cards are added as whole item views and show data.msg
        // in tv_msg_tip. They differ only by layout.
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.msg_end_text, null, false);
        viewHolder.addMessageItemView(view);
        TextView textView = view.findViewById(R.id.tv_msg_tip);
        textView.setText(data.msg);
    }

    /**
     * 开处方回调界面
     */
    private static void setPrescribeCard(ICustomMessageViewGroup viewHolder, CustomMessage data) {
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.msg_prescribe_card, null, false);
        viewHolder.addMessageContentView(view);
        view.setClickable(true);
        // Tapping opens the prescription detail screen, with orderId sent as "id" and empty
        // strings sent for "order_id" and "type".
        view.setOnClickListener((v) -> {
            Intent intent = new Intent(App.getAppContext(), PrescriptionDetailActivity.class);
            intent.putExtra("id", data.orderId).putExtra("order_id", "").putExtra("type", "");
            AppManager.get().startActivity(intent);
        });
    }


    /**
     * 复诊结果回调界面
     */
    private static void setReVisitResultCard(ICustomMessageViewGroup viewHolder, CustomMessage data) {
        // The visit and revisit result cards both fill the tv_advice row with doctorAdvice. They
        // differ only in the layout they inflate.
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.msg_revisit_result, null, false);
        viewHolder.addMessageContentView(view);
        KeyValueView kvResult = view.findViewById(R.id.tv_advice);
        kvResult.setValueText(data.doctorAdvice);
    }

    //不可见组件
    private static void setHideCard(ICustomMessageViewGroup viewHolder, CustomMessage data) {
        // No field of data is read; only the layout is added.
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.msg_im_hide, null, false);
        viewHolder.addMessageItemView(view);
    }

    /**
     * 系统提醒回调界面
     */
    private static void setSystemReminderTextCard(ICustomMessageViewGroup viewHolder, CustomMessage data) {
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.msg_system_reminder_tips, null, false);
        viewHolder.addMessageItemView(view);
        TextView textView = view.findViewById(R.id.tv_msg_tip);
        textView.setText(data.msg);
    }

    /**
     * 首次回调界面
     */
    private static void setSystemTextCard(ICustomMessageViewGroup viewHolder, CustomMessage data) {
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.msg_system_tips, null, false);
        viewHolder.addMessageItemView(view);
        TextView textView = view.findViewById(R.id.tv_msg_tip);
        textView.setText(data.msg);
    }

    /**
     * 初次问诊结果回调界面
     */
    private static void setVisitResultCard(ICustomMessageViewGroup viewHolder, CustomMessage data) {
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.msg_visit_result, null, false);
        viewHolder.addMessageContentView(view);
        KeyValueView kvResult = view.findViewById(R.id.tv_advice);
        kvResult.setValueText(data.doctorAdvice);
    }

    /**
     * 首次接收回调界面
     */
    private static void setOrderInfoCard(ICustomMessageViewGroup viewHolder, CustomMessage data) {
        // Used for VisitOrderCard and added as an item view. The revisit card reuses the same
        // layout.
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.msg_patient_info_im, null, false);
        viewHolder.addMessageItemView(view);

        KeyValueView kvPatientInfo = view.findViewById(R.id.kv_patient_info);
        KeyValueView kvDiseaseDesc = view.findViewById(R.id.kv_disease_desc);
        BGASortableNinePhotoLayout bga_photo = view.findViewById(R.id.bga_photo);
        // Tapping a photo opens a preview of the images the grid currently holds, starting at the
        // tapped position.
        bga_photo.setDelegate(new SimpleBGADelegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia model, List<LocalMedia> models) {
                DialogManager.startPreviewDialog(position, bga_photo.getImageData());
            }
        });


        kvPatientInfo.setKeyText(data.name);
        // For example, sex "0" and age "30" give "女 30岁". Any other sex value, including null,
        // gives "男".
        kvPatientInfo.setValueText(data.getSex() + " " + data.age + "岁");
        kvDiseaseDesc.setValueText(data.content);
        // setData is called only when imgList has entries, so an empty or null list leaves the
        // grid's data alone.
        if (!DataUtils.isEmpty(data.imgList)) {
            bga_photo.setData(data.getMediaData());
        }


        view.setClickable(true);
        view.setOnClickListener((v) -> {
            // The message's id is passed under the key "entity" to the inquiry order detail
            // screen.
            Intent intent = new Intent(App.getAppContext(), InquiryOrderDetailActivity.class).putExtra("entity", data.id);
            AppManager.get().startActivity(intent);
        });

    }

    /**
     * 复诊发送回调界面
     */
    private static void setRevisitOrderInfoCard(ICustomMessageViewGroup viewHolder, CustomMessage data) {
        View view = LayoutInflater.from(App.getAppContext())
                .inflate(R.layout.msg_patient_info_im, null, false);
        viewHolder.addMessageItemView(view);

        KeyValueView kvPatientInfo = view.findViewById(R.id.kv_patient_info);
        KeyValueView kvDiseaseName = view.findViewById(R.id.kv_disease_name);
        KeyValueView kvDiseaseDesc = view.findViewById(R.id.kv_disease_desc);
        // The disease name row is made visible only in this revisit card. The first-visit card
        // leaves it as the layout sets it.
        kvDiseaseName.setVisibility(View.VISIBLE);
        BGASortableNinePhotoLayout bga_photo = view.findViewById(R.id.bga_photo);
        bga_photo.setDelegate(new SimpleBGADelegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia model, List<LocalMedia> models) {
                DialogManager.startPreviewDialog(position, bga_photo.getImageData());
            }
        });


        kvPatientInfo.setKeyText(data.name);
        kvPatientInfo.setValueText(data.getSex() + " " + data.age + "岁");
        kvDiseaseName.setValueText(data.diseaseName);
        kvDiseaseDesc.setValueText(data.content);

        if (!DataUtils.isEmpty(data.imgList)) {
            bga_photo.setData(data.getMediaData());
        }

        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(App.getAppContext(), FollowUpOrderDetailActivity.class)
                        .putExtra("id", data.id).putExtra("order_id", data.id).putExtra("type", "");
                AppManager.get().startActivity(intent);
            }
        });
    }

}
