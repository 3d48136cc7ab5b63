// Stand-in for JPush's cn.jpush.android.api.TagAliasCallback: the answer to setAlias/setTags
// (code 0 is success, with the alias and tags that were set).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
