// Stand-in for the WeBank OCR SDK's recognised ID card: its text fields and the paths of the
// side images the scan saved.
package com.webank.mbank.ocr;

public class EXIDCardResult {
    public String type;
    public String cardNum;
    public String name;
    public String sex;
    public String nation;
    public String birth;
    public String address;
    public String office;
    public String validDate;
    public String frontWarning;
    public String backWarning;
    public String frontFullImageSrc;
    public String backFullImageSrc;
    public String sign;
    public String orderNo;
}
