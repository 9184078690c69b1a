/*
 * Around advice for methods carrying CheckNetwork: when NetworkReceiver reports a connection, the
 * method simply runs. Otherwise a toast is shown, and the annotation's boolean decides the rest.
 */
package com.ellafen.demo.aspect;

import com.ellafen.common.widget.RxToast;
import com.ellafen.demo.annotation.CheckNetwork;
import com.ellafen.demo.receiver.NetworkReceiver;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class CheckNetworkAspect {

    /**
     * 环绕所有带 CheckNetwork 注解的方法，无网络时提示，并按注解决定是否继续执行
     */
    @Around("execution(@com.ellafen.demo.annotation.CheckNetwork * *(..)) && @annotation(checkNetwork)")
    public void aroundJoinPoint(final ProceedingJoinPoint joinPoint, CheckNetwork checkNetwork) throws Throwable { //这里注意，要检测的注解中传递参数的话，这里也要传递

        if (NetworkReceiver.isConnect()) {
            joinPoint.proceed();
        } else {
            RxToast.info("请检查网络");
            // true blocks the offline call outright; false runs it anyway after the toast.
            if (checkNetwork.value()) {
                return;
            } else {
                joinPoint.proceed();
            }
        }

    }
}
