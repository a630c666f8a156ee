/*
 * Marks a public field for AnnotationUtil.IRequestToParmes, which sends it under value() as the
 * key (the default "@null" included as is) and MD5-hashes String or byte[] values when IsMd5 is
 * true.
 */
package com.bradatec.pshlaowu.utils.annotationUtil.Annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface RequestColumn {
	/**
	 * 请求列名对应的字段
	 * @return
	 */
	String value() default "@null";
	/**
	 * 是否md5
	 * @return
	 */
	boolean IsMd5() default false;

}
