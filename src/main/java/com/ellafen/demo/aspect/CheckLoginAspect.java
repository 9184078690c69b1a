/*
 * Around advice for methods carrying CheckLogin: it decides whether a call needs the login check,
 * then either runs the method or drops the call. A call is checked when it has no arguments, when
 * the annotation's first id is -1, or when its first View argument's id is in the annotation's
 * list. A checked call with no stored UserInfo returns without running the method; every other
 * call proceeds.
 */
package com.ellafen.demo.aspect;

import android.view.View;

import com.ellafen.demo.annotation.CheckLogin;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.bean.UserInfo;
import com.ellafen.demo.utils.LogUtils;
import com.ellafen.demo.utils.UserUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class CheckLoginAspect {

    /**
     * 环绕所有带 CheckLogin 注解的方法，通过 joinPoint 的 getArgs 获取被点击的 view
     */
    @Around("execution(@com.ellafen.demo.annotation.CheckLogin * *(..)) && @annotation(checkLogin)")
    public void aroundJoinPoint(final ProceedingJoinPoint joinPoint, CheckLogin checkLogin) throws Throwable { //这里注意，要检测的注解中传递参数的话，这里也要传递

        Object[] objects = joinPoint.getArgs();
        boolean isCheck = false;
        // With no arguments there is no view id to match, so the call is always checked.
        if (objects == null || objects.length == 0) {
            isCheck = true;
        } else {
            //第一个id为-1时所有view都需要校验
            if (checkLogin.value()[0] == -1) {
                isCheck = true;
            }
            LogUtils.d("NO_ID = ", String.valueOf(isCheck));
        }

        if (!isCheck) {
            // Only the first View argument is examined, because the outer break ends the scan
            // after it whether or not its id matched. Example: args (String, View id 5, View id 7)
            // with value {3, 5} is checked, since id 5 matches at index 1.
            for (int i = 0; i < objects.length; i++) {
                if (objects[i] instanceof View) { //如果传递的参数时view的话，检测出点击的是那个view，获取id
                    int viewid = ((View) objects[i]).getId();
                    for (int j = 0; j < checkLogin.value().length; j++) {
                        LogUtils.d("args = ", checkLogin.value()[j] + "");
                        if (checkLogin.value()[j] == viewid) {
                            isCheck = true;
                            break;
                        }
                    }
                    break;
                }

            }
        }
        UserInfo userInfo = UserUtils.getInstance().getUserInfo();
        if (isCheck) {
            AppManager.get().getCurrentActivity();
            // A checked call without user info ends here, so the annotated method never runs.
            if (userInfo == null) {
                return;
            }
            checkLogin.isAuth();
        }

        joinPoint.proceed();

    }
}
