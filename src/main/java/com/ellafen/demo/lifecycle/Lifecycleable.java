package com.ellafen.demo.lifecycle;

import io.reactivex.subjects.Subject;

/**
 * A screen that publishes its lifecycle events, for RxLifecycleUtils.
 */
public interface Lifecycleable<E> {

    Subject<E> provideLifecycleSubject();
}
