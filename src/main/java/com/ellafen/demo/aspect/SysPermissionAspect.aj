package com.ellafen.demo.aspect;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ellafen.common.widget.RxToast;
import com.ellafen.demo.annotation.Permission;
import com.ellafen.demo.base.AppManager;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a method marked @Permission once its runtime permissions are granted: asks for the missing
 * ones on the current activity and proceeds on grant; a denial ends with a toast.
 * Written as a code-style aspect so that aspectOf() exists for the hand-woven
 * MdtOrderDetailPresenter, which is therefore left out of the pointcut.
 */
public aspect SysPermissionAspect {

    void around(final Permission permission): execution(@com.ellafen.demo.annotation.Permission void *(..))
            && @annotation(permission) && !within(com.ellafen.demo.ui.mdt.MdtOrderDetailPresenter) {
        request(permission.value(), new Runnable() {
            @Override
            public void run() {
                proceed(permission);
            }
        });
    }

    /**
     * Entry of the hand-woven MdtOrderDetailPresenter.getMdtRoomId.
     */
    public void aroundJoinPoint(final ProceedingJoinPoint joinPoint, Permission permission) {
        request(permission.value(), () -> {
            try {
                joinPoint.proceed();
            } catch (Throwable throwable) {
                throw new RuntimeException(throwable);
            }
        });
    }

    private void request(String[] permissions, Runnable granted) {
        Activity activity = AppManager.get().getCurrentActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            granted.run();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.granted = granted;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
    }

    /**
     * Headless fragment that asks for the permissions and gets the answer.
     */
    public static class PermissionFragment extends Fragment {

        String[] permissions;
        Runnable granted;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // recreated by the system without its request: nothing to answer
                requireFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            requireFragmentManager().beginTransaction().remove(this).commit();
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    RxToast.showToast("权限被拒绝，无法使用该功能");
                    return;
                }
            }
            if (grantResults.length > 0) {
                granted.run();
            }
        }
    }
}
