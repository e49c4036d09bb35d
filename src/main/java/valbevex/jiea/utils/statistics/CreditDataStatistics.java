/*
 * Reports verification results as statistics events. getInstance lazily creates one shared
 * instance. reportVerify builds the common parameters for a fixed event name, adds the fill type
 * and success codes taken from the two enums, and sends the map through the base class.
 */
package valbevex.jiea.utils.statistics;

import android.content.Context;

import java.util.Map;

public class CreditDataStatistics extends StatisticsUtils {
    private static CreditDataStatistics instance;

    /**
     * 信息填写结果
     */
    public enum CreditDataResult {
        SUCCESS(1),//成功
        FAIL(0);//失败

        public int value;

        CreditDataResult(int value) {
            this.value = value;
        }
    }

    /**
     * 填写类型
     */
    public enum CreditDataFillType {
        TAOBAO(36),//淘宝
        QQ(37);//QQ

        public int value;

        CreditDataFillType(int value) {
            this.value = value;
        }
    }

    public CreditDataStatistics(Context context) {
        super(context);
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance. The context
     * matters only on that first call, and contexts passed later are ignored.
     */
    public static synchronized CreditDataStatistics getInstance(Context mContext) {
        if (instance == null) {
            instance = new CreditDataStatistics(mContext);
        }
        return instance;
    }

    public void reportVerify(CreditDataFillType credit, CreditDataResult result) {
        Map<String, String> stringStringMap = buildCommonParams("com.puhui.dc.promote.stats.Verify");
        // For example, TAOBAO with FAIL sends fillType "36" and success "0".
        stringStringMap.put("fillType", String.valueOf(credit.value));
        stringStringMap.put("success", String.valueOf(result.value));
        sendStatistics(stringStringMap);
    }
}
