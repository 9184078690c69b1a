/*
 * Static helpers that turn an MvpView or a Lifecycleable into an RxLifecycle LifecycleTransformer.
 * Each transformer ends a stream either at a given Activity or Fragment event, or at the
 * counterpart event that RxLifecycleAndroid chooses. The MvpView overloads check the runtime type
 * and delegate to the Lifecycleable overloads, which read the lifecycle subject through
 * provideLifecycleSubject. A view of the wrong kind raises IllegalArgumentException instead of
 * leaving the stream unbound.
 */
package com.ellafen.demo.lifecycle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.trello.rxlifecycle2.internal.Preconditions;

public class RxLifecycleUtils {
  /**
   * Throwing here means the class can't be instantiated even through reflection, so it is used
   * only through its static methods.
   */
  private RxLifecycleUtils() {
    throw new IllegalStateException("you can't instantiate me!");
  }

    /**
     * 使用MvpView绑定到指定生命周期
     *
     * @param view              MvpView
     * @param event             指定生命周期
     * @param <T>               LifecycleTransformer<T>
     * @return LifecycleTransformer
     */
  @NonNull
  @CheckResult
  public static <T> LifecycleTransformer<T> bindUntilEvent(@NonNull final MvpView view, @NonNull final ActivityEvent event) {
    Preconditions.checkNotNull(view, "view == null");
    // Only an ActivityLifecycleable can take an ActivityEvent; the cast selects the generic
    // overload with R bound to ActivityEvent.
    if (view instanceof ActivityLifecycleable) {
      return bindUntilEvent((ActivityLifecycleable) view, event);
    }
    throw new IllegalArgumentException("view isn't ActivityLifecycleable");
  }

    /**
     * 使用MvpView绑定到指定生命周期
     *
     * @param view              MvpView
     * @param event             指定生命周期
     * @param <T>               LifecycleTransformer<T>
     * @return LifecycleTransformer
     */
  @NonNull
  @CheckResult
  public static <T> LifecycleTransformer<T> bindUntilEvent(@NonNull final MvpView view, @NonNull final FragmentEvent event) {
    Preconditions.checkNotNull(view, "view == null");
    // Same check for fragments: the cast makes R bind to FragmentEvent, matching the subject type
    // of FragmentLifecycleable.
    if (view instanceof FragmentLifecycleable) {
      return bindUntilEvent((FragmentLifecycleable) view, event);
    }
    throw new IllegalArgumentException("view isn't FragmentLifecycleable");
  }

    /**
     * 绑定到指定生命周期
     *
     * @param lifecycleable     Lifecycleable
     * @param event             指定生命周期
     * @param <T>               LifecycleTransformer<T>
     * @param <R>               生命周期Event
     * @return LifecycleTransformer
     */
  @NonNull
  @CheckResult
  public static <T, R> LifecycleTransformer<T> bindUntilEvent(@NonNull final Lifecycleable<R> lifecycleable, @NonNull final R event) {
    Preconditions.checkNotNull(lifecycleable, "lifecycleable == null");
    // The transformer terminates the upstream once the subject emits exactly this event; binding
    // with DESTROY ends the stream at onDestroy, even if it was subscribed in onCreate.
    return RxLifecycle.bindUntilEvent(lifecycleable.provideLifecycleSubject(), event);
  }

    /**
     * 绑定到Fragment或Activity的自身生命周期
     *
     * @param view          MvpView
     * @param <T>           LifecycleTransformer<T>
     * @return LifecycleTransformer
     */
  @NonNull
  @CheckResult
  public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull MvpView view) {
    Preconditions.checkNotNull(view, "view == null");
    // The raw cast passes the view on unchanged; the next overload decides between activity and
    // fragment.
    if (view instanceof Lifecycleable) {
      return bindToLifecycle((Lifecycleable) view);
    }
    throw new IllegalArgumentException("view isn't Lifecycleable");
  }

    /**
     * 绑定到Fragment或Activity的自身生命周期
     *
     * @param lifecycleable Lifecycleable
     * @param <T>           LifecycleTransformer<T>
     * @return LifecycleTransformer
     */
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull Lifecycleable lifecycleable) {
    Preconditions.checkNotNull(lifecycleable, "lifecycleable == null");
    // Activity is tested first, so an object implementing both interfaces is bound as an activity.
    // bindActivity picks the end event from the last emitted one; a stream subscribed after START
    // ends at STOP.
    if (lifecycleable instanceof ActivityLifecycleable) {
      return RxLifecycleAndroid.bindActivity(((ActivityLifecycleable) lifecycleable).provideLifecycleSubject());
    } else if (lifecycleable instanceof FragmentLifecycleable) {
      // Same pairing for fragments; a stream subscribed after CREATE_VIEW ends at DESTROY_VIEW.
      return RxLifecycleAndroid.bindFragment(((FragmentLifecycleable) lifecycleable).provideLifecycleSubject());
    }
    throw new IllegalArgumentException("Lifecycleable not match");
  }
}
