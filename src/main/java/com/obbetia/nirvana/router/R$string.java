/*
 * Integer string-resource ids that PathReplaceServiceImpl.init passes to Context.getString to read
 * router host names. These values must equal the ids generated for the app's resources; otherwise
 * getString returns some other string or throws Resources.NotFoundException.
 */
package com.obbetia.nirvana.router;

public final class R$string {

    private R$string() {}

    /**
     * PathReplaceServiceImpl reads only the home, shop home, loan home, user center and main tab
     * ids.
     */
    public static final int router_scheme = 2131689875;
    public static final int router_home_host = 2131689867;
    public static final int router_loan_home_host = 2131689870;
    public static final int router_shop_home_host = 2131689876;
    public static final int router_main_tab_host = 2131689874;

    public static final int router_launch_host = 2131689868;
    public static final int router_login_host = 2131689871;
    public static final int router_login_prompt_host = 2131689872;
    public static final int router_main_host = 2131689873;
    public static final int router_web_host = 2131689879;

    public static final int router_user_setting_host = 2131689878;
    public static final int router_user_center_host = 2131689877;


    public static final int router_loan_detail = 2131689869;
    public static final int router_face_detect = 2131689866;
}
