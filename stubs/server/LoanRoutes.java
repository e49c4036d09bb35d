/*
 * Stand-in for the app's back end (which can't be had): the user's loans as the home page, the
 * loan list and the credit pages show them.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.ApiRoutes.api;
import static server.ApiRoutes.obj;
import static server.ApiRoutes.time;
import static server.ApiRoutes.yuan;

final class LoanRoutes {

    private LoanRoutes() {
    }

    static void register(StandInServer server) {
        final Store store = server.getStore();

        api(server, "/api/loan/list", call -> {
            User user = call.user();
            List<Object> process = new ArrayList<>();
            List<Object> finish = new ArrayList<>();
            synchronized (store) {
                for (Loan loan : store.loansOf(user.userId)) {
                    (loan.isFinished() ? finish : process).add(loanItem(loan));
                }
            }
            return obj("processList", process, "finishList", finish,
                    "processDescription", process.isEmpty() ? "暂无进行中的借款" : "共" + process.size() + "笔进行中的借款");
        });

        api(server, "/api/loan/list/guide", call -> {
            boolean none = store.loansOf(call.user().userId).isEmpty();
            return obj("url", "https://m.app.example/page/apply.html", "imageUrl", call.url("/files/guide.png"),
                    "description", none ? "您还没有借款记录" : "查看更多借款产品", "buttonText", "去借款");
        });

        api(server, "/api/home/state", call -> {
            User user = call.userOrNull();
            List<Object> repay = new ArrayList<>();
            long due = 0;
            boolean reviewing = false;
            if (user != null) {
                synchronized (store) {
                    long now = System.currentTimeMillis();
                    for (Loan loan : store.loansOf(user.userId)) {
                        if ("FRONT_NOT_REPAY".equals(loan.state) || "FRONT_OVERDUE".equals(loan.state)) {
                            // The bill's dates tell whether it is overdue; the card's state is the
                            // repayment order's code, of which the app reads 10203 (overdue).
                            JieaMoneyRoutes.Bill bill = JieaMoneyRoutes.bill(loan);
                            int state = bill.state(now);
                            if (state == 11) {
                                continue;
                            }
                            boolean overdue = state == 8;
                            long left = loan.amountFen - loan.repaidFen;
                            due += left;
                            repay.add(obj("amount", yuan(left), "amountTitle", "待还金额(元)", "btnText", "去还款",
                                    "date", time(bill.dueDate(bill.paidPeriods + 1)), "state", overdue ? "10203" : "10201",
                                    "stateDes", overdue ? "已逾期" : "待还款",
                                    "tipsText", overdue ? "已逾期" + bill.overdueDays(bill.paidPeriods + 1, now) + "天" : "",
                                    "url", "https://m.app.example/page/repay.html?loanId=" + loan.loanId));
                        } else if (!loan.isFinished() && !"FRONT_REPAID".equals(loan.state)) {
                            reviewing = true;
                        }
                    }
                }
            }
            if (!repay.isEmpty()) {
                return obj("state", 2, "title", "待还金额(元)", "amount", yuan(due), "repayOrderList", repay);
            }
            if (reviewing) {
                return obj("state", 4, "tips", "您的借款正在处理中，请耐心等待");
            }
            return obj("state", user == null ? 0 : 1, "title", "最高借款额度(元)", "subTitle", "",
                    "amount", "50,000", "btnText", "立即申请",
                    "url", user == null ? "msnirvana://login" : "https://m.app.example/page/apply.html");
        });

        api(server, "/api/home/loan/products", call -> {
            call.user();
            List<Object> channels = new ArrayList<>();
            for (Map<String, Object> channel : store.loanChannels) {
                Map<String, Object> shown = new LinkedHashMap<>(channel);
                shown.put("logoUrl", call.url((String) channel.get("logoUrl")));
                channels.add(shown);
            }
            return obj("channelList", channels);
        });

        api(server, "/api/home/law/reminder", call -> {
            User user = call.user();
            List<Object> info = new ArrayList<>();
            long contract = 0;
            long settled = 0;
            synchronized (store) {
                for (Loan loan : store.loansOf(user.userId)) {
                    if (!"FRONT_OVERDUE".equals(loan.state)) {
                        continue;
                    }
                    contract += loan.amountFen;
                    settled += loan.repaidFen;
                    info.add(obj("contractNo", loan.loanId, "contractAmount", loan.amountFen / 100.0,
                            "settleAmount", loan.repaidFen / 100.0));
                }
            }
            if (info.isEmpty()) {
                return null;
            }
            return obj("title", "逾期提醒", "totalContractAmount", contract / 100.0, "totalSettleAmount", settled / 100.0,
                    "info", info);
        });

        api(server, "/api/credit/my", call -> {
            User user = call.user();
            List<Object> list = new ArrayList<>();
            Object needItem = null;
            synchronized (store) {
                for (Map<String, Object> item : store.creditItems) {
                    boolean done = user.creditDone.contains(item.get("code"));
                    Map<String, Object> entry = obj("code", item.get("code"), "name", item.get("name"),
                            "url", item.get("url"), "required", item.get("required"), "enable", 1, "paramsType", 0,
                            "state", done ? 1 : 0, "stateDes", done ? "已认证" : "去认证");
                    list.add(entry);
                    if (needItem == null && !done && ((Number) item.get("required")).intValue() == 1) {
                        needItem = entry;
                    }
                }
            }
            return obj("creditList", list, "needItem", needItem, "needTips", needItem == null ? null : "完成必填认证后可借款");
        });

        api(server, "/api/credit/item/url", call -> {
            call.user();
            String code = call.str("creditItemCode");
            synchronized (store) {
                for (Map<String, Object> item : store.creditItems) {
                    if (item.get("code").equals(code)) {
                        return obj("url", item.get("url"));
                    }
                }
            }
            throw ApiFailure.of("认证项不存在");
        });

        api(server, "/api/credit/cookie", call -> {
            // The page of a credit item reached its success url: its cookies stand for the item done.
            User user = call.user();
            String code = call.str("creditCode");
            if (code == null) {
                throw ApiFailure.of("认证项不存在");
            }
            synchronized (store) {
                user.creditDone.add(code);
            }
            return null;
        });

        api(server, "/api/credit/privacy/agreement", call -> {
            User user = call.user();
            boolean agreed = store.privacyVersion.equals(user.privacyVersion);
            return obj("status", agreed ? 1 : 0, "version", store.privacyVersion);
        });

        api(server, "/api/credit/privacy/agreement/update", call -> {
            User user = call.user();
            String version = call.str("version");
            user.privacyVersion = version != null ? version : store.privacyVersion;
            return null;
        });

        api(server, "/api/credit/installment/status", call -> {
            boolean ready = creditComplete(store, call.user());
            return obj("display", true, "flowStatus", ready ? "ready" : "credit", "canClickRight", ready,
                    "leftDisplay", ready ? "额度已可用" : "完成认证开通额度", "rightDisplay", ready ? "去借款" : "去认证",
                    "message", "", "extendLimit", "", "belongToBigEyes", false);
        });

        api(server, "/api/credit/installment/jump/url", call -> {
            User user = call.user();
            if (!creditComplete(store, user)) {
                return obj("canJump", true, "nextFlowNode", "credit", "url", "https://m.app.example/page/credit/base.html");
            }
            return obj("canJump", true, "nextFlowNode", "activate_credit", "url", "https://m.app.example/page/activate.html");
        });
    }

    private static boolean creditComplete(Store store, User user) {
        synchronized (store) {
            for (Map<String, Object> item : store.creditItems) {
                if (((Number) item.get("required")).intValue() == 1 && !user.creditDone.contains(item.get("code"))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static Map<String, Object> loanItem(Loan loan) {
        return obj("loanId", loan.loanId, "state", loan.state, "stateDes", stateDes(loan.state),
                "createTime", time(loan.createTime), "date", time(loan.createTime), "dateTitle", "申请日期",
                "amount", yuan(loan.amountFen), "amountTitle", "借款金额(元)",
                "period", loan.periodMonths + "个月", "periodTitle", "借款期限",
                "channelName", loan.channelName, "bankName", loan.bankName, "bankCardNo", loan.bankCardNo,
                "clickable", 1, "showType", 0, "url", "https://m.app.example/page/loan.html?loanId=" + loan.loanId);
    }

    private static String stateDes(String state) {
        switch (state) {
            case "FRONT_NOT_REPAY":
                return "待还款";
            case "FRONT_OVERDUE":
                return "已逾期";
            case "FRONT_REPAID":
                return "已还款";
            case "FRONT_SETTLE":
                return "已结清";
            case "FRONT_RISK_CHECK_DENY":
                return "审核未通过";
            case "FRONT_WITHDRAW_FAILED":
            case "FRONT_SUBMIT_WITHDRAW_APPLY_FAILED":
                return "放款失败";
            default:
                return "处理中";
        }
    }
}
