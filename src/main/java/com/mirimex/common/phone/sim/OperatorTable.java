/*
 * Maps numeric operator codes to entries in a fixed in-memory array. When a code is not listed, it
 * builds a fresh record filled with the unknown marker. It also classifies operators by the
 * three-digit country prefix of their code. The isPlaceholderOperator checks compare an entry's
 * operatorName with one of the name constants used to build the table.
 */
package com.mirimex.common.phone.sim;

import cc.sts.TextUtils;

/**
 * operator table
 */
public class OperatorTable {

    /**
     * Default operator if operator not exsit
     */
    private static final String unknownText = "unknow";
    /**
     * Both prefixes are matched with startsWith, so each covers every operator code under that
     * country prefix, not just one network.
     */
    private static final String mccChinaHk = "454";
    private static final String mccChinaMobile = "460"; // 中国MCC编码
    private static final String placeholderC = "";
    private static final String placeholderD = "";
    private static final String placeholderE = "";
    private static final String placeholderF = "";
    private static final String placeholderG = "";
    private static final String placeholderH = "";
    private static final String placeholderI = "";
    private static final String placeholderJ = "";

    // 支持的运营商列表
    private static final OperatorInfo[] operators = new OperatorInfo[] {
        new OperatorInfo("46000", placeholderC, "", ""),
        new OperatorInfo("46002", placeholderD, "", ""),
        new OperatorInfo("46007", placeholderC, "", ""),
        new OperatorInfo("45412", placeholderD, "", "中国移动香港"),
        new OperatorInfo("45413", placeholderD, "", "中国移动香港"),
        new OperatorInfo("46001", placeholderE, "", ""),
        new OperatorInfo("46006", placeholderE, "", ""),
        new OperatorInfo("45407", placeholderE, "", "中国联通香港"),
        new OperatorInfo("46003", placeholderF, "", ""),
        new OperatorInfo("46005", placeholderF, "", ""),
        new OperatorInfo("45411", placeholderF, "", "中国电信香港"),
        new OperatorInfo("46020", placeholderG, "", "")
    };

    /**
     * Matches on operatorName, not on code, so every entry built with the same name constant
     * passes. A null info gives false.
     */
    public static boolean isPlaceholderOperatorC(OperatorInfo info) {
        return info != null && placeholderC.equals(info.operatorName);
    }

    public static boolean isPlaceholderOperatorD(OperatorInfo info) {
        return info != null && placeholderD.equals(info.operatorName);
    }

    public static boolean isPlaceholderOperatorE(OperatorInfo info) {
        return info != null && placeholderE.equals(info.operatorName);
    }

    public static boolean isPlaceholderOperatorF(OperatorInfo info) {
        return info != null && placeholderF.equals(info.operatorName);
    }

    /**
     * 根据运营商号码，获取对应的运营商信息
     * 
     * @param operatorCode
     * @return 若code有效，运营商不存在时使用默认数据
     */
    public static OperatorInfo findOperator(String operatorCode) {
        // A null or empty code returns null rather than the fallback record.
        if (TextUtils.isEmpty(operatorCode)) {
            return null;
        }

        // Built fresh on each miss and keeps the caller's code, so prefix checks still work on it.
        // For example, 46099 is not in the table but its fallback still satisfies isChinaMobile.
        OperatorInfo info = new OperatorInfo(operatorCode, unknownText, unknownText, unknownText);

        // Linear scan that stops at the first match and returns the shared array element itself.
        // Changing its public fields therefore changes what later lookups return.
        for (int i = 0; i < operators.length; i++) {
            if (operatorCode.equals(operators[i].code)) {
                info = operators[i];
                break;
            }
        }

        return info;
    }

    /**
     * check is or not mobile operator
     * 
     * @param operator
     * @return
     */
    public static boolean isChinaMobile(OperatorInfo operator) {

        // Prefix test only. For example, 45412 starts with 454, so it is false here and true in
        // isHongKongMobile. A non-null operator whose code is null throws NullPointerException.
        return operator != null ? operator.code.startsWith(mccChinaMobile) : false;
    }

    /**
     * check is or not mobile operator
     * 
     * @param operator
     * @return
     */
    public static boolean isHongKongMobile(OperatorInfo operator) {

        return operator != null ? operator.code.startsWith(mccChinaHk) : false;
    }
}
