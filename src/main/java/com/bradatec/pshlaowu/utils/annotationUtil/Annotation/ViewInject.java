/*
 * Marks a public field that AnnotationUtil.ViewInject fills with the view found by value(); a
 * value of 0 skips the field, and a parent of -1 means no parent lookup.
 */
package com.bradatec.pshlaowu.utils.annotationUtil.Annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface ViewInject {
	/**
	 * View的ID
	 * @return
	 */
    int value() default 0;

	/**
	 * 父视图
	 * @return
	 */
	int parent() default -1;

}
