/*
 * Reflection helpers that wire annotated members of any object that exposes a public
 * findViewById(int). ViewInject scans public @ViewInject fields, looks each view up by calling
 * that method, and assigns only non-null results; when the flag is set it then runs BindEvent,
 * which gives each @ClickEvent method one shared click listener and sets it on every view found.
 * IRequestToParmes reads public @RequestColumn fields and copies their values into an IRequest,
 * chosen by exact runtime type. Each pass logs its elapsed milliseconds through MLog.v, and
 * per-member logging appears only while debug is true.
 */
package com.bradatec.pshlaowu.utils.annotationUtil;

import android.view.View;

import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.MD5Util;
import com.bradatec.pshlaowu.utils.net.IRequest;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

public class AnnotationUtil {
	/**
	 * Turns on per-field and per-method success and failure logging through MLog.e; missing views
	 * are otherwise skipped without any message.
	 */
	public static boolean debug = false;
	protected static String Tag = "AnnotationUtil";

	/**
	 * Injects views only and binds no click events.
	 */
	public static void ViewInject(Object obj) {
		ViewInject(obj, false);
	}

	/**
	 * 自动view绑定
	 *
	 * @param obj
	 */
	public static void ViewInject(Object obj, boolean IsBindEvent) {
		Date date = new Date();
		String Fname = "";
		Class<?> cls = obj.getClass();
		// getFields returns only public fields, inherited ones included, so annotated fields that
		// are not public are never injected.
		Field[] fields = cls.getFields();
		// One try covers the whole loop, so the first exception ends the scan and leaves the
		// remaining fields unset; Fname names the field in progress for the generic error log.
		try {
			// Looked up as a public method taking int; if obj has none, the NoSuchMethodException
			// is caught below and no field is set.
			Method method = cls
					.getMethod("findViewById", new Class<?>[] { Integer.TYPE });
			for (Field field : fields) {
				if (field.isAnnotationPresent(ViewInject.class)) {
					if (debug) {
						MLog.e("Fields :" + field.getName());
					}
					ViewInject viewInject = field.getAnnotation(ViewInject.class);
					int viewId = viewInject.value();
					Fname = field.getName();
					if (viewId != 0) {
						field.setAccessible(true);
						// 反射方法
						int parentId = viewInject.parent();
						Object o = null;
						// With a parent ID, the parent is looked up first and becomes the receiver
						// of the child lookup; if that lookup yields null, obj itself is used.
						if (parentId != -1) {
							o = method.invoke(obj, parentId);
						}

						if (o == null) {
							o = obj;
						}
						Object object_temp = method.invoke(o, viewId);
						// A null lookup leaves the field at its current value.
						if (object_temp == null) {
							if (debug) {
								MLog.e("ViewInject Error",
										"CLassFor："+cls.getSimpleName()+"；field Name:" + field.getName()
												+ " ; Find ID Is:" + viewId);
							}
						}else {

							if (debug) {
								MLog.e("ViewInject ok",
										"CLassFor："+cls.getSimpleName()+"；field Name:" + field.getName()
												+ " ; Find ID Is:" + viewId);
							}
							field.set(obj, object_temp);
						}
					}
				}
			}

		} catch (IllegalAccessException e) {
			e.printStackTrace();
			MLog.e(Tag, "set view error\n" + e.getMessage());
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			MLog.e(Tag, "get findviewById error\n" + e.getMessage());
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			MLog.e(Tag, "invoke findviewById error\n" + e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			MLog.e(Tag, "invoke findviewById  set :" + Fname + "  error\n"
					+ e.getMessage());
		}
		// Timing is logged even when an exception ended the scan early.
		long hs = new Date().getTime() - date.getTime();
		MLog.v(Tag, "AnnotationUtil - ViewInject \n time-consuming : " + hs + " ms");

		// Binding runs after injection, and it runs even if injection failed.
		if (IsBindEvent) {
			BindEvent(obj);
		}
	}

	/**
	 * getMethods lists only public methods, inherited ones included; the annotated method must
	 * accept a single View, because the listener invokes it with the clicked view as its only
	 * argument.
	 */
	public static void BindEvent(final Object object) {
		Date date = new Date();
		Class<?> cls = object.getClass();
		Method[] methods = cls.getMethods();
		Method TempMethod = null;
		try {
			TempMethod = cls.getMethod("findViewById", new Class<?>[] { Integer.TYPE });
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			MLog.e(Tag, "get findviewById error\n" + e.getMessage());
		}
		for (final Method method : methods) {
			if (method.isAnnotationPresent(ClickEvent.class)) {
				ClickEvent clickEvent = method.getAnnotation(ClickEvent.class);
				int[] ViewIds = clickEvent.value();
				// The try is per annotated method, so a failed lookup skips that method's
				// remaining IDs while later methods are still bound.
				try {
					// One listener serves every ID of this method; exceptions from the handler are
					// printed and swallowed inside onClick.
					View.OnClickListener clickListener = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							try {
								method.invoke(object, v);
							} catch (IllegalAccessException e) {
								e.printStackTrace();
							} catch (InvocationTargetException e) {
								e.printStackTrace();
							}
						}
					};
					// Example: @ClickEvent({1, 2}) looks up both IDs and sets the same listener on
					// each view found, skipping any that come back null.
					for (int i = 0; i < ViewIds.length; i++) {
						View v = (View) TempMethod.invoke(object,
								new Object[] { ViewIds[i] });
						if (v == null) {
							if (debug) {
								MLog.e("BindEvent Error", "CLassFor："+cls.getSimpleName()+"；method Name:"
										+ method.getName()
										+ " bind ID Is:" + ViewIds[i]);
							}
						}else {
							v.setOnClickListener(clickListener);
						}
					}
				} catch (InvocationTargetException e) {
					e.printStackTrace();
					MLog.e(Tag, "invoke findviewById error\n" + e.getMessage());
				} catch (IllegalAccessException e) {
					e.printStackTrace();
					MLog.e(Tag, "set view error\n" + e.getMessage());
				}
			}
		}
		long hs = new Date().getTime() - date.getTime();
		MLog.v(Tag, "AnnotationUtil - BindEvent \n time-consuming : " + hs + " ms");
	}

	/**
	 * 网络访问 自动打包
	 * @param object
	 * @param iRequest
	 */
	 public static void IRequestToParmes(Object object,IRequest iRequest){
		 Date date = new Date();
		 Class<?> cls = object.getClass();
		 // Only public fields are read, as in ViewInject.
		 Field[] fields = cls.getFields();
		 for (Field field : fields) {
			 if (field.isAnnotationPresent(RequestColumn.class)) {
				 try {
					 Object value = field.get(object);
			 		 // A null field is skipped, so no key is sent for it.
			 		 if(field.get(object)==null){
						 continue;
					 }

					 RequestColumn requestColumn = field.getAnnotation(RequestColumn.class);
					 String key = requestColumn.value();

					 // The branches below compare the exact runtime class, so a subclass of File
					 // or any unlisted type adds nothing and raises no error.
					 Class type = value.getClass();
					 //处理string 
					 if (type == String.class) {
						 String temp =(String) value;
						 // MD5 applies only to String and byte[]; Md5ByteToStr turns the digest
						 // into the string that is sent.
						 if(requestColumn.IsMd5()) temp = MD5Util.Md5ByteToStr(MD5Util.md5(temp));
						 iRequest.putStringParmeter(key,temp);
					 //处理Boolean 
					 } else if (type == Boolean.class) {
						 // Boxed booleans and numbers are sent in string form, e.g. Integer 5
						 // becomes "5" and Boolean true becomes "true".
						 iRequest.putStringParmeter(key,(Boolean) value+"");
					 //处理Integer 
					 } else if (type == Integer.class) {
						 iRequest.putStringParmeter(key,(Integer) value+"");
						 
					 //处理File 
					 } else if (type == File.class) {
						 iRequest.putFileParmeter(key, (File)value);
					 //处理 byte[]
					 } else if (type == byte[].class) {
						 byte[] temp = (byte[]) value;
						 // For byte[], the bytes of the digest string in the platform default
						 // charset replace the original content.
						 if(requestColumn.IsMd5()) temp = MD5Util.Md5ByteToStr(MD5Util.md5(temp)).getBytes();
						 iRequest.putBytesParmeter(key, temp);
					 //处理 Float
					 } else if (type == Float.class) {
						 iRequest.putStringParmeter(key, (Float) value+"");
					 //处理Double 
					 } else if (type == Double.class) {
						 iRequest.putStringParmeter(key, (Double) value+"");
					 //处理Long 
					 } else if (type == Long.class) {
						 iRequest.putStringParmeter(key, (Long) value+"");
					 //处理 Byte 
					 } else if (type == Byte.class) {
						 iRequest.putStringParmeter(key, (Byte) value+"");
					 }
					
			} catch (IllegalAccessException e) {
				// An unreadable field is printed and skipped, and the remaining fields are still
				// processed.
				e.printStackTrace();
			}
		}
	}
	}
}
