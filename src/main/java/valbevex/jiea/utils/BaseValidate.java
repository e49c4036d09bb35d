package valbevex.jiea.utils;

/**
 * Checks input against a rule and keeps the message of the first failed check until cleared.
 */
public class BaseValidate {

    /** Mobile phone number. */
    public static final int TYPE_MOBILE = 1;
    /** Login password: 6 to 16 letters or digits. */
    public static final int TYPE_LOGIN_PASSWORD = 3;
    /** Deal password: 6 digits. */
    public static final int TYPE_DEAL_PASSWORD = 5;

    private static BaseValidate instance;

    private String errorMessage;

    public static synchronized BaseValidate getInstance() {
        if (instance == null) {
            instance = new BaseValidate();
        }
        return instance;
    }

    public void validate(String value, int type, String message) {
        if (errorMessage != null) {
            return;
        }
        String pattern;
        switch (type) {
            case TYPE_MOBILE:
                pattern = "^1\\d{10}$";
                break;
            case TYPE_LOGIN_PASSWORD:
                pattern = "^[A-Za-z0-9]{6,16}$";
                break;
            case TYPE_DEAL_PASSWORD:
                pattern = "^\\d{6}$";
                break;
            default:
                return;
        }
        if (value == null || !value.matches(pattern)) {
            errorMessage = message;
        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void clearError() {
        errorMessage = null;
    }

    public void reset() {
        clearError();
    }
}
