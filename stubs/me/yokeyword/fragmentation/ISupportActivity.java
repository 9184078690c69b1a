// Stand-in for Fragmentation's (me.yokeyword:fragmentationx) ISupportActivity: an activity that hosts
// support fragments.
package me.yokeyword.fragmentation;

public interface ISupportActivity {

    void loadRootFragment(int containerId, ISupportFragment toFragment);

    void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments);

    void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment);

    <T extends ISupportFragment> T findFragment(Class<T> fragmentClass);
}
