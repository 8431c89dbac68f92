/*
 * Static constants shared across the program: key names for SQL parameter maps, error messages for
 * query-condition checks, markers for contains and equal matching, markers that tag tables and
 * checkboxes in Word templates for PDF printing, and service type codes. Every field is public
 * static final, so callers read them through the class even though it is also registered as a
 * Spring bean.
 */
package com.torrerio.api.common.utils;

import org.springframework.stereotype.Service;

@Service
public class Constants {
   /**
    * sql语句参数
    */
   public  static final String PARAMLIST = "paramList";
   /**
    * sql语句key
    */
   public static final String KEYLIST = "keyList";
   /**
    * 不带参数的sql
    */
   public static final String SQL_WITHOUT_PARAM = "sqlWithoutParam";

   public static final String SQL_ERROR = "SQL语句存在错误";

   /**
    * The message ends with ": " so the id of the unfilled field can be appended directly after it.
    */
   public static final String CXTJ_NOT_INPUT_ERROR = "存在未填写的条件字段id: ";
   public static final String CXTJ_NOT_EXISTS_ERROR = "存在不存在于SQL中的查询条件";

   /**
    * sql模糊匹配标识
    */
   public static final String CONTAINS_FLAG = "contains$";

   /**
    * sql等于匹配标识
    */
   public static final String EQULA_FLAG = "equal$";

   /*--------------BEGIN:pdf模版打印--------------*/
   //word模版子表前缀，用配置关键字符代替需替换内容
   public static final String PDF_WORD_SUBTABLE_PRE="TABLE_";

   //word模版子表内嵌的子表前缀，用配置关键字符代替需替换内容
   public static final String PDF_WORD_INCELL_TABLE_PRE1 = "TABLE_NQ_";
   /**
    * The same nested-table prefix in upper and lower case; each spelling is a separate constant,
    * and code matching on one will not match the other.
    */
   public static final String PDF_WORD_INCELL_TABLE_PRE2 = "TABLE_nq_";

   //word模版子表横向前缀
   public static final String PDF_WORD_SUBTABLE_ZT1_PRE = "TABLE_ZT_";

   //word模版子表横向前缀
   public static final String PDF_WORD_SUBTABLE_ZT2_PRE = "TABLE_zt_";

   //word模版复选框前缀，用配置关键字符代替需替换内容
   public static final String PDF_WORD_CHECKBOX_UPPER_PRE="CHECKBOX#";
   /**
    * Upper- and lower-case forms of the checkbox prefix, kept apart like the table prefixes above.
    */
   public static final String PDF_WORD_CHECKBOX_LOWER_PRE="checkbox#";

   //word模版复选框图片
   public static final String PDF_WORD_CHECKBOX_PICTURE_Y="CheckboxY.png";
   //word模版复选框图片
   public static final String PDF_WORD_CHECKBOX_PICTURE_N="CheckboxN.png";

   /*--------------End:pdf模版打印--------------*/


   /**
    * salts key
    */
   public static final String SALTS = "scp-custom-salts";

   /**
    * SF_F_DM and SF_S_DM are boxed Integer values 0 and 1, not primitives.
    */
   public static final Integer SF_F_DM = 0;
   public static final Integer SF_S_DM = 1;

   public static final String TEST_FLAG = "test";

   /**
    * 请求正向代理
    */
   public static final String SERVICE_TYPE_FORWARD  = "0";
   /**
    * Service type codes are strings ("0", "3"), so they must be compared as text, not as numbers.
    */
   public static final String SERVICE_TYPE_ARRANGE  = "3";
}
