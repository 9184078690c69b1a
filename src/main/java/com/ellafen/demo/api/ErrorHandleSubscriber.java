/*
 * RxJava Observer that turns a failed request into a single error toast. onSubscribe, onNext and
 * onComplete do nothing, so subclasses override them to handle results. onError maps the
 * throwable's type (network, timeout, HTTP status, parse failure or ApiException) to a user-facing
 * message.
 */
package com.ellafen.demo.api;

import android.net.ParseException;
import android.text.TextUtils;

import com.ellafen.common.widget.RxToast;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ErrorHandleSubscriber<T> implements Observer<T>
{

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

    }


    @Override
    public void onError(Throwable e) {
        handleResponseError(e);
    }


    @Override
    public void onComplete() {

    }


    /**
     * When the chosen message is empty no toast is shown; for example an ApiException built with a
     * null message ends silently.
     */
    public void handleResponseError(Throwable error) {
        String message;
        if (error instanceof UnknownHostException) {
            message = "网络不可用";
        } else if (error instanceof SocketTimeoutException) {
            message = "请求网络超时";
        } else if (error instanceof HttpException) {
            HttpException e = (HttpException) error;
            message = convertStatusCode(e);
        } else if (error instanceof JsonParseException
                || error instanceof ParseException
                || error instanceof JSONException
                || error instanceof JsonIOException) {
            message = "数据解析错误";
        } else if (error instanceof ApiException) {
            message = error.getMessage();
        } else {
            message = "服务器异常，请稍后重试";
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        RxToast.error(message);

    }

    /**
     * Maps 500, 404, 403 and 307 to fixed messages; any other code uses HttpException.message(),
     * the response's HTTP reason phrase, so a 401 shows that phrase.
     */
    private String convertStatusCode(HttpException e) {
        String tips;
        if (e.code() == 500) {
            tips = "服务器发生错误";
        } else if (e.code() == 404) {
            tips = "请求地址不存在";
        } else if (e.code() == 403) {
            tips = "请求被服务器拒绝";
        } else if (e.code() == 307) {
            tips = "请求被重定向到其他页面";
        } else {
            tips = e.message();
        }
        return tips;
    }

}
