// Stand-in for Fragmentation (me.yokeyword:fragmentationx): the fragment transactions shared by
// SupportActivity (its fragment manager) and SupportFragment (its child fragment manager).
// Fragments are tagged with their class name, which is what findFragment looks up.
package me.yokeyword.fragmentation;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

class TransactionDelegate {

    private static final String TAG = "Fragmentation";

    static void loadRootFragment(FragmentManager fm, int containerId, ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        commit(fm, fm.beginTransaction().add(containerId, to, to.getClass().getName()), "loadRootFragment");
    }

    static void loadMultipleRootFragment(FragmentManager fm, int containerId, int showPosition,
                                         ISupportFragment... toFragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment to = (Fragment) toFragments[i];
            ft.add(containerId, to, to.getClass().getName());
            if (i != showPosition) {
                ft.hide(to);
            }
        }
        commit(fm, ft, "loadMultipleRootFragment");
    }

    static void showHideFragment(FragmentManager fm, ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) showFragment);
        if (hideFragment != null && hideFragment != showFragment) {
            ft.hide((Fragment) hideFragment);
        }
        commit(fm, ft, "showHideFragment");
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<T> fragmentClass) {
        return (T) fm.findFragmentByTag(fragmentClass.getName());
    }

    /** After the host saved its state the transaction still runs, and the installed handler is told. */
    private static void commit(FragmentManager fm, FragmentTransaction ft, String action) {
        if (fm.isStateSaved()) {
            ExceptionHandler handler = Fragmentation.getDefault().getHandler();
            if (handler != null) {
                handler.onException(new IllegalStateException(action + " after onSaveInstanceState"));
            }
        }
        if (Fragmentation.getDefault().isDebug()) {
            Log.d(TAG, action);
        }
        ft.commitAllowingStateLoss();
    }
}
