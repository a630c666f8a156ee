/*
 * Marks a public method as a click handler for the listed view IDs; AnnotationUtil.BindEvent
 * attaches it to each view it finds.
 */
package com.bradatec.pshlaowu.utils.annotationUtil.Annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface ClickEvent {
	/**
	 * View的ID
	 * @return
	 */
    int[] value();
}
