/*
 * Holds an alias or tag operation's result; only its error code and alias can be set here.
 */
package cn.jpush.android.api;

import java.io.Serializable;
import java.util.Set;

/** Plain stand-in for JPush's JPushMessage: the result of an alias or tag operation. */
public class JPushMessage implements Serializable {

    private int errorCode;
    private String alias;
    private Set<String> tags;
    private String checkTag;
    private boolean tagCheckStateResult;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getCheckTag() {
        return checkTag;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }
}
