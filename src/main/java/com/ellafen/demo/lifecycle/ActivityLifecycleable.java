/*
 * Lifecycleable fixed to activity events, for activities feeding RxLifecycleUtils.
 */
package com.ellafen.demo.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {
}
