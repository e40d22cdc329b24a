/*
 * 替身（stand-in）：代替 yqbsoft laser 框架的 BaseDomain，该框架在此无法获取。
 */
package com.yqbsoft.laser.service.esb.core.transformer;

import java.io.Serializable;

/**
 * 各 domain 的基类
 */
public class BaseDomain implements Serializable {
}
