package valbevex.jiea.model;

/**
 * 交易流水-直通车
 */
public class DirectBilldetails {
}
