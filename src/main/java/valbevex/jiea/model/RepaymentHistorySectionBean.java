package valbevex.jiea.model;

/**
 * 期和总金额
 */

public class RepaymentHistorySectionBean extends RepaymentHistoryBean {
}
