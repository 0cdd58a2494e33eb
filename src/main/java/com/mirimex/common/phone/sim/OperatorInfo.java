/*
 * Record of a mobile operator keyed by its numeric code, plus a describe method that renders all
 * four fields as labeled text.
 */
package com.mirimex.common.phone.sim;

/**
 * operator information
 */
public class OperatorInfo {

    public String code = null;
    public String operatorName = null;
    public String country = null;
    public String aliasName = null;

    public OperatorInfo(String code, String operatorName, String country, String aliasName) {

        super();

        this.code = code;
        this.operatorName = operatorName;
        this.country = country;
        this.aliasName = aliasName;
    }

    /**
     * get descriptions
     * 
     * @return
     */
    public String describe() {

        // Produces the form code:[x] OperatorName:[y] Country:[z] AliasName:[w], and null fields
        // print as the word null. For example, findOperator("46099") describes as code:[46099]
        // OperatorName:[unknow] Country:[unknow] AliasName:[unknow].
        StringBuilder builder = new StringBuilder();

        builder.append("code:[");
        builder.append(code);
        builder.append("] ");
        builder.append("OperatorName:[");
        builder.append(operatorName);
        builder.append("] ");
        builder.append("Country:[");
        builder.append(country);
        builder.append("] ");
        builder.append("AliasName:[");
        builder.append(aliasName);
        builder.append("]");

        return builder.toString();
    }
}
