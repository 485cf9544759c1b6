package cn.jpush.android.api;

import java.util.Set;

/** JPush stand-in (a remote push service that can't be reached here): the outcome of setting an alias. */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
