/*
 * Maps the string type codes "1" to "5" to fixed integer detail codes that pick a detail page.
 */
package com.bradatec.pshlaowu.comm.info;

public class TypeCommInfo {
    public static final String CompanyDetail = "1";//企业
    public static final String TroopsDetail = "2";//班组
    public static final String ClassDetail = "3";//教培
    public static final String LabourDetail = "4";//劳务
    public static final String ProjectDetail = "5";//项目

    //根据对应的类型判断跳转到对应的详情页
    public static int getDetailCode(String data_type) {
        // Null or empty input gives -1 and any other unmatched code gives -2, so a negative result
        // means no page. For example, "4" (LabourDetail) returns 231, while " 4" with a leading
        // space matches nothing and returns -2.
        return (data_type == null || "".equals(data_type)) ? -1 :
                TypeCommInfo.CompanyDetail.equals(data_type) ? 232 :
                        TypeCommInfo.TroopsDetail.equals(data_type) ? 230 :
                                TypeCommInfo.ClassDetail.equals(data_type) ? 234 :
                                        TypeCommInfo.LabourDetail.equals(data_type) ? 231 :
                                                TypeCommInfo.ProjectDetail.equals(data_type) ? 233 : -2;
    }
}
