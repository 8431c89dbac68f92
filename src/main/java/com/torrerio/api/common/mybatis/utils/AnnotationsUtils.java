/*
 * Finds fields that carry a given annotation by reflection, and for the JPA Id annotation turns
 * the field name into its bean getter or setter Method. The getter and setter lookups scan the
 * object's own declared fields first and then its direct superclass, and they stop at the first
 * match. Deeper ancestors are never searched. All methods are static and keep no state. A missing
 * accessor is logged and returned as a null Method rather than thrown.
 */
package com.torrerio.api.common.mybatis.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Id;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 对象内的方法、字段注解工具类
 */
public final  class AnnotationsUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(AnnotationsUtils .class);

    private AnnotationsUtils(){

    }
   /*
      将带有Id注解的属性转换成获取该属性的方法
    */
    public static Method getAnnotationsName(Object vo) {
        Method method = null;
        String  name = null;
        Class entity = vo.getClass();
        if (entity != null) {
            Field[] fields = entity.getDeclaredFields();
            for (Field f : fields) {
                if (f.isAnnotationPresent(Id.class)) {
                    name = f.getName();
                    break;
                }
            }
            // Only reached when the class itself declares no Id field; one superclass level is
            // checked, grandparents are not.
            if(StringUtils.isEmpty(name)&&entity.getSuperclass()!=null) {
                Field[] fieldsSuper = entity.getSuperclass().getDeclaredFields();
                for (Field f : fieldsSuper) {
                    if (f.isAnnotationPresent(Id.class)) {
                        name = f.getName();
                        break;
                    }
                }
            }
        }
        try {
            if (name != null && StringUtils.isNoneBlank(name)) {
                // Capitalises the first letter and prefixes "get", so field orderId becomes
                // getOrderId; Class.getMethod only finds public methods, inherited ones included.
                name = "get" + StringUtils.substring(name, 0, 1).toUpperCase() + StringUtils.substring(name, 1, name.length());
                method = entity.getMethod(name);
            }
        } catch (NoSuchMethodException e) {
            // A missing getter leaves method null, as does a class with no Id field, so callers
            // must handle a null return.
            LOGGER.error(e.getMessage(), e);
        }
        return method;
    }


    /*
     将带有Id注解的属性转换成设置该属性的方法
   */
    public static Method setAnnotationsName(Object vo)
    {
        Method method = null;
        String  name = null;
        // 设置方法的参数类型，即Id属性的类型
        Class<?> idType = null;
        Class entity = vo.getClass();
        if (entity != null) {
            Field[] fields = entity.getDeclaredFields();
            for (Field f : fields) {
                if (f.isAnnotationPresent(Id.class)) {
                    name = f.getName();
                    // Keeps the field's declared type because getMethod matches parameter types
                    // exactly.
                    idType = f.getType();
                    break;
                }
            }
            if(StringUtils.isEmpty(name)&&entity.getSuperclass()!=null) {
                Field[] fieldsSuper = entity.getSuperclass().getDeclaredFields();
                for (Field f : fieldsSuper) {
                    if (f.isAnnotationPresent(Id.class)) {
                        name = f.getName();
                        idType = f.getType();
                        break;
                    }
                }
            }
        }
        try {
            if (name != null && StringUtils.isNoneBlank(name)) {
                name = "set" + StringUtils.substring(name, 0, 1).toUpperCase() + StringUtils.substring(name, 1, name.length());
                // Looks up, for example, setOrderId(Long) for a Long orderId field; a setter
                // taking another type, such as primitive long, is not found and null is returned.
                method = entity.getMethod(name, idType);
            }
        } catch (NoSuchMethodException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return method;

    }

    public static String getAnnotationFieldName(Object obj, Class annotationClass) {
        // An empty string, not null, means no field carries the annotation.
        String name = "";
        // Only the object's own class is searched, unlike getAnnotationField below, which also
        // looks at the direct superclass.
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field f : fields) {
            if (f.isAnnotationPresent(annotationClass)) {
                name = f.getName();
                break;
            }
        }
        return name;
    }

    public static List<Field>  getAnnotationField(Object obj, Class annotationClass) {
        List<Field> annotationFieldList = new ArrayList<>();
        List<Field> fieldList = new ArrayList<>();
        // Own fields are added before the superclass's, so the result lists subclass matches
        // first, each group in declaration order.
        Field[] fields = obj.getClass().getDeclaredFields();
        if(fields!=null&&fields.length>0){
            for (Field field : fields) {
                fieldList.add(field);
            }
        }
        if(obj.getClass().getSuperclass()!=null) {
            fields = obj.getClass().getSuperclass().getDeclaredFields();
            if (fields != null && fields.length > 0) {
                for (Field field : fields) {
                    fieldList.add(field);
                }
            }
        }
        // Every matching field is kept, not just the first; the list is empty when none match.
        if(!fieldList.isEmpty()) {
            for (Field f : fieldList) {
                if (f.isAnnotationPresent(annotationClass)) {
                    annotationFieldList.add(f);
                }
            }
        }
        return annotationFieldList;
    }

}
