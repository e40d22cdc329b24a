/*
 * Base for service classes, giving each subclass the injected htmlIBaseService through which it
 * sends its requests.
 */
package cn.com.qj.bff.common.send;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 服务门面基类
 *
 */
public abstract class SupperFacade {

    @Autowired
    protected HtmlIBaseService htmlIBaseService;
}
