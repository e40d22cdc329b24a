/*
 * Base of the Spring MVC controllers. It reads the login user from the HTTP session and builds
 * parameter maps tagged with that user's tenant, and subclasses supply getContext.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.core.auth.UserSession;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 控制器基类
 *
 */
public abstract class SpringmvcController {

    /** HTTP 会话中登录用户的属性名 */
    public static final String USER_SESSION = "userSession";

    /**
     * getClass() names the logger after the concrete subclass, not this base.
     */
    protected final Logger logger = LoggerFactory.getLogger(getClass());

    protected abstract String getContext();

    /**
     * 请求参数与当前租户组成的新参数表
     *
     * @param request
     * @return
     */
    protected Map<String, Object> assemMapParam(HttpServletRequest request) {
        Map<String, Object> param = new HashMap<String, Object>();
        for (Map.Entry<String, String[]> entry : request.getParameterMap().entrySet()) {
            // Only the first value of a repeated parameter is kept: ?a=1&a=2 gives a=1.
            param.put(entry.getKey(), entry.getValue()[0]);
        }
        // Put last, so it replaces any tenantCode the request itself sent.
        param.put("tenantCode", getTenantCode(request));
        return param;
    }

    /**
     * 会话中的登录用户
     *
     * @param request
     * @return
     */
    protected UserSession getUserSession(HttpServletRequest request) {
        return (UserSession) request.getSession().getAttribute(USER_SESSION);
    }

    /**
     * 登录用户的租户
     *
     * @param request
     * @return
     */
    protected String getTenantCode(HttpServletRequest request) {
        // Needs a UserSession under USER_SESSION; request.getSession() creates an empty session
        // when none exists yet.
        return getUserSession(request).getTenantCode();
    }
}
