package cn.mitetia.yht.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口描述注解，启动时扫描并上传到接口管理
 */
@Target({ ElementType.TYPE, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiRest {

	/** 接口编号 */
	String interface_no();

	/** 接口名字 */
    String interface_name() default "";

	/** 接口访问路径 */
    String interface_url() default "";

	/** 接口访问类型 */
    String interface_type() default "";

	/** 备注 */
    String interface_note() default "";
    /** 接口版本 */
    int version() default 1;
	/** 接口父编号 */
	String interface_pno();
	/** 接口参数 */
	String parameter_value() default "";

}
