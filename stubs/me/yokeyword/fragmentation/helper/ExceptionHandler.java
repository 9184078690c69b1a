// Stand-in for Fragmentation's (me.yokeyword:fragmentationx) ExceptionHandler: told of a fragment
// transaction committed after the host saved its state.
package me.yokeyword.fragmentation.helper;

public interface ExceptionHandler {
    void onException(Exception e);
}
