/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.talrerix.qz.loan.model;

public class LoanItemModel {
}
