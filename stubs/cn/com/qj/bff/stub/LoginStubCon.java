/*
 * 替身（stand-in）：代替平台用户中心的登录，该中心不在此重建。无密码，只把 UserSession 放入 HTTP 会话。
 */
package cn.com.qj.bff.stub;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.springmvc.SpringmvcController;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 登录替身
 */
@RestController
public class LoginStubCon {

    @PostMapping("/web/stub/login.json")
    public HtmlJsonReBean login(HttpServletRequest request, String userPcode, String tenantCode, String merberCompname) {
        UserSession userSession = new UserSession();
        userSession.setUserPcode(userPcode);
        userSession.setTenantCode(tenantCode);
        userSession.setMerberCompname(merberCompname);
        request.getSession().setAttribute(SpringmvcController.USER_SESSION, userSession);
        return new HtmlJsonReBean(userSession);
    }
}
