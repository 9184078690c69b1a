/*
 * Builds two dialogs on top of whichever activity AppManager reports as current. One is a
 * full-screen swipeable image preview. The other shows first-visit information read-only:
 * questionnaire answers and lab results built into a single SpannableStringBuilder. Lab results
 * with file URLs get a clickable "查看图片" span, which opens the preview dialog at that result's
 * first image. Both methods return silently when there is no current activity, so the caller is
 * not told that nothing was shown.
 */
package com.ellafen.demo.manager;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ellafen.demo.R;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseDialog;
import com.ellafen.demo.bean.ArchivesEntity;
import com.ellafen.demo.utils.DataUtils;
import com.ellafen.demo.widget.TipsDialog;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class DialogManager {


    /**
     * 显示图片预览，可支持左右缩放
     *
     * @param defaultIndex 默认显示位置
     * @param imageData    图片数据
     */
    public static void startPreviewDialog(int defaultIndex, List<String> imageData) {
        // A list that DataUtils.isEmpty rejects shows no dialog at all.
        if (DataUtils.isEmpty(imageData)) {
            return;
        }
        Activity activity = AppManager.get().getCurrentActivity();
        if (activity == null) {
            return;
        }
        BaseDialog baseDialog = new BaseDialog.Builder(activity)
                .setContentRes(R.layout.activity_image_preview)
                .setParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .setFullScreen(true)
                .setGravity(Gravity.CENTER)
                .setAnimationGravity(Gravity.CENTER)
                .create()
                ;
        // Tapping the backdrop closes the preview, and tapping any image closes it too (see the
        // page click listener).
        baseDialog.contentView.setOnClickListener(view -> baseDialog.dismiss());
        TextView tvIndicator = baseDialog.contentView.findViewById(R.id.tv_indicator);
        // The indicator is 1-based: defaultIndex 2 with 5 images shows "3/5".
        tvIndicator.setText((defaultIndex + 1) + "/" + imageData.size());
        ViewPager pager = baseDialog.contentView.findViewById(R.id.vp_preview);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rewritten on every page change, so the indicator follows swipes.
                tvIndicator.setText((position + 1) + "/" + imageData.size());
            }
        });
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageData.size();
            }

            // This helper is not part of the PagerAdapter contract; only instantiateItem calls it.
            public String getItem(int position) {
                return imageData.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflated with attachToRoot false and then added by hand, because the
                // PagerAdapter contract makes instantiateItem add the page to the container
                // itself.
                PhotoView view = (PhotoView) LayoutInflater.from(container.getContext()).inflate(R.layout.item_image_preview, container, false);
                container.addView(view);
                view.setOnClickListener(v -> {
                    baseDialog.dismiss();
                });
                //加载图片
                Glide.with(activity).load(getItem(position)).into(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the page view that instantiateItem returned, when ViewPager drops a page
                // outside its offscreen range.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // The page view itself serves as the key object, so an identity check is enough.
                return view == o;
            }
        });
        // Set after the adapter so the target position exists; the indicator already shows this
        // index, so a missing onPageSelected for position 0 doesn't matter.
        pager.setCurrentItem(defaultIndex);

        baseDialog.toggle();
    }

    /**
     * 首诊信息：健康问卷的问答和检验结果，只读；检验单图片点"查看图片"预览
     */
    public static void startArchivesDialog(ArchivesEntity archives) {
        Activity activity = AppManager.get().getCurrentActivity();
        if (activity == null) {
            return;
        }
        SpannableStringBuilder content = new SpannableStringBuilder("健康问卷");
        // Each question and its answer go on their own lines under the "健康问卷" heading.
        for (ArchivesEntity.QuestionBean item : archives.questionnaire) {
            content.append("\n").append(item.question).append("\n").append(item.answer);
        }
        content.append("\n\n检验结果");
        for (ArchivesEntity.LabResultBean item : archives.labResults) {
            content.append("\n").append(item.name).append("：").append(item.result);
            if (!DataUtils.isEmpty(item.fileUrls)) {
                // append returns the builder, so start is the length after the two spaces, which
                // is where "查看图片" begins. If the length is 20 before the spaces, start is 22 and
                // the span covers 22 to 26, exactly those four characters.
                int start = content.append("  ").length();
                content.append("查看图片").setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Each span captures its own item, so a click previews that lab result's
                        // images, starting from the first.
                        startPreviewDialog(0, item.fileUrls);
                    }
                }, start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The whole built text becomes the dialog content, with a single confirm button.
        new TipsDialog.Builder(activity)
                .setTitle("首诊信息")
                .setContent(content)
                .setConfirmBtn("确定")
                .create().show();
    }
}
