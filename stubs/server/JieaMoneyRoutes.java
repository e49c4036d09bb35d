/*
 * Stand-in for the app's back end (which can't be had): the earlier generation's money paths -
 * periods and withdrawal (the loan), its confirmation with the deal password, bills, repayment by
 * card, pay order or account (the pay channel is a stand-in that always pays), settling early,
 * overdue bills and settled loans, and the deduction protocol page.
 */
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import static server.ApiRoutes.obj;
import static server.JieaRoutes.jiea;

/**
 * A loan is kept in the Store; what the earlier app adds to it (periods paid, the state it shows,
 * when it was confirmed and paid out) is a Bill, and what it adds to a user (deal password and its
 * tries, cards, account balance, the repayment under way) is a Wallet. Periods are months from the
 * pay-out; each costs its share of the principal, interest and a service fee on the principal; a
 * period past its date adds a late fee and a daily penalty. The loan states the app shows:
 * 3 refused, 4 to confirm, 6 confirmed and being paid out, 8 overdue, 9 a bill due within the
 * month, 10 repaying, 11 settled.
 */
public final class JieaMoneyRoutes {
    public static final int[] PERIODS = {3, 6, 12};
    static final double MONTHLY_INTEREST = 0.01;
    static final double MONTHLY_SERVICE_FEE = 0.005;
    /** Settling early costs this share of the principal still owed. */
    static final double ADVANCE_FEE = 0.01;
    static final long LATE_FEE_FEN = 2000;
    static final double DAILY_PENALTY = 0.0005;
    static final int DEAL_PASSWORD_TRIES = 3;
    /** A deal password entered right lets one loan be confirmed within this time. */
    static final long VERIFIED_MILLIS = 5 * 60 * 1000L;
    /** The most one card payment may be, in yuan; above it a pay order is made. */
    static final int UNIONPAY_LIMIT_YUAN = 5000;
    static final long DAY = 24 * 3600 * 1000L;

    /** How long paying out a confirmed loan takes. */
    public static long payOutMillis = 60 * 1000L;

    private static final Map<User, Wallet> WALLETS = new WeakHashMap<>();
    private static final Map<Loan, Bill> BILLS = new WeakHashMap<>();

    private JieaMoneyRoutes() {
    }

    /** What the earlier app keeps per user beyond the Store's user. */
    public static final class Wallet {
        public String dealPassword;
        public int triesLeft = DEAL_PASSWORD_TRIES;
        long verifiedUntil;
        public long accountFen;
        public final List<Map<String, Object>> cards = new ArrayList<>();
        Loan currentLoan;
        /** The repayment last looked at (1 this period, 2 settle early), for a call that names none. */
        int askedRepayType = 1;
        /** The state of the last repayment ("status" 0 running, 1 done, 2 failed), until reported. */
        Map<String, Object> lastRepay;
        final Map<String, Long> paidOrders = new LinkedHashMap<>();
        /** The repayments made, oldest first. */
        final List<Map<String, Object>> repayments = new ArrayList<>();
        long nextCardId = 1;

        /** A bank card of the user; the first one is the default for repayments. */
        public synchronized Map<String, Object> addCard(String bankName, String bankCardNo) {
            Map<String, Object> card = obj("recordId", nextCardId++, "bankName", bankName, "bankCardNO", bankCardNo,
                    "iconUrl", "/files/bank.png", "type", 1, "isDeduct", cards.isEmpty(), "deductMark", cards.isEmpty() ? 1 : 0);
            cards.add(card);
            return card;
        }
    }

    /** What the earlier app keeps per loan: its state and what was paid. */
    public static final class Bill {
        final Loan loan;
        int state = 4;
        public long confirmTime;
        /** When it was paid out; the periods' dates count from here. */
        public long payOutTime;
        public int paidPeriods;
        long settleTime;

        /** A loan made elsewhere (not by submitEncashment) starts from its Store state. */
        Bill(Loan loan) {
            this.loan = loan;
            if ("FRONT_NOT_REPAY".equals(loan.state) || "FRONT_OVERDUE".equals(loan.state) || "FRONT_REPAID".equals(loan.state)) {
                state = 10;
                payOutTime = loan.createTime;
            } else if ("FRONT_SETTLE".equals(loan.state)) {
                state = 11;
                paidPeriods = loan.periodMonths;
                settleTime = loan.createTime;
            } else if (loan.isFinished()) {
                state = 3;
            }
        }

        long principalOf(int period) {
            long share = loan.amountFen / loan.periodMonths;
            return period == loan.periodMonths ? loan.amountFen - share * (loan.periodMonths - 1) : share;
        }

        long interestFen() {
            return Math.round(loan.amountFen * MONTHLY_INTEREST);
        }

        long serviceFeeFen() {
            return Math.round(loan.amountFen * MONTHLY_SERVICE_FEE);
        }

        long perAmountFen(int period) {
            return principalOf(period) + interestFen() + serviceFeeFen();
        }

        long dueDate(int period) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(payOutTime > 0 ? payOutTime : System.currentTimeMillis());
            calendar.add(Calendar.MONTH, period);
            return calendar.getTimeInMillis();
        }

        boolean overdue(int period, long now) {
            return period > paidPeriods && dueDate(period) < now;
        }

        int overdueDays(int period, long now) {
            return overdue(period, now) ? (int) ((now - dueDate(period)) / DAY) + 1 : 0;
        }

        long lateFeeFen(int period, long now) {
            return overdue(period, now) ? LATE_FEE_FEN : 0;
        }

        long penaltyFen(int period, long now) {
            return Math.round(perAmountFen(period) * DAILY_PENALTY * overdueDays(period, now));
        }

        /** What paying the period costs now. */
        long dueFen(int period, long now) {
            return perAmountFen(period) + lateFeeFen(period, now) + penaltyFen(period, now);
        }

        long principalLeftFen() {
            long left = 0;
            for (int i = paidPeriods + 1; i <= loan.periodMonths; i++) {
                left += principalOf(i);
            }
            return left;
        }

        /** The state the app shows, from what was paid and the dates; pays out a confirmed loan in time. */
        int state(long now) {
            if (state == 6 && now >= confirmTime + payOutMillis) {
                payOutTime = confirmTime + payOutMillis;
                state = 10;
            }
            if (state >= 8 && state <= 11) {
                if (paidPeriods >= loan.periodMonths) {
                    state = 11;
                } else if (overdue(paidPeriods + 1, now)) {
                    state = 8;
                } else if (dueDate(paidPeriods + 1) - now <= 31 * DAY) {
                    state = 9;
                } else {
                    state = 10;
                }
            }
            if (state != 3) {
                loan.state = state == 11 ? "FRONT_SETTLE" : state == 8 ? "FRONT_OVERDUE"
                        : state == 9 || state == 10 ? "FRONT_NOT_REPAY" : "FRONT_WAIT_CONFIRM";
            }
            long repaid = 0;
            for (int i = 1; i <= paidPeriods; i++) {
                repaid += principalOf(i);
            }
            loan.repaidFen = repaid;
            return state;
        }

        void pay(int periods, long now) {
            paidPeriods += periods;
            if (paidPeriods >= loan.periodMonths) {
                settleTime = now;
            }
        }
    }

    public static Wallet wallet(User user) {
        synchronized (WALLETS) {
            Wallet wallet = WALLETS.get(user);
            if (wallet == null) {
                wallet = new Wallet();
                WALLETS.put(user, wallet);
            }
            return wallet;
        }
    }

    public static Bill bill(Loan loan) {
        synchronized (BILLS) {
            Bill bill = BILLS.get(loan);
            if (bill == null) {
                bill = new Bill(loan);
                BILLS.put(loan, bill);
            }
            return bill;
        }
    }

    static boolean hasDealPassword(User user) {
        return wallet(user).dealPassword != null;
    }

    static long fen(String yuan) {
        return Math.round(Double.parseDouble(yuan) * 100);
    }

    static double yuan(long fen) {
        return fen / 100.0;
    }

    /** The loan's number as the earlier app counts them ("L12" is 12). */
    static long number(Loan loan) {
        return Long.parseLong(loan.loanId.substring(1));
    }

    static String year(long millis) {
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date(millis));
    }

    static void register(StandInServer server) {
        final Store store = server.getStore();

        // ---------- withdraw ----------

        jiea(server, "/customer/getPeriods", call -> {
            call.needUser();
            String productId = call.str("productId");
            List<Object> periods = new ArrayList<>();
            for (int period : PERIODS) {
                periods.add(obj("period", period, "productId", productId == null ? 0 : Integer.parseInt(productId)));
            }
            return periods;
        });

        jiea(server, "/customer/submitEncashment", call -> {
            User user = call.needUser();
            long amount = fen(call.str("amount"));
            int period = Integer.parseInt(call.str("period"));
            Map<String, Object> figures = JieaRoutes.amounts(store, user);
            if (amount < fen(String.valueOf(figures.get("minAvailableQuotaCash")))) {
                throw new JieaRoutes.Refused(0, 0, "提现金额低于最低额度");
            }
            if (amount > fen(String.valueOf(figures.get("encashmentAmount")))) {
                throw new JieaRoutes.Refused(0, 0, "可提现额度不足");
            }
            boolean allowed = false;
            for (int p : PERIODS) {
                allowed |= p == period;
            }
            if (!allowed) {
                throw new JieaRoutes.Refused(0, 0, "期数不可选");
            }
            synchronized (store) {
                for (Loan loan : store.loansOf(user.userId)) {
                    int state = bill(loan).state(System.currentTimeMillis());
                    if (state == 4 || state == 6) {
                        throw new JieaRoutes.Refused(0, 0, "您有一笔借款待确认");
                    }
                }
                Loan loan = store.addLoan(user.userId, amount, period, "FRONT_WAIT_CONFIRM");
                bill(loan).state(System.currentTimeMillis());
                wallet(user).currentLoan = loan;
                return obj("loanId", number(loan));
            }
        });

        // ---------- confirm with the deal password ----------

        jiea(server, "/customer/loanToConfirm", call -> {
            User user = call.needUser();
            Loan loan = latestLoan(store, user);
            if (loan == null) {
                throw new JieaRoutes.Refused(0, 0, "暂无借款");
            }
            Bill bill = bill(loan);
            Wallet wallet = wallet(user);
            Map<String, Object> card = card(wallet, loan.bankCardNo);
            return obj("loanId", number(loan), "loanAmount", yuan(loan.amountFen), "period", loan.periodMonths,
                    "repayAmount", yuan(bill.perAmountFen(1)), "sourceID", 1, "sourceName", loan.channelName,
                    "state", bill.state(System.currentTimeMillis()),
                    "bankCardNO", card == null ? null : card.get("bankCardNO"),
                    "bankName", card == null ? null : card.get("bankName"),
                    "iconUrl", card == null ? null : card.get("iconUrl"),
                    "recordId", card == null ? 0 : card.get("recordId"));
        });

        jiea(server, "/customer/getDealPasswordResidueCount", call -> obj("count", wallet(call.needUser()).triesLeft));

        text(server, "/customer/submitDealPassword", (call, answer) -> {
            Wallet wallet = wallet(call.needUser());
            String password = call.str("dealPassword");
            synchronized (wallet) {
                if (password == null || !password.matches("\\d{6}")) {
                    answer.put("code", 1);
                    answer.put("msg", "交易密码须为6位数字");
                } else if (wallet.dealPassword != null && wallet.verifiedUntil < System.currentTimeMillis()) {
                    answer.put("code", 2);
                    answer.put("msg", "请先验证原交易密码");
                } else {
                    wallet.dealPassword = password;
                    wallet.triesLeft = DEAL_PASSWORD_TRIES;
                    wallet.verifiedUntil = System.currentTimeMillis() + VERIFIED_MILLIS;
                }
            }
        });

        text(server, "/customer/checkDealPassword", (call, answer) -> {
            Wallet wallet = wallet(call.needUser());
            String password = call.str("dealPassword");
            synchronized (wallet) {
                if (wallet.dealPassword == null) {
                    answer.put("code", 1);
                    answer.put("msg", "未设置交易密码");
                } else if (wallet.triesLeft > 0 && wallet.dealPassword.equals(password)) {
                    wallet.triesLeft = DEAL_PASSWORD_TRIES;
                    wallet.verifiedUntil = System.currentTimeMillis() + VERIFIED_MILLIS;
                } else {
                    wallet.triesLeft = Math.max(0, wallet.triesLeft - 1);
                    answer.put("code", 1);
                    answer.put("msg", wallet.triesLeft > 0 ? "交易密码错误" : "交易密码错误次数过多");
                }
                answer.put("count", wallet.triesLeft);
            }
        });

        jiea(server, "/customer/loanConfirm", call -> {
            User user = call.needUser();
            Wallet wallet = wallet(user);
            Loan loan = latestLoan(store, user);
            long now = System.currentTimeMillis();
            if (loan == null || bill(loan).state(now) != 4) {
                throw new JieaRoutes.Refused(0, 0, "没有待确认的借款");
            }
            Map<String, Object> card = card(wallet, call.str("bankCardNo"));
            if (card == null) {
                throw new JieaRoutes.Refused(0, 0, "请先绑定银行卡");
            }
            synchronized (wallet) {
                if (wallet.verifiedUntil < now) {
                    throw new JieaRoutes.Refused(0, 0, "请输入交易密码");
                }
                wallet.verifiedUntil = 0;
            }
            loan.bankCardNo = (String) card.get("bankCardNO");
            loan.bankName = (String) card.get("bankName");
            Bill bill = bill(loan);
            bill.state = 6;
            bill.confirmTime = now;
            bill.state(now);
            return obj("loanId", number(loan));
        });

        // ---------- bills ----------

        jiea(server, "/customer/getRepayList", call -> {
            User user = call.needUser();
            long now = System.currentTimeMillis();
            List<Object> list = new ArrayList<>();
            for (Loan loan : loans(store, user)) {
                Bill bill = bill(loan);
                int state = bill.state(now);
                if (state == 11) {
                    continue;
                }
                int next = Math.min(bill.paidPeriods + 1, loan.periodMonths);
                long overdue = 0;
                for (int i = bill.paidPeriods + 1; i <= loan.periodMonths && bill.overdue(i, now); i++) {
                    overdue += bill.dueFen(i, now);
                }
                list.add(obj("loanId", number(loan), "channelId", 1, "channelName", loan.channelName,
                        "channelIcon", "/files/channel.png", "loanAmount", yuan(loan.amountFen), "loanDate", loan.createTime,
                        "loanStatus", state, "period", loan.periodMonths, "repayPeriod", bill.paidPeriods,
                        "repayAmount", yuan(bill.perAmountFen(next)), "billDay", bill.dueDate(next),
                        "overdueAmount", yuan(overdue), "overdueDay", bill.overdueDays(bill.paidPeriods + 1, now)));
            }
            return list;
        });

        jiea(server, "/customer/getSettledLoans", call -> {
            User user = call.needUser();
            List<Object> list = new ArrayList<>();
            for (Loan loan : loans(store, user)) {
                Bill bill = bill(loan);
                if (bill.state(System.currentTimeMillis()) == 11) {
                    list.add(obj("loanId", number(loan), "channelId", 1, "channelName", loan.channelName,
                            "loanAmount", yuan(loan.amountFen), "loanDate", loan.createTime, "loanStatus", 11,
                            "period", loan.periodMonths, "repayAmount", yuan(bill.perAmountFen(1)),
                            "settleDate", bill.settleTime));
                }
            }
            return list;
        });

        // ---------- repay ----------

        jiea(server, "/customer/getRepayDetails", call -> {
            User user = call.needUser();
            Loan loan = chooseLoan(store, user, call.str("loanId"));
            Bill bill = bill(loan);
            long now = System.currentTimeMillis();
            int state = bill.state(now);
            Map<String, List<Object>> years = new LinkedHashMap<>();
            for (int i = 1; i <= loan.periodMonths; i++) {
                long due = bill.dueDate(i);
                int itemState = i <= bill.paidPeriods ? 3 : bill.overdue(i, now) ? 4 : due - now <= 31 * DAY ? 2 : 0;
                years.computeIfAbsent(year(due), y -> new ArrayList<>()).add(obj("periodId", i, "dueDate", due,
                        "perAmount", yuan(bill.perAmountFen(i)),
                        "unPayAmt", yuan(i <= bill.paidPeriods ? 0 : bill.dueFen(i, now)), "LoanStatus", itemState));
            }
            return obj("upPeriod", bill.paidPeriods, "period", loan.periodMonths, "loanStatus", state,
                    "amount", yuan(loan.amountFen), "perAmount", yuan(bill.perAmountFen(1)), "items", years);
        });

        jiea(server, "/customer/repay", call -> {
            User user = call.needUser();
            Bill bill = bill(chooseLoan(store, user, loanNamed(call, user)));
            int next = nextPeriod(bill);
            long now = System.currentTimeMillis();
            wallet(user).askedRepayType = 1;
            return obj("phase", next, "amount", yuan(bill.dueFen(next, now)), "principal", yuan(bill.principalOf(next)),
                    "interest", yuan(bill.interestFen()), "serviceFee", yuan(bill.serviceFeeFen()), "dueDate", bill.dueDate(next));
        });

        jiea(server, "/customer/repayAdvance", call -> {
            User user = call.needUser();
            Bill bill = bill(chooseLoan(store, user, loanNamed(call, user)));
            int next = nextPeriod(bill);
            long now = System.currentTimeMillis();
            int state = bill.state(now);
            boolean currentDue = state == 8 || state == 9;
            long current = currentDue ? bill.dueFen(next, now) : 0;
            long advancePrincipal = bill.principalLeftFen() - (currentDue ? bill.principalOf(next) : 0);
            long advanceFee = Math.round(advancePrincipal * ADVANCE_FEE);
            wallet(user).askedRepayType = 2;
            return obj("loanId", number(bill.loan), "phase", bill.paidPeriods + (currentDue ? 1 : 0),
                    "amount", yuan(current), "principal", yuan(currentDue ? bill.principalOf(next) : 0),
                    "interest", yuan(currentDue ? bill.interestFen() : 0), "serviceFee", yuan(currentDue ? bill.serviceFeeFen() : 0),
                    "unPayedPeriods", bill.loan.periodMonths - bill.paidPeriods - (currentDue ? 1 : 0),
                    "advancePrincipal", yuan(advancePrincipal), "advanceServiceFee", yuan(advanceFee),
                    "advanceAmount", yuan(advancePrincipal + advanceFee), "totalAmount", yuan(current + advancePrincipal + advanceFee));
        });

        jiea(server, "/customer/queryBankCards", call -> {
            Wallet wallet = wallet(call.needUser());
            synchronized (wallet) {
                return new ArrayList<>(wallet.cards);
            }
        });

        jiea(server, "/customer/changeBankCard", call -> {
            User user = call.needUser();
            Loan loan = chooseLoan(store, user, call.str("loanId"));
            Map<String, Object> card = card(wallet(user), call.str("bankCardNo"));
            if (card == null || call.str("bankCardNo") == null) {
                throw new JieaRoutes.Refused(0, 0, "银行卡不存在");
            }
            loan.bankCardNo = (String) card.get("bankCardNO");
            loan.bankName = (String) card.get("bankName");
            return obj();
        });

        jiea(server, "/customer/queryAccount", call -> obj("account", yuan(wallet(call.needUser()).accountFen)));

        jiea(server, "/customer/getUnionPayAmount", call -> {
            call.needUser();
            return obj("amount", UNIONPAY_LIMIT_YUAN);
        });

        // A card payment: the stand-in channel takes the amount from the loan's card.
        jiea(server, "/customer/requestPay", call -> {
            User user = call.needUser();
            long amount = fen(call.str("amount"));
            if (amount > UNIONPAY_LIMIT_YUAN * 100L) {
                throw new JieaRoutes.Refused(0, 0, "超出单笔支付限额");
            }
            repay(store, user, loanNamed(call, user), amount, repayType(call));
            return obj();
        });

        // A pay order; the stand-in channel pays it at once.
        jiea(server, "/customer/getPayOrder", call -> {
            User user = call.needUser();
            Bill bill = bill(chooseLoan(store, user, loanNamed(call, user)));
            long now = System.currentTimeMillis();
            int repayType = call.str("repayType") == null ? wallet(user).askedRepayType : repayType(call);
            // Without an amount the order is for the bill less the account's balance, which is drawn first.
            long amount = call.str("amount") != null ? fen(call.str("amount"))
                    : Math.max(0, (repayType == 2 ? settleFen(bill, now) : bill.dueFen(nextPeriod(bill), now)) - wallet(user).accountFen);
            String orderNo = "PO" + now + (int) (Math.random() * 1000);
            repay(store, user, loanNamed(call, user), amount, repayType);
            Wallet wallet = wallet(user);
            synchronized (wallet) {
                wallet.paidOrders.put(orderNo, amount);
            }
            return obj("orderNo", orderNo, "amount", yuan(amount), "payData", "orderNo=" + orderNo + "&amount=" + yuan(amount));
        });

        jiea(server, "/customer/queryPayOrder", call -> {
            Wallet wallet = wallet(call.needUser());
            synchronized (wallet) {
                return obj("orderNo", call.str("orderNo"), "status", wallet.paidOrders.containsKey(call.str("orderNo")) ? 1 : 0);
            }
        });

        jiea(server, "/customer/repayWithAccount", call -> {
            User user = call.needUser();
            Wallet wallet = wallet(user);
            long amount = fen(call.str("amount"));
            synchronized (wallet) {
                if (wallet.accountFen < amount) {
                    throw new JieaRoutes.Refused(0, 0, "账户余额不足");
                }
                wallet.accountFen -= amount;
            }
            try {
                repay(store, user, loanNamed(call, user), amount, wallet.askedRepayType);
            } catch (JieaRoutes.Refused refused) {
                synchronized (wallet) {
                    wallet.accountFen += amount;
                }
                throw refused;
            }
            return obj();
        });

        // Reports the last repayment's state; once done or failed it is reported only once.
        jiea(server, "/customer/queryRepayStatus", call -> {
            Wallet wallet = wallet(call.needUser());
            synchronized (wallet) {
                Map<String, Object> last = wallet.lastRepay;
                if (last == null) {
                    return obj("status", 0, "msg", "还款处理中");
                }
                wallet.lastRepay = null;
                return last;
            }
        });

        jiea(server, "/customer/getRepaymentHistory", call -> {
            Wallet wallet = wallet(call.needUser());
            synchronized (wallet) {
                List<Map<String, Object>> newestFirst = new ArrayList<>(wallet.repayments);
                Collections.reverse(newestFirst);
                return newestFirst;
            }
        });

        // ---------- overdue ----------

        jiea(server, "/customer/repayOverdue", call -> {
            User user = call.needUser();
            Bill bill = bill(chooseLoan(store, user, call.str("loanId")));
            long now = System.currentTimeMillis();
            wallet(user).askedRepayType = 1;
            bill.state(now);
            List<Object> items = new ArrayList<>();
            long total = 0;
            for (int i = bill.paidPeriods + 1; i <= bill.loan.periodMonths && bill.overdue(i, now); i++) {
                long due = bill.dueFen(i, now);
                total += due;
                items.add(obj("phase", i, "principal", yuan(bill.principalOf(i)), "interest", yuan(bill.interestFen()),
                        "serviceFee", yuan(bill.serviceFeeFen()), "perAmount", yuan(bill.perAmountFen(i)),
                        "overDueFee", yuan(bill.lateFeeFen(i, now)), "overDuePenaltyFee", yuan(bill.penaltyFen(i, now)),
                        "overAmount", yuan(due), "payedAmount", 0.0, "unPayedAmount", yuan(due),
                        "payTime", bill.dueDate(i), "isShow", false));
            }
            return obj("upPeriod", bill.paidPeriods, "period", bill.loan.periodMonths, "overTotalAmt", yuan(total),
                    "overDays", bill.overdueDays(bill.paidPeriods + 1, now), "item", items);
        });

        jiea(server, "/customer/getOverdueProgress", call -> {
            User user = call.needUser();
            Bill bill = bill(chooseLoan(store, user, call.str("loanId")));
            long now = System.currentTimeMillis();
            bill.state(now);
            Map<String, List<Object>> years = new LinkedHashMap<>();
            for (int i = 1; i <= bill.loan.periodMonths; i++) {
                long due = bill.dueDate(i);
                int itemState = i <= bill.paidPeriods ? 3 : bill.overdue(i, now) ? 4 : due - now <= 31 * DAY ? 2 : 0;
                years.computeIfAbsent(year(due), y -> new ArrayList<>()).add(obj("periodId", i, "dueDate", due,
                        "perAmount", yuan(bill.perAmountFen(i)),
                        "unPayAmt", yuan(i <= bill.paidPeriods ? 0 : bill.dueFen(i, now)), "status", itemState));
            }
            return years;
        });

        // ---------- the deduction protocol page ----------

        server.route("/Authorization.jsp", http -> Reply.bytes("text/html; charset=utf-8", (
                "<html><head><title>委托扣款授权书</title></head><body><h3>委托扣款授权书</h3>"
                        + "<p>本人授权在每期还款日从下列银行卡划扣当期应还款项。</p>"
                        + "<p>持卡人：<span id='cardUser'></span> 银行：<span id='bank'></span> 卡号：<span id='card'></span></p>"
                        + "<script>function newsToken(t){document.getElementById('cardUser').innerText=t.cardUser||'';"
                        + "document.getElementById('bank').innerText=t.A_BName||'';"
                        + "document.getElementById('card').innerText=t.authIdNo||'';}</script></body></html>")
                .getBytes(StandardCharsets.UTF_8)));
    }

    /** A path answered in the xUtils form {code (0 = success), msg, ...}. */
    interface TextHandler {
        void handle(JieaRoutes.JieaCall call, Map<String, Object> answer) throws JieaRoutes.Refused;
    }

    static void text(final StandInServer server, String path, final TextHandler handler) {
        server.route(path, http -> {
            JsonObject request = http.json();
            JsonObject body = request.has("body") && request.get("body").isJsonObject()
                    ? request.getAsJsonObject("body") : new JsonObject();
            String token = request.has("token") && !request.get("token").isJsonNull() ? request.get("token").getAsString() : null;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 0);
            answer.put("msg", "成功");
            try {
                handler.handle(new JieaRoutes.JieaCall(body, server.getStore().userForToken(token), token), answer);
            } catch (JieaRoutes.Refused refused) {
                answer.put("code", refused.status == 903 ? 903 : 1);
                answer.put("msg", refused.getMessage());
            }
            return Reply.json(answer);
        });
    }

    static List<Loan> loans(Store store, User user) {
        synchronized (store) {
            return new ArrayList<>(store.loansOf(user.userId));
        }
    }

    static Loan latestLoan(Store store, User user) {
        List<Loan> loans = loans(store, user);
        return loans.isEmpty() ? null : loans.get(loans.size() - 1);
    }

    /**
     * The loan the number names, else the one the user last looked at, else the first one still
     * being repaid; the one found becomes the one looked at.
     */
    static Loan chooseLoan(Store store, User user, String number) throws JieaRoutes.Refused {
        Wallet wallet = wallet(user);
        Loan found = null;
        for (Loan loan : loans(store, user)) {
            if (number != null && number.matches("\\d+(\\.0)?") && number(loan) == (long) Double.parseDouble(number)) {
                found = loan;
            }
        }
        if (found == null) {
            found = wallet.currentLoan;
        }
        if (found == null) {
            for (Loan loan : loans(store, user)) {
                int state = bill(loan).state(System.currentTimeMillis());
                if (found == null && state >= 8 && state <= 10) {
                    found = loan;
                }
            }
        }
        if (found == null) {
            throw new JieaRoutes.Refused(0, 0, "暂无待还借款");
        }
        wallet.currentLoan = found;
        return found;
    }

    /**
     * The loan number a repayment call names in customerId (the v1 screens send the loan's), or
     * null where it names the customer (the v2 screens send the user's id).
     */
    static String loanNamed(JieaRoutes.JieaCall call, User user) {
        String named = call.str("customerId");
        return named == null || named.replaceAll("\\.0$", "").equals(user.userId) ? null : named;
    }

    static int nextPeriod(Bill bill) throws JieaRoutes.Refused {
        int state = bill.state(System.currentTimeMillis());
        if (state < 8 || state > 10) {
            throw new JieaRoutes.Refused(0, 0, "该借款无需还款");
        }
        return bill.paidPeriods + 1;
    }

    static int repayType(JieaRoutes.JieaCall call) {
        String type = call.str("repayType");
        return type == null ? 0 : (int) Double.parseDouble(type);
    }

    static Map<String, Object> card(Wallet wallet, String bankCardNo) {
        synchronized (wallet) {
            for (Map<String, Object> card : wallet.cards) {
                if (bankCardNo == null ? Boolean.TRUE.equals(card.get("isDeduct")) : bankCardNo.equals(card.get("bankCardNO"))) {
                    return card;
                }
            }
            return wallet.cards.isEmpty() || bankCardNo != null ? null : wallet.cards.get(0);
        }
    }

    /**
     * Pays amount on the loan, drawing the account's balance first: settling early (type 2) pays
     * every period left with the advance fee; otherwise the periods due are paid in turn, overdue
     * ones first, as far as the amount (with the balance) goes. What is left over goes to the
     * account. The result is kept for queryRepayStatus.
     */
    static void repay(Store store, User user, String number, long amount, int repayType) throws JieaRoutes.Refused {
        Wallet wallet = wallet(user);
        try {
            pay(wallet, bill(chooseLoan(store, user, number)), amount, repayType);
        } catch (JieaRoutes.Refused refused) {
            synchronized (wallet) {
                wallet.lastRepay = obj("status", 2, "msg", refused.getMessage());
            }
            throw refused;
        }
    }

    /** What settling the loan now costs: the bill due this month, the principal left and its fee. */
    static long settleFen(Bill bill, long now) throws JieaRoutes.Refused {
        int next = nextPeriod(bill);
        int state = bill.state(now);
        boolean currentDue = state == 8 || state == 9;
        long current = currentDue ? bill.dueFen(next, now) : 0;
        long advancePrincipal = bill.principalLeftFen() - (currentDue ? bill.principalOf(next) : 0);
        return current + advancePrincipal + Math.round(advancePrincipal * ADVANCE_FEE);
    }

    private static void pay(Wallet wallet, Bill bill, long amount, int repayType) throws JieaRoutes.Refused {
        long now = System.currentTimeMillis();
        synchronized (bill) {
            synchronized (wallet) {
                int next = nextPeriod(bill);
                int periods = 0;
                long cost = 0;
                if (repayType == 2) {
                    cost = settleFen(bill, now);
                    if (amount + wallet.accountFen < cost) {
                        throw new JieaRoutes.Refused(0, 0, "还款金额不足以结清");
                    }
                    periods = bill.loan.periodMonths - bill.paidPeriods;
                } else {
                    // A period is paid while the amount is not used up and, with the account, covers it.
                    for (int i = next; i <= bill.loan.periodMonths && cost < amount
                            && amount + wallet.accountFen >= cost + bill.dueFen(i, now); i++) {
                        cost += bill.dueFen(i, now);
                        periods++;
                    }
                    if (periods == 0) {
                        throw new JieaRoutes.Refused(0, 0, "还款金额不足当期应还");
                    }
                }
                bill.pay(periods, now);
                bill.state(now);
                // The account pays first, the amount the rest; what is left of the amount goes to the account.
                wallet.accountFen += amount - cost;
                wallet.lastRepay = obj("status", 1, "msg", "还款成功");
                wallet.repayments.add(obj("date", now, "amount", String.valueOf(yuan(amount)), "status", 1));
            }
        }
    }
}
