package com.obbetia.nirvana.data.net.annotation;

import com.obbetia.nirvana.data.net.constant.SchedulerMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口调用规则
 */

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiRule {

    /**
     * 订阅所在的线程
     */
    SchedulerMode subscribeValue() default SchedulerMode.IO;

    /**
     * 回调所在的线程
     */
    SchedulerMode observeValue() default SchedulerMode.MAIN_THREAD;

    /**
     * 校验是否携带token参数
     */
    boolean checkToken() default false;
}
