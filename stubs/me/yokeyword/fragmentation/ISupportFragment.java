// Stand-in for Fragmentation's (me.yokeyword:fragmentationx) ISupportFragment: a fragment told when it
// becomes visible or invisible to the user.
package me.yokeyword.fragmentation;

public interface ISupportFragment {

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();
}
