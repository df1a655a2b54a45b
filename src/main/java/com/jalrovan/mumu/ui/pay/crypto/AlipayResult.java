package com.jalrovan.mumu.ui.pay.crypto;

/**
 * The Alipay SDK's answer "resultStatus={9000};memo={..};result={..}" split into its parts.
 */
public class AlipayResult {

    public String resultStatus;
    public String memo;
    public String result;

    public AlipayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            int open = part.indexOf("={");
            if (open < 0 || !part.endsWith("}")) {
                continue;
            }
            String value = part.substring(open + 2, part.length() - 1);
            String key = part.substring(0, open);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("memo")) {
                memo = value;
            } else if (key.equals("result")) {
                result = value;
            }
        }
    }
}
