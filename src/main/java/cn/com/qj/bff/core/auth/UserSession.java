/*
 * Login user kept in the HTTP session under SpringmvcController.USER_SESSION, holding the user
 * code, tenant code and company name; it is Serializable, as session attributes must be for the
 * container to store the session.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

/**
 * 登录用户，保存在 HTTP 会话中
 *
 */
public class UserSession implements Serializable {

    private String userPcode;
    private String tenantCode;
    private String merberCompname;

    public String getUserPcode() {
        return userPcode;
    }

    public void setUserPcode(String userPcode) {
        this.userPcode = userPcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMerberCompname() {
        return merberCompname;
    }

    public void setMerberCompname(String merberCompname) {
        this.merberCompname = merberCompname;
    }
}
